// Stand-in for the streaming SDK's CloudAppSdk (SDK not served): a cloud-app session, see BaseSdk.
package com.smart.sdk;

import android.app.Activity;

public class CloudAppSdk extends BaseSdk {
    public CloudAppSdk(Activity activity) {
        super(activity);
    }
}
