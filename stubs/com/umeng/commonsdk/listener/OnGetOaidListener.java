// Stand-in for Umeng's OAID callback (analytics SDK not served).
package com.umeng.commonsdk.listener;

/** Receives the device's advertising id (OAID). */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
