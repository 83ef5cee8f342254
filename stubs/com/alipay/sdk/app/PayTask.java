// Stand-in for the Alipay SDK's PayTask (payment SDK not served).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment through Alipay is not available here: every payment ends unpaid, answered as
 * "user cancelled" (resultStatus 6001), so orders stay unpaid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns the result map the caller parses: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
