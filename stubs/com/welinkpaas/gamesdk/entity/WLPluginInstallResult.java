package com.welinkpaas.gamesdk.entity;

/**
 * Stand-in for the cloud-game service's plugin install result.
 */
public class WLPluginInstallResult {
    public int installResultCode;

    public WLPluginInstallResult(int installResultCode) {
        this.installResultCode = installResultCode;
    }
}
