/*
 * Serializable session tying an id and user id to JSON profile text, parsed on each call.
 */
package com.netease.framework.oxpecker

import java.io.Serializable
import org.json.JSONObject

internal data class Session(
    val id: Long, // session id
    val userId: String, // user id
    val profile: String    // JSON 格式的用户资料
) : Serializable {


    fun profileToJson(): JSONObject {
        return JSONObject(profile)
    }

}
