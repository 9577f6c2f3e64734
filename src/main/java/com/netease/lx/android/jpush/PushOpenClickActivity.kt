/*
 * Handles a tapped notification. It reads the notification JSON from the intent's data URI, or
 * else from the JMessageExtra extra, and passes its n_extras string to PushNavigation.handlePush.
 * It then reports the open to JPush with the message ID and rom_type, and finishes.
 */
package com.netease.lx.android.jpush

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import org.json.JSONException
import org.json.JSONObject

class PushOpenClickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var notificationJson: String? = null
        intent.data?.let {
            notificationJson = it.toString()
        }

        if (TextUtils.isEmpty(notificationJson)) {
            //没有 data 时从 extras 中读取通知内容
            if (intent.extras != null) {
                notificationJson = intent.extras!!.getString("JMessageExtra")
            }
        }

        // Only null finishes here. An empty or malformed string reaches JSONObject, whose
        // JSONException is logged below before finishing.
        if (notificationJson == null) {
            finish()
            return
        }

        try {
            val object_ = JSONObject(notificationJson)

            val msgID = object_.optString(KEY_MSGID)
            // A missing rom_type reads as 0. The byte is the form that reportNotificationOpened
            // takes.
            val whichPushSDK = object_.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val title = object_.optString(KEY_TITLE)
            val content = object_.optString(KEY_CONTENT)
            val pushSDKName = getPushSDKName(whichPushSDK.toInt())
            var extras = object_.optString(KEY_EXTRAS)

            // Navigation starts before the open is reported.
            PushNavigation.handlePush(extras)
            JPushInterface.reportNotificationOpened(this, msgID, whichPushSDK)

        } catch (e: JSONException) {
            Log.e("wtf", "parse notification error")
        }

        finish()
    }

    private fun getPushSDKName(whichPushSDK: Int): String {
        // Any value not listed, such as 7, returns jpush, the same as 0.
        when (whichPushSDK) {
            0 -> return "jpush"
            1 -> return "xiaomi"
            2 -> return "huawei"
            3 -> return "meizu"
            4 -> return "oppo"
            5 -> return "vivo"
            6 -> return "asus"
            8 -> return "fcm"
        }

        return "jpush"
    }



    companion object {
        private const val KEY_MSGID = "msg_id"
        private const val KEY_WHICH_PUSH_SDK = "rom_type"
        private const val KEY_TITLE = "n_title"
        private const val KEY_CONTENT = "n_content"
        private const val KEY_EXTRAS = "n_extras"
    }
}
