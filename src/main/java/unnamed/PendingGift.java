package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * A combo gift just sent from the gift panel, kept so the combo button can send it again
 * (GiftPanel.resendPending): the gift, the count, the recipients and the send parameters.
 */
public class PendingGift {
    public RoomMemberInfo gift;
    public int count;
    public ArrayList<RoomUserInfo> users;
    public boolean allMicUser;
    public Map<String, Object> params;
}
