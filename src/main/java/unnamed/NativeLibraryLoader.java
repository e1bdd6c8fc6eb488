/*
 * Implements NativeLoader.Delegate using the platform's own library-loading calls and the device's
 * ABI list.
 */
package unnamed;

import android.os.Build;

public final class NativeLibraryLoader implements NativeLoader.Delegate {

    public void loadLibrary(String path) {
        // Takes a short library name that the system maps to a file name and searches for;
        // loadLibraryPath takes a full file path instead.
        System.loadLibrary(path);
    }

    public void loadLibraryPath(String path) {
        System.load(path);
    }

    public String[] getSupportedAbis() {
        // Uses SUPPORTED_ABIS when it lists anything. Otherwise it falls back to CPU_ABI, adding
        // CPU_ABI2 only when that value is non-empty.
        if (Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (!LoaderTextUtils.isEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[]{Build.CPU_ABI};
    }

    public String mapLibraryName(String libraryName) {
        // A name already in lib….so form is kept as it is; otherwise System.mapLibraryName adds
        // the platform prefix and suffix, so foo becomes libfoo.so on Android.
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            return libraryName;
        } else {
            return System.mapLibraryName(libraryName);
        }
    }

}
