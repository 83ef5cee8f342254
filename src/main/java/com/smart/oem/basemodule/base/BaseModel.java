package com.smart.oem.basemodule.base;

/**
 * Base of the data layer (Repository) that view models reach the servers through.
 */
public class BaseModel {
}
