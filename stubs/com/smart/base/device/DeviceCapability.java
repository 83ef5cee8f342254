// Stand-in for the streaming SDK's DeviceCapability (SDK not served).
package com.smart.base.device;

public class DeviceCapability {
    /**
     * The stand-in plays whatever stream is configured, so the device counts as capable.
     */
    public static boolean isSupported() {
        return true;
    }
}
