/*
 * Parses a DataStore preferences map from an input stream, exposed through a single static
 * Companion reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class PreferencesSerializer {
    public static final PreferencesReader Companion = new PreferencesReader(null);

    public static final class PreferencesReader {
        private PreferencesReader() {
        }

        /**
         * Ignores its argument and forwards to the private constructor; Companion is created
         * through it.
         */
        public PreferencesReader(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PreferenceMap readFrom(InputStream input) throws IOException {
            Intrinsics.checkNotNullParameter(input, "input");
            try {
                PreferenceMap preferenceMap = PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(preferenceMap, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMap;
            } catch (InvalidProtocolBufferException e) {
                throw new FetchException("Unable to parse preferences proto.", e);
            }
        }
    }
}
