/*
 * Thin pass-throughs to PackageInfo, SigningInfo and PackageManager. The API 28 calls sit in
 * SigningInfoHelper, which getVersionCode reaches only when SDK_INT is at least P.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

public final class PackageVersionUtils {
    public static long getVersionCode(PackageInfo packageInfo) {
        // Before P only the int versionCode exists and it is widened, so 42 returns 42L; from P
        // on, getLongVersionCode also carries versionCodeMajor in its high 32 bits.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? SigningInfoHelper.getLongVersion(packageInfo) : packageInfo.versionCode;
    }

    public static final class SigningInfoHelper {
        public static Signature[] getApkSigners(SigningInfo signingInfo) {
            return signingInfo.getApkContentsSigners();
        }

        public static long getLongVersion(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }

        public static Signature[] getSigningHistory(SigningInfo signingInfo) {
            return signingInfo.getSigningCertificateHistory();
        }

        public static boolean hasMultipleSigners(SigningInfo signingInfo) {
            return signingInfo.hasMultipleSigners();
        }

        public static boolean hasSigningCertificate(PackageManager packageManager, String str, byte[] bArr, int i) {
            return packageManager.hasSigningCertificate(str, bArr, i);
        }
    }
}
