// Stand-in for JVerification's auth page event listener (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

/** Events of the one-key login page (cmd 1: page closed). */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
