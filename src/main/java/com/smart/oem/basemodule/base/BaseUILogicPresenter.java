package com.smart.oem.basemodule.base;

/**
 * A piece of one screen's logic, split out of the activity (host) it drives.
 */
public abstract class BaseUILogicPresenter<T> {
    protected final T host;

    public BaseUILogicPresenter(T host) {
        this.host = host;
    }
}
