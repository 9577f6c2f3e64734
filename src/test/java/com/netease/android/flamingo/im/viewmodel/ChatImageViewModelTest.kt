/*
 * Checks ChatImageViewModel in a team chat. Starting from the chat's newest message, it lists the
 * chat's image messages and records where that message sits among them. It then fetches the
 * full-size image of the current message into a local file.
 */
package com.netease.android.flamingo.im.viewmodel

import com.netease.android.flamingo.common.config.await
import com.netease.android.flamingo.im.bean.LiveDataResult
import com.netease.android.flamingo.im.signInWithIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatImageViewModelTest {
    @Test
    fun browsesAChatsImagesAndFetchesTheFullSizeOne() {
        signInWithIm("alice@acme.example", "Alice#2024")
        // The chat's newest message, as the chat screen hands on the one tapped.
        var tapped: IMMessage? = null
        // The empty message built for the team is the query's anchor, and the limit of 1 returns
        // just one message, the one treated as tapped.
        NIMClient.getService(MsgService::class.java)
            .queryMessageListByType(null, MessageBuilder.createEmptyMessage("t-sales", SessionTypeEnum.Team, 0), 1)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    tapped = result?.single()
                }
            })
        // The query answers through a callback, so the test waits until it has set the message.
        await("the chat is read") { tapped != null }

        val model = ChatImageViewModel()
        model.setIMMessage(tapped)
        var images: LiveDataResult<List<IMMessage>>? = null
        model.imageMessageData.observeForever { images = it }
        model.loadData()
        await("the images are listed") { images != null }
        // Two image messages are listed in this order, and index 1 means the starting message is
        // the second of them.
        assertEquals(listOf("m-sales-3", "m-sales-5"), images!!.data.map { it.uuid })
        assertEquals(1, model.currentMessageIndex)

        var full: LiveDataResult<IMMessage>? = null
        model.requestOriImage(model.currentMessage).observeForever { full = it }
        await("the full-size image is fetched") { full != null }
        assertEquals(200, full!!.code)
        // The result hands back the same message object as currentMessage, its attachment now
        // pointing at the fetched file.
        assertSame(model.currentMessage, full!!.data)
        assertTrue(ChatImageViewModel.isOriginImageHasDownloaded(full!!.data))
        // The fetched bytes must equal the server's copy of the image.
        assertArrayEquals(
            StubServer.dataDir().resolve("files/photo.png").toFile().readBytes(),
            File((full!!.data.attachment as FileAttachment).path).readBytes()
        )
    }
}
