package unnamed;

import android.os.IBinder;

/**
 * The voice engine. The interface is what the engine service (DynamicPluginRegisterService) serves
 * over its binder; getInstance gives the app's connection to the engine, which the room joins,
 * leaves and mutes through.
 *
 * Agora RTC is native and can't run on the JVM: the connection is a plain stand-in that keeps the
 * channel, role, mute and volume state and sends or plays nothing.
 */
public interface VoiceEngine {
    void setClientRole(int role);

    void enableAudio();

    void setAudioProfile(int profile);

    void startAudio();

    void destroy();

    void enableSpeaker(boolean enabled);

    void setupVideo(int uid, int width, int height);

    void switchCamera();

    boolean mute(boolean muted);

    void stopAudio();

    void sendMessage(String json);

    void updateSettings(String json);

    void bindNewUid(int uid, boolean isDeveloper);

    void bindRemote(int uid, String channelName, IBinder listener);

    void release();

    void leaveChannel();

    void joinChannel(int uid, String token, String channelName, boolean enableVideo);

    void stopPreview();

    static Connection getInstance() {
        return Connection.INSTANCE;
    }

    /**
     * The app's connection to the engine (stand-in, see above). Role 1 speaks, role 2 listens.
     */
    final class Connection {
        static final Connection INSTANCE = new Connection();

        public volatile boolean connected;
        public volatile String channel;
        public volatile String token;
        public volatile int profile;
        public volatile int role = 2;
        public volatile boolean localMuted = true;
        public volatile boolean allMuted;
        public volatile int musicVolume = 100;

        private Connection() {
        }

        /**
         * Connects if not connected; force drops the current link (and its channel) first.
         */
        public synchronized void connect(boolean force) {
            if (force) {
                destroy();
            }
            connected = true;
        }

        public boolean isConnected() {
            return connected;
        }

        public void setAudioProfile(int profile) {
            this.profile = profile;
        }

        public synchronized void joinChannel(String token, String channel, boolean enableVideo) {
            if (connected) {
                this.token = token;
                this.channel = channel;
            }
        }

        public void renewToken(String token) {
            if (channel != null) {
                this.token = token;
            }
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void muteLocal(boolean muted) {
            localMuted = muted;
        }

        public void muteAll(boolean muted) {
            allMuted = muted;
        }

        public void setMusicVolume(int volume) {
            musicVolume = volume;
        }

        /** Nothing is mixed in the stand-in. */
        public void stopMixing() {
        }

        /** No effect plays in the stand-in. */
        public void stopEffects() {
        }

        public synchronized void leaveChannel() {
            channel = null;
            token = null;
        }

        public synchronized void release() {
            leaveChannel();
            role = 2;
            localMuted = true;
            allMuted = false;
        }

        public synchronized void destroy() {
            release();
            connected = false;
        }
    }
}
