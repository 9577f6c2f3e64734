/*
 * Round-trips strings through AESUtils.encrypt and decrypt with one fixed key, and checks that
 * decrypting with a different key gives null instead of throwing.
 */
package com.netease.android.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilsTest {
    private static final String KEY = "0123456789abcdef";

    @Test
    public void encryptThenDecryptGivesBackEachString() {
        // The second string mixes non-ASCII characters, spaces and digits, so text beyond plain
        // ASCII must survive the round trip too.
        for (String plain : new String[]{"hello", "邮件 mail 123"}) {
            String cipher = AESUtils.encrypt(plain, KEY);
            assertNotEquals(plain, cipher);
            assertEquals(plain, AESUtils.decrypt(cipher, KEY));
        }
    }

    @Test
    public void decryptWithAnotherKeyReportsTheFailure() {
        String cipher = AESUtils.encrypt("hello", KEY);
        assertNull(AESUtils.decrypt(cipher, "fedcba9876543210"));
    }
}
