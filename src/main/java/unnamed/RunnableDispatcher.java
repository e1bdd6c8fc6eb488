package unnamed;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.app.ActivityCompat;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.tencent.qgame.animplayer.AnimView;

import java.io.File;
import java.util.ArrayList;

import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import kotlin.jvm.functions.Function1;

/**
 * One Runnable class serves many call sites: kind picks which static method runs, and target is
 * cast to that method's argument type.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here. A kind paired with the wrong target type fails only when run()
     * casts it, with a ClassCastException.
     */
    public RunnableDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Callers pass these kind numbers when they construct this object, so renumbering a case
        // changes which action those callers get.
        switch (this.kind) {
            case 0:
                InviteToMicFragment.fetchInvitesFrom((InviteToMicFragment) this.target);
                return;
            case 1:
                ActivityCompat.a((Activity) this.target);
                return;
            case 2:
                AndroidComposeView.h0((AndroidComposeView) this.target);
                return;
            case 3:
                androidx.compose.ui.platform.f.o((androidx.compose.ui.platform.f) this.target);
                return;
            case 4:
                CallbackHolder.release((CallbackHolder) this.target);
                return;
            case 5:
                AndroidViewHolder.a((ViewStateHolder) this.target);
                return;
            case 6:
                AnimView.a((AnimView) this.target);
                return;
            case 7:
                // Here the target is the FlushReason value itself, not an object that owns the
                // action.
                AppEventQueue.c((FlushReason) this.target);
                return;
            case 8:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest) this.target);
                return;
            case 9:
                GiftCustomVideoFragment.adjustVideoWidth$lambda5((GiftCustomVideoFragment) this.target);
                return;
            case 10:
                CallbackRunner.invokeCallback((Function1) this.target);
                return;
            case 11:
                CancellationTokenSource.a((CancellationTokenSource) this.target);
                return;
            case 12:
                com.google.android.material.textfield.a.z((com.google.android.material.textfield.a) this.target);
                return;
            case 13:
                CodelessMatcher.a((CodelessMatcher) this.target);
                return;
            case 14:
                Tracker.Entry.bind$lambda3((Tracker.Entry) this.target);
                return;
            case 15:
                Releaser.release((Releaser) this.target);
                return;
            case 16:
                ((ContactPickGroupMultiSelectSearchHandlerActivity) this.target).finish();
                return;
            case 17:
                // The target is a raw ArrayList, and this cast does not check its element types.
                androidx.fragment.app.c.A((ArrayList) this.target);
                return;
            case 18:
                DeviceAuthDialog.O1((DeviceAuthDialog) this.target);
                return;
            case 19:
                com.google.android.material.textfield.c.v((com.google.android.material.textfield.c) this.target);
                return;
            case 20:
                PlaybackListener.invokeShowPrizes((ClickHandlerHost) this.target);
                return;
            case 21:
                GameFoldController.startFold$lambda0((GameFoldController) this.target);
                return;
            case 22:
                CardOverlayController.runDelayedShow$lambda2((CardOverlayController) this.target);
                return;
            case 23:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog) this.target);
                return;
            case 24:
                FeatureConfigServiceProtocolActivity.finishAfterReport$lambda5((FeatureConfigServiceProtocolActivity) this.target);
                return;
            case 25:
                FetchedAppGateKeepersManager.a((FetchedAppGateKeepersManager.Callback) this.target);
                return;
            case 26:
                FetchedAppSettingsManager.c((FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target);
                return;
            case 27:
                // Kinds 27 and 28 both reach FileLruCache but take different targets: a File array
                // here, and the cache itself below.
                FileLruCache.b((File[]) this.target);
                return;
            case 28:
                FileLruCache.a((FileLruCache) this.target);
                return;
            // Every kind outside 0 to 28, negatives included, lands here and casts target to
            // Finalizer.
            default:
                Finalizer.finish((Finalizer) this.target);
                return;
        }
    }
}
