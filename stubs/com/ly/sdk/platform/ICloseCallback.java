package com.ly.sdk.platform;

/**
 * Stand-in for the LY SDK's success-or-failure callback.
 */
public interface ICloseCallback {
    void onSuccess();

    void onFailed();
}
