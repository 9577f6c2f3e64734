/*
 * Checks that a pending log recall is answered after sign-in. A tracked line is written and the
 * feedback screen opened, then the test waits for a feedback record carrying the recall's id. That
 * record must carry the signed-in address and exactly one file of type LOG, whose zip must contain
 * the line.
 */
package com.netease.android.flamingo

import com.netease.android.core.log.LinkTracker
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.awaitUi
import com.netease.android.flamingo.feedback.storedFeedback
import com.netease.android.flamingo.feedback.storedObject
import com.netease.android.flamingo.setting.FeedBackActivity
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogUploadFunctionTest {

    @Test
    fun anOpenLogRecallGetsTheLocalLogUnderItsId() {
        // Android runs the manifest's startup provider (ProcessLifecycleOwner) at process start; Robolectric only on first use.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.netease.android.flamingo.androidx-startup")!!.close()
        signIn("carol@beta.example", "Carol#2024")
        LinkTracker.track("mail_list", "refresh failed")
        Robolectric.buildActivity(FeedBackActivity::class.java).setup()

        // awaitUi advances the main looper while polling, so work posted there keeps running
        // during the wait.
        awaitUi("the recall is answered") { storedFeedback().any { it["recallId"]?.asString == "recall-2001" } }
        val answer = storedFeedback().single { it["recallId"]?.asString == "recall-2001" }
        assertEquals("carol@beta.example", answer["email"].asString)
        val log = answer["files"].asJsonArray.single().asJsonObject
        assertEquals("LOG", log["type"].asString)
        // Entries are read until nextEntry returns null, each decoded as UTF-8 and joined, so the
        // tracked line may sit in any entry.
        val text = ZipInputStream(storedObject(log["name"].asString).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.joinToString("") { zip.readBytes().decodeToString() }
        }
        // The whole log text is the failure message, so a miss shows what was uploaded.
        assertTrue(text, text.contains("mail_list: refresh failed"))
    }
}
