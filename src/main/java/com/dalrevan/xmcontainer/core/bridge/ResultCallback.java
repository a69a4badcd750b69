package com.dalrevan.xmcontainer.core.bridge;

/**
 * The answer to one call from the page: exactly one of the two is called.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(String message);
}
