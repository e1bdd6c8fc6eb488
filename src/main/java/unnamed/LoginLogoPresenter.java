/*
 * Presents a result dialog and tracks whether a logo bitmap is available, reporting both to a
 * TaskListener. The constructor requests the first avatar. applyLogo stores the loaded bitmap, or
 * a bundled fallback logo, in the shared status object, where clear also writes and hasLogo reads.
 * show builds the dialog from the same status. Cancelling or dismissing the dialog, or any failure
 * to show it, ends in onFinished. The static onDialogCancelled, onDialogDismissed and onLogoLoaded
 * methods take the presenter as an argument and forward to the private handlers. Every
 * notification is skipped while listener is null, so setListener must come first for events to be
 * heard.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoginLogoPresenter implements ToastTaskContract {
    public final androidx.fragment.app.FragmentActivity activity;
    public TaskListener listener;
    public final ResultState.ResultInfo status;

    public LoginLogoPresenter(androidx.fragment.app.FragmentActivity basicActivity, ResultState.ResultInfo rocketStatus) {
        Intrinsics.checkNotNullParameter(basicActivity, "basicActivity");
        Intrinsics.checkNotNullParameter(rocketStatus, "rocketStatus");
        activity = basicActivity;
        status = rocketStatus;
        // Requests the first avatar at 80 by 80 pixels; activity and status are assigned before
        // this so the callback built from this presenter can use them.
        AvatarLoader.loadAvatar(rocketStatus.firstAvatar, 80, 80, new IndexedCallback(this, 17));
    }

    private static final Unit applyLogo(LoginLogoPresenter loginLogoPresenter, Bitmap bitmap) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(loginLogoPresenter, "this$0");
        ResultState.ResultInfo resultInfo = loginLogoPresenter.status;
        // A null bitmap means no avatar was loaded, so the bundled login logo is converted
        // instead; avatar ends up null only if that drawable cannot be loaded either.
        if (bitmap == null) {
            Drawable drawable = ResourcesCompat.getDrawable(SnsCapaAlbumExport.applicationHolder.get().getResources(), R.drawable.mihaa_login_logo, null);
            // Mask 7 sets bits 0 to 2, so the first three optional arguments, the two zero sizes
            // and the null, are replaced by their defaults.
            bitmap = drawable != null ? DrawableBitmaps.toBitmapWithDefaults(drawable, 0, 0, null, 7, null) : null;
        }
        resultInfo.avatar = bitmap;
        TaskListener taskListener = loginLogoPresenter.listener;
        if (taskListener != null) {
            // Tells the listener whether a logo is now present, which is false only when both the
            // avatar and the fallback failed.
            taskListener.onLogoStateChanged(loginLogoPresenter, loginLogoPresenter.hasLogo());
        }
        return Unit.INSTANCE;
    }

    private static final void notifyCancelled(LoginLogoPresenter loginLogoPresenter, DialogInterface dialogInterface) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(loginLogoPresenter, "this$0");
        Logger2.log(StringDecoder.decode("IhsPTw89GA1FBh0pCRYGERQ=="), StringDecoder.decode("ifjay8v5ksCiheH1="));
        TaskListener taskListener = loginLogoPresenter.listener;
        if (taskListener != null) {
            // Cancelling ends the task with the same onFinished call as dismissing.
            taskListener.onFinished(loginLogoPresenter);
        }
    }

    private static final Unit notifyDismissed(LoginLogoPresenter loginLogoPresenter) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(loginLogoPresenter, "this$0");
        Logger2.log(StringDecoder.decode("IhsPTw89GA1FBh0pCRYGERQ=="), StringDecoder.decode("h83gyPLwk9So="));
        TaskListener taskListener = loginLogoPresenter.listener;
        if (taskListener != null) {
            taskListener.onFinished(loginLogoPresenter);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static void onDialogCancelled(LoginLogoPresenter loginLogoPresenter, DialogInterface dialogInterface) {
        notifyCancelled(loginLogoPresenter, dialogInterface);
    }

    public static Unit onDialogDismissed(LoginLogoPresenter loginLogoPresenter) {
        return notifyDismissed(loginLogoPresenter);
    }

    public static Unit onLogoLoaded(LoginLogoPresenter loginLogoPresenter, Bitmap bitmap) {
        return applyLogo(loginLogoPresenter, bitmap);
    }

    @Override
    public void clear() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Drops the avatar, so hasLogo returns false until a new bitmap is stored.
        this.status.avatar = null;
    }

    @Override
    public void show() {
        ResultState.ResultInfo resultInfo = this.status;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            RocketLuckDialog create = RocketLuckDialog.factory.create(resultInfo, new DismissDispatcher(this, 2));
            androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // The lambda sends dismissal to notifyDismissed, which logs and then calls onFinished.
            create.showWithStatus(supportFragmentManager, StringDecoder.decode("HR0ERQsb="), resultInfo, () -> onDialogDismissed(this));
        } catch (Exception e) {
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onFinished(this);
            }
        }
    }

    @Override
    public void setListener(TaskListener taskListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Rejects null, so this method cannot be used to detach a listener.
        Intrinsics.checkNotNullParameter(taskListener, "listener");
        this.listener = taskListener;
    }

    @Override
    public void release() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean hasLogo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reads the shared status, so it reflects the latest applyLogo or clear.
        return this.status.avatar != null;
    }
}
