package com.smart.oem.basemodule.net.callback;

/**
 * Outcome of one request run by Repository: onSuccess with the payload (code 0), onFail with the
 * server's message and code, onError for a transport failure, codeHandle when the token could not
 * be renewed (401).
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFail(String msg, int code);

    void onError(Throwable e);

    void codeHandle(int code);
}
