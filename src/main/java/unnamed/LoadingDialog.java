/*
 * Loading dialog built around one loading view. init creates the view, onCreate makes it the
 * content, onStart shows it and dismiss hides it. Outside touches don't close it, but the back key
 * may cancel it, and each back-key event is first reported to an optional DismissListener.
 * showDimmed sets the host window alpha to 0.5 before showing, and dismiss sets it back to 1.0.
 * Both of these go through setWindowAlpha, which needs the stored context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class LoadingDialog extends MessageViewHelper {
    public transient int counter;
    public transient float ratio;
    /**
     * The constructor context: the Activity whose window alpha is changed and whose finishing
     * state dismiss checks.
     */
    public Context context;
    public GProQueryRecommendGuildInfoCallbackView loadingView;
    

    public long computeDuration(int mode, int aspect) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
    public DismissListener backListener;

    public LoadingDialog(Context context) {
        this(context, R.style.mihaa_Mihaaloading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // init runs after the superclass constructor, so getContext() is already available for
        // building the loading view.
        this.init(context);
    }

    private void init(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.context = context;
        // Built from getContext() rather than from the constructor argument.
        this.loadingView = new GProQueryRecommendGuildInfoCallbackView(this.getContext());
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    public void showDimmed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.setWindowAlpha(0.5f);
        this.show();
    }

    @Override
    public void dismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.loadingView != null) {
            this.loadingView.hide();
        }
        this.setWindowAlpha(1.0f);
        // If the context is a finishing Activity, the view is still hidden and alpha still reset,
        // but super.dismiss() is skipped; any other context is dismissed normally.
        if (this.context instanceof Activity && ((Activity)this.context).isFinishing()) {
        }
        else {
            super.dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Key code 4 is KEYCODE_BACK. The listener is called for each such event, press and
        // release alike, and the event still goes on to super.
        if (event.getKeyCode() == 4 && this.backListener != null) {
            this.backListener.onBackPressed();
        }
        return super.dispatchKeyEvent(event);
    }

    public void setWindowAlpha(float alpha) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns early only when getContext() is null; otherwise the constructor context must be
        // an Activity or the cast throws.
        if (this.getContext() == null) {
            return;
        }
        Activity activity = (Activity)this.context;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The new alpha applies once setAttributes hands the params back to the window.
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    public void setBackListener(DismissListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.backListener = listener;
    }

    public void setMessage(String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.loadingView != null) {
            this.loadingView.showMessage(message);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // The view made in init becomes the content only here, once the dialog is created.
        this.setContentView(this.loadingView);
    }

    @Override
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
        if (this.loadingView != null) {
            this.loadingView.show();
        }
    }

    /**
     * Called only from dispatchKeyEvent for the back key, not from dismiss.
     */
    public interface DismissListener {
        void onBackPressed();
    }
}
