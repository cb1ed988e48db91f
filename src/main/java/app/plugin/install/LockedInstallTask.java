/*
 * Runs one APK install as a Callable, holding a caller-supplied ReentrantLock for the whole
 * ApkInstaller.install call, so tasks sharing that lock install one at a time.
 */
package app.plugin.install;

import loader.ApkLoader;
import com.well_link.shadow.core.common.InstalledApk;
import errors.InstallException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedInstallTask implements Callable {
    public final ReentrantLock lock;
    public final InstalledApk apk;
    public final ApkLoader loader;
    public final Map options;

    public LockedInstallTask(ReentrantLock lock, InstalledApk apk, ApkLoader loader, HashMap options) {
        this.lock = lock;
        this.apk = apk;
        this.loader = loader;
        this.options = options;
    }

    @Override
    public final Object call() throws InstallException {
        // The lock is taken before the try, so the finally unlock runs only once it is held; a
        // thrown InstallException still releases it.
        lock.lock();
        try {
            return ApkInstaller.install(apk, loader, options);
        } finally {
            lock.unlock();
        }
    }
}
