/*
 * Callback that receives a list of BaseInfo items along with an int size.
 */
package com.smart.oem.sdk.plus.ui.interf;

import com.smart.oem.sdk.plus.ui.bean.BaseInfo;

import java.util.List;

public interface ApplicationListListener {

    void onListListener(List<BaseInfo> itemData, int size);
}
