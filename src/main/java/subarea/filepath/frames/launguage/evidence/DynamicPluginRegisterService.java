/*
 * Hosts a bound Android service that exposes a voice engine to another process. onBind returns a
 * stub that BinderBridge builds around one inner binder object, which forwards each engine call to
 * a VoiceEngineImpl and relays engine events to a proxy for the caller's listener binder.
 * bindRemote has to come first, because it sets the listener and creates the engine; until then
 * engine calls do nothing and mute returns false. When a relay fails and the caller's binder is
 * dead, a coroutine on the service's supervisor scope stops the engine, stops the service and
 * kills the process. The same scope runs crash-report setup when the uid changes, and onDestroy
 * cancels it.
 */
package subarea.filepath.frames.launguage.evidence;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BinderBridge;
import unnamed.RemoteVoiceListener;
import unnamed.SpeakerVolume;
import unnamed.TimeKeeper;
import unnamed.VoiceEngine;
import unnamed.VoiceEngineImpl;
import unnamed.VoiceEventListener;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.IndexedValue;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.SupervisorKt;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Dispatchers;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class  DynamicPluginRegisterService extends Service {
    static {
        new Companion(null);
    }

    /**
     * Every onBind call returns this stub, which is built once in the constructor, so all clients
     * share the same PluginBinder together with its delegate and listener.
     */
    public final BinderBridge binderRegistry;
    /**
     * Holds the coroutine scope, created on the first getLazyScope call; onDestroy also goes
     * through getLazyScope, so a service that never launched work creates a scope only to cancel
     * it.
     */
    public final Lazy lazyScope;

    /**
     * Last uid stored by bindNewUid, starting at 0; bindNewUid compares against it so a repeated
     * id launches no crash-report setup.
     */
    public int uid;

    /**
     * Builds a new scope on each call; the constructor's lazy calls it at most once per service
     * instance, so that instance's work shares one scope.
     */
    public static CoroutineScope getScope() {
        return createScope();
    }

    private static final CoroutineScope createScope() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // SupervisorJob keeps one failed child from cancelling its siblings or the scope, and
        // Dispatchers.Default runs the launched work off the main thread.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    /**
     * Acts both as the engine facade that callers reach through the stub and as the event listener
     * handed to the engine in bindRemote, so engine events pass through here before going to the
     * remote listener.
     */
    public final class PluginBinder extends Binder implements VoiceEngine, VoiceEventListener {
        /**
         * Null until the first bindRemote, and set to null again while bindRemote switches uid;
         * each engine call checks it and does nothing when it is absent.
         */
        public VoiceEngineImpl delegate;
        /**
         * Proxy over the caller's binder; bindRemote sets it and the shutdown coroutine clears it,
         * after which event relays return early.
         */
        public RemoteVoiceListener remoteListener;
        /**
         * Id from the last bindRemote, starting at 0; it is kept apart from the service-level uid
         * that bindNewUid tracks.
         */
        public int currentUid;
        /**
         * Caller's raw binder, kept so isRemoteAlive can test it.
         */
        public IBinder remoteBinder;

        @Override
        public final void onJoinChannel(String channelId, int uid, boolean rejoined, boolean success) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                // Copying the field to a local lets one null check cover the call; an exception
                // from the remote call goes to handleError, which shuts down only when the caller
                // is gone.
                RemoteVoiceListener remoteListener = this.remoteListener;
                if (remoteListener == null) {
                    return;
                }
                remoteListener.onJoinChannel(channelId, uid, rejoined, success);
            } catch (Exception e) {
                handleError(e);
            }
        }

        @Override
        public final void onConnectionChanged(boolean connected) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                RemoteVoiceListener remoteListener = this.remoteListener;
                if (remoteListener == null) {
                    return;
                }
                remoteListener.onConnectionChanged(connected);
            } catch (Exception e) {
                handleError(e);
            }
        }

        @Override
        public final void onUserOffline(int uid) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                RemoteVoiceListener remoteListener = this.remoteListener;
                if (remoteListener == null) {
                    return;
                }
                remoteListener.onUserOffline(uid);
            } catch (Exception e) {
                handleError(e);
            }
        }

        @Override
        public final void onLeaveChannel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                RemoteVoiceListener remoteListener = this.remoteListener;
                if (remoteListener == null) {
                    return;
                }
                remoteListener.onLeaveChannel();
            } catch (Exception e) {
                handleError(e);
            }
        }

        @Override
        public final void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolInfo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null array is dropped before the try, so there is no event and no error handling.
            if (audioVolInfo == null) {
                return;
            }
            try {
                ArrayList arrayList = new ArrayList();
                for (IndexedValue entry : ArraysKt.withIndex(audioVolInfo)) {
                    entry.getIndex();
                    IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo = (IRtcEngineEventHandler.AudioVolumeInfo) entry.getValue();
                    // Only speakers at or above this volume are forwarded
                    if (audioVolumeInfo.volume >= 28) {
                        // For example, entries with volumes 10, 28 and 90 yield two SpeakerVolume
                        // objects, for 28 and 90; uid, vad and pitch are copied unchanged.
                        SpeakerVolume speaker = new SpeakerVolume();
                        speaker.setUid(audioVolumeInfo.uid);
                        speaker.setVolume(audioVolumeInfo.volume);
                        speaker.setVad(audioVolumeInfo.vad);
                        speaker.setVoicePitch(audioVolumeInfo.voicePitch);
                        arrayList.add(speaker);
                    }
                }
                // Nothing is sent when no speaker passes the threshold, so the caller never
                // receives an empty list.
                if (arrayList.size() > 0) {
                    RemoteVoiceListener remoteListener = this.remoteListener;
                    if (remoteListener != null) {
                        remoteListener.onAudioVolumeIndication(CollectionsKt.toList(arrayList));
                    }
                }
            } catch (Exception e) {
                handleError(e);
            }
        }

        @Override
        public final void setClientRole(int state) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // This and every engine call below forward only when bindRemote has created a
            // delegate; otherwise the call is dropped without notice.
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.setClientRole(state);
            }
        }

        @Override
        public final void enableAudio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.enableAudio();
            }
        }

        @Override
        public final void setAudioProfile(int type) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.setAudioProfile(type);
            }
        }

        @Override
        public final void startAudio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.startAudio();
            }
        }

        @Override
        public final void destroy() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.destroy();
            }
        }

        @Override
        public final void enableSpeaker(boolean audio) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.enableSpeaker(audio);
            }
        }

        @Override
        public final void setupVideo(int uid, int width, int height) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.setupVideo(uid, width, height);
            }
        }

        @Override
        public final void switchCamera() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.switchCamera();
            }
        }

        @Override
        public final boolean mute(boolean enable) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            // Without a delegate the answer is false; otherwise the delegate's own result is
            // returned.
            if (engine == null) {
                return false;
            }
            return engine.mute(enable);
        }

        @Override
        public final void stopAudio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.stopAudio();
            }
        }

        @Override
        public final void sendMessage(String json) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.sendMessage(json);
            }
        }

        @Override
        public final void updateSettings(String json) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.updateSettings(json);
            }
        }

        @Override
        public final void bindNewUid(int uid, boolean isDeveloper) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            DynamicPluginRegisterService dynamicPluginRegisterService = DynamicPluginRegisterService.this;
            // Only a changed id is stored and starts the crash-report coroutine. For example, a
            // first call with 0 does nothing because the field starts at 0, a call with 42 stores
            // 42 and launches once, and a second call with 42 is ignored. The id is stored before
            // launch so the coroutine's getUid sees it.
            if (uid != dynamicPluginRegisterService.getUid()) {
                dynamicPluginRegisterService.setUid(uid);
                // Runs on the service scope, so onDestroy cancels it if it has not run yet.
                BuildersKt.launch(dynamicPluginRegisterService.getLazyScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindNewUidCoroutine(isDeveloper, dynamicPluginRegisterService, null));
            }
        }

        @Override
        public final void bindRemote(int uid, String channelName, IBinder binder) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The binder and listener proxy are replaced on every call, even when the uid is
            // unchanged, so events go to the most recent caller binder.
            this.remoteBinder = binder;
            BinderBridge.Companion bridge = BinderBridge.Companion;
            this.remoteListener = bridge.createProxy(RemoteVoiceListener.class, binder);
            // A different id drops the current engine after stopping it
            if (this.currentUid != uid) {
                // These go through this binder's own methods, which check delegate for null, so
                // when no engine exists yet they do nothing.
                leaveChannel();
                stopPreview();
                stopAudio();
                destroy();
                this.delegate = null;
            }
            // A same-uid call keeps the existing delegate and only binds it again; for example, a
            // first call with uid 0 matches the initial 0, skips the teardown and creates the
            // engine here.
            this.currentUid = uid;
            if (this.delegate == null) {
                this.delegate = new VoiceEngineImpl();
            }
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                // Passes this binder as the event listener, so engine callbacks reach the relay
                // methods above.
                engine.bindRemote(uid, channelName, this);
            }
        }

        @Override
        public final void release() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.release();
            }
        }

        @Override
        public final void leaveChannel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.leaveChannel();
            }
        }

        @Override
        public final void joinChannel(int uid, String token, String channelName, boolean enableVideo) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.joinChannel(uid, token, channelName, enableVideo);
            }
        }

        @Override
        public final void stopPreview() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            VoiceEngine engine = this.delegate;
            if (engine != null) {
                engine.stopPreview();
            }
        }

        // Stops everything when the remote side is gone
        public final void handleError(Throwable e) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // An exception other than DeadObjectException still shuts down when the binder is not
            // alive, including when no remote binder was ever set; while the binder is alive such
            // exceptions are swallowed.
            if (!isRemoteAlive() || (e instanceof DeadObjectException)) {
                releaseRemoteAndStop();
            }
        }

        public final boolean isRemoteAlive() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            IBinder iBinder = this.remoteBinder;
            // A null binder counts as not alive.
            return iBinder != null && iBinder.isBinderAlive();
        }

        public final RemoteVoiceListener getRemoteListener() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.remoteListener;
        }

        // Releases the engine, then stops the service and ends the process
        public final void releaseRemoteAndStop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Captured so the coroutine can stop this service instance.
            final DynamicPluginRegisterService dynamicPluginRegisterService = DynamicPluginRegisterService.this;

            @DebugMetadata(c = "subarea.filepath.frames.launguage.evidence.DynamicPluginRegisterService$mBinder$1$releaseRemoteAndStop$1", f = "DynamicPluginRegisterService.kt", l = {}, m = "invokeSuspend")
            final class ReleaseRemoteAndStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                ReleaseRemoteAndStopCoroutine(Continuation<? super ReleaseRemoteAndStopCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return (Continuation<Unit>) (Continuation) new ReleaseRemoteAndStopCoroutine((Continuation) continuation);
                }

                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return ((ReleaseRemoteAndStopCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(obj);
                    PluginBinder binder = PluginBinder.this;
                    // The listener is cleared before the engine is stopped, so events raised while
                    // stopping are not relayed. The saved value decides whether the engine is
                    // stopped at all, so when the listener is already null the stop steps are
                    // skipped.
                    RemoteVoiceListener listener = binder.getRemoteListener();
                    binder.setRemoteListener(null);
                    if (listener != null) {
                        // The stop steps share one try, so a throw in an early step skips the
                        // later ones, but the service and process are still ended below.
                        try {
                            binder.leaveChannel();
                            binder.stopPreview();
                            binder.stopAudio();
                            binder.release();
                            binder.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        binder.setRemoteListener(null);
                        // stopSelf is requested first, then the process is killed; System.exit is
                        // reached only if killProcess returns.
                        dynamicPluginRegisterService.stopSelf();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Unit.INSTANCE;
                    }
                }

                @Override
                public Object invoke(Object scope, Object continuation) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((CoroutineScope) scope, (Continuation) continuation);
                }
            }

            // Launched on the service scope, whose supervisor job keeps a failure here from
            // cancelling other work.
            BuildersKt.launch(dynamicPluginRegisterService.getLazyScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReleaseRemoteAndStopCoroutine(null));
        }

        public final void setRemoteListener(RemoteVoiceListener remoteListener) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.remoteListener = remoteListener;
        }
    }

    public DynamicPluginRegisterService() {
        // The stub and the lazy are made at construction, before onCreate; the scope itself is not
        // created until first use.
        this.binderRegistry = BinderBridge.Companion.createStub(VoiceEngine.class, new PluginBinder());
        this.lazyScope = LazyKt.lazy(DynamicPluginRegisterService::getScope);
    }

    public final CoroutineScope getLazyScope() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Kotlin's lazy synchronizes by default, so binder threads that call this together get the
        // same scope.
        return (CoroutineScope) this.lazyScope.getValue();
    }

    public final int getUid() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.uid;
    }

    public final void setUid(int uid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.uid = uid;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.binderRegistry;
    }

    @Override // android.app.Service
    public void onCreate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate();
        // Runs when the service is created, which Android does before any onBind call.
        TimeKeeper.init(null);
    }

    @Override // android.app.Service
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        // Cancelling the scope stops crash-report and shutdown coroutines that have not finished.
        CoroutineScopeKt.cancel(getLazyScope(), null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
