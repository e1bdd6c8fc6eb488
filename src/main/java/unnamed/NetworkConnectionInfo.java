/*
 * Immutable value that holds a network type and a mobile subtype for the datatransport
 * NetworkConnectionInfo type. Equality reads the other object through its getters, and hashCode
 * mixes both fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

public final class NetworkConnectionInfo extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
    /**
     * Either field is null when the matching builder setter was never called.
     */
    public final MobileSubtype mobileSubtype;
    public final NetworkType networkType;

    @Override
    public MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.google.android.datatransport.cct.internal.NetworkConnectionInfo)) {
            return false;
        }
        com.google.android.datatransport.cct.internal.NetworkConnectionInfo otherInfo = (com.google.android.datatransport.cct.internal.NetworkConnectionInfo) obj;
        // Compares against any served NetworkConnectionInfo through its getters, so another subclass holding the
        // same two values counts as equal. A null field matches only null.
        if (this.networkType == null ? otherInfo.getNetworkType() != null : !this.networkType.equals(otherInfo.getNetworkType())) {
            return false;
        }
        // Reached only when the network types match, so the subtype alone decides the result.
        if (this.mobileSubtype == null ? otherInfo.getMobileSubtype() == null : this.mobileSubtype.equals(otherInfo.getMobileSubtype())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // XORs the type's hash with 1000003, multiplies by 1000003, then XORs in the subtype's
        // hash; with both fields null this is 1000003 * 1000003, which overflows to -721379959.
        int hashCode2 = ((this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003) * 1000003;
        if (this.mobileSubtype != null) {
            hashCode = this.mobileSubtype.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode2 ^ hashCode;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as null.
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    /**
     * Private, so instances are made only inside this class, through Builder.build.
     */
    private NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * Fields start null and each setter returns the builder for chaining; build can be called
     * again, and each call makes a new instance from the current values.
     */
    public static final class Builder extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder {
        public MobileSubtype mobileSubtype;
        public NetworkType networkType;

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder setMobileSubtype(MobileSubtype mobileSubtype2) {
            this.mobileSubtype = mobileSubtype2;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.NetworkConnectionInfo.Builder setNetworkType(NetworkType networkType2) {
            this.networkType = networkType2;
            return this;
        }
    }
}
