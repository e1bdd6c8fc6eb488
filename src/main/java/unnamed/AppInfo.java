/*
 * Static helpers that read facts about the app and its process: the version code from the package
 * manager, a fixed version name, the current process name found through up to three fallbacks, and
 * whether a package is installed. Errors are printed and turned into a default value (0, an empty
 * string or false) instead of being thrown.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class AppInfo {
    public transient char cachedChar;
    public transient long cachedLong;

    /**
     * Returns 0 when the package lookup throws; the result is also logged.
     */
    public static int getVersionCode(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int versionCode = 0;

        try {
            versionCode = context.getPackageManager().getPackageInfo(SnsCapaAlbumExport.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger2.infoAsync(StringDecoder.decode("CBcTbx4fIQtcEAAKCDIAFgI=="),
                StringDecoder.decode("CBcTbx4fIQtcEAAKCDIAFgIT=") + versionCode + StringDecoder.decode("Q1IRSxwcHgFAIAYBA0w==") + "62");
        return versionCode;
    }

    /**
     * Returns a constant; the context isn't consulted.
     */
    public static String getVersionName(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "2.31.62";
    }

    /**
     * Tries up to three sources in order: Application.getProcessName on API 28 and above, then the
     * running-process entry whose pid matches this process, then readProcessNameFromProc. A later
     * source is used only while the name is still empty. An exception in the first two skips
     * straight to the log and the file fallback.
     */
    public static String getProcessName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String processName = "";

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            }

            if (TextUtils.isEmpty(processName)) {
                int myPid = android.os.Process.myPid();
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) SnsCapaAlbumExport.getInstance()
                        .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == myPid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger2.infoAsync(StringDecoder.decode("CBcTbx4fIQtcEAAKCD8OHwI=="), StringDecoder.decode("TwIVQQ0KBB1gAgQAWw===") + processName);
        if (TextUtils.isEmpty(processName)) {
            processName = readProcessNameFromProc(android.os.Process.myPid());
            Logger2.infoAsync(StringDecoder.decode("CBcTbx4fIQtcEAAKCD8OHwI=="), StringDecoder.decode("HxsDDh4dGA1LEBorBxwKTw===") + processName);
        }

        return processName;
    }

    /**
     * Reads the first line of a file whose path is built around the pid, trimmed. Any Throwable
     * yields "". A file with no lines makes readLine return null, and that null is returned as is.
     */
    private static String readProcessNameFromProc(int pid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            String line;
            try (BufferedReader reader = new BufferedReader(new FileReader(StringDecoder.decode("QAIVQQ1A=") + pid
                    + StringDecoder.decode("QBEKSgIGGQs==")))) {
                line = reader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    line = line.trim();
                }
            }
            return line;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A NameNotFoundException is printed and counted as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    public int checkCharSupport(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long computeLongRatio(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
