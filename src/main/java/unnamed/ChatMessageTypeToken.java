/*
 * Gson type token for CallbackTargetInfo, used by parseMessages for status 1500 payloads. The
 * fragment argument is ignored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

class ChatMessageTypeToken extends TypeToken<CallbackTargetInfo> {
    public ChatMessageTypeToken(RoomChatListFragment roomChatListFragment) {
    }

    public int getFlag() {
        return 1;
    }

    public long getOffset(long a) {
        return 1L;
    }
}
