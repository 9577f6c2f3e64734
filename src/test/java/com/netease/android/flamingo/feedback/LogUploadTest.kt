/*
 * Runs uploadFile on log files and checks the state each file ends in. Before any sign-in the
 * token step fails. After a sign-in, a deleted file fails on its own while the other file is
 * stored with its bytes intact.
 */
package com.netease.android.flamingo.feedback

import android.net.Uri
import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.common.share.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun upload(uris: List<Uri>): Map<String, LogUploadState> {
        var states = emptyMap<String, LogUploadState>()
        // Each emission replaces the snapshot, and toMap copies the set so the wait below reads a
        // fixed map.
        uploadFile(CoroutineScope(Dispatchers.IO), uris).observeForever { states = it.stateSet.toMap() }
        // A file has ended once it has any state other than Uploading, whether it failed or
        // succeeded.
        await("every upload ended") { states.size == uris.size && states.values.none { it is LogUploadState.Uploading } }
        return states
    }

    private fun file(name: String, text: String) = File(app.filesDir, name).apply { writeText(text) }

    @Test
    fun aRefusedTokenAndAGoneFileFailWithTheirReasonsWhileTheOtherFileUploads() {
        val kept = FileUtil.fetchFileUriFromFileProvider(file("kept.log", "kept bytes"))
        // With no sign-in yet, the upload stops at the token step and reports TOKEN_FAILED for the
        // file.
        assertEquals(LogUploadState.UploadFailed(FailReason.TOKEN_FAILED), upload(listOf(kept))[kept.toString()])

        signIn("alice@acme.example", "Alice#2024")
        val goneFile = file("gone.log", "gone")
        val gone = FileUtil.fetchFileUriFromFileProvider(goneFile)
        goneFile.delete()
        val states = upload(listOf(kept, gone))

        assertEquals(LogUploadState.UploadFailed(FailReason.FILE_NOT_FOUND), states[gone.toString()])
        val done = states[kept.toString()] as LogUploadState.UploadSuccess
        // The success state names the object the file was stored under, and reading that object
        // back must give the original text.
        assertEquals("kept bytes", String(storedObject(done.uploadFileName)))
    }
}
