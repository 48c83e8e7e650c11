/*
 * Part of the backend replacement for local runs and tests (stubs/backend): the cipher of the
 * encrypted goods payloads ({data, iv}), the counterpart of the app's AesUtils.decrypt(data, iv).
 * AES/CBC/PKCS5Padding with the shared 16-byte key below; iv is a random 16-character ASCII string
 * sent as is; data is the standard Base64 (no line breaks) of the cipher bytes of the UTF-8 JSON.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MallCipher {
    /** The key AesUtils must use too. */
    public static final String KEY = "mallLocalAesKey1";

    private MallCipher() {
    }

    /** {data, iv} for the JSON of the given model, image addresses made absolute with base. */
    static Object seal(Object model, String base) {
        String iv = MallServer.randomString(16);
        String json = JSON.toJSONString(model, SerializerFeature.DisableCircularReferenceDetect).replace("{base}", base);
        return MallServer.obj("data", encrypt(json, iv), "iv", iv);
    }

    public static String encrypt(String plain, String iv) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, iv, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String data, String iv) {
        return new String(run(Cipher.DECRYPT_MODE, iv, Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String iv, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("AES failed", e);
        }
    }
}
