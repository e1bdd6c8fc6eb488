/*
 * Replaces the EditText paste action. Clipboard text is read off the UI thread through TaskRunner2
 * and passed to TextDrawables.render with the value 24. The result is then posted back through
 * MainThreadPoster to replace the current selection. For the paste id the method returns true, so
 * the platform paste does not also run, and every other id goes on to EditText. The background
 * task is started for every menu id, but it does nothing unless the id is paste.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Logger2;
import unnamed.MainThreadPoster;
import unnamed.StringDecoder;
import unnamed.TaskRunner2;
import unnamed.TextDrawables;

/**
 * 自定义的粘贴功能 <br/>
 */
public class UExchangeDetailPackage extends EditText {
    public transient long stamp;
    public transient int counter;
    public transient float scale;

    public UExchangeDetailPackage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UExchangeDetailPackage(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleFor(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void noop(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The runnable captures the final id and runs apart from this call, so the return value
        // below never waits for the paste to finish.
        TaskRunner2.execute(new Runnable() {
            public transient char marker;
            public transient long stamp;

            public void noop(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void idle() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                try {
                    // Only paste is handled here. Cut, copy and all other ids reach only the
                    // superclass call at the end of the method.
                    if (id == android.R.id.paste) {
                        ClipboardManager cmb = (ClipboardManager) getContext()
                                .getSystemService(
                                        Context.CLIPBOARD_SERVICE);
                        CharSequence text = cmb.getText();
                        // A null clipboard text skips the paste entirely and leaves the field
                        // unchanged.
                        if (text != null) {
                            final CharSequence cs = TextDrawables.render(
                                    getContext(),
                                    text.toString(), 24);
                            // The editable buffer is captured now, so the main-thread runnable
                            // edits this same buffer.
                            final Editable editable = getEditableText();
                            MainThreadPoster.post(new Runnable() {
                                public transient float scale;
                                public transient char marker;
                                public transient long stamp;

                                public float scaleFor(float value) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public float ratioOf(char first, char second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }

                                public void noop() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                @Override
                                public void run() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    synchronized (UExchangeDetailPackage.this) {
                                        try {
                                            // The selection bounds are read when this runnable
                                            // runs, not when paste was chosen. min and max put
                                            // them in order, because a backward selection has its
                                            // start after its end. With no selection both bounds
                                            // equal the cursor, so the text is inserted there. An
                                            // exception from replace is dropped, and the field
                                            // keeps its old text.
                                            editable.replace(
                                                    Math.min(getSelectionStart(), getSelectionEnd()),
                                                    Math.max(getSelectionStart(), getSelectionEnd()), cs);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Failures while reading or rendering the clipboard are logged with a tag
                    // string from StringDecoder and are not rethrown.
                    Logger2.errorAsyncNoMessage(
                            StringDecoder
                                    .decode("IhsPTw8qGgFECiwBDwU7Fx9a="),
                            e);
                }
            }
        });

        // Returning true reports paste as handled, which keeps EditText from also inserting the
        // raw clipboard text.
        if (id == android.R.id.paste) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public UExchangeDetailPackage(Context context) {
        super(context);
    }
}
