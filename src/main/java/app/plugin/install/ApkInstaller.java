package app.plugin.install;

import com.well_link.shadow.core.common.InstalledApk;

import errors.InstallException;
import loader.ApkLoader;

import java.io.File;
import java.util.Map;

/**
 * Installs a plugin apk: loads it and records its class loader in options under the apk's path. The map is not
 * thread-safe, which is why LockedInstallTask holds a shared lock around install.
 */
public final class ApkInstaller {
    public static ClassLoader install(InstalledApk apk, ApkLoader loader, Map options) throws InstallException {
        if (!new File(apk.apkFilePath).isFile()) {
            throw new InstallException("apk not found: " + apk.apkFilePath);
        }
        ClassLoader classLoader = loader.load(apk);
        options.put(apk.apkFilePath, classLoader);
        return classLoader;
    }
}
