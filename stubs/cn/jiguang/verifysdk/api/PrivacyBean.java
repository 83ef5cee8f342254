// Stand-in for JVerification's PrivacyBean (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

/** One agreement link (title, url, separator) for the one-key login page, which is never shown here. */
public class PrivacyBean {

    public PrivacyBean(String name, String url, String separator) {
    }
}
