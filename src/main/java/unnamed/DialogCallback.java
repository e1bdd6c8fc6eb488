package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * A message dialog with a title, a scrolling content area and two buttons (left: negative, right: positive).
 * Setters called before the dialog is created only store their values; onCreate applies them.
 * A button's ItemPainter gets the dialog and DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE; then the dialog closes.
 */
public class DialogCallback extends Dialog {
    /** What the content of a dialog is. */
    public enum Kind {
        MESSAGE
    }

    /** The title; null before onCreate. */
    public TextView titleView;
    /** The left (negative) button; null before onCreate. */
    public TextView dialogView;
    /** The right (positive) button; null before onCreate. */
    public TextView positiveView;

    private CharSequence title;
    private CharSequence negativeText;
    private CharSequence positiveText;
    private ItemPainter negativeListener;
    private ItemPainter positiveListener;
    private int negativeBackground;
    private boolean singleButton;

    public DialogCallback(Context context) {
        super(context);
    }

    public DialogCallback(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The frame layout: it holds the title, the content scroll view and the two buttons. */
    public int getLayoutId() {
        return R.layout.mihaa_rc_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        titleView = (TextView) findViewById(R.id.mihaa_rc_dialog_title);
        dialogView = (TextView) findViewById(R.id.mihaa_rc_dialog_bottom_cancel);
        positiveView = (TextView) findViewById(R.id.mihaa_rc_dialog_bottom_ok);
        applyTitle();
        applyButtons();
    }

    private void applyTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private void applyButtons() {
        if (dialogView != null) {
            dialogView.setText(negativeText);
            if (negativeBackground != 0) dialogView.setBackgroundResource(negativeBackground);
            dialogView.setVisibility(singleButton ? View.GONE : View.VISIBLE);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.paint(DialogCallback.this, BUTTON_NEGATIVE);
                        dismiss();
                    } else {
                        cancel();
                    }
                }
            });
        }
        View space = findViewById(R.id.mihaa_rc_dialog_bottom_space);
        if (space != null) space.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        if (positiveView != null) {
            positiveView.setText(positiveText);
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.paint(DialogCallback.this, BUTTON_POSITIVE);
                        dismiss();
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
    }

    public void setNegativeButton(CharSequence text, ItemPainter listener) {
        negativeText = text;
        negativeListener = listener;
        applyButtons();
    }

    public void setPositiveButton(CharSequence text, ItemPainter listener) {
        positiveText = text;
        positiveListener = listener;
        applyButtons();
    }

    public void setLeftButton(CharSequence text, ItemPainter listener) {
        setNegativeButton(text, listener);
    }

    public void setRightButton(CharSequence text, ItemPainter listener) {
        setPositiveButton(text, listener);
    }

    public void setLeftButtonWithBackground(CharSequence text, int backgroundRes, ItemPainter listener) {
        negativeBackground = backgroundRes;
        setNegativeButton(text, listener);
    }

    public void setConfirmButton(CharSequence text, ItemPainter listener) {
        setPositiveButton(text, listener);
    }

    /** Sets the text of the left button, which then cancels the dialog. */
    public void setCancelButton(CharSequence text) {
        setNegativeButton(text, null);
    }

    public void setCancelButton(CharSequence text, ItemPainter listener) {
        setNegativeButton(text, listener);
    }

    /** Clears both buttons; the left one stays hidden until addCancelButton adds it. */
    public void init() {
        negativeText = null;
        negativeListener = null;
        positiveText = null;
        positiveListener = null;
        singleButton = true;
        applyButtons();
    }

    /** Adds the left button (shown again after init). */
    public void addCancelButton(CharSequence text, ItemPainter listener) {
        singleButton = false;
        setNegativeButton(text, listener);
    }

    public void addConfirmButton(CharSequence text, ItemPainter listener) {
        setPositiveButton(text, listener);
    }

    /** Shows the right button only. */
    public void useSingleButton() {
        singleButton = true;
        applyButtons();
    }

    public void setSingleButton() {
        useSingleButton();
    }

    public void hideLeftButton() {
        useSingleButton();
    }

    /** Whether a back press and a touch outside close the dialog. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    public void setTouchOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }
}
