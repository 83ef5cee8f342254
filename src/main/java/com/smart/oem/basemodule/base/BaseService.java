package com.smart.oem.basemodule.base;

/**
 * Marker for the Retrofit service interfaces a BaseViewModel hands out through getApiService().
 */
public interface BaseService {
}
