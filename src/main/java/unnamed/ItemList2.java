/*
 * Serializable model mapped by Gson that holds a list of Item entries, each with two string
 * fields. getItems and getList return the same list reference. Item exposes name again as
 * getUserId and description again as getAvatar, so code reading user ids and avatars sees the same
 * stored values as code reading names and descriptions. The transient fields are skipped by Java
 * serialization and, by default, by Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemList2 implements Serializable {
    public transient char charSlot;
    public transient long longSlot;
    /**
     * Gson fills this from the JSON key named in the annotation rather than the field name; it
     * stays null when the key is absent, so getItems and getList can both return null.
     */
    @SerializedName(value = "AxsUWg===")
    private List<Item> items;

    public ItemList2() {
    }

    public long longConstant(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long rangeConstant(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public List<Item> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    /** The rank's users (the family page's rank tops read them so). */
    public List<Item> getList() {
        return this.items;
    }

    /**
     * One list entry. Its two string fields are mapped from annotated JSON keys and read through
     * two pairs of getters.
     */
    public static final class Item implements Serializable {
        public transient int intSlot;
        public transient float floatSlot;
        /**
         * Both strings stay null when their keys are missing from the JSON, and getUserId and
         * getAvatar then return null as well.
         */
        @SerializedName(value = "GhsD=")
        private String name;
        @SerializedName(value = "DgQGWg8d=")
        private String description;

        public Item() {
        }

        public int intConstant(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long longConstant() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
        }

        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.description;
        }

        /** The user's id: name holds the uid key of the answer. */
        public String getUserId() {
            return this.name;
        }

        /** The user's avatar: description holds the avatar key of the answer. */
        public String getAvatar() {
            return this.description;
        }
    }
}
