/*
 * Drives the feedback screen. The picture picker returns two images, each uploads and shows its
 * status, then a module and a description are chosen and the feedback is submitted. The stored
 * record is then read back through storedFeedback and storedObject. It must carry the email, the
 * module, both picture contents and exactly one LOG file. Each picked image is a content URI whose
 * stream the shadow content resolver serves from given text, so the uploaded bytes can be compared
 * as strings.
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.netease.android.flamingo.R
import com.netease.android.flamingo.common.config.signIn
import com.netease.android.flamingo.contact.awaitUi
import com.netease.android.flamingo.feedback.storedFeedback
import com.netease.android.flamingo.feedback.storedObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    @Test
    fun pickedFilesUploadEachWithItsStateAndTheFeedbackReachesTheServerWithThem() {
        signIn("alice@acme.example", "Alice#2024")
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val grid = activity.contentViewBinding.mediaGridView
        // Before anything is picked the grid holds a single cell, and tapping it opens the picker.
        fun cells() = (0 until grid.childCount).map { grid.getChildAt(it) }
        // Only visible status labels count, so cells without a status are left out.
        fun states() = cells().map { it.findViewById<TextView>(R.id.mediaStatus) }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        // The gallery app's images, as the picker hands them over: content URIs.
        fun picked(id: Long, text: String) = LocalMedia().apply {
            this.id = id
            path = "content://gallery.example/images/$id"
            // Registers the stream the app reads for this URI, so the upload carries the given
            // text.
            shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse(path)) { text.byteInputStream() }
            mimeType = "image/png"
            width = 8
            height = 8
        }

        // The picker takes no tap in the first 600 ms of the clock, as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cells().single().performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.intent.component!!.className)
        val result = arrayListOf(picked(1, "first image"), picked(2, "second image"))
        // Packs the media list as the picker's result intent and delivers it to the activity's
        // result handling.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result))
        awaitUi("each file shows its state") { states() == listOf("Uploaded", "Uploaded") }

        val modules = activity.contentViewBinding.moduleFlowLayout
        (0 until modules.childCount).map { modules.getChildAt(it) as TextView }.single { it.text == "Mail" }.performClick()
        activity.contentViewBinding.descContent.getEditText().setText("The inbox does not refresh")
        // The first child of the title's right container is the submit action.
        activity.findViewById<FrameLayout>(R.id.common_title_right).getChildAt(0).performClick()

        awaitUi("the server holds the feedback") { storedFeedback().any { it["content"].asString == "The inbox does not refresh" } }
        val feedback = storedFeedback().single { it["content"].asString == "The inbox does not refresh" }
        assertEquals("alice@acme.example", feedback["email"].asString)
        assertEquals("Mail", feedback["module"].asString)
        val files = feedback["files"].asJsonArray.map { it.asJsonObject }
        // Each picture's stored name leads back to its uploaded bytes, compared as text with what
        // its stream returned.
        val pictures = files.filter { it["type"].asString == "PICTURE" }.map { String(storedObject(it["name"].asString)) }
        assertEquals(setOf("first image", "second image"), pictures.toSet())
        // Exactly one log file accompanies the pictures.
        assertEquals(1, files.count { it["type"].asString == "LOG" })
        awaitUi("the screen closes") { activity.isFinishing }
    }
}
