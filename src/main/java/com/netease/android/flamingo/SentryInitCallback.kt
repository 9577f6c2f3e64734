package com.netease.android.flamingo

import com.netease.android.core.AppContext
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.transport.StdoutTransport

/**
 * The app's Sentry settings: its DSN, every transaction sampled, and activity loads timed up to
 * the window's first focus rather than to resume. There is no Sentry server here: envelopes are
 * written to standard output.
 */
class SentryInitCallback : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        options.dsn = AppContext.getString(R.string.sentry_dsn)
        options.tracesSampleRate = 1.0
        options.isEnableActivityLifecycleTracingAutoFinish = false
        options.setTransportFactory { opts, _ -> StdoutTransport(opts.serializer) }
    }
}
