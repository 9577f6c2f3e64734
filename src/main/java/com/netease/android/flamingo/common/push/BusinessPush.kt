package com.netease.android.flamingo.common.push

import com.netease.android.core.http.ApiResponse
import com.netease.android.core.log.LinkTracker
import com.netease.android.core.util.DigestUtil
import com.netease.android.core.util.mmkv.config.KVString
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.account.db.User
import com.netease.android.flamingo.common.http.SiriusHttpClient
import com.netease.android.flamingo.common.http.host.HostProvider
import com.netease.lx.android.jpush.JPush
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

/** Keeps the push server told which of this device's accounts receive pushes. */
object BusinessPush {

    private val kvPushUUID = KVString("push_uuid", "")

    private var api: PushApi? = null

    /** This device's push id: made once, then kept. */
    fun getPushUUID(): String {
        var uuid = kvPushUUID.get()
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            kvPushUUID.put(uuid)
        }
        return uuid
    }

    /** Uploads the accounts that are signed in and valid, less [user], one that has just left. */
    fun uploadPushAccountInfo(user: User? = null) {
        val accounts = AccountManager.getAllUser()
            .filter { !it.invalid && it.email != user?.email }
            .map { it.email }
        val uuid = getPushUUID()
        val info = PushAccountInfo(uuid, DigestUtil.md5(uuid), "android", accounts)
        pushApi().uploadPushAccountInfo(info).enqueue(object : Callback<ApiResponse<Any>> {
            override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
                LinkTracker.track(JPush.TRACK_TAG, "upload push account $accounts code ${response.body()?.code()}")
            }

            override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                LinkTracker.track(JPush.TRACK_TAG, "upload push account failed $t")
            }
        })
    }

    /** Drops the client of the user that was current; the next upload makes a new one. */
    fun destroy() {
        api = null
    }

    @Synchronized
    private fun pushApi(): PushApi =
        api ?: SiriusHttpClient.getRemoteApi(HostProvider.accountHost, PushApi::class.java).also { api = it }
}
