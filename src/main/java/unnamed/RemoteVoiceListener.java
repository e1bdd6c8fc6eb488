package unnamed;

import java.util.List;

/**
 * The engine service's events as its caller receives them over the binder (see BinderBridge).
 */
public interface RemoteVoiceListener {
    void onJoinChannel(String channelId, int uid, boolean rejoined, boolean success);

    void onConnectionChanged(boolean connected);

    void onUserOffline(int uid);

    void onLeaveChannel();

    void onAudioVolumeIndication(List<SpeakerVolume> speakers);
}
