/*
 * Turns Android handwriting gestures into text-field edits or into selection previews.
 * handleGesture first checks that the field's current text equals the text its layout was built
 * from. It then dispatches on the gesture type to a handler, which maps the gesture's rectangles
 * or points to a text range or offset through GestureHelper and passes the resulting command
 * objects to the caller's callback. When a gesture can't be resolved to positions, the gesture's
 * fallback text is committed instead. previewGesture makes the same check but only records a
 * selected or deleted range on the Composition session, and finishInput ends that session's batch.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.AnnotatedString;
import android.os.CancellationSignal;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.Regex;

public final class HandwritingGestureHandler {

    public static final HandwritingGestureHandler instance = new HandwritingGestureHandler();


    /**
     * Returns an int result code: 3 when the field has no text or its layout was built from other
     * text, and 2 for any gesture type not listed below. Otherwise it returns whatever the chosen
     * handler returns: 1 after an edit was sent, 5 after fallback text was committed, or 3 when
     * there was no fallback text to commit.
     */
    public final int handleGesture(TextFieldController targetField, HandwritingGesture gesture, Composition underlyingInputSession, StatsSnapshot listenerStateWhenRequested, Function1<? super ResultListener2, Unit> callback) {
        AnnotatedString textContent = targetField.getCurrentText();
        if (textContent == null) return 3;
        LayoutResult currentLayoutResult = targetField.getLayoutResult();
        AnnotatedString layoutTextContent = null;
        if (currentLayoutResult != null) {
            TextLayout textLayout = currentLayoutResult.getTextLayout();
            if (textLayout != null) {
                TextLayoutInput input = textLayout.getInput();
                if (input != null) layoutTextContent = input.getTextContent();
            }
        }
        AnnotatedString currentLayoutTextContent = layoutTextContent;
        // A null layout fails this equality too, since textContent is non-null here. Offsets taken
        // from a layout of different text would point into the wrong characters, so the gesture is
        // refused.
        if (!Intrinsics.areEqual(textContent, currentLayoutTextContent))
            return 3;

        if (gesture instanceof SelectGesture sg)
            return handleSelect(targetField, sg, underlyingInputSession, callback);
        else if (gesture instanceof DeleteGesture dg)
            return handleDelete(targetField, dg, textContent, callback);
        else if (gesture instanceof SelectRangeGesture srg)
            return handleSelectRange(targetField, srg, underlyingInputSession, callback);
        else if (gesture instanceof DeleteRangeGesture drg)
            return handleDeleteRange(targetField, drg, textContent, callback);
        else if (gesture instanceof JoinOrSplitGesture jos)
            return handleJoinOrSplit(targetField, jos, textContent, listenerStateWhenRequested, callback);
        else if (gesture instanceof InsertGesture ig)
            return handleInsert(targetField, ig, listenerStateWhenRequested, callback);
        else if (gesture instanceof RemoveSpaceGesture rsg)
            return handleRemoveSpace(targetField, rsg, textContent, listenerStateWhenRequested, callback);
        else return 2;
    }

    /**
     * Returns true once one of the four previewable types below has been dispatched, even if the
     * session is null and nothing gets recorded. A missing text, a stale layout or any other
     * gesture type returns false with no effect.
     */
    public final boolean previewGesture(TextFieldController targetField, PreviewableHandwritingGesture gesture, Composition underlyingInputSession, CancellationSignal cancellationSignal) {
        AnnotatedString textContent = targetField.getCurrentText();
        if (textContent == null) return false;
        LayoutResult currentLayoutResult = targetField.getLayoutResult();
        AnnotatedString layoutTextContent = null;
        if (currentLayoutResult != null) {
            TextLayout textLayout = currentLayoutResult.getTextLayout();
            if (textLayout != null) {
                TextLayoutInput input = textLayout.getInput();
                if (input != null) layoutTextContent = input.getTextContent();
            }
        }
        AnnotatedString currentLayoutTextContent = layoutTextContent;
        if (!Intrinsics.areEqual(textContent, currentLayoutTextContent)) return false;

        if (gesture instanceof SelectGesture)
            applySelect(targetField, (SelectGesture) gesture, underlyingInputSession);
        else if (gesture instanceof DeleteGesture)
            applyDelete(targetField, (DeleteGesture) gesture, underlyingInputSession);
        else if (gesture instanceof SelectRangeGesture)
            applySelectRange(targetField, (SelectRangeGesture) gesture, underlyingInputSession);
        else if (gesture instanceof DeleteRangeGesture)
            applyDeleteRange(targetField, (DeleteRangeGesture) gesture, underlyingInputSession);
        else return false;

        // The cancel listener is registered only after a preview was dispatched. It is given the
        // same session that holds the preview.
        if (cancellationSignal != null) {
            cancellationSignal.setOnCancelListener(new CancelCallback(underlyingInputSession, 1));
        }
        return true;
    }

    public static void finishInput(Composition underlyingInputSession) {
        endBatchEdit(underlyingInputSession);
    }

    /**
     * Used whenever a gesture can't be turned into text positions. It sends the fallback text as a
     * single command and reports 5, or reports 3 without any edit when the gesture carries no
     * fallback text.
     */
    private final int handleFallback(HandwritingGesture gesture, Function1<? super ResultListener2, Unit> callback) {
        String fallback = gesture.getFallbackText();
        if (fallback == null) return 3;
        // Fallback: just commit the fallback text.
        callback.invoke(new CommitTextCommand(fallback, 1));
        return 5;
    }

    /**
     * Finds the text covered by the deletion rectangle at the requested granularity and sends it
     * as a delete. An unset range means nothing was hit, so the fallback is used instead.
     */
    private final int handleDelete(TextFieldController targetField, DeleteGesture gesture, AnnotatedString textContent, Function1<? super ResultListener2, Unit> callback) {
        int rawGranularity = granularityToFlag(gesture.getGranularity());
        long range = GestureHelper.findRange(targetField, RectConverter.toRect(gesture.getDeletionArea()), rawGranularity, TextDefaults.defaults.getOptions());
        if (SelectionRange.isUnset(range)) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        // Only word-granularity deletes pass their range through GestureHelper.adjustRange inside
        // emitSelectionEdit; character deletes use the range exactly as found.
        boolean wordFlag = Granularity.matches(rawGranularity, Granularity.instance.getWordFlag());
        HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
        instance.emitSelectionEdit(range, textContent, wordFlag, callback);
        return 1;
    }

    /**
     * Works like handleDelete, except that the range runs from the text under the start rectangle
     * to the text under the end rectangle.
     */
    private final int handleDeleteRange(TextFieldController targetField, DeleteRangeGesture gesture, AnnotatedString textContent, Function1<? super ResultListener2, Unit> callback) {
        int rawGranularity = granularityToFlag(gesture.getGranularity());
        long range = GestureHelper.findRangeBetween(
                targetField,
                RectConverter.toRect(gesture.getDeletionStartArea()),
                RectConverter.toRect(gesture.getDeletionEndArea()),
                rawGranularity,
                TextDefaults.defaults.getOptions()
        );
        if (SelectionRange.isUnset(range)) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        boolean wordFlag = Granularity.matches(rawGranularity, Granularity.instance.getWordFlag());
        HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
        instance.emitSelectionEdit(range, textContent, wordFlag, callback);
        return 1;
    }

    /**
     * Expresses a deletion as two commands handed over in one callback call: a collapsed cursor at
     * the range end, then a delete of the range's length in characters before that cursor and none
     * after it. For a range of length 5 ending at offset 8, the cursor goes to 8 and the five
     * characters before it, offsets 3 to 7, are removed. Moving the cursor first is what makes the
     * before-cursor count land on the range.
     */
    private final void emitSelectionEdit(long range, AnnotatedString textContent, boolean includeWhitespace, Function1<? super ResultListener2, Unit> callback) {
        if (includeWhitespace) {
            // The adjusted range replaces the original, so both the cursor position and the delete
            // count come from it.
            range = GestureHelper.adjustRange(range, textContent);
        }
        SetSelectionCommand selCmd = new SetSelectionCommand(SelectionRange.getEnd(range), SelectionRange.getEnd(range));
        int removeCount = SelectionRange.getLength(range);
        callback.invoke(GestureHelper.buildEdits(selCmd, new DeleteSurroundingTextCommand(removeCount, 0)));
    }

    /**
     * Needs the listener state captured at request time to locate the insertion point. Without
     * that state, or when findOffset returns -1 because no position matched, the fallback text is
     * committed.
     */
    private final int handleInsert(TextFieldController targetField, InsertGesture gesture, StatsSnapshot listenerStateWhenRequested, Function1<? super ResultListener2, Unit> callback) {
        if (listenerStateWhenRequested == null) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        long point = GestureHelper.toPackedPoint(gesture.getInsertionPoint());
        int insertionPoint = GestureHelper.findOffset(targetField, point, listenerStateWhenRequested);
        if (insertionPoint == -1) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        } else {
            LayoutResult layoutResult = targetField.getLayoutResult();
            TextLayout textLayout = null;
            if (layoutResult != null) textLayout = layoutResult.getTextLayout();
            if (textLayout == null || !GestureHelper.isValidOffset(textLayout, insertionPoint)) {
                HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
                instance.commitInsertion(insertionPoint, gesture.getTextToInsert(), callback);
                return 1;
            } else {
                HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
                return instance.handleFallback(gesture, callback);
            }
        }
    }

    /**
     * Places a collapsed cursor at insertionPoint and then commits the text.
     * GestureHelper.buildEdits joins both into one callback call, so the text lands at the gesture
     * point and not at the previous cursor.
     */
    private final void commitInsertion(int insertionPoint, String textToInsert, Function1<? super ResultListener2, Unit> callback) {
        SetSelectionCommand selCmd = new SetSelectionCommand(insertionPoint, insertionPoint);
        CommitTextCommand commitCmd = new CommitTextCommand(textToInsert, 1);
        callback.invoke(GestureHelper.buildEdits(selCmd, commitCmd));
    }

    /**
     * Resolves the gesture point to an offset the same way handleInsert does, including the
     * fallback on a missing state or a -1 offset. It then asks GestureHelper.getWordRangeAt for
     * the range around that offset.
     */
    private final int handleJoinOrSplit(TextFieldController targetField, JoinOrSplitGesture gesture, AnnotatedString textContent, StatsSnapshot listenerStateWhenRequested, Function1<? super ResultListener2, Unit> callback) {
        if (listenerStateWhenRequested == null) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        long point = GestureHelper.toPackedPoint(gesture.getJoinOrSplitPoint());
        int offset = GestureHelper.findOffset(targetField, point, listenerStateWhenRequested);
        if (offset == -1) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        } else {
            LayoutResult layoutResult = targetField.getLayoutResult();
            TextLayout textLayout = null;
            if (layoutResult != null) textLayout = layoutResult.getTextLayout();
            if (textLayout == null || !GestureHelper.isValidOffset(textLayout, offset)) {
                long wordRange = GestureHelper.getWordRangeAt(textContent, offset);
                // An unset or empty range leads to a single space being inserted at the range
                // start. A range that has characters leads to those characters being deleted
                // through emitSelectionEdit, with includeWhitespace false, so no adjustment is
                // made.
                if (SelectionRange.isUnset(wordRange) || SelectionRange.getLength(wordRange) == 0) {
                    HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
                    instance.commitInsertion(SelectionRange.getStart(wordRange), " ", callback);
                } else {
                    HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
                    instance.emitSelectionEdit(wordRange, textContent, false, callback);
                }
                return 1;
            } else {
                HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
                return instance.handleFallback(gesture, callback);
            }
        }
    }

    /**
     * Finds the text range between the start and end points from the layout, the field's active
     * layout snapshot and the request-time state. Unlike insert and join/split, it doesn't stop on
     * a null request-time state; it passes that state on to GestureHelper.getRemoveSpaceRange.
     */
    private final int handleRemoveSpace(TextFieldController targetField, RemoveSpaceGesture gesture, AnnotatedString textContent, StatsSnapshot listenerStateWhenRequested, Function1<? super ResultListener2, Unit> callback) {
        LayoutResult layoutResult = targetField.getLayoutResult();
        TextLayout textLayout = null;
        if (layoutResult != null) textLayout = layoutResult.getTextLayout();
        long startPoint = GestureHelper.toPackedPoint(gesture.getStartPoint());
        long endPoint = GestureHelper.toPackedPoint(gesture.getEndPoint());
        StatsSnapshot snapshot = targetField.getActiveLayoutSnapshot();
        long range = GestureHelper.getRemoveSpaceRange(textLayout, startPoint, endPoint, snapshot, listenerStateWhenRequested);
        if (SelectionRange.isUnset(range)) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }

        // Strip all whitespace runs and remember where the first one starts and the last one ends
        IntRef firstWsPos = new IntRef();
        firstWsPos.element = -1;
        IntRef lastWsPos = new IntRef();
        lastWsPos.element = -1;
        String rangeText = TextRange.extract(textContent, range);
        // \s+ matches whole whitespace runs, so each run triggers one MatchRangeCapture call and
        // is replaced by the empty string that the callback returns.
        Regex whitespaceRegex = new Regex("\\s+");
        String collapsed = whitespaceRegex.replace(
                rangeText,
                new MatchRangeCapture(firstWsPos, lastWsPos)
        );
        // MatchRangeCapture sets both positions on the first match, so a -1 here means the range
        // contains no whitespace to remove.
        if (firstWsPos.element == -1 || lastWsPos.element == -1) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        int selStart = SelectionRange.getStart(range) + firstWsPos.element;
        int selEnd = SelectionRange.getStart(range) + lastWsPos.element;
        // Worked example: for range text "a b  c" starting at offset 10, the runs cover 1..2 and
        // 3..5, so firstWsPos is 1, lastWsPos is 5 and collapsed is "abc". The text before the
        // first run and after the last run holds no whitespace and keeps its length, so the
        // replacement is collapsed.substring(1, 3 - (6 - 5)), which is "b". That replaces offsets
        // 11 to 15, " b  ", and leaves "abc".
        String replacement = collapsed.substring(firstWsPos.element, collapsed.length() - (SelectionRange.getLength(range) - lastWsPos.element));

        // Only the span from the start of the first run to the end of the last run is selected and
        // replaced; text outside it isn't rewritten.
        SetSelectionCommand selCmd = new SetSelectionCommand(selStart, selEnd);
        CommitTextCommand commitCmd = new CommitTextCommand(replacement, 1);
        callback.invoke(GestureHelper.buildEdits(selCmd, commitCmd));
        return 1;
    }

    /**
     * Selects the text under the selection rectangle at the requested granularity. If nothing is
     * hit, the fallback is used.
     */
    private final int handleSelect(TextFieldController targetField, SelectGesture gesture, Composition underlyingInputSession, Function1<? super ResultListener2, Unit> callback) {
        long range = GestureHelper.findRange(targetField, RectConverter.toRect(gesture.getSelectionArea()), granularityToFlag(gesture.getGranularity()), TextDefaults.defaults.getOptions());
        if (SelectionRange.isUnset(range)) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
        instance.applySelection(range, underlyingInputSession, callback);
        return 1;
    }

    private final int handleSelectRange(TextFieldController targetField, SelectRangeGesture gesture, Composition underlyingInputSession, Function1<? super ResultListener2, Unit> callback) {
        long range = GestureHelper.findRangeBetween(
                targetField,
                RectConverter.toRect(gesture.getSelectionStartArea()),
                RectConverter.toRect(gesture.getSelectionEndArea()),
                granularityToFlag(gesture.getGranularity()),
                TextDefaults.defaults.getOptions()
        );
        if (SelectionRange.isUnset(range)) {
            HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
            return instance.handleFallback(gesture, callback);
        }
        HandwritingGestureHandler instance = HandwritingGestureHandler.instance;
        instance.applySelection(range, underlyingInputSession, callback);
        return 1;
    }

    /**
     * Sends the whole range as the new selection, from start to end, and then flags the session as
     * selecting when there is one. The callback runs even when the session is null.
     */
    private final void applySelection(long range, Composition underlyingInputSession, Function1<? super ResultListener2, Unit> callback) {
        callback.invoke(new SetSelectionCommand(SelectionRange.getStart(range), SelectionRange.getEnd(range)));
        if (underlyingInputSession != null) {
            underlyingInputSession.setSelecting(true);
        }
    }

    /**
     * Preview only: the range found for the deletion rectangle is stored on the session as the
     * deleted range, whether or not it is unset, and no text changes. With a null session nothing
     * happens.
     */
    private final void applyDelete(TextFieldController targetField, DeleteGesture gesture, Composition underlyingInputSession) {
        if (underlyingInputSession != null) {
            underlyingInputSession.setDeletedRange(GestureHelper.findRange(targetField, RectConverter.toRect(gesture.getDeletionArea()), granularityToFlag(gesture.getGranularity()), TextDefaults.defaults.getOptions()));
        }
    }

    /**
     * Range form of applyDelete, spanning from the text under the start rectangle to the text
     * under the end rectangle.
     */
    private final void applyDeleteRange(TextFieldController targetField, DeleteRangeGesture gesture, Composition underlyingInputSession) {
        if (underlyingInputSession != null) {
            underlyingInputSession.setDeletedRange(GestureHelper.findRangeBetween(
                    targetField,
                    RectConverter.toRect(gesture.getDeletionStartArea()),
                    RectConverter.toRect(gesture.getDeletionEndArea()),
                    granularityToFlag(gesture.getGranularity()),
                    TextDefaults.defaults.getOptions()
            ));
        }
    }

    /**
     * A null session is ignored, which lets finishInput be called when no session exists.
     */
    private static final void endBatchEdit(Composition underlyingInputSession) {
        if (underlyingInputSession != null) {
            underlyingInputSession.endBatch();
        }
    }

    /**
     * Preview counterpart of handleSelect: it stores the found range on the session as the
     * selected range instead of sending a selection command.
     */
    private final void applySelect(TextFieldController targetField, SelectGesture gesture, Composition underlyingInputSession) {
        if (underlyingInputSession != null) {
            underlyingInputSession.setSelectedRange(GestureHelper.findRange(targetField, RectConverter.toRect(gesture.getSelectionArea()), granularityToFlag(gesture.getGranularity()), TextDefaults.defaults.getOptions()));
        }
    }

    private final void applySelectRange(TextFieldController targetField, SelectRangeGesture gesture, Composition underlyingInputSession) {
        if (underlyingInputSession != null) {
            underlyingInputSession.setSelectedRange(
                    GestureHelper.findRangeBetween(
                            targetField,
                            RectConverter.toRect(gesture.getSelectionStartArea()),
                            RectConverter.toRect(gesture.getSelectionEndArea()),
                            granularityToFlag(gesture.getGranularity()),
                            TextDefaults.defaults.getOptions()
                    )
            );
        }
    }

    /**
     * Maps the gesture granularity to a Granularity flag. A value of 1 gives the word flag, and
     * every other value, 2 included, gives the character flag.
     */
    private final int granularityToFlag(int granularity) {
        if (granularity != 1) {
            if (granularity != 2) {
                return Granularity.instance.getCharacterFlag();
            } else {
                return Granularity.instance.getCharacterFlag();
            }
        } else return Granularity.instance.getWordFlag();
    }

    /**
     * Private, so the static instance is the only object of this class.
     */
    private HandwritingGestureHandler() {
    }
}
