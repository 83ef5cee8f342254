/*
 * File reading helpers: reading a file in fixed-size blocks by offset, reading a whole file into
 * memory, and extracting file extensions.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileKit {
    //按顺序读取文件的每分块
    public static byte[] getFileBlock(long pos, File splitFile, int blockSize) {
        // The file is reopened on every call, and the caller advances pos by the returned length.
        // Example: a 10-byte file with blockSize 4 gives 4 bytes at 0, a trimmed 2-byte copy at 8,
        // and null at 10. An IO error also returns null.
        RandomAccessFile file = null;
        try {
            byte[] byt = new byte[blockSize];//每次读blockSize字节
            file = new RandomAccessFile(splitFile, "r");
            file.seek(pos);//移动指针到每“块”开头
            int len = file.read(byt);
            Log.i(FileKit.class.getName(),"file是不是文件："+splitFile.isFile()+"，文件大小："+file.length()+"，读取分片大小："+len);
            if (len == -1) {//读取完毕
                return null;
            }
            if (len == blockSize) return byt;
            byte[] newBytes = new byte[len];
            System.arraycopy(byt, 0, newBytes, 0, len);
            return newBytes;
        } catch (IOException ex) {
            Log.e(FileKit.class.getName(), "文件分块异常", ex);
            return null;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ex) {
                    Log.e(FileKit.class.getName(), "文件分块异常", ex);
                }
            }
        }
    }
    /**
     * An empty array comes back for non-files, for lengths of Integer.MAX_VALUE or more, and for
     * any read error, so it cannot be told apart from an empty file. A file that shrinks during
     * the read gives a short count, which throws and then yields an empty array.
     */
    public static byte[] readBytes(File file) {
        if (!file.isFile()) {
            return new byte[0];
        }

        long length = file.length();
        if (length >= Integer.MAX_VALUE) {
            LogKit.e(Constant.TAG_KIT,"File is larger then max array size");
            return new byte[0];
        }

        byte[] buffer = new byte[(int) length];

        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);
            int numRead = 0;
            int n;
            while (numRead < buffer.length && (n = fi.read(buffer, numRead, buffer.length - numRead)) != -1) {
                numRead += n;
            }
            if (numRead < length) {
                throw new IOException(String.format("File length is [%d] but read [%s]!", length, numRead));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return new byte[0];
        } finally {
            if (null != fi) {
                try {
                    fi.close();
                } catch (Exception ex) {
                }
            }
        }

        return buffer;
    }

    /**
     * Keeps the text after the last dot, with its case unchanged: "a.tar.gz" gives "gz", and
     * "name." gives "".
     */
    public static String getFileExtension(File file){
        if (file == null) {
            return "";
        }
        String fileName = file.getName();
        int pos = fileName.lastIndexOf('.');
        if (pos == -1) {
            return "";
        }
        return fileName.substring(pos + 1);
    }

    /**
     * Like getFileExtension, but the result is lowercased and "unknown" replaces "".
     */
    public static String getType(File file) {
        if (file == null) {
            return "unknown";
        }

        String fileName = file.getName();
        int pos = fileName.lastIndexOf('.');
        if (pos == -1) {
            return "unknown";
        }

        return fileName.substring(pos + 1).toLowerCase();
    }


}
