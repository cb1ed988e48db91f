package com.welinkpaas.bridge.listener;

/**
 * Stand-in for the cloud-game service's result listener.
 */
public interface ResultCallBackListener {
    void success(String result);

    void error(int code, String msg);
}
