package com.smart.oem.sdk.plus.ui.bean;

/**
 * A list kept by DataKit in an app-private file, one entry per line.
 */
public class LocalDataType {
    private final String fileName;

    public LocalDataType(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
