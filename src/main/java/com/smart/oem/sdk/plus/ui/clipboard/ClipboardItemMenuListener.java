/*
 * Callbacks for per-row lock, copy and delete actions, each given the row position and its entry.
 */
package com.smart.oem.sdk.plus.ui.clipboard;

import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;

public interface ClipboardItemMenuListener {
    void locked(int position, ClipboardsItem itemInfo);
    void copy(int position, ClipboardsItem itemInfo);
    void deleted(int position, ClipboardsItem itemInfo);
}
