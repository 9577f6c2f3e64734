/*
 * Sets the user id, tracks one line, and checks that the zip from prepareLogs holds that line in
 * the expected form.
 */
package com.netease.android.core.log

import com.netease.android.core.AppContext
import java.util.zip.ZipFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkTrackerTest {

    @Test
    fun trackedLinesGoIntoTheFeedbackZipWithTheUser() {
        AppContext.init(RuntimeEnvironment.getApplication())
        LinkTracker.setUid("alice@example.com")
        LinkTracker.track("app_feedback", "content hello", 1)

        ZipFile(LinkTracker.prepareLogs()!!).use { zip ->
            val text = zip.entries().toList().joinToString("") { zip.getInputStream(it).reader().readText() }
            assertTrue(text, text.contains("1 [alice@example.com] app_feedback: content hello"))
        }
    }
}
