/*
 * Callback that receives a batch of ImageDataBean items along with an int count.
 */
package com.smart.oem.sdk.plus.ui.interf;

import com.smart.oem.sdk.plus.ui.bean.ImageDataBean;

import java.util.List;

public interface ImageListListener {
    void onImageLoad(List<ImageDataBean> itemData, int count);
}
