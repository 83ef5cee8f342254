package com.smart.oem.sdk.plus.ui.utils;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface Filter<T> {

    /**
     * Accept filter validator argument
     * 
     * @param result The filter item
     * @return true or false
     */
    boolean accept(T result);
}
