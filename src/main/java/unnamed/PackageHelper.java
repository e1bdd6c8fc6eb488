/*
 * Wraps a Context to answer package questions for the app and its callers: permission checks,
 * ApplicationInfo and PackageInfo lookups, app labels, whether the calling process is an instant
 * app, and whether a package belongs to a UID. Each method goes straight to the Context or its
 * PackageManager, and the only state is the Context given at construction.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import com.google.android.gms.common.util.PlatformVersion;

public final class PackageHelper {
  public final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  /**
   * Grants if either the current IPC caller or this process holds the permission; the result is
   * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
   */
  public int checkSelfPermission(String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  @ResultIgnorabilityUnspecified
  public int checkPackagePermission(String permission, String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  @ResultIgnorabilityUnspecified
  public ApplicationInfo getAppInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Fetches ApplicationInfo with flags 0 before asking for the label, so an unknown package throws
   * NameNotFoundException.
   */
  public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager()
        .getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  @ResultIgnorabilityUnspecified
  public PackageInfo getPackageInfo2(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * When the caller is this same process, InstantAppDetector decides. Otherwise, on Android O and
   * later, the calling UID is mapped to a package name and PackageManager is asked. Below O, or
   * when the UID has no name, the answer is false.
   */
  public boolean isInstantApp2() {
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppDetector.isInstantApp3(context);
    } else {
      if (PlatformVersion.isAtLeastO()) {
        String packageName =
            context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
          return context.getPackageManager().isInstantApp(packageName);
        }
      }
      return false;
    }
  }

  /**
   * Checks whether the given package belongs to the given UID.
   */
  @TargetApi(19)
  public final boolean isPackageOfUid(int uid, String packageName) {
    // AppOpsManager.checkPackage throws SecurityException when the package is not owned by the
    // UID, which becomes false. Before KitKat the UID's package list is searched instead, and a
    // null name or list gives false.
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOps =
            (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
          throw new NullPointerException(
              "context.getSystemService(Context.APP_OPS_SERVICE) is null");
        }
        appOps.checkPackage(uid, packageName);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      String[] packages = context.getPackageManager().getPackagesForUid(uid);
      if (packageName == null || packages == null) {
        return false;
      }
      for (String name : packages) {
        if (packageName.equals(name)) {
          return true;
        }
      }
      return false;
    }
  }
}
