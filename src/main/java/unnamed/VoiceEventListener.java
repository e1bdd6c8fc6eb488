package unnamed;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * The events that a VoiceEngineImpl gives the engine service (DynamicPluginRegisterService.PluginBinder).
 */
public interface VoiceEventListener {
    void onJoinChannel(String channelId, int uid, boolean rejoined, boolean success);

    void onConnectionChanged(boolean connected);

    void onUserOffline(int uid);

    void onLeaveChannel();

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers);
}
