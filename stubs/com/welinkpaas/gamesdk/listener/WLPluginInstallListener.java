package com.welinkpaas.gamesdk.listener;

import com.welinkpaas.gamesdk.entity.WLPluginInstallResult;

/**
 * Stand-in for the cloud-game service's plugin install listener.
 */
public interface WLPluginInstallListener {
    void installPluginResult(WLPluginInstallResult result);
}
