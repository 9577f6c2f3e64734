/*
 * Builds one notification under Robolectric after passing its builder to a.f and a.g. It then
 * checks the channel and the group alert behavior of the result.
 */
package androidx.compose.ui.graphics;

import static org.junit.Assert.assertEquals;

import android.app.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiOutlineTest {

    @Test
    public void pushNotificationsGoToTheHeytapChannel() {
        // The channel id given here is "other"; the assertions read the built notification, not
        // this argument.
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "other");
        a.f(builder);
        a.g(builder, Notification.GROUP_ALERT_SUMMARY);
        Notification notification = builder.build();
        assertEquals("Heytap PUSH", notification.getChannelId());
        assertEquals(Notification.GROUP_ALERT_SUMMARY, notification.getGroupAlertBehavior());
    }
}
