// Stand-in for JVerification's pre-login callback (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Result of fetching the phone number ahead of one-key login; code 7000 is success. */
public interface PreLoginListener {
    void onResult(int code, String message, JSONObject extras);
}
