/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using one fixed key and
 * IV held as constants, and carries ciphertext as Base64 text. Both methods build identical cipher
 * settings, so output of encrypt is readable by decrypt; either one prints the stack trace and
 * returns null on any failure.
 */
package com.mitario.myutils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private static final String AES = "AES";

    private static final String key = "KEY_PLACEHOLDER_"; // exactly 16 bytes
    private static final String iv = "IV_PLACEHOLDER__"; // exactly 16 bytes
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";

    public static String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            // Key bytes come from the platform default charset, and their count picks the AES key
            // size (16, 24 or 32 bytes); any other length makes init throw, so null is returned.
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), AES);
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            byte[] encrypted = cipher.doFinal(plainText.getBytes());
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
            String encryptString = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return encryptString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decrypt(String cypherText) {

        try {
            // The DEFAULT flag here accepts the line breaks that encrypt added with the same flag.
            byte[] decryptArray = Base64.decode(cypherText,Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), AES);
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

            // A wrong key, wrong IV or altered ciphertext usually fails the padding check here,
            // which lands in the catch and returns null.
            byte[] original = cipher.doFinal(decryptArray);

            return new String(original);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
