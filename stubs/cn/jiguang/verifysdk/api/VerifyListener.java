// Stand-in for JVerification's login callback (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Result of one-key login; code 6000 carries the login token in content. */
public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
