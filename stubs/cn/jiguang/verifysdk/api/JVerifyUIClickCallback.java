// Stand-in for JVerification's custom view click callback (one-key login SDK not served).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Click on a custom view added to the one-key login page. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
