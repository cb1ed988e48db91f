package loader;

import com.well_link.shadow.core.common.InstalledApk;

import dalvik.system.DexClassLoader;

/**
 * Loads an installed plugin apk into its own class loader, parented by the app's.
 */
public class ApkLoader {
    public ClassLoader load(InstalledApk apk) {
        return new DexClassLoader(apk.apkFilePath, apk.oDexPath, apk.libraryPath, ApkLoader.class.getClassLoader());
    }
}
