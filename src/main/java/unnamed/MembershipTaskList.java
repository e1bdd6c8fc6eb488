/*
 * Gson- and Parcel-serializable value holding a list of MembershipTask items, an int role and an
 * int todayCount. writeToParcel writes the list size, each task through its own writeToParcel,
 * then role and todayCount, and MembershipTaskListCreator reads the same fields back in that
 * order, so both sides must change together. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MembershipTaskList implements Parcelable {
    /**
     * Parcel entry point used by the Android framework to rebuild instances; it delegates to
     * createTaskList.
     */
    public static final Parcelable.Creator<MembershipTaskList> CREATOR = new MembershipTaskListCreator();
    @SerializedName("HR0LSw===")
    private int role;
    @SerializedName("AxsUWg===")
    private List<MembershipTask> tasks;
    @SerializedName("Gx0DTxcsGBtAFw===")
    private int todayCount;

    public MembershipTaskList() {
        // Mask 7 sets bits 1, 2 and 4, so every default applies: an empty list, role 100 and
        // todayCount 0.
        this(null, 0, 0, 7, null);
    }

    public MembershipTaskList(List<MembershipTask> tasks, int role, int todayCount) {
        this.tasks = tasks;
        this.role = role;
        this.todayCount = todayCount;
    }

    public final List<MembershipTask> getTasks() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.tasks;
    }

    public final int getRole() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.role;
    }

    public final int getTodayCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.todayCount;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    public static final class MembershipTaskListCreator implements Parcelable.Creator {
        public final MembershipTaskList[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new MembershipTaskList[size];
        }

        public final MembershipTaskList createTaskList(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int count = parcel.readInt();
            // A negative count read from a corrupted parcel makes the ArrayList constructor throw
            // before the loop runs.
            ArrayList arrayList = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                // Each task is read by MembershipTask.CREATOR, so its read order must match
                // MembershipTask.writeToParcel.
                arrayList.add(MembershipTask.CREATOR.createFromParcel(parcel));
            }
            int role = parcel.readInt();
            int todayCount = parcel.readInt();
            return new MembershipTaskList(arrayList, role, todayCount);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createTaskList(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipTaskList)) {
            return false;
        }
        MembershipTaskList membershipTaskList = (MembershipTaskList) other;
        // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals, which
        // compares elements in order.
        if (!Intrinsics.areEqual(this.tasks, membershipTaskList.tasks)) {
            return false;
        }
        if (this.role != membershipTaskList.role) {
            return false;
        }
        return this.todayCount == membershipTaskList.todayCount;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Example: an empty list (hash 1), role 100 and todayCount 0 give (1*31+100)*31+0 = 4061.
        // tasks must be non-null here.
        return (((this.tasks.hashCode() * 31) + this.role) * 31) + this.todayCount;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<MembershipTask> list = this.tasks;
        int role = this.role;
        int todayCount = this.todayCount;
        StringBuilder sb = new StringBuilder("MihaaMebershipTaskList(list=");
        sb.append(list);
        sb.append(", role=");
        sb.append(role);
        sb.append(", todayCount=");
        return sb.append(todayCount).append(")").toString();
    }

    public MembershipTaskList(List list, int role, int todayCount, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultsMask swaps in an empty list, bit 2 role 100 and bit 4 todayCount 0; the
        // marker is ignored.
        this((defaultsMask & 1) != 0 ? CollectionsKt.emptyList() : list, (defaultsMask & 2) != 0 ? 100 : role, (defaultsMask & 4) != 0 ? 0 : todayCount);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<MembershipTask> list = this.tasks;
        // The size goes first so the reader knows how many tasks follow; tasks must be non-null
        // here.
        dest.writeInt(list.size());
        Iterator<MembershipTask> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(dest, flags);
        }
        dest.writeInt(this.role);
        dest.writeInt(this.todayCount);
    }
}
