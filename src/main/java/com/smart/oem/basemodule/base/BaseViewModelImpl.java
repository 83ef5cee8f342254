package com.smart.oem.basemodule.base;

import com.smart.oem.basemodule.net.BaseApiService;
import com.smart.oem.basemodule.net.Repository;

/**
 * View model for screens that need no requests of their own (web pages).
 */
public class BaseViewModelImpl extends BaseViewModel {

    public BaseViewModelImpl(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public BaseApiService getApiService() {
        return m.getService(BaseApiService.class);
    }
}
