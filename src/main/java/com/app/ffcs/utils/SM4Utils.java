/*
 * Encrypts and decrypts strings with the SM4 block cipher through BouncyCastle's padded buffered
 * cipher. Callers set secretKey, and set hexString when the key is hex, before calling either
 * method. Both methods go through sm4, which builds the key and a new cipher on each call, so an
 * instance keeps only these two fields.
 */
package com.app.ffcs.utils;

import android.util.Base64;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * SM4 ECB 模式加解密（PKCS7 填充），密文为 Base64
 */
public class SM4Utils {
    /**
     * It must give 16 bytes, the SM4 key size, after decoding; any other length makes cipher.init
     * throw.
     */
    public String secretKey = "";
    // true：密钥为十六进制串；false：密钥为文本的 16 个字节
    public boolean hexString = false;

    public String EncryptData_ECB(String plainText) {
        byte[] cipher = sm4(true, plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(cipher, Base64.NO_WRAP);
    }

    public String DecryptData_ECB(String cipherText) {
        byte[] plain = sm4(false, Base64.decode(cipherText, Base64.NO_WRAP));
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException; wrong padding after
        // decryption also comes out of sm4 as IllegalArgumentException.
        return new String(plain, StandardCharsets.UTF_8);
    }

    private byte[] sm4(boolean encrypt, byte[] input) {
        byte[] key = hexString ? Hex.decode(secretKey) : secretKey.getBytes(StandardCharsets.UTF_8);
        // The padded buffered cipher pads with PKCS7 by default; with no mode wrapper, each
        // 16-byte block is processed on its own.
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(encrypt, new KeyParameter(key));
        // getOutputSize gives an upper bound and length counts the bytes actually written, so the
        // array is trimmed at the end. Example: 20 plain bytes encrypt to 32, and decrypting those
        // 32 gives 20 again once the padding is removed.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, output, 0);
        try {
            length += cipher.doFinal(output, length);
        } catch (InvalidCipherTextException e) {
            // The checked padding exception is wrapped so that the public methods declare no
            // exceptions.
            throw new IllegalArgumentException(e);
        }
        return Arrays.copyOf(output, length);
    }
}
