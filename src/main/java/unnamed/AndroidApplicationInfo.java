/*
 * Immutable value holding four non-null strings that describe an application build and its device.
 * The constructor rejects null for each one, and equals, hashCode and toString all read the same
 * four fields, so two instances built from equal strings act as the same key in hash-based
 * collections.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final String deviceManufacturer;

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final String getAppBuildVersion() {
        return this.appBuildVersion;
    }

    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    /**
     * Every argument is checked before any field is assigned, so a null in any position throws and
     * no partly filled instance can exist.
     */
    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, String deviceManufacturer) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(appBuildVersion, "appBuildVersion");
        Intrinsics.checkNotNullParameter(deviceManufacturer, "deviceManufacturer");
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidApplicationInfo)) {
            return false;
        }
        AndroidApplicationInfo other = (AndroidApplicationInfo) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.packageName, other.packageName) || !Intrinsics.areEqual(this.versionName, other.versionName) || !Intrinsics.areEqual(this.appBuildVersion, other.appBuildVersion) || !Intrinsics.areEqual(this.deviceManufacturer, other.deviceManufacturer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash chains the field hashes through HashUtils2.combineHash with multiplier 31,
        // starting from packageName's hash times 31 and adding deviceManufacturer's hash last, so
        // it depends on exactly the fields that equals compares.
        int hash = HashUtils2.combineHash(HashUtils2.combineHash(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion);
        return this.deviceManufacturer.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Builds "AndroidApplicationInfo(packageName=..., versionName=..., appBuildVersion=...,
        // deviceManufacturer=" and hands the last value and the ')' character to
        // HashUtils2.finishToString to complete the text.
        return HashUtils2.finishToString(new StringBuilder("AndroidApplicationInfo(packageName=").append(this.packageName).append(", versionName=").append(this.versionName).append(", appBuildVersion=").append(this.appBuildVersion).append(", deviceManufacturer="), this.deviceManufacturer, ')');
    }
}
