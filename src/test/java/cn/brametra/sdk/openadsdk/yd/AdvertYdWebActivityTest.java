/*
 * Starts the landing page activity through its start helper. It checks that the WebView loads the
 * given URL and that a received page title shows in the title bar.
 */
package cn.brametra.sdk.openadsdk.yd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import cn.brametra.sdk.openadsdk.R;

@RunWith(RobolectricTestRunner.class)
public class AdvertYdWebActivityTest {
    @Test
    public void startedPageLoadsItsUrlAndShowsThePageTitle() {
        Application app = RuntimeEnvironment.getApplication();
        AdvertYdWebActivity.Companion.start(app, "https://landing.example/offer", 0);
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // here and the activity is built by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();

        AdvertYdWebActivity activity = Robolectric.buildActivity(AdvertYdWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://landing.example/offer", shadow.getLastLoadedUrl());

        // ShadowWebView loads nothing, so the title callback is called on the chrome client
        // directly.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Offer");
        assertEquals("Offer", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
