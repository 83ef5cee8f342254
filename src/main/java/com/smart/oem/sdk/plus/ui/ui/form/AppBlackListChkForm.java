/*
 * Serializable holder for the three values of an app blacklist check: an MD5 string, a package
 * name and an app name, set together through the constructor and readable or replaceable through
 * plain accessors; toString prints all three.
 */
package com.smart.oem.sdk.plus.ui.ui.form;

import java.io.Serializable;

public class AppBlackListChkForm implements Serializable {

    private String md5;
    private String packageName;
    private String checkAppName;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCheckAppName() {
        return checkAppName;
    }

    public void setCheckAppName(String checkAppName) {
        this.checkAppName = checkAppName;
    }

    /**
     * Takes the values in the order md5, packageName, checkAppName; since all three are Strings,
     * swapping two of them still compiles.
     */
    public AppBlackListChkForm(String md5, String packageName, String checkAppName) {
        this.md5 = md5;
        this.packageName = packageName;
        this.checkAppName = checkAppName;
    }

    @Override
    public String toString() {
        return "AppBlackListChkForm{" +
                "md5='" + md5 + '\'' +
                ", packageName='" + packageName + '\'' +
                ", checkAppName='" + checkAppName + '\'' +
                '}';
    }
}
