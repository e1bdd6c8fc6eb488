package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService;

/**
 * The voice engine. The interface is what the engine service (DynamicPluginRegisterService) serves
 * over its binder; getInstance gives the app's connection to the engine, which the room joins,
 * leaves and mutes through.
 *
 * Agora RTC is native and can't run on the JVM: the service's engine (VoiceEngineImpl) is a plain
 * stand-in that sends and plays nothing.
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
     * The app's connection to the engine service (DynamicPluginRegisterService), through a
     * BinderBridge proxy. connect binds the service; the link is up once the service is connected,
     * so a first connect returns before isConnected is true. Role 1 speaks, role 2 listens.
     */
    final class Connection implements ServiceConnection, RemoteVoiceListener {
        static final Connection INSTANCE = new Connection();

        private volatile VoiceEngine engine;
        private boolean bound;
        private final BinderBridge listener = BinderBridge.Companion.createStub(RemoteVoiceListener.class, this);

        public volatile String channel;
        public volatile boolean allMuted;

        private Connection() {
        }

        /**
         * Binds the engine service if not bound; force drops the current link (and its channel) first.
         */
        public synchronized void connect(boolean force) {
            if (force) {
                destroy();
            }
            if (!bound) {
                Context context = SnsCapaAlbumExport.getContext();
                bound = context.bindService(new Intent(context, DynamicPluginRegisterService.class), this, Context.BIND_AUTO_CREATE);
            }
        }

        public boolean isConnected() {
            return engine != null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            engine = BinderBridge.Companion.createProxy(VoiceEngine.class, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            engine = null;
            channel = null;
        }

        public void setAudioProfile(int profile) {
            if (engine != null) {
                engine.setAudioProfile(profile);
            }
        }

        public synchronized void joinChannel(String token, String channel, boolean enableVideo) {
            VoiceEngine engine = this.engine;
            if (engine != null) {
                int uid = UserSession.getUserId();
                engine.bindRemote(uid, channel, listener);
                engine.joinChannel(uid, token, channel, enableVideo);
            }
        }

        /** The stand-in engine checks no token, so a renewed one changes nothing. */
        public void renewToken(String token) {
        }

        public void setRole(int role) {
            if (engine != null) {
                engine.setClientRole(role);
            }
        }

        public void muteLocal(boolean muted) {
            if (engine != null) {
                engine.mute(muted);
            }
        }

        public void muteAll(boolean muted) {
            allMuted = muted;
        }

        public void setMusicVolume(int volume) {
            PlaybackManager.getInstance().setVolume(volume);
        }

        /** Nothing is mixed: the engine is a stand-in (VoiceEngineImpl). */
        public void stopMixing() {
        }

        /** No effect plays: the engine is a stand-in (VoiceEngineImpl). */
        public void stopEffects() {
        }

        public synchronized void leaveChannel() {
            if (engine != null) {
                engine.leaveChannel();
            }
        }

        public synchronized void release() {
            if (engine != null) {
                engine.release();
            }
            allMuted = false;
        }

        public synchronized void destroy() {
            release();
            if (engine != null) {
                engine.destroy();
            }
            if (bound) {
                SnsCapaAlbumExport.getContext().unbindService(this);
                bound = false;
            }
            engine = null;
        }

        @Override
        public void onJoinChannel(String channelId, int uid, boolean rejoined, boolean success) {
            if (success) {
                channel = channelId;
            }
        }

        @Override
        public void onConnectionChanged(boolean connected) {
        }

        @Override
        public void onUserOffline(int uid) {
        }

        @Override
        public void onLeaveChannel() {
            channel = null;
        }

        @Override
        public void onAudioVolumeIndication(List<SpeakerVolume> speakers) {
        }
    }
}
