package unnamed;

import android.os.IBinder;

/**
 * The engine that the engine service (DynamicPluginRegisterService) runs for its caller.
 *
 * Stand-in: Agora RTC is native and can't run on the JVM, so this engine sends and plays nothing.
 * It keeps the channel and calls back as the engine does: joined on
 * joinChannel, left on leaveChannel.
 */
public final class VoiceEngineImpl implements VoiceEngine {
    private VoiceEventListener listener;
    private String channel;

    @Override
    public void setClientRole(int role) {
    }

    @Override
    public void enableAudio() {
    }

    @Override
    public void setAudioProfile(int profile) {
    }

    @Override
    public void startAudio() {
    }

    @Override
    public void destroy() {
        leaveChannel();
        listener = null;
    }

    @Override
    public void enableSpeaker(boolean enabled) {
    }

    @Override
    public void setupVideo(int uid, int width, int height) {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public boolean mute(boolean muted) {
        return true;
    }

    @Override
    public void stopAudio() {
    }

    @Override
    public void sendMessage(String json) {
    }

    @Override
    public void updateSettings(String json) {
    }

    @Override
    public void bindNewUid(int uid, boolean isDeveloper) {
    }

    @Override
    public void bindRemote(int uid, String channelName, IBinder listener) {
        this.listener = (VoiceEventListener) listener;
    }

    @Override
    public void release() {
        leaveChannel();
    }

    @Override
    public void leaveChannel() {
        if (channel == null) {
            return;
        }
        channel = null;
        if (listener != null) {
            listener.onLeaveChannel();
        }
    }

    @Override
    public void joinChannel(int uid, String token, String channelName, boolean enableVideo) {
        boolean rejoined = channelName.equals(channel);
        channel = channelName;
        if (listener != null) {
            listener.onJoinChannel(channelName, uid, rejoined, true);
        }
    }

    @Override
    public void stopPreview() {
    }
}
