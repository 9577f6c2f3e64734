/*
 * Times how long each activity takes to load and reports it to Sentry as a "ui.load" transaction.
 * Once register has checked the options, creating an activity starts a transaction, binds it to
 * the scope if the scope has none, and wraps the window callback so that a focus gain logs timings
 * and finishes the transaction. Resume, post-resume and destroy can also finish it. All
 * per-activity state lives in weak maps keyed by the activity, and every lifecycle callback is
 * synchronized on this object.
 */
package com.netease.android.core.apm.activityload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.netease.android.core.AppContext;
import com.netease.android.core.apm.WindowWrapper;

import io.sentry.IHub;
import io.sentry.ITransaction;
import io.sentry.Integration;
import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpanStatus;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.NoOpWindowCallback;
import io.sentry.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityLoadLifecycleIntegration implements Integration, Closeable,
        Application.ActivityLifecycleCallbacks {

    /**
     * Set only in register, which is also the only place the lifecycle callbacks get registered,
     * so it is non-null whenever a callback runs.
     */
    private SentryAndroidOptions options;
    private IHub hub;
    /**
     * Computed once in register; while false, no transaction is started, finished or removed,
     * though timings are still logged.
     */
    private boolean performanceEnabled = false;
    /**
     * Wall-clock milliseconds per activity; weak keys let entries vanish once an activity is
     * garbage collected, so nothing needs removing by hand.
     */
    private WeakHashMap<Activity,Long> onCreateTime = new WeakHashMap<Activity,Long>();
    private WeakHashMap<Activity,Long>  onResumeTime = new WeakHashMap<Activity,Long> ();
    /**
     * Overwritten on every window focus gain, so it holds the latest gain rather than the first.
     */
    private WeakHashMap<Activity,Long>  onWindowChanged = new WeakHashMap<Activity,Long> ();

    private final @NotNull
    Application application;
    public final static String UI_LOAD_OP = "ui.load";

    /**
     * An entry stays after its transaction finishes and is removed only on destroy, so a repeated
     * onActivityCreated for the same instance does not start a second transaction.
     */
    private final @NotNull WeakHashMap<Activity, ITransaction> activitiesWithOngoingTransactions =
            new WeakHashMap<Activity, ITransaction>();

    public ActivityLoadLifecycleIntegration(Application application) {
        this.application = Objects.requireNonNull(application, "Application is required");
    }

    @Override
    public void register(@NotNull IHub hub, @NotNull SentryOptions options) {
        // Casting to null for any other options type makes requireNonNull fail with the given
        // message instead of throwing ClassCastException.
        this.options =
                Objects.requireNonNull(
                        options instanceof SentryAndroidOptions ? (SentryAndroidOptions) options : null,
                        "SentryAndroidOptions is required");
        this.hub = Objects.requireNonNull(hub, "Hub is required");

        options.getLogger().log(SentryLevel.DEBUG, "ActivityLifecycleIntegration enabled: %s",
                this.options.isEnableActivityLifecycleBreadcrumbs());

        performanceEnabled = isPerformanceEnabled(this.options);

        // if both performance and breadcrumb is disabled, don't register
        if (this.options.isEnableActivityLifecycleBreadcrumbs() || performanceEnabled) {
            application.registerActivityLifecycleCallbacks(this);
            options.getLogger().log(SentryLevel.DEBUG, "ActivityLifecycleIntegration installed.");
        }
    }

    private boolean isPerformanceEnabled(final @NotNull SentryAndroidOptions options) {
        // Both tracing in general and automatic activity tracing must be on; either one off
        // disables transactions.
        return options.isTracingEnabled() && options.isEnableAutoActivityLifecycleTracing();
    }

    @Override
    public void close() throws IOException {
        // Runs whether or not register actually added the callbacks.
        application.unregisterActivityLifecycleCallbacks(this);
        if (options != null) {
            options.getLogger().log(SentryLevel.DEBUG, "ActivityLifecycleIntegration removed.");
        }
    }

    @Override
    public synchronized void onActivityCreated(@NotNull Activity activity,
            @Nullable Bundle savedInstanceState) {
        // Starts the transaction before the create time is recorded, so the transaction begins
        // slightly earlier than the logged time.
        startTracing(activity);
        onCreateTime.put(activity,System.currentTimeMillis());
        log("onActivityCreated " + formatTime(System.currentTimeMillis()));
        // Wraps whatever callback the window has now; the lambda later logs timings and finishes
        // this activity's transaction on focus gain.
        addWindowCallback(activity.getWindow(),() -> finishOnWindowChanged(this,activity));
    }

    @Override
    public synchronized void onActivityStarted(@NotNull Activity activity) {
    }

    /**
     * Records the resume time and, if
     * {@link SentryAndroidOptions#isEnableActivityLifecycleTracingAutoFinish()} is enabled,
     * finishes the ongoing transaction of the activity.
     *
     * @param activity the Activity that was resumed
     */
    @Override
    public synchronized void onActivityResumed(@NotNull Activity activity) {
        onResumeTime.put(activity,System.currentTimeMillis());
        log("onActivityResumed " + formatTime(System.currentTimeMillis()));
        // May finish the same transaction that onActivityPostResumed tries again;
        // finishTransaction ignores already-finished ones, so the second call does nothing.
        stopTracing(activity, options.isEnableActivityLifecycleTracingAutoFinish());
    }

    @Override
    public synchronized void onActivityPostResumed(@NotNull Activity activity) {
        stopTracing(activity, options.isEnableActivityLifecycleTracingAutoFinish());
    }

    @Override
    public synchronized void onActivityPaused(@NotNull Activity activity) {

    }

    @Override
    public synchronized void onActivityStopped(@NotNull Activity activity) {

    }

    @Override
    public synchronized void onActivitySaveInstanceState(@NotNull Activity activity,
            @NotNull Bundle outState) {

    }

    /**
     * If tracing is enabled, finishes the ongoing transaction of the activity and forgets it.
     *
     * @param activity Current activity
     */
    @Override
    public synchronized void onActivityDestroyed(@NotNull Activity activity) {
        // Finishes with true regardless of the auto-finish option, so a transaction never outlives
        // its activity.
        stopTracing(activity, true);

        if (performanceEnabled) {
            activitiesWithOngoingTransactions.remove(activity);
        }
    }

    private void startTracing(final @NotNull Activity activity) {

        // Starts only for an activity not yet in the map.
        if (performanceEnabled && !isRunningTransaction(activity) && hub != null) {
            // Finishes every other still-open load first; for example, if A is created and B is
            // created before A's window gains focus, A's transaction is finished with OK when B's
            // starts.
            stopPreviousTransactions();
            final String activityName = getActivityName(activity);

            // As a finish callback it does nothing.
            final ITransaction transaction = hub.startTransaction(activityName, UI_LOAD_OP, null, true,
                    ActivityLoadLifecycleIntegration::noOpTransactionFinish);

            // Binding happens through the scope's current transaction, see bindIfNoTransaction.
            hub.configureScope(scope -> applyScope(scope,transaction));

            activitiesWithOngoingTransactions.put(activity, transaction);
        }
    }

    private void stopPreviousTransactions() {
        for (Map.Entry<Activity, ITransaction> entry : activitiesWithOngoingTransactions
                .entrySet()) {
            final ITransaction oldTransaction = entry.getValue();
            finishTransaction(oldTransaction);
        }
    }

    private void finishTransaction(final @Nullable ITransaction transaction) {
        // Null when the activity never got a transaction, such as when tracing was off at its
        // creation.
        if (transaction != null) {
            // already finished transactions are left alone
            if (transaction.isFinished()) {
                return;
            }

            // A status set elsewhere, such as an error, is kept; only an unset one becomes OK.
            SpanStatus status = transaction.getStatus();
            // keep an existing status, default to OK
            if (status == null) {
                status = SpanStatus.OK;
            }
            transaction.finish(status);
        }
    }

    private void stopTracing(final @NotNull Activity activity, boolean shouldFinishTracing) {
        if (performanceEnabled) {
            if (shouldFinishTracing) {
                final ITransaction transaction = activitiesWithOngoingTransactions.get(activity);
                finishTransaction(transaction);
            }
        }
    }

    /**
     * Stays true after the transaction finishes until onActivityDestroyed removes the entry.
     */
    private boolean isRunningTransaction(Activity activity) {
        return activitiesWithOngoingTransactions.containsKey(activity);
    }

    public void applyScope(final @NotNull Scope scope, final @NotNull ITransaction transaction) {
        // Scope passes its current transaction to the holder's accept, which routes back to
        // bindIfNoTransaction.
        scope.withTransaction(new ScopeCallbackHolder(this,scope,transaction));
    }

    private void bindIfNoTransaction(@NotNull Scope scope, @NotNull ITransaction transaction, @Nullable ITransaction currentTransaction){
        // Only an empty scope gets this transaction; otherwise it stays unbound but is still
        // tracked in the map and finished as usual.
        if (currentTransaction == null) {
            scope.setTransaction(transaction);
        } else {
            if (options != null) {
                options
                        .getLogger()
                        .log(
                                SentryLevel.DEBUG,
                                "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                                transaction.getName());
            }
        }
    }

    private void addWindowCallback(final Window window,Runnable firstFocus) {
        Window.Callback originalCallback = window.getCallback();
        // Replaces a missing callback with a no-op one, so the wrapper always has a delegate to
        // forward to.
        if (originalCallback == null) {
            originalCallback = new NoOpWindowCallback();
        }
        WindowFocusChange windowCallback = new WindowFocusChange(originalCallback, firstFocus);
        window.setCallback(windowCallback);
    }

    private String getActivityName(final @NotNull Activity activity) {
        // For example, an activity class named MainActivity gives the transaction name
        // "realMainActivity".
        return "real" + activity.getClass().getSimpleName();
    }
    
    private String formatTime(long time){
        // A new formatter is built on each call; the long is boxed and formatted as a Number, with
        // milliseconds after the last colon.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss:SSS");
        return format.format(time);
    }
    
    /**
     * Runs on every focus gain; for example, created at 1000, resumed at 1250 and focused at 1400
     * logs 250 and 400.
     */
    private void logWindowChangeTiming(final @NotNull Activity activity){
        onWindowChanged.put(activity,System.currentTimeMillis());
        log("onWindowChanged" + formatTime(System.currentTimeMillis()));
        log("onCreate - onResume:"+ (onResumeTime.get(activity) - onCreateTime.get(activity)));
        log("onCreate - onWindowChanged:"+ (onWindowChanged.get(activity) - onCreateTime.get(activity)));
        // Finishes even when auto-finish is off, so focus gain is the main end point of a load.
        stopTracing(activity, true);
    }

    private void log(String content) {
        // Logging goes to logcat only in debug builds.
        if (AppContext.INSTANCE.isDebug()) {
            Log.d("ActivityLoad", content);
        }
    }

    /**
     * Static bridge called by ScopeCallbackHolder.accept to reach the private binding method.
     */
    public static void bindTransactionToScope(ActivityLoadLifecycleIntegration integration, @NotNull Scope scope, @NotNull ITransaction transaction, @Nullable ITransaction currentTransaction){
        integration.bindIfNoTransaction(scope, transaction, currentTransaction);
    }
    
    /**
     * Static bridge called by the window-focus lambda set up in onActivityCreated.
     */
    public static void finishOnWindowChanged(ActivityLoadLifecycleIntegration integration, Activity activity){
        integration.logWindowChangeTiming(activity);
    }
    
    /**
     * Does nothing; the finish callback of every load transaction.
     */
    public static void noOpTransactionFinish(@Nullable ITransaction transaction){

    }

    /**
     * Inner, not static, so each wrapper keeps a reference to this integration.
     */
    public class WindowFocusChange extends WindowWrapper{

        /**
         * Despite its name, run on every focus gain, not just the first.
         */
        private Runnable firstFocus;

        /**
         * @param delegate the original callback that keeps receiving the window events
         * @param runnable run whenever the window gains focus
         */
        public WindowFocusChange(
                @NotNull Window.Callback delegate, Runnable runnable)
        {
            super(delegate);
            firstFocus = runnable;
        }

        @Override public void onWindowFocusChanged(boolean hasFocus) {
            // Forwards to the original callback first, so the activity's own focus handling runs
            // before timing and finishing.
            super.onWindowFocusChanged(hasFocus);
            if (hasFocus){
                firstFocus.run();
            }
        }
    }


}
