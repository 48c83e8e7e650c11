package com.jalrator.android.framework.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of data the server encrypted with its private key (PKCS#1 padding, Base64 text,
 * in 128-byte blocks for a 1024-bit key). The public key (Base64 X.509) is configuration: it is
 * not part of this code, and decrypt fails until it is set.
 */
public class RSAUtil {
    public static volatile String publicKey;

    public static byte[] decrypt(String base64Data) throws Exception {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalStateException("RSA public key not configured");
        }
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
        int block = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
