/*
 * Calls small helper objects the way their callers do. It runs under Robolectric so that logging
 * and the routing library work on the JVM. Each test builds its own input and checks one result.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.android.core.util.AESUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The outlined helpers as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class OutlineHelpersTest {

    @Test
    public void getFromEndGivesTheLastBreadcrumb() {
        ArrayList<String> crumbs = new ArrayList<>(Arrays.asList("root", "docs", "2024"));
        // getFromEnd counts from 1 at the end: in this three-item list, 1 picks the third item.
        assertEquals("2024", MixedUtils.INSTANCE.getFromEnd(crumbs, 1));
    }

    @Test
    public void getPostcardBuildsTheRouteOfItsPath() {
        ARouter.init(RuntimeEnvironment.getApplication());
        Postcard postcard = RouterUtils.INSTANCE.getPostcard("/mail/compose");
        assertEquals("/mail/compose", postcard.getPath());
        // The group is taken from the first segment of the path.
        assertEquals("mail", postcard.getGroup());
    }

    @Test
    public void appendAndLogLogsTheWholeBuilderUnderTheTag() {
        StringBuilder builder = ComposeUiUtils.INSTANCE.newBuilderWithString("src:");
        RouterUtils.INSTANCE.appendAndLog(builder, "http://127.0.0.1/a.png", "WebImageClickInterface");
        assertEquals("src:http://127.0.0.1/a.png", builder.toString());
        // The logged message is the builder's whole text, prefix included, not only the appended
        // part.
        assertTrue(ShadowLog.getLogsForTag("WebImageClickInterface").stream()
                .anyMatch(item -> item.msg.equals("src:http://127.0.0.1/a.png")));
    }

    @Test
    public void aShortAesKeyIsPaddedOnTheBuilderItStartsWith() {
        // The three-character key is filled out with '0' to 16 characters, the length of an
        // AES-128 key.
        assertEquals("abc0000000000000", new String(AESUtils.getSecretKey("abc").getEncoded()));
    }

    @Test
    public void fileExistsTellsAStoredLaunchPictureFromAMissingOne() throws Exception {
        // createTempFile makes the file on disk, so it exists before the delete and not after.
        File picture = File.createTempFile("launch", ".png");
        assertTrue(CompositeAdapter.INSTANCE.fileExists(picture.getPath()));
        assertTrue(picture.delete());
        assertFalse(CompositeAdapter.INSTANCE.fileExists(picture.getPath()));
    }
}
