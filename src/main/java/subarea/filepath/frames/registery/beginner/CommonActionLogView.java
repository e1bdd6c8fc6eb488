/*
 * Keeps the drawables held by spans in this view's text tied to the view. Every setText first
 * releases the spans of the old text, then installs the new text, then makes this view the
 * callback of the new spans' drawables. Spans are found by spansOf, which always returns an array,
 * empty for text without spans. The attach and detach work runs in two SuspendLambda subclasses
 * whose invokeSuspend is called directly, so nothing is dispatched or suspended and both finish
 * before the public method returns. verifyDrawable accepts any SpanDrawable, which lets requests
 * from drawables wired this way reach the view.
 */
package subarea.filepath.frames.registery.beginner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;

import subarea.filepath.frames.recoginition.fitsize.AuthorVoView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.DrawableSpan;
import unnamed.DrawableSpanImpl;
import unnamed.SpanDrawable;
import unnamed.ThreadUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A [TextView] that attaches drawables.
 */
public class CommonActionLogView extends AuthorVoView {

    public CommonActionLogView(Context context) {
        super(context);
    }

    public CommonActionLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the drawable spans of the given text.
     */
    public DrawableSpan[] spansOf(CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only Spanned text can carry spans; a plain String, or null, fails the instanceof test
        // and falls through to the empty array.
        final Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        if (spanned != null) {
            // The range 0 to text.length() covers the whole text, and getSpans matches
            // DrawableSpan and any subtype, so DrawableSpanImpl spans are included.
            DrawableSpan[] spans = spanned.getSpans(0, text.length(), DrawableSpan.class);
            if (spans != null) {
                return spans;
            }
        }
        // Both jobs loop over the result without a null check, so an empty array is returned
        // instead of null.
        return new DrawableSpan[0];
    }

    /**
     * Attaches drawable for the current text and this view.
     */
    public final void attachDrawables(CharSequence text) {
        // A null completion and Unit.INSTANCE as the result make invokeSuspend run the loop once
        // and return; an exception from the loop reaches the caller, unlike in the detach path.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The work is done in this call, on the calling thread.
        new AttachJob(text, null).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Detaches drawables for the current text and this view.
     */
    public final void detachDrawables(CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any exception inside DetachJob is caught there, so this call does not throw for a
        // failing span.
        new DetachJob(text, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public void setText(CharSequence text, final BufferType type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getText() still returns the old text here, so detaching before super.setText is the only
        // point where the old drawables can be unscheduled and released from this view. Attaching
        // uses the argument as passed, not the value read back after setting.
        detachDrawables(getText());
        super.setText(text, type);
        attachDrawables(text);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // View.invalidateDrawable and scheduleDrawable act only for drawables that verifyDrawable
        // accepts, so without the SpanDrawable check the span drawables given this view as
        // callback could not redraw or animate it.
        return super.verifyDrawable(who) || (who instanceof SpanDrawable);
    }

    /**
     * Sets this view as the callback of the span drawables of the text.
     */
    private final class AttachJob extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Text whose spans are walked; set at construction and passed on to each new job made by
         * create.
         */
        private final CharSequence text;

        /**
         * Arity 2 matches Function2; completion is null on the attachDrawables path.
         */
        AttachJob(CharSequence text, Continuation<? super AttachJob> completion) {
            super(2, (Continuation) completion);
            this.text = text;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (Continuation<Unit>) (Continuation) new AttachJob(text, (Continuation) completion);
        }

        /**
         * Coroutine entry point: create builds a fresh job for the same text and completion, and
         * its invokeSuspend does the work at once. attachDrawables skips this and calls
         * invokeSuspend on its own instance.
         */
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return ((AttachJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if result holds a failure; Unit.INSTANCE passes through, so the loop runs.
            ResultKt.throwOnFailure(result);
            CommonActionLogView view = CommonActionLogView.this;
            DrawableSpan[] spans = view.spansOf(text);
            int length = spans.length;
            for (int i = 0; i < length; i++) {
                DrawableSpan span = spans[i];
                // Only DrawableSpanImpl exposes getDrawable, so other DrawableSpan types are
                // skipped, as are spans with no drawable.
                DrawableSpanImpl impl = span instanceof DrawableSpanImpl ? (DrawableSpanImpl) span : null;
                if (impl != null) {
                    SpanDrawable drawable = impl.getDrawable();
                    if (drawable != null) {
                        // With this view as callback, the drawable's invalidate and schedule
                        // requests go to the view, where verifyDrawable lets them through.
                        drawable.setCallback(view);
                    }
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Untyped bridge for Function2; arguments of other types fail the casts with
            // ClassCastException.
            return invoke((CoroutineScope) scope, (Continuation) completion);
        }
    }

    /**
     * Unschedules the span drawables of the text and clears their callback.
     */
    private final class DetachJob extends SuspendLambda implements Function2<Object, Object, Object> {
        private final CharSequence text;

        DetachJob(CharSequence text, Continuation<? super DetachJob> completion) {
            super(2, (Continuation) completion);
            this.text = text;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (Continuation<Unit>) (Continuation) new DetachJob(text, (Continuation) completion);
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return ((DetachJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CommonActionLogView view = CommonActionLogView.this;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(result);
            try {
                // Any Exception inside the loop is swallowed by the catch below; spans after the
                // one that threw keep their callback and schedules.
                DrawableSpan[] spans = view.spansOf(text);
                int length = spans.length;
                for (int i = 0; i < length; i++) {
                    DrawableSpan span = spans[i];
                    DrawableSpanImpl impl = span instanceof DrawableSpanImpl ? (DrawableSpanImpl) span : null;
                    if (impl != null) {
                        SpanDrawable spanDrawable = impl.getDrawable();
                        if (spanDrawable != null) {
                            // unscheduleDrawable takes a Drawable, so it is called only when the
                            // SpanDrawable is one; the callback is cleared in both cases.
                            Drawable drawable = spanDrawable instanceof Drawable ? (Drawable) spanDrawable : null;
                            if (drawable != null) {
                                // Removes pending actions this view scheduled for the drawable, so
                                // an animation step does not run after the text is replaced.
                                view.unscheduleDrawable(drawable);
                            }
                            spanDrawable.setCallback(null);
                        }
                    }
                }
            } catch (Exception ignore) {
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return invoke((CoroutineScope) scope, (Continuation) completion);
        }
    }
}
