// Stand-in for the streaming SDK's SdkLoadCallback (SDK not served): result of CloudPhoneSdk.load.
package com.smart.sdk;

public interface SdkLoadCallback {
    void onLoadSuccess();

    void onLoadFail(int code, String msg);
}
