// Stand-in for the streaming SDK's ReconnectTracker (SDK not served).
package com.smart.base.metrics;

public class ReconnectTracker {
    private static volatile boolean reconnecting;

    public static boolean isReconnecting() {
        return reconnecting;
    }

    public static void setReconnecting(boolean reconnecting) {
        ReconnectTracker.reconnecting = reconnecting;
    }
}
