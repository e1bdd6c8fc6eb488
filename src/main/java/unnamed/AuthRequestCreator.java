/*
 * Converts AuthRequest objects to and from the SafeParcelable wire format. write emits each field
 * under a numeric id inside an object header. createFromParcel reads the ids back in any order
 * until the header's end and builds a new AuthRequest. Both methods must keep the same id for each
 * field, since the id alone decides where a value read back goes. Ids 1 to 8 and 10 to 15 are
 * used, and nothing is written or read under 9.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthRequestCreator implements Parcelable.Creator {
    /**
     * Every reference field is written with writeNull false, so a null value is left out of the
     * parcel and the reader falls back to its default. For example, a null scopes array comes back
     * as AuthRequest.DEFAULT_SCOPES, and a null extras Bundle comes back as a new empty Bundle.
     */
    public static void write(AuthRequest authRequest, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, authRequest.version);
        SafeParcelWriter.writeInt(parcel, 2, authRequest.type);
        SafeParcelWriter.writeInt(parcel, 3, authRequest.level);
        SafeParcelWriter.writeString(parcel, 4, authRequest.token, false);
        SafeParcelWriter.writeIBinder(parcel, 5, authRequest.binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, authRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, authRequest.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, authRequest.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, authRequest.records, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, authRequest.otherRecords, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, authRequest.enabled);
        SafeParcelWriter.writeInt(parcel, 13, authRequest.flag);
        SafeParcelWriter.writeBoolean(parcel, 14, authRequest.verified);
        // The description is taken through getDescription rather than a field read, so whatever
        // that getter returns is what goes out as id 15.
        SafeParcelWriter.writeString(parcel, 15, authRequest.getDescription(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand in for fields absent from the parcel; both record arrays start as
        // the same DEFAULT_RECORDS array.
        Scope[] scopes = AuthRequest.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        RecordEntry[] records = AuthRequest.DEFAULT_RECORDS;
        RecordEntry[] otherRecords = records;
        String token = null;
        IBinder binder = null;
        Account account = null;
        String description = null;
        int version = 0;
        int type = 0;
        int level = 0;
        boolean verified = false;
        int flag = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    records = SafeParcelReader.createTypedArray(parcel, header, RecordEntry.CREATOR);
                    break;
                case 11:
                    otherRecords = SafeParcelReader.createTypedArray(parcel, header, RecordEntry.CREATOR);
                    break;
                case 12:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    flag = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    verified = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids this reader does not know, including 9, are skipped by their encoded size,
                // so a parcel carrying extra fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Requires the read position to land exactly on the header's end; any other position makes
        // SafeParcelReader throw instead of building the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthRequest(version, type, level, token, binder, scopes, bundle, account, records, otherRecords, enabled, flag, verified, description);
    }

    /**
     * Lets the platform allocate typed AuthRequest arrays when it reads arrays of this Parcelable.
     */
    @Override
    public final Object[] newArray(int size) {
        return new AuthRequest[size];
    }
}
