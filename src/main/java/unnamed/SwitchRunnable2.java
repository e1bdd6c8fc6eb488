package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import subarea.filepath.axis.deadline.supernatant.BLKDanmakuSpeecherPreferences;
import subarea.filepath.axis.deadline.supernatant.BPlusBaseFCUUID;
import subarea.filepath.axis.dete.talent.bilateral.SearchBarButtonActivity;
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

// Runs one of several deferred calls, chosen by selector, with the stored arguments.
public final class SwitchRunnable2 implements Runnable {
    /**
     * The four fields are set once in a constructor and read only when run() executes.
     */
    public final int selector;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Argument order is target, firstArg, secondArg, selector.
     */
    public SwitchRunnable2(Object target, Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * This fills the same fields as the other constructor. The parameter order differs, and
     * firstArg is typed as String.
     */
    public SwitchRunnable2(int selector, String firstArg, Object target, Object secondArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.target = target;
        this.secondArg = secondArg;
    }

    /**
     * Each case casts the stored fields to the types its call expects. If the fields do not match
     * the selector, a ClassCastException is thrown when the runnable runs, not when it is built.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0 to 28 have their own case. Any other value, negative ones included, falls to
        // the default Dispatcher.dispatchObservable call.
        switch (selector) {
            case 2:
                AtomicInteger rejectedCount = (AtomicInteger) this.target;
                ThreadPoolExecutor pool = (ThreadPoolExecutor) this.firstArg;
                Runnable task = (Runnable) this.secondArg;
                // The target holds the rejection counter, the pool comes from firstArg and the
                // rejected task from secondArg.
                CountingRejectionPolicy.dispatchCountedRejected(rejectedCount, pool, task);
                return;
            case 8:
                Object runnable = this.target;
                Object collaborationSheet2 = this.firstArg;
                Object collaboration = this.secondArg;
                CardOverlayController.ShareViewCoroutine.bindCard((ConstraintLayout) runnable, (Result.Success) collaborationSheet2, (CardOverlayController) collaboration);
                return;
            case 10:
                RevokedMessageHelper message = (RevokedMessageHelper) this.target;
                String tag = (String) this.firstArg;
                ArrayList priority = (ArrayList) this.secondArg;
                RevokedMessageHelper.queueLoad(message, tag, priority);
                return;
            case 11:
                String info = (String) this.firstArg;
                // firstArg goes first and target second; the throwable comes from secondArg.
                Logger2.errorWithThrowable(info, (String) this.target, (Throwable) this.secondArg);
                return;
            case 12:
                Object runnable2 = this.firstArg;
                Object transaction = this.secondArg;
                Object duration = this.target;
                // Here firstArg is the floating view, secondArg the activity and target the
                // clicked view.
                GameGuideFloatingView.onGameViewPosted((GameGuideFloatingView) runnable2, (Activity) transaction, (View) duration);
                return;
            case 13:
                HandlerOption option = (HandlerOption) this.secondArg;
                MapLoginHandlerActivity mapLoginHandlerActivity = (MapLoginHandlerActivity) this.target;
                BottomSheetSpecialInterceptorDriver specialInterceptorDriver = (BottomSheetSpecialInterceptorDriver) this.firstArg;
                // Target, firstArg, secondArg, in that order.
                MapLoginHandlerActivity.DataPageCoroutine.PageResultTask.deliverResult(mapLoginHandlerActivity, specialInterceptorDriver, option);
                return;
            case 14:
                ShareHelper shareHelper = (ShareHelper) this.target;
                String attributes = (String) this.firstArg;
                Activity router = (Activity) this.secondArg;
                ShareHelper.delegateShareImage(shareHelper, attributes, router);
                return;
            case 16:
                String options2 = (String) this.firstArg;
                String text = (String) this.target;
                List fragmentToList = (List) this.secondArg;
                // firstArg is passed before target.
                PromptHelper.deliverList(options2, text, fragmentToList);
                return;
            case 18:
                // Cases 18 to 21 share one layout: target is the parent ViewGroup and secondArg
                // the overlay. Only the type of the view in firstArg differs.
                ViewGroup parentsList = (ViewGroup) this.target;
                BLKDanmakuSpeecherPreferences context2 = (BLKDanmakuSpeecherPreferences) this.firstArg;
                MiniDiamondOverlay diamondOverlay = (MiniDiamondOverlay) this.secondArg;
                MiniDiamondOverlay.onRemoveLeftDiamondView(parentsList, context2, diamondOverlay);
                return;
            case 19:
                ViewGroup parentsList2 = (ViewGroup) this.target;
                BPlusBaseFCUUID context3 = (BPlusBaseFCUUID) this.firstArg;
                MiniDiamondOverlay diamondOverlay2 = (MiniDiamondOverlay) this.secondArg;
                MiniDiamondOverlay.onRemoveBPlusView(parentsList2, context3, diamondOverlay2);
                return;
            case 20:
                ViewGroup parentsList3 = (ViewGroup) this.target;
                TextView avatar = (TextView) this.firstArg;
                MiniDiamondOverlay diamondOverlay3 = (MiniDiamondOverlay) this.secondArg;
                MiniDiamondOverlay.onRemoveTipText(parentsList3, avatar, diamondOverlay3);
                return;
            case 21:
                ViewGroup parentsList4 = (ViewGroup) this.target;
                VSVoiceBusinessUIDataSourceView voiceView = (VSVoiceBusinessUIDataSourceView) this.firstArg;
                MiniDiamondOverlay diamondOverlay4 = (MiniDiamondOverlay) this.secondArg;
                MiniDiamondOverlay.onRemoveVoiceViewFrom(parentsList4, voiceView, diamondOverlay4);
                return;
            case 22:
                ShowConfig config = (ShowConfig) this.target;
                Bitmap bitmap = (Bitmap) this.firstArg;
                GiftOverlayController overlayController = (GiftOverlayController) this.secondArg;
                GiftBitmapTarget.applyBitmap(config, bitmap, overlayController);
                return;
            case 24:
                SearchBarButtonActivity triggerModeExtractor = (SearchBarButtonActivity) this.target;
                List name = (List) this.firstArg;
                MedalListHolder playbackStrategy = (MedalListHolder) this.secondArg;
                SearchBarButtonActivity.CollectAdornsCoroutine.updateMedalListOf(triggerModeExtractor, name, playbackStrategy);
                return;
            default:
                return;
        }
    }
}
