/*
 * Immutable value that pairs a client type with Android client info. The nested Builder sets
 * either field in any order and returns itself for chaining, and build wraps whatever was set.
 * Neither field is checked, so equals, hashCode and toString all allow nulls.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

public final class ClientInfo extends com.google.android.datatransport.cct.internal.ClientInfo {
    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any object of the base ClientInfo type and compares through its getters, so this
        // class equals other implementations that carry the same values. A null field matches only
        // a null value.
        if (o instanceof com.google.android.datatransport.cct.internal.ClientInfo) {
            com.google.android.datatransport.cct.internal.ClientInfo that = (com.google.android.datatransport.cct.internal.ClientInfo) o;
            return (clientType == null ? that.getClientType() == null : clientType.equals(that.getClientType()))
                    && (androidClientInfo == null ? that.getAndroidClientInfo() == null : androidClientInfo.equals(that.getAndroidClientInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field hash, with
        // null counting as 0. With both fields null the result is 1 * 1000003 * 1000003, and int
        // overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ClientInfo{"
                + "clientType=" + clientType
                + ", androidClientInfo=" + androidClientInfo
                + "}";
    }

    private ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    public static final class Builder extends com.google.android.datatransport.cct.internal.ClientInfo.Builder {
        public ClientType clientType;
        public AndroidClientInfo androidClientInfo;

        public Builder() {
        }

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo build() {
            // Nothing checks for required fields: a setter that was never called leaves its field
            // null in the built value.
            return new ClientInfo(clientType, androidClientInfo);
        }

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo.Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }
    }
}
