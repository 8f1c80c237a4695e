/*
 * Computes the MD5 digest of a string and returns it as hex text.
 */
package com.nornenix.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * Lowercase hex MD5 of the UTF-8 bytes (32 characters).
     */
    public static String str2MD5(String str) {
        try {
            // A null str throws NullPointerException from getBytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The 0xff mask turns a negative byte such as -1 into 255, which prints as "ff".
                // %02x pads a byte of 10 to "0a", so every byte gives exactly two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
