/*
 * Encrypts UTF-8 text with Triple DES and returns Base64 on a single line. The two public methods
 * differ only in how the key bytes are built, and both hand those bytes to the private encode. The
 * class only encrypts.
 */
package com.app.ffcs.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加密，密文为 Base64
 */
public class DESUtil {

    /**
     * 密钥为 key 的 UTF-8 字节（24 字节）
     */
    public static String encode(String text, String key) throws Exception {
        // The key length is not checked here; a length that DESede rejects makes cipher.init
        // throw, and the exception reaches the caller.
        return encode(text, key.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 密钥为 key 的 SHA-1 摘要（20 字节），补 0 到 24 字节
     */
    public static String encodeSha1(String text, String key) throws Exception {
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
        return encode(text, Arrays.copyOf(sha1, 24));
    }

    private static String encode(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP leaves out line breaks, so the result is a single line of Base64.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
