// Stand-in for the streaming SDK's CloudPhoneSdk (SDK not served): a cloud-phone session, see BaseSdk.
package com.smart.sdk;

import android.app.Activity;

public class CloudPhoneSdk extends BaseSdk {
    public CloudPhoneSdk(Activity activity) {
        super(activity);
    }
}
