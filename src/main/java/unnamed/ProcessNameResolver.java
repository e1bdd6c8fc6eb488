/*
 * Looks up and caches the current process name in static fields, using the platform call on
 * Android P and later and reading the process's proc command line on older releases.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

public final class ProcessNameResolver {
    public static int processId;
    @Nullable
    public static String processName;

    public static String resolveProcessName() {
        // Only a non-null result is cached, so a failed lookup is retried on the next call while
        // the pid, stored once fetched, is reused.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                int pid = processId;
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    processId = pid;
                }
                String name = null;
                if (pid > 0) {
                    // Older releases: read the name from the process command line.
                    BufferedReader reader = null;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // Disk reads are allowed only while opening the file; the previous thread
                        // policy is restored before readLine runs.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = reader.readLine();
                        Preconditions.checkNotNull(line);
                        // For pid 1234 the path is /proc/1234/cmdline; trim removes leading and
                        // trailing characters up to the space character, including NUL
                        // terminators. A missing first line fails checkNotNull with a
                        // NullPointerException, which the IOException handler does not catch.
                        name = line.trim();
                    } catch (IOException e) {
                        // The name stays null when the file cannot be read.
                    } finally {
                        IOUtils.closeQuietly(reader);
                    }
                }
                processName = name;
            }
        }
        return processName;
    }
}
