/*
 * Callback that receives one FileInfoBean for each reported file.
 */
package com.smart.oem.sdk.plus.ui.interf;

import com.smart.oem.sdk.plus.ui.bean.FileInfoBean;

public interface FileFindListener {
    void onFindFound(FileInfoBean fileInfoBean);
}
