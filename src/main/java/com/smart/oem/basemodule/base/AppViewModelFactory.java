package com.smart.oem.basemodule.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.smart.oem.basemodule.net.Repository;

/**
 * Makes every BaseViewModel subclass through its (BaseApplication, Repository) constructor.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {
    private final BaseApplication application;
    private final Repository repository;

    public AppViewModelFactory(BaseApplication application, Repository repository) {
        this.application = application;
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.getConstructor(BaseApplication.class, Repository.class).newInstance(application, repository);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create view model " + modelClass.getName(), e);
        }
    }
}
