package unnamed;

import android.text.TextUtils;

/**
 * The voice channel settings of the room session: the app id, the token and channel to join, the
 * audio profile and the account in the channel. Usable only with a token and a channel.
 */
public final class ShowToastHelper {
    public final String appId;
    public final String token;
    public final String channel;
    public final int profile;
    public final String account;

    public ShowToastHelper(String appId, String token, String channel, int profile, String account) {
        this.appId = appId;
        this.token = token;
        this.channel = channel;
        this.profile = profile;
        this.account = account;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(channel);
    }

    public int getProfile() {
        return profile;
    }

    public String getToken() {
        return token;
    }

    public String getChannel() {
        return channel;
    }
}
