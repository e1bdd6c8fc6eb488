package unnamed;

/**
 * A room's VIP info as the API returns it (getRoomVipInfo, joinRoomVip, quitApplyRoomVip,
 * quitRoomVip): the user's membership in the room and the room's VIP config. Either may be absent.
 */
public class RoomVipInfoResult extends ErrorState {
    private UserVipInfo userVipInfo;
    private RoomVipConfig roomVipConfig;

    public final UserVipInfo getUserVipInfo() {
        return this.userVipInfo;
    }

    public final RoomVipConfig getRoomVipConfig() {
        return this.roomVipConfig;
    }

    /**
     * The user's membership: the VIP id (empty while not a member) and the apply status (1 while
     * an apply waits for approval).
     */
    public static class UserVipInfo {
        private String vipId;
        private int applyStatus;

        public final String getVipId() {
            return this.vipId;
        }

        public final int getApplyStatus() {
            return this.applyStatus;
        }

        public final void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }
    }

    /**
     * How the room takes members: the join type (1 anyone, 2 by apply, 3 closed) and whether the
     * member count is at its limit (1).
     */
    public static class RoomVipConfig {
        private int joinVipType;
        private int vipNumIsLimitMax;

        public final int getJoinVipType() {
            return this.joinVipType;
        }

        public final int getVipNumIsLimitMax() {
            return this.vipNumIsLimitMax;
        }
    }
}
