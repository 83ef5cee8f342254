/*
 * Carries an operation's outcome as a numeric code and message, plus either a single payload or an
 * array payload. Callers get one through builder(): ok sets the code and message from
 * Success.OK_6_05_00_000 and stores the payload, err copies the code and message from an
 * SdkPlusError, and build passes the collected state to the protected constructor. A built result
 * exposes only getters.
 */
package com.smart.oem.sdk.plus.ui.application.form;

import com.smart.oem.sdk.plus.ui.exception.SdkPlusError;
import com.smart.oem.sdk.plus.ui.exception.Success;

import java.io.Serializable;

public class SdkResult<T> implements Serializable {
    private int code;
    private String msg;
    private T data;
    /**
     * 任务执行接口若需要返回多个对象可使用此参数
     */
    private T[] multiData;

    protected SdkResult(int code, String msg, T data, T[] multiData) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.multiData = multiData;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T[] getMultiData() {
        return multiData;
    }

    public static SdkResultBuilder builder() {
        return new SdkResultBuilder();
    }

    public static class SdkResultBuilder<T> {

        /**
         * Stays 0 unless ok or err is called before build.
         */
        private int code = 0;

        private String msg;

        private T t;
        private T[] ts;

        SdkResultBuilder() {
        }

        public SdkResultBuilder ok(T data) {
            this.code = Success.OK_6_05_00_000.getCode();
            this.msg = Success.OK_6_05_00_000.getMessage();
            this.t = data;
            return this;
        }

        /**
         * Stores the array in ts and leaves t untouched, so calling both ok overloads fills data
         * and multiData together.
         */
        public SdkResultBuilder ok(T[] data) {
            this.code = Success.OK_6_05_00_000.getCode();
            this.msg = Success.OK_6_05_00_000.getMessage();
            this.ts = data;
            return this;
        }

        public SdkResultBuilder err(SdkPlusError sdkPlusErrorStandard) {
            this.code = sdkPlusErrorStandard.getCode();
            this.msg = sdkPlusErrorStandard.getMessage();
            return this;
        }

        /**
         * The message text comes from getMessage with errInfo; only code and message change, so a
         * payload from an earlier ok call still goes into build.
         */
        public SdkResultBuilder err(SdkPlusError sdkPlusErrorStandard, Object... errInfo) {
            this.code = sdkPlusErrorStandard.getCode();
            this.msg = sdkPlusErrorStandard.getMessage(errInfo);
            return this;
        }

        public SdkResult<T> build() {
            return new SdkResult<>(code, msg, t, ts);
        }

    }
}
