/*
 * Builds the title-bar menu of the mail reading screen. `initView` inflates the layout and stores
 * the buttons in nullable fields. `configBtnAction` attaches click handlers, most of which only
 * send tracking events. `updateTopMenu` sets each button's visibility from a folder id. Every
 * field access uses safe calls, so calling the other methods before `initView` silently does
 * nothing; `initView` must run first for them to have any effect.
 */
package com.netease.android.flamingo.mail.message.detail.topmenu

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.netease.android.flamingo.common.track.EventTracker
import com.netease.android.flamingo.mail.R

class TopMenuPresent {

    //标星、删除、回复、打标签、转移、置顶
    private var btnTag: ImageView? = null
    private var btnRedFlag: ImageView? = null
    private var btnDel: ImageView? = null
    private var btnReply: ImageView? = null
    private var btnMore: ImageView? = null
    private var btnRewrite: ImageView? = null
    private var btnTop: ImageView? = null
    private var btnMove: ImageView? = null

    /**
     * Every menu click tracked here shares one event name and is told apart by the "buttonName"
     * parameter.
     */
    private fun trackMenuEvent(event:String){
        EventTracker.trackEvent("click_button_titleBar_readMailPage", mapOf("buttonName" to event))

    }

    private fun updateTopMenu(fid: Int?) {
        // Thread messages show flag, delete and more, and hide rewrite, move and tag. The method
        // returns early, so reply and the folder-specific rules are not applied.
        if (isCurrentThreadsMessage()) {
            btnRedFlag?.visibility = View.VISIBLE
            btnDel?.visibility = View.VISIBLE
            btnMore?.visibility = View.VISIBLE
            btnRewrite?.visibility = View.GONE
            btnMove?.visibility = View.GONE
            btnTag?.visibility = View.GONE
            return
        }

        // Defaults are set first, so each folder branch only overrides what differs. For example,
        // fid 3 shows rewrite and hides reply, while fid 4 or 5 hides the flag button. Any other
        // fid, including null, keeps these defaults.
        btnMore?.visibility = View.VISIBLE
        btnMove?.visibility = View.GONE
        btnTag?.visibility = View.GONE
        btnRewrite?.visibility = View.GONE
        btnRedFlag?.visibility = View.VISIBLE
        btnReply?.visibility = View.VISIBLE
        btnDel?.visibility = View.VISIBLE
        when (fid) {
            1 -> {
                // Only fid 1 changes the reply icon, choosing reply-all when the message has
                // several receivers.
                if (isMultiReceiver()) {
                    btnReply?.setImageResource(R.drawable.mail__menu_ic_reply_all)
                } else {
                    btnReply?.setImageResource(R.drawable.mail__menu_ic_reply)
                }
                btnRedFlag?.visibility = View.VISIBLE
            }
            4 -> {
                btnRedFlag?.visibility = View.GONE
            }
            3 -> {
                //回复的图标替换为重新编辑
                btnRewrite?.visibility = View.VISIBLE
                btnReply?.visibility = View.GONE
            }
            5 -> {
                btnRedFlag?.visibility = View.GONE
            }
        }
    }

    fun configBtnAction() {
        // Flag, reply and top have empty click listeners, so tapping them has no effect.
        btnRedFlag?.setOnClickListener {
        }
        btnDel?.setOnClickListener {
            // Delete sends its own event name instead of going through `trackMenuEvent`.
            EventTracker.trackEvent("click_delect_read")
        }
        btnReply?.setOnClickListener {
        }
        btnRewrite?.setOnClickListener {
            trackMenuEvent("再次编辑")

        }
        btnTag?.setOnClickListener {
            trackMenuEvent("打标签")

        }
        btnMove?.setOnClickListener {
            trackMenuEvent("移动")

        }
        btnTop?.setOnClickListener {
        }
    }

    /**
     * Both checks return a fixed false, so `updateTopMenu` never takes the thread branch or the
     * reply-all icon.
     */
    private fun isCurrentThreadsMessage(): Boolean = false

    private fun isMultiReceiver(): Boolean = false

    fun initView(activity: Activity):View {
        val view = View.inflate(activity, R.layout.mail__message_view_menu, null)
        // Each cast throws if the id is missing from the layout or is not an ImageView.
        btnRedFlag = view.findView(R.id.btnFlag) as ImageView
        btnDel = view.findView(R.id.btnDel) as ImageView
        btnReply = view.findView(R.id.btnReply) as ImageView
        btnRewrite = view.findView(R.id.btnRewrite) as ImageView
        btnTag = view.findView(R.id.btnTag) as ImageView
        btnMove = view.findView(R.id.btnMove) as ImageView
        btnTop = view.findView(R.id.btn_top) as ImageView
        return view
    }

    private fun View.findView(id: Int): View =
        findViewById(id)

}
