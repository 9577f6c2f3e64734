/*
 * Signs a string with SHA1withRSA using a private key given as hex-encoded PKCS#8 bytes, and
 * returns the signature as lowercase hex, or null on failure.
 */
package com.netease.android.flamingo.common.account

import java.security.KeyFactory
import java.security.Signature
import java.security.interfaces.RSAPrivateKey
import java.security.spec.PKCS8EncodedKeySpec

object SignUtil {

    private fun bytesToHexStr(bytes: ByteArray?, isCaptial: Boolean): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        // Each byte becomes exactly two digits; a negative byte prints unsigned, so -1 gives ff.
        val sb = StringBuilder()
        //因为需要大写字母，所以使用String.format("%02X", bytes[n])来进行转变
        if (isCaptial) for (b in bytes) sb.append(String.format("%02X", b))
        else for (b in bytes) sb.append(String.format("%02x", b))
        return sb.toString()
    }

    private fun charToByte(c: Char): Byte {
        // Tries lowercase digits first, then uppercase; a character in neither yields -1.
        return "0123456789abcdef".indexOf(c).toByte().takeIf { it != (-1).toByte() }
            ?: "0123456789ABCDEF".indexOf(c).toByte()
    }

    private fun hexStrToBytes(hex: String?): ByteArray? {
        if (hex.isNullOrEmpty()) {
            return null
        }
        val hexLen = hex.length
        val charArray: CharArray
        val result: ByteArray
        // Odd length gets a leading 0, e.g. abc becomes 0abc and yields bytes 0x0a and 0xbc.
        if (hexLen / 2 * 2 < hexLen) {
            charArray = ("0$hex").toCharArray()
            result = ByteArray(hexLen / 2 + 1)
        } else {
            charArray = hex.toCharArray()
            result = ByteArray(hexLen / 2)
        }
        for (i in result.indices) {
            val index = i * 2
            // High digit shifted left by four, OR low digit: b and c give 11*16+12 = 188, stored
            // as byte -68.
            result[i] = (charToByte(charArray[index]).toInt() shl 4 or charToByte(charArray[index + 1]).toInt()).toByte()
        }
        return result
    }

    fun generateSHA1withRSASignature(src: String, priKey: String): String? {
        try {
            val sig = Signature.getInstance("SHA1withRSA")
            val buffer = hexStrToBytes(priKey.trim())
            val keySpec = PKCS8EncodedKeySpec(buffer)
            val keyFactory = KeyFactory.getInstance("RSA")
            //取得私钥
            val myPrivateKey = keyFactory.generatePrivate(keySpec) as RSAPrivateKey
            //Signature用myPrivateKey签名
            sig.initSign(myPrivateKey)
            //传入原文
            sig.update(src.toByteArray())
            //签名
            val signStr = sig.sign()
            return bytesToHexStr(signStr, false)
        } catch (e: Exception) {

        }
        // Any exception from decoding, key loading or signing is swallowed, so callers see only
        // null.
        return null
    }
}
