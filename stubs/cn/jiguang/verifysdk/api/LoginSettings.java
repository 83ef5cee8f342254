// Stand-in for JVerification's LoginSettings (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

/**
 * Options of a one-key login request. The stand-in never opens the login page, so the options are
 * accepted and not kept.
 */
public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener authPageEventListener) {
    }
}
