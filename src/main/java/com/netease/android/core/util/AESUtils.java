/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 without line breaks. toMakeKey pads a key string with 0 characters or cuts it to 16
 * characters, and those UTF-8 bytes serve as both the AES key and the IV. decrypt therefore needs
 * the same key string that encrypt used. Failures are logged rather than thrown.
 */
package com.netease.android.core.util;

import android.support.v4.media.ComposeUiUtils;
import android.util.Base64;

import com.netease.android.core.log.Logger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    public static final int SECRET_KEY_LENGTH = 16;
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    private static final String TAG = "AESUtils --> ";
    private static final String DEFAULT_VALUE = "0";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Returns null on any failure, such as malformed Base64 input or a padding error during
     * doFinal.
     */
    public static String decrypt(String content, String key) {
        try {
            byte[] byteContent = base64Decode(content);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(getSecretKey(key).getEncoded());
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key), iv);
            byte[] result = cipher.doFinal(byteContent);
            return new String(result, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Returns an empty string instead of null on failure, so callers must check for a different
     * failure value than with decrypt.
     */
    public static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            IvParameterSpec iv = new IvParameterSpec(getSecretKey(key).getEncoded());
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key), iv);
            byte[] result = cipher.doFinal(content.getBytes(CHARSET_UTF8));
            return base64Encode(result);
        } catch (Exception e) {
            handleException(e);
            return "";
        }
    }

    public static SecretKeySpec getSecretKey(String key) {
        String truncateKey = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        return new SecretKeySpec(truncateKey.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    private static void handleException(Exception e) {
        e.printStackTrace();
        Logger.INSTANCE.e(TAG + e);
    }

    // Pads with defValue or truncates so the result is exactly length characters.
    private static String toMakeKey(String content, int length, String defValue) {
        int contentLen = content.length();
        if (contentLen < length) {
            StringBuilder builder = ComposeUiUtils.INSTANCE.newBuilderWithString(content);
            for (int i = 0; i < length - contentLen; i++) {
                builder.append(defValue);
            }
            content = builder.toString();
        } else if (contentLen > length) {
            content = content.substring(0, length);
        }
        return content;
    }

    public static byte[] base64Decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }


    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
