// Stand-in for the streaming SDK's HandlerUtil (SDK not served).
package sdk.core.util;

import android.os.Handler;

public class HandlerUtil {
    public static boolean sendEmptyMessage(Handler handler, int what) {
        return handler != null && handler.sendEmptyMessage(what);
    }
}
