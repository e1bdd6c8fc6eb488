/*
 * A message dialog whose text view is inflated into a scroll view when the dialog is created.
 * Message, gravity, text size and line spacing are kept in fields first and applied when that
 * content is built. show() copies the current message into the text view before displaying. A
 * self-reposting countdown task lowers remainingSeconds once a second, rewrites dialogView's text
 * and dismisses at zero, while dismiss() zeroes the counter and removes any pending run of that
 * task.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class CustomDialog extends DialogCallback {

    /**
     * Set to -1 by the constructor, and any negative value leaves the layout's own line spacing
     * untouched.
     */
    public final int lineSpacing;
    public int gravity;
    /**
     * Zero, the default, or any negative value keeps the layout's text size; a positive value is
     * applied in dip.
     */
    public int textSize;

    /**
     * Lowered by countdownTask on each run and reset to 0 by dismiss.
     */
    public int remainingSeconds;
    public CharSequence message;

    public ScrollView scrollView;

    public View contentView;

    public TextView contentText;

    public transient long timestamp;
    public transient int count;
    public transient float ratio;

    /**
     * Once posted, each run lowers remainingSeconds by one and shows the cancel label followed by
     * the new count on dialogView.
     */
    public final Runnable countdownTask = new Runnable() {
        public transient char marker;
        public transient long timestamp;

        public long getStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getScale(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            remainingSeconds--;
            dialogView.setText(ResourceUtils.getString(R.string.mihaa_cancel) + StringDecoder.decode("Rw===") + remainingSeconds + StringDecoder.decode("Rg==="));
            // It reposts itself after 1000 ms while the count is still above zero. Starting from
            // 3, the runs show 2, 1 and 0, and the third run dismisses the dialog.
            if (remainingSeconds > 0) {
                dialogView.postDelayed(this, 1000L);
            } else {
                dismiss();
            }
        }
    };

    public CustomDialog(Context context) {
        super(context);
        lineSpacing = -1;
        gravity = Gravity.CENTER;
        initDefaults();
    }
    private void initDefaults() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Kind kind = Kind.MESSAGE;
        // Starts the message as an empty string, so the text view is never given a null before
        // setMessage is called.
        message = "";
    }
    private void setupContent() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        scrollView = (ScrollView) findViewById(R.id.mihaa_rc_dialog_content_scrollview);
        // Content is inflated and configured only the first time; later calls reuse the existing
        // view with the settings it already has.
        if (contentView == null) {
            // Inflated without attaching to the parent, so the addView below is what places it in
            // the scroll view.
            contentView = inflateContent(scrollView);
            contentText = (TextView) contentView.findViewById(R.id.mihaa_rc_dialog_text_textview);
            contentText.setText(message);
            contentText.setGravity(gravity);
            if (textSize > 0) {
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
            if (lineSpacing >= 0) {
                contentText.setLineSpacing(lineSpacing, 1.0f);
            }
        }
        scrollView.addView(contentView);
        scrollView.requestLayout();
    }

    public int computeSize(long x) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
    public int computeOffset(int position, int split) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getLineHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
    @Override
    public void dismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.dismiss();
        remainingSeconds = 0;
        // dialogView can still be null if the dialog was never created.
        if ((dialogView != null)) {
            // Removing the pending callback stops a queued countdown run from firing after
            // dismissal and calling dismiss again.
            dialogView.removeCallbacks(countdownTask);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public void show() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (contentText != null) {
            contentText.setText(message);
        }
        if ((contentView != null)) {
            contentView.setVisibility(View.VISIBLE);
        }
        super.show();
    }
    public TextView getMessageView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return contentText;
    }
    public View inflateContent(ViewGroup parent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return getLayoutInflater().inflate(R.layout.mihaa_rc_dialog_text, parent, false);
    }
    /**
     * Takes effect at once when the text view exists and the size is positive; otherwise it is
     * only stored for setupContent.
     */
    public void setTextSize(int textSizeDp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.textSize = textSizeDp;
        if (contentText != null && textSizeDp > 0) {
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        }
    }
    /**
     * Only stores the value, which setupContent reads when it first builds the content; an already
     * built text view keeps its old gravity.
     */
    public void setGravity(int gravity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.gravity = gravity;
    }

    public void setMessageGravity(int gravity) {
        setGravity(gravity);
    }

    /**
     * Stored only; it reaches the screen through setupContent or the next show().
     */
    public void setMessage(CharSequence message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.message = message;
    }
}
