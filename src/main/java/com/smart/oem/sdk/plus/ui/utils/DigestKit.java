/*
 * Computes a file's MD5 as 32 lowercase hex characters, streaming it in 8 KB reads.
 */
package com.smart.oem.sdk.plus.ui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestKit {
    public static String md5Hex(File file) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int read;
            // read returns 0 only for a zero-length buffer, so the loop ends at -1, with every
            // positive count added to the digest.
            do {
                read = in.read(buf);
                if (read > 0)
                    digest.update(buf, 0, read);
            } while (read != -1);
        }
        byte[] hash = digest.digest();
        StringBuilder hashString = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xFF stops sign extension (-1 becomes "ff", not "ffffffff"), and single
            // digits are padded (0x0A becomes "0a").
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1)
                hashString.append('0');
            hashString.append(hex);
        }
        return hashString.toString();
    }
}
