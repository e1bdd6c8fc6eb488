package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.AudioPlayer;
import com.tencent.qgame.animplayer.file.IFileContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.greating.PageJumpTaskSystemParamsView;
import androidx.fragment.app.strictmode.Violation;

/**
 * One Runnable covering many small tasks. opcode picks the static method to call, and target and
 * argument are its two inputs, cast to the types that case expects.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is (target, argument, opcode). A pair that does not fit the opcode fails
     * only at run time, with a ClassCastException.
     */
    public DispatchRunnable3(Object obj1, Object obj2, int i) {
        this.opcode = i;
        target = obj1;
        argument = obj2;
    }

    @Override
    public final void run() {
        // Opcodes are plain ints chosen where the runnable is created. Renumbering a case changes
        // which method those callers reach.
        switch (opcode) {
            case 0:
                AccessTokenManager.b((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) argument);
                break;
            case 1:
                SparseArrayHost.Updater.update((SparseArrayHost) target, (LongSparseArray) argument);
                break;
            case 2:
                AnimView.c((AnimView) target, (Context) argument);
                break;
            case 3:
                AppEventQueue.b((AccessTokenAppIdPair) target, (AppEvent) argument);
                break;
            case 4:
                AppEventQueue.d((AccessTokenAppIdPair) target, (SessionEventsState) argument);
                break;
            case 5:
                Context context = (Context) target;
                AppEventsLoggerImpl appEventsLoggerImpl = (AppEventsLoggerImpl) argument;
                AppEventsLoggerImpl.Companion.a(context, appEventsLoggerImpl);
                break;
            case 6:
                AppStartTrace.a((AppStartTrace) target, (TraceState.Update) argument);
                break;
            case 7:
                AudioKit6AKDripActivity.handleEvent((AudioKit6AKDripActivity) target, (TaskDispatcher.Event) argument);
                break;
            case 8:
                ViewGroup viewGroup = (ViewGroup) target;
                PageJumpTaskSystemParamsView view = (PageJumpTaskSystemParamsView) argument;

                AudioKit6AKDripActivity.RemovalTask.FrameRemovalCoroutine.detachView(viewGroup, view);
                break;
            case 9:
                AudioPlayer.a((AudioPlayer) target, (IFileContainer) argument);
                break;
            case 10:
                // Here target is the payload string and argument is the bridge, the reverse of
                // most cases.
                String str = (String) target;
                JsBridge jsBridge = (JsBridge) argument;

                JsBridge.handleJsonPayload(str, jsBridge);
                break;
            case 11:
                JSONObject jSONObject = (JSONObject) target;
                JsBridge jsBridge2 = (JsBridge) argument;

                JsBridge.finishWithResult(jSONObject, jsBridge2);
                break;
            case 12:
                CelloObserverRegisteringView.updateList((CelloObserverRegisteringView) target, (List) argument);
                break;
            case 13:
                CodelessLoggingEventListener.a((String) target, (Bundle) argument);
                break;
            case 14:
                EventHost eventHost = (EventHost) target;
                EventPayload payload = (EventPayload) argument;
                EventHost.Dispatcher.dispatch(eventHost, payload);
                break;
            case 15:
                ResultSource resultSource = (ResultSource) target;
                ResultData resultData = (ResultData) argument;
                ResultBridge.forwardFromSource(resultSource, resultData);
                break;
            case 16:
                ResultModel resultModel = (ResultModel) target;
                ResultData resultData2 = (ResultData) argument;
                ResultBridge.forwardFromModel(resultModel, resultData2);
                break;
            case 17:
                TaskQueue.runTask((TaskQueue) target, (Runnable) argument);
                break;
            case 18:
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) target;
                Runnable runnable = (Runnable) argument;

                // Executor first and rejected task second, the same shape as a rejection handler.
                ExecutorPolicies.DispatchingRejectionPolicy.dispatchRejected(threadPoolExecutor, runnable);
                break;
            case 19:
                androidx.fragment.app.c.B((androidx.fragment.app.c.c_2) target, (androidx.fragment.app.s.c) argument);
                break;
            case 20:
                CallableRunner.runCallable((Callable) target, (CallResult.Receiver) argument);
                break;
            case 21:
                ContextTask.runWith((ContextTask) target, (Context) argument);
                break;
            case 22:
                NewUserPackDialog.onOpenClickedOf((NewUserPackDialog) target, (View) argument);
                break;
            case 23:
                EventDispatcher.deliver((Map.Entry) target, (BusEvent) argument);
                break;
            case 24:
                FacebookSdk.i((Context) target, (String) argument);
                break;
            case 25:
                IntentTask.handleIntent((IntentTask) target, (Intent) argument);
                break;
            case 26:
                FetchedAppSettingsManager.a((FetchedAppSettingsManager.FetchedAppSettingsCallback) target, (FetchedAppSettings) argument);
                break;
            case 27:
                FirebaseMessaging.a((FirebaseMessaging) target, (PendingResult) argument);
                break;
            case 28:
                ViewModelActions.applyKey((String) target, (Violation) argument);
                break;
            // Any opcode outside 0 to 28 lands here. An unknown number runs this graph request
            // call instead of failing.
            default:
                GraphRequest.Companion.b((ArrayList) target, (GraphRequestBatch) argument);
                break;
        }
    }
}
