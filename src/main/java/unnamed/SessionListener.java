package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * The room session's events, as EventDispatcher sends them to each registered listener
 * (RoomController while a room view is attached).
 */
public interface SessionListener {
    void onGameResult(JSONObject dr);

    void onFollow(JSONObject dr);

    void onSystemNotice(JSONObject dr);

    void onSuperRebate(JSONObject dr) throws CloneNotSupportedException;

    void onUserEnter(RoomUserInfo user);

    void onRebate(JSONObject dr) throws CloneNotSupportedException;

    void onLuckyBagBless(RoomUserInfo user, Position lb);

    void onRoomListChanged(int roomId);

    void onTimedNotice(JSONObject dr);

    void onSeatsUpdated(List<Card> seatItems);

    void onManagerNotice(String content);

    void onBroadcast(JSONObject dr, int remainFull);

    void onSeatAction(RoomUserInfo user, int actionCode, int seatIndex);

    void onRouletteUpdate(JSONObject dr);

    void onConnectionLost(String msg);

    void onTimedEvent(JSONObject dr);

    void onMedalsUpdated(List<TimedMedalState> medals);

    void onRankUpdate(List<ItemHolder> currentRanks, int rankingType, String periodDesc);

    void onSnatchNotice(String systemMsg);

    void onRocketProgress(JSONObject dr);

    void onRedEnvelope(JSONObject aIData);

    void onMagicTaskState(int state);

    void onFirework(JSONObject aIData);

    void onActivityMessage(JSONObject dr);

    void onRoomDetail(RoomInfoParam detail);

    void onGift(ShowConfig giftConfig, RoomUserInfo srcUser, RoomUserInfo destUser);

    void onKicked(int userId, JSONObject json);

    void onQuestion(int duration, String answer, boolean expired);

    void onBanner(String bannerUrl, RoomUserInfo user, String originContent);

    void onGuideInfo(List<RoomUserInfo> users, JSONObject content);

    void onRoomJoined(int roomId, JSONObject json);

    void onProgress(int arg1, int arg2);

    void onAudienceSeatsUpdated(List<Card> seatItems);

    void onCollect(JSONObject ld);

    void onChatMessage(String text, RoomUserInfo fromUser, RoomUserInfo toUser, int ext, JSONObject content);

    void onMicApply(RoomUserInfo user, int micIndex, int orderValue);

    void onSpeakPermission(int permission, JSONObject content);

    void onNotice(JSONObject plainText);

    void onTokenRenewed(String token);

    void onLevelNotice(int type, RoomUserInfo userInfo, int value);

    void onLuckyBag(JSONObject dr);

    void onJoinFailed(int code, int vhRes, String message);

    void onRoleChanged(int userId, RoomUserInfo userInfo, int originType, int type);

    void onReward(JSONObject eventType);

    void onUserLeave(int userId);

    void onSystemText(String template);

    void onAudienceUpdated(List<RoomUserInfo> users, int page, int count);

    void onGameState(JSONObject dr);

    void onCountdown(int iCount, JSONObject dr);

    void onCountChanged(int arg1, int arg2);
}
