/*
 * Integer codes for a clipboard entry's lock state, compared against getLocked().
 */
package com.smart.oem.sdk.plus.ui.clipboard;

public class LockStatus {
    public static final int UN_LOCKED = 0;
    public static final int LOCKED = 1;
}
