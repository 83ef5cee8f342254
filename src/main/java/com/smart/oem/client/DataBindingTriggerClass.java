package com.smart.oem.client;

/**
 * 用于触发BR生成的标记类
 */
public class DataBindingTriggerClass {
}
