/*
 * Robolectric tests for LockedInstallTask, which takes a lock, an apk, a loader and the options
 * map and is run through call(). The loader subclass records whether the current thread holds the
 * lock when load runs, which shows that loading happens under it. Both tests then check that the
 * lock is released, once after a successful install and once after install throws for a missing
 * file.
 */
package app.plugin.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.well_link.shadow.core.common.InstalledApk;

import errors.InstallException;
import loader.ApkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class LockedInstallTaskTest {
    private final ReentrantLock lock = new ReentrantLock();
    private final HashMap options = new HashMap();
    private boolean loadedUnderLock;
    private final ApkLoader loader = new ApkLoader() {
        @Override
        public ClassLoader load(InstalledApk apk) {
            // Captures the lock state at the moment of loading, then delegates so that a real
            // DexClassLoader is still built and returned.
            loadedUnderLock = lock.isHeldByCurrentThread();
            return super.load(apk);
        }
    };

    private static InstalledApk apk(File file) {
        return new InstalledApk(file.getPath(), file.getParent(), file.getParent());
    }

    @Test
    public void installsUnderTheLockAndRecordsTheClassLoader() throws Exception {
        File file = File.createTempFile("plugin", ".apk");
        file.deleteOnExit();
        // The bytes only need to make the file exist as a regular file, which is the one check
        // ApkInstaller makes before loading.
        Files.write(file.toPath(), new byte[] {'P', 'K', 5, 6});
        Object classLoader = new LockedInstallTask(lock, apk(file), loader, options).call();
        assertTrue(loadedUnderLock);
        // ApkInstaller keys the map by apkFilePath, and apk() builds that from file.getPath().
        assertEquals(classLoader, options.get(file.getPath()));
        assertFalse(lock.isLocked());
    }

    @Test
    public void missingApkThrowsAndFreesTheLock() {
        File file = new File("/nonexistent/plugin.apk");
        try {
            new LockedInstallTask(lock, apk(file), loader, options).call();
            fail();
        } catch (InstallException e) {
            assertEquals("apk not found: " + file.getPath(), e.getMessage());
        }
        assertFalse(lock.isLocked());
        // The missing file is rejected before load runs, so the map stays empty.
        assertTrue(options.isEmpty());
    }
}
