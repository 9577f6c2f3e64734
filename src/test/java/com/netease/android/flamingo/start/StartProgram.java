package com.netease.android.flamingo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.service.PushChannel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.android.flamingo.common.config.SignInKt;
import com.netease.android.flamingo.im.ImTestingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (start.sh runs it): boots the program in Robolectric as Android would — the
 * application of the manifest, then the launcher activity through its launcher intent, or the
 * activity or ARouter path that start.activity / start.route name, with start.extras, or (start.push) a
 * notification with the given JSON extras that the user opens through the JPush stand-in
 * ("key=value,..."), after logging in as start.login ("email:password") if given. It follows every activity the program starts, runs the steps of start.steps
 * ("type:id=text;enter:id;click:id;back;wait:ms"; enter presses the keyboard's action key of a field),
 * then prints the activity showing with its visible texts
 * and writes a PNG screenshot to start.out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    private final List<ActivityController<?>> running = new ArrayList<>();
    /** The activity showing when each one started: it gets the result when that one finishes. */
    private final Map<Activity, Activity> callers = new HashMap<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A disk with free space, as a device has (Robolectric's report none, and downloads check).
        ShadowStatFs.registerStats(app.getDataDir(), 100_000, 100_000, 100_000);
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) signIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        String activity = System.getProperty("start.activity", "");
        String route = System.getProperty("start.route", "");
        String push = System.getProperty("start.push", "");
        Intent intent;
        if (!push.isEmpty()) {
            // The app is not running: a push with these extras arrives and the user taps it.
            PushChannel.open(app, PushChannel.arrive(app, "start", "", "", push));
            intent = null;
        } else if (!route.isEmpty()) {
            com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
            for (String[] kv : extras()) postcard.withString(kv[0], kv[1]);
            postcard.navigation(app);
            intent = null;
        } else if (!activity.isEmpty()) {
            intent = new Intent().setComponent(new ComponentName(app, activity));
            for (String[] kv : extras()) intent.putExtra(kv[0], kv[1]);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (intent != null) launch(intent);
        settle();
        for (String step : System.getProperty("start.steps", "").split(";")) {
            if (!step.trim().isEmpty()) step(step.trim());
        }
        Activity top = top();
        if (top == null) {
            System.out.println("No activity is showing.");
            return;
        }
        System.out.println("Activity: " + top.getClass().getName());
        print(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("Toast: " + toast);
        PopupWindow popup = popup();
        if (popup != null) {
            System.out.println("Popup:");
            print(popup.getContentView(), "  ");
        }
        screenshot(top.getWindow().getDecorView(), new File(System.getProperty("start.out", "target/start.png")));
    }

    /** Logs in as the login page does, before anything is shown; what the login itself started is dropped. */
    private void signIn(String email, String password) {
        ImTestingKt.signInWithIm(email, password);
        System.out.println("Logged in as " + email);
        SignInKt.lastStartedActivity();
    }

    private List<String[]> extras() {
        List<String[]> list = new ArrayList<>();
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) list.add(new String[]{pair.substring(0, eq).trim(), pair.substring(eq + 1).trim()});
        }
        return list;
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity caller = top();
        ActivityController<?> controller = Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        running.add(controller);
        if (caller != null) callers.put(controller.get(), caller);
    }

    /** Lets the main thread and the network run, starting each activity the program asks for. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            deliverResults();
            // Robolectric answers the latest start first; they are launched in the order they were started.
            List<Intent> next = new ArrayList<>();
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) next.add(0, i);
            }
            if (!next.isEmpty()) {
                for (Intent i : next) launch(i);
                round = 0;
                continue;
            }
            Thread.sleep(100);
            // The clock goes on as the time passes, so that delayed work (a search as one types) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Hands the result of each activity that has finished to the one that started it for a result. */
    private void deliverResults() {
        for (ActivityController<?> controller : running) {
            Activity done = controller.get();
            Activity caller = callers.get(done);
            if (caller == null || !done.isFinishing()) continue;
            callers.remove(done);
            ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
            if (request != null && request.requestCode >= 0) {
                shadowOf(caller).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        }
    }

    private Activity top() {
        for (int i = running.size() - 1; i >= 0; i--) {
            Activity a = running.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    private void step(String step) throws Exception {
        Activity top = top();
        if (top == null) return;
        View root = top.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // The time passes for the app's timers too.
            long ms = Long.parseLong(step.substring(5));
            Thread.sleep(ms);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            field(find(root, dialog, kv[0])).setText(kv[1]);
        } else if (step.startsWith("enter:")) {
            TextView field = field(find(root, dialog, step.substring(6)));
            field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("route:")) {
            // Opens an ARouter path as the session goes on.
            ARouter.getInstance().build(step.substring(6)).navigation(top);
        } else if (step.startsWith("click:")) {
            // A tap lands on the view, or on the nearest of its parents that takes clicks.
            View view = find(root, dialog, step.substring(6));
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        settle();
    }

    /** The view itself if it is a text field, else the first text field inside it (e.g. a search bar). */
    private TextView field(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof EditText) return (TextView) group.getChildAt(i);
            }
        }
        throw new IllegalArgumentException("no text field in " + view);
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** A view by id name, or else by its text, in the showing popup, then the top dialog, then the activity. */
    private View find(View root, Dialog dialog, String key) {
        PopupWindow popup = popup();
        if (popup != null) {
            View v = find(popup.getContentView(), key);
            if (v != null) return v;
        }
        if (dialog != null && dialog.isShowing()) {
            View v = find(dialog.getWindow().getDecorView(), key);
            if (v != null) return v;
        }
        View v = find(root, key);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() != View.NO_ID) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(key)) return view;
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && key.contentEquals(String.valueOf(((EditText) view).getHint()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            String name = "";
            try {
                if (view.getId() != View.NO_ID) name = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                // an id without a name
            }
            CharSequence text = tv.getText();
            if (text.length() > 0) {
                System.out.println(indent + "[" + kind + name + "] " + text);
            } else if (tv.getHint() != null) {
                System.out.println(indent + "[" + kind + name + "] (hint) " + tv.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private void screenshot(View view, File out) throws Exception {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
