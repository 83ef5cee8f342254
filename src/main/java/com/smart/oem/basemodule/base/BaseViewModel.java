package com.smart.oem.basemodule.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.smart.oem.basemodule.net.Repository;

/**
 * View model base: m is the Repository that runs the requests; getApiService() is the Retrofit
 * service of the subclass. Created by AppViewModelFactory with (application, repository).
 */
public abstract class BaseViewModel extends AndroidViewModel {

    protected Repository m;

    public BaseViewModel(@NonNull BaseApplication application, Repository model) {
        super(application);
        this.m = model;
    }

    public abstract BaseService getApiService();
}
