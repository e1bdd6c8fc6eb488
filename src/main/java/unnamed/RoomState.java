/*
 * Models a room's state as one of two variants. RoomMsgState is a value class holding the message
 * list, the at-user message list, an insert count, an update time and a fast-scroll flag.
 * IdleState is a single shared instance. RoomMsgState follows the Kotlin data class shape: copy
 * builds a new state from all five values, copyDefaults fills in the receiver's own values
 * wherever a mask bit is set, and equals and hashCode cover all five fields.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 房间状态
 */
public interface RoomState {

    public final class RoomMsgState implements RoomState {

        static {
            new Companion(null);
        }

        public final List<ListItemModel> atUserMsgList;

        public final boolean fastScroll;

        public final int msgInsertCount;

        public final List<ListItemModel> msgList;

        public final long msgUpdateTime;

        /**
         * A null msg or atUserMsgList is rejected by Kotlin's parameter check. The lists are
         * stored as passed rather than copied, so a caller that later changes them also changes
         * this state.
         */
        public RoomMsgState(List<? extends ListItemModel> msg, List<? extends ListItemModel> atUserMsgList, int msgInsertCount, long msgUpdateTime, boolean fastScroll) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(atUserMsgList, "atUserMsgList");
            this.msgList = (List<ListItemModel>) msg;
            this.atUserMsgList = (List<ListItemModel>) atUserMsgList;
            this.msgInsertCount = msgInsertCount;
            this.msgUpdateTime = msgUpdateTime;
            this.fastScroll = fastScroll;
        }

        /**
         * Mask bits 4, 8 and 16 replace the insert count, update time and fastScroll with 0, -1
         * and false. The two lists have no defaults, so bits 1 and 2 do nothing here. For example,
         * mask 12 keeps fastScroll but sets the count to 0 and the time to -1.
         */
        public RoomMsgState(List msg, List atUserMsgList, int msgInsertCount, long msgUpdateTime, boolean fastScroll, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(msg, atUserMsgList, (mask & 4) != 0 ? 0 : msgInsertCount, (mask & 8) != 0 ? -1L : msgUpdateTime, (mask & 16) != 0 ? false : fastScroll);
        }

        /**
         * Builds a new state and leaves the receiver unchanged.
         */
        public final RoomMsgState copy(List<? extends ListItemModel> msg, List<? extends ListItemModel> atUserMsgList, int msgInsertCount, long msgUpdateTime, boolean fastScroll) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(atUserMsgList, "atUserMsgList");
            return new RoomMsgState(msg, atUserMsgList, msgInsertCount, msgUpdateTime, fastScroll);
        }

        public final List<ListItemModel> getAtUserMsgList() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.atUserMsgList;
        }

        public final boolean isFastScroll() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.fastScroll;
        }

        public final List<ListItemModel> getMsgList() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.msgList;
        }

        public final int getMsgInsertCount() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.msgInsertCount;
        }

        public final long getMsgUpdateTime() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.msgUpdateTime;
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoomMsgState)) {
                return false;
            }
            RoomMsgState roomMsgState = (RoomMsgState) obj;
            // Lists are compared with null-safe equals, so two states whose lists are distinct
            // objects with equal contents are equal.
            if (!Intrinsics.areEqual(this.msgList, roomMsgState.msgList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.atUserMsgList, roomMsgState.atUserMsgList)) {
                return false;
            }
            if (this.msgInsertCount != roomMsgState.msgInsertCount) {
                return false;
            }
            if (this.msgUpdateTime != roomMsgState.msgUpdateTime) {
                return false;
            }
            return this.fastScroll == roomMsgState.fastScroll;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            // Worked case: both lists empty (hash 1 each), count 0, time 0 and fastScroll false
            // give 31, then (1+31)*31=992, then 992*31=30752, then 30752*31+1237=954549.
            int hashCode = this.msgList.hashCode() * 31;
            int result = ((this.atUserMsgList.hashCode() + hashCode) * 31 + this.msgInsertCount) * 31;
            long updateTime = this.msgUpdateTime;
            // The time folds its two halves like Long.hashCode, and the flag uses
            // Boolean.hashCode's 1231/1237.
            return (result + ((int) (updateTime ^ (updateTime >>> 32)))) * 31 + (this.fastScroll ? 1231 : 1237);
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return "RoomMsg(msg=" + this.msgList + ", atUserMsgList=" + this.atUserMsgList + ", msgInsertCount=" + this.msgInsertCount + ", msgUpdateTime=" + this.msgUpdateTime + ", fastScroll=" + this.fastScroll + ")";
        }

        /**
         * Each set mask bit keeps the receiver's value: 1 for msg, 2 for atUserMsgList, 4 for the
         * insert count, 8 for the update time and 16 for fastScroll. For example, mask 30 with a
         * new msg replaces only the message list. The last argument is ignored.
         */
        public static RoomMsgState copyDefaults(RoomMsgState roomMsgState, List msg, List atUserMsgList, int msgInsertCount, long msgUpdateTime, boolean fastScroll, int mask, Object obj) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return roomMsgState.copy((mask & 1) != 0 ? roomMsgState.msgList : msg, (mask & 2) != 0 ? roomMsgState.atUserMsgList : atUserMsgList, (mask & 4) != 0 ? roomMsgState.msgInsertCount : msgInsertCount, (mask & 8) != 0 ? roomMsgState.msgUpdateTime : msgUpdateTime, (mask & 16) != 0 ? roomMsgState.fastScroll : fastScroll);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    /**
     * Stateless variant reached only through INSTANCE, since the constructor is private.
     */
    public final class IdleState implements RoomState {

        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return "Idle";
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            // Any IdleState counts as equal, and the fixed hashCode below keeps that consistent.
            if (this != obj) {
                return obj instanceof IdleState;
            }
            return true;
        }

        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return 506207312;
        }
    }
}
