/*
 * Holds three untyped references and casts them only when called, so a wrong type fails with
 * ClassCastException at callback time, not at construction. accept forwards the scope's current
 * transaction so that the stored transaction is bound only when that one is null.
 */
package com.netease.android.core.apm.activityload;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.Sentry;
import io.sentry.SentryOptions;

public final class ScopeCallbackHolder implements Scope.IWithTransaction, Sentry.OptionsConfiguration {
    public final Object integration;
    public final Object scope;
    public final Object transaction;

    public ScopeCallbackHolder(Object n, Object s, Object t) {
        integration = n;
        scope = s;
        transaction = t;
    }

    @Override
    public void accept(ITransaction iTransaction) {
        ActivityLoadLifecycleIntegration.bindTransactionToScope((ActivityLoadLifecycleIntegration) integration,
                (Scope) scope, (ITransaction) transaction, iTransaction);
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // Here the last field must be the Sentry.OptionsConfiguration to apply.
        ((Sentry.OptionsConfiguration) transaction).configure(sentryOptions);
    }
}
