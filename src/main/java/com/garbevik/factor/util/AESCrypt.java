/*
 * Encrypts and decrypts strings with AES in CBC mode under the key that key() derives. encrypt
 * prepends a fresh 16-byte IV to the cipher text and Base64-encodes the whole. decrypt decodes
 * that and splits the IV off again, so decrypt only accepts what encrypt produced.
 */
package com.garbevik.factor.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) for the remembered credentials. The output is Base64 of a random IV
 * followed by the cipher text, so the same text encrypts differently each time.
 */
public class AESCrypt {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PASSPHRASE = "com.garbevik.factor.REMEMBER_ME";
    private static final int IV_LENGTH = 16;

    public static String encrypt(String value) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        // PKCS5 pads to whole 16-byte blocks: a 5-byte value gives 16 bytes of cipher text and a
        // 16-byte value gives 32, so the message before Base64 is 32 or 48 bytes.
        byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
        byte[] message = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, message, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, message, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    public static String decrypt(String value) throws Exception {
        byte[] message = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are taken as the IV. Input shorter than that, or not made by
        // encrypt, makes the IV spec, init or doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(message, 0, IV_LENGTH));
        return new String(cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH), "UTF-8");
    }

    private static SecretKeySpec key() throws Exception {
        // SHA-256 yields 32 bytes, so the key is AES-256, and it is the same on every call.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(PASSPHRASE.getBytes("UTF-8"));
        return new SecretKeySpec(key, "AES");
    }
}
