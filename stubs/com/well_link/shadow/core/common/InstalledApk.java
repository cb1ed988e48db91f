package com.well_link.shadow.core.common;

/**
 * Stand-in for the plugin framework's installed apk: the apk's file path, odex path and library path.
 */
public class InstalledApk {
    public final String apkFilePath;
    public final String oDexPath;
    public final String libraryPath;

    public InstalledApk(String apkFilePath, String oDexPath, String libraryPath) {
        this.apkFilePath = apkFilePath;
        this.oDexPath = oDexPath;
        this.libraryPath = libraryPath;
    }
}
