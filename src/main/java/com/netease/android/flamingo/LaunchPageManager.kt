package com.netease.android.flamingo

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.netease.android.core.util.EasyJson
import com.netease.android.core.util.mmkv.config.KVString

/**
 * The launch page the server configured: its picture and banner (downloaded files), how long it
 * stays and where a tap on the picture leads. It is kept as JSON in the "launch_picture" setting.
 */
object LaunchPageManager {
    private val kvLaunchPicture = KVString("launch_picture", "")

    data class LaunchPicture(
        val holdSeconds: Int,
        val picPath: String?,
        val bannerPath: String?,
        val jumpUrl: String?
    )

    fun getLaunchPicture(): LaunchPicture? = try {
        EasyJson.fromJson<LaunchPicture>(kvLaunchPicture.get())
    } catch (e: Exception) {
        null
    }

    fun loadPicture(path: String, view: ImageView) {
        BitmapFactory.decodeFile(path)?.let { view.setImageBitmap(it) }
    }

    fun clear() {
        kvLaunchPicture.put("")
    }
}
