// Stand-in for the streaming SDK's core BaseSdk (SDK not served): keeps the init configuration.
package core.base.sdk;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class BaseSdk {
    private static Map<String, Object> config = new HashMap<>();

    protected final Activity activity;

    public BaseSdk(Activity activity) {
        this.activity = activity;
    }

    public static void init(Application context, HashMap<String, Object> config) {
        BaseSdk.config = config == null ? new HashMap<>() : new HashMap<>(config);
    }

    public static Map<String, Object> getConfig() {
        return config;
    }
}
