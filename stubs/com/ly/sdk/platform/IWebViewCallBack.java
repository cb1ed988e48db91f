package com.ly.sdk.platform;

/**
 * Stand-in for the LY SDK's web view callback.
 */
public interface IWebViewCallBack {
    void onWebViewClose();

    void onActionResult(String result);
}
