package unnamed;

/**
 * The room's join setting as the room member setting call answers it (read by Gson): the chosen option,
 * which RoomMemberSettingDialog marks as selected.
 */
public class RoomJoinSetting {
    private Integer value;

    public Integer getValue() {
        return value;
    }
}
