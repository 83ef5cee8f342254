/*
 * Callback that receives a batch of VideoDataBean items along with an int size.
 */
package com.smart.oem.sdk.plus.ui.interf;

import com.smart.oem.sdk.plus.ui.bean.VideoDataBean;

import java.util.List;

public interface VideoListListener {
    void onVideoLoad(List<VideoDataBean> data, int size);
}
