package com.ly.sdk.platform;

/**
 * Stand-in for the LY SDK's result callback.
 */
public interface ICallBack {
    void onResult(String result);
}
