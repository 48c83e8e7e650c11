package com.jalrator.textile.common.tools;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the encrypted goods payloads ({data, iv}): AES/CBC/PKCS5Padding, data in Base64, iv a
 * 16-character string, and the key shared with the backend replacement (stubs/backend MallCipher).
 */
public class AesUtils {

    private static final String KEY = "mallLocalAesKey1";
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final SecureRandom random = new SecureRandom();

    /** The plain text of {@code data}, or null when it cannot be decrypted. */
    public static String decrypt(String data, String iv) {
        if (data == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(UTF_8)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A random key of {@code length} letters and digits. */
    public static String randomKey(int length) {
        return randomString(length);
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
