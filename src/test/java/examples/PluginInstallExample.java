/*
 * Submits three LockedInstallTasks, all sharing one ReentrantLock and one HashMap, to a pool of
 * two threads: two apk files that exist and one path that is never written. Each future's get
 * prints either the returned class loader or the cause of the ExecutionException, which for the
 * missing file is the InstallException. The last line prints the map, keyed by apk path, and
 * whether the lock is still held.
 */
package examples;

import app.plugin.install.LockedInstallTask;

import com.well_link.shadow.core.common.InstalledApk;

import loader.ApkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The plugin install's example: two apks and a missing one installed by tasks on one lock and one map, on two threads.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallExample {
    @Test
    public void run() throws Exception {
        File dir = Files.createTempDirectory("plugins").toFile();
        ReentrantLock lock = new ReentrantLock();
        HashMap options = new HashMap();
        ExecutorService executor = Executors.newFixedThreadPool(2);
        HashMap<String, Future> results = new HashMap<>();
        for (String name : new String[] {"a.apk", "b.apk", "missing.apk"}) {
            File apk = new File(dir, name);
            // missing.apk is never written, so install rejects it before the loader runs, and it
            // gets no entry in options.
            if (!name.startsWith("missing")) {
                Files.write(apk.toPath(), new byte[] {'P', 'K', 5, 6});
            }
            InstalledApk installedApk = new InstalledApk(apk.getPath(), dir.getPath(), dir.getPath());
            results.put(name, executor.submit(new LockedInstallTask(lock, installedApk, new ApkLoader(), options)));
        }
        // results is a HashMap, so the print order follows key hashing rather than submission
        // order. Each get blocks until its task ends.
        for (String name : results.keySet()) {
            try {
                System.out.println(name + " returned " + results.get(name).get());
            } catch (Exception e) {
                System.out.println(name + " threw " + e.getCause());
            }
        }
        // shutdown only stops new submissions; every task has already been waited on in the loop
        // above.
        executor.shutdown();
        System.out.println("options: " + options + ", lock held: " + lock.isLocked());
    }
}
