package unnamed;

import com.google.gson.annotations.SerializedName;

/** The custom payload of a chat message, parsed by Gson; the chat list reads its content (ActionPayload's text). */
public class CallbackTargetInfo {
    @SerializedName("text")
    public String content;
}
