/*
 * A closed set of record filters: the All and Chat singletons. Only nested classes can extend the
 * abstract base, because its no-argument constructor is private. Equality is decided by type, hash
 * codes are fixed constants, and toString gives the names "All" and "Chat".
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecordFilter {
    /**
     * Subclasses reach the private constructor through this one by passing null.
     */
    public RecordFilter(final DefaultConstructorMarker constructorMarker) {
        this();
    }

    private RecordFilter() {
    }

    public static final class AllFilter extends RecordFilter {
        public static final AllFilter INSTANCE;

        static {
            INSTANCE = new AllFilter();
        }

        private AllFilter() {
            super(null);
        }

        @Override
        public boolean equals(final Object o) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == o) {
                return true;
            }
            // Any AllFilter equals any other AllFilter; null and other types, including
            // ChatFilter, give false.
            if (!(o instanceof AllFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A constant hash stays consistent with equals, because all equal instances return the
            // same value.
            return 773379149;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "All";
        }
    }

    public static final class ChatFilter extends RecordFilter {
        public static final ChatFilter INSTANCE;

        static {
            INSTANCE = new ChatFilter();
        }

        private ChatFilter() {
            super(null);
        }

        @Override
        public boolean equals(final Object o) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == o) {
                return true;
            }
            // Same type-based rule as AllFilter, so All and Chat never compare equal.
            if (!(o instanceof ChatFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return -1794994644;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "Chat";
        }
    }
}
