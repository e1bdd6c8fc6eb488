/*
 * Semantics modifier node for a text field: it exposes the field's value, selection, editability
 * and password status to accessibility and autofill, and installs actions that edit, select, copy,
 * cut, paste and run the IME action. The owner creates it with the current state and calls
 * update() on each change. update() overwrites every field and invalidates semantics when focus,
 * editability, IME options or password status change, or whenever the selection is non-empty.
 * applySemantics() decides which actions exist from the state at that moment, while each action
 * reads the node's fields again through the getters when invoked, so it sees values from later
 * update() calls. Text changes go through TextFieldDelegate edit commands when an input session is
 * active, and otherwise through the controller's text change listener.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Fields are written only by the constructor and update(); the action lambdas read them through
 * the getters below.
 */
public final class TextFieldSemanticsNode extends BaseNode implements SemanticsNodeInfo {
    public TransformedText textLayout;
    public TextFieldValue textFieldValue;
    public TextFieldController textLayoutState;
    public boolean readOnly;
    public boolean isFocused;
    public boolean isPassword;
    public OffsetMapping offsetMapping;
    public Composition selectionManager;
    public ImeOptions imeAction;
    public androidx.compose.ui.focus.FocusRequester focusRequester;

    /**
     * selectionManager must be non-null, since it receives the autofill request action straight
     * away.
     */
    public TextFieldSemanticsNode(TransformedText textLayout, TextFieldValue textFieldValue,
            TextFieldController textLayoutState, boolean readOnly, boolean isFocused, boolean isPassword,
            OffsetMapping offsetMapping, Composition selectionManager, ImeOptions imeAction,
            androidx.compose.ui.focus.FocusRequester focusRequester) {
        this.textLayout = textLayout;
        this.textFieldValue = textFieldValue;
        this.textLayoutState = textLayoutState;
        this.readOnly = readOnly;
        this.isFocused = isFocused;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.selectionManager = selectionManager;
        this.imeAction = imeAction;
        this.focusRequester = focusRequester;
        // Callback the selection manager uses to ask this node for autofill.
        final class RequestAutofillAction extends Lambda implements Function0 {
            public RequestAutofillAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Returns Unit because Function0 must yield a value; the work is done in run().
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                NodeChain.requestAutofill(TextFieldSemanticsNode.this);
            }
        }
        // Registered once here; update() registers a fresh one only when a different selection
        // manager arrives.
        selectionManager.setRequestAutofillAction(new RequestAutofillAction());
    }

    // Replaces the whole text, through the input session when one is active.
    private final void requestToolbar(TextFieldController state, String text, boolean readOnly, boolean isFocused) {
        // Does nothing for a read-only or unfocused field, even when reached through autofill or
        // setText.
        if (!readOnly && isFocused) {
            TextInputSession inputSession = state.getInputState();
            Unit result;
            // result stays null only when there is no session, and that is what selects the
            // fallback below.
            if (inputSession != null) {
                // DeleteAllCommand clears the buffer first, so the text of the second command
                // becomes the whole content.
                TextFieldDelegate.Companion.onEditCommand(
                        CollectionsKt.listOf(new EditCommand[]{new DeleteAllCommand(), new InputStateListener(text, 1)}),
                        state.getDragState(), state.getTextChangeListener(), inputSession);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                // Without a session the value is replaced outright with the cursor at the end;
                // "abc", for example, gives a collapsed selection at 3.
                state.getTextChangeListener().invoke(new TextFieldValue(text, TextRange.at(text.length()), null, 4, null));
            }
        }
    }

    public final boolean isFocused() {
        return isFocused;
    }

    public final androidx.compose.ui.focus.FocusRequester getFocusRequester() {
        return focusRequester;
    }

    public final ImeOptions getImeOptions() {
        return imeAction;
    }

    public final Composition getSelectionManager() {
        return selectionManager;
    }

    public final OffsetMapping getOffsetMapping() {
        return offsetMapping;
    }

    public final boolean isReadOnly() {
        return readOnly;
    }

    public final TextFieldController getTextLayoutState() {
        return textLayoutState;
    }

    public final TextFieldValue getTextFieldValue() {
        return textFieldValue;
    }

    public final void update(TransformedText textLayout, TextFieldValue textFieldValue,
            TextFieldController textLayoutState, boolean readOnly, boolean isFocused, boolean isPassword,
            OffsetMapping offsetMapping, Composition selectionManager, ImeOptions imeAction,
            androidx.compose.ui.focus.FocusRequester focusRequester) {
        // Old values are captured before the fields are overwritten so the comparisons below can
        // see what changed.
        boolean old_isFocused = this.isFocused;
        // Editable means focused and not read-only, the same rule applySemantics() uses.
        boolean old_editable = old_isFocused && !this.readOnly;
        ImeOptions old_imeAction = this.imeAction;
        boolean old_isPassword = this.isPassword;
        Composition old_selectionManager = this.selectionManager;
        boolean new_editable = isFocused && !readOnly;
        this.textLayout = textLayout;
        this.textFieldValue = textFieldValue;
        this.textLayoutState = textLayoutState;
        this.readOnly = readOnly;
        this.isFocused = isFocused;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.selectionManager = selectionManager;
        this.imeAction = imeAction;
        this.focusRequester = focusRequester;
        // A non-collapsed selection invalidates on every update even when it is unchanged; the
        // copy and cut actions depend on the selection.
        if (isFocused != old_isFocused || new_editable != old_editable || !Objects.equals(imeAction, old_imeAction)
                || isPassword != old_isPassword || !SelectionRange.isCollapsed(textFieldValue.getSelection())) {
            SemanticsUpdates.invalidateSemantics(this);
        }
        // Compared with equals, so an equal manager keeps the autofill action it already has.
        if (!Objects.equals(selectionManager, old_selectionManager)) {
            final class RequestAutofillAction extends Lambda implements Function0 {
                public RequestAutofillAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    NodeChain.requestAutofill(TextFieldSemanticsNode.this);
                }
            }
            selectionManager.setRequestAutofillAction(new RequestAutofillAction());
        }
    }

    /**
     * Called again after each invalidation; the set of actions offered reflects focus, read-only,
     * password and selection state at that moment.
     */
    @Override
    public void applySemantics(SemanticsPropertyReceiver receiver) {
        // Input text is the untransformed value, while editable text comes from the transformed
        // text in textLayout.
        Semantics.setInputText(receiver, textFieldValue.getAnnotatedString());
        Semantics.setEditableText(receiver, textLayout.getText());
        Semantics.setTextSelectionRange(receiver, textFieldValue.getSelection());
        Semantics.setContentDataType(receiver, ContentDataType.Companion.getText());
        final class AutofillTextAction extends Lambda<Boolean> implements Function1<AnnotatedString, Boolean> {
            public AutofillTextAction() {
                super(1);
            }

            @Override
            public final Boolean invoke(AnnotatedString text) {
                TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                // Autofill sets the hovering and selection-anchored flags before replacing the
                // text; both are set even when requestToolbar() then does nothing, and true is
                // returned either way.
                node.getTextLayoutState().setHovering(true);
                node.getTextLayoutState().setSelectionAnchored(true);
                node.requestToolbar(node.getTextLayoutState(), text.getText(), node.isReadOnly(), node.isFocused());
                return Boolean.TRUE;
            }
        }
        Semantics.onAutofillText(receiver, null, new AutofillTextAction(), 1, null);
        // An unfocused field is reported as disabled, not merely non-editable.
        if (!isFocused) {
            Semantics.disabled(receiver);
        }
        boolean password = isPassword;
        if (password) {
            Semantics.password(receiver);
        }
        boolean editable;
        // Editable needs focus as well as not being read-only; set-text, insert-text, cut and
        // paste are offered only when it holds.
        if (isFocused && !readOnly) {
            editable = true;
        } else {
            editable = false;
        }
        Semantics.setEditable(receiver, editable);
        final class TextLayoutResultAction extends Lambda<Boolean> implements Function1<List<TextLayoutResult>, Boolean> {
            public TextLayoutResultAction() {
                super(1);
            }

            @Override
            public final Boolean invoke(List<TextLayoutResult> list) {
                TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                boolean added;
                // Adds the current layout result to the caller's list and reports whether one
                // existed; before any layout nothing is added and false is returned.
                if (node.getTextLayoutState().getLayoutResult() != null) {
                    TextLayoutResultProxy layoutResult = node.getTextLayoutState().getLayoutResult();
                    list.add(layoutResult.getValue());
                    added = true;
                } else {
                    added = false;
                }
                return added;
            }
        }
        Semantics.getTextLayoutResult(receiver, null, new TextLayoutResultAction(), 1, null);
        if (editable) {
            final class SetTextAction extends Lambda<Boolean> implements Function1<AnnotatedString, Boolean> {
                public SetTextAction() {
                    super(1);
                }

                @Override
                public final Boolean invoke(AnnotatedString text) {
                    TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                    // Replaces the whole text in the same way as autofill, but leaves the hovering
                    // and anchor flags alone.
                    node.requestToolbar(node.getTextLayoutState(), text.getText(), node.isReadOnly(), node.isFocused());
                    return Boolean.TRUE;
                }
            }
            Semantics.setText(receiver, null, new SetTextAction(), 1, null);
            final class InsertTextAction extends Lambda<Boolean> implements Function1<AnnotatedString, Boolean> {
                public InsertTextAction() {
                    super(1);
                }

                @Override
                public final Boolean invoke(AnnotatedString containedText) {
                    TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                    // Rechecked at call time because state may have changed since the action was
                    // registered; false tells the caller nothing was inserted.
                    if (!node.isReadOnly() && node.isFocused()) {
                        TextInputSession inputSession = node.getTextLayoutState().getInputState();
                        Unit result;
                        if (inputSession != null) {
                            // FinishComposingTextCommand commits any composing region before the
                            // new text is applied.
                            TextFieldDelegate.Companion.onEditCommand(
                                    CollectionsKt.listOf(new EditCommand[]{new FinishComposingTextCommand(),
                                            new InputStateListener(containedText, 1)}),
                                    node.getTextLayoutState().getDragState(),
                                    node.getTextLayoutState().getTextChangeListener(), inputSession);
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            // No active input session: insert the text at the current selection directly.
                            String newText = StringsKt.replaceRange(node.getTextFieldValue().getText(),
                                    SelectionRange.getStart(node.getTextFieldValue().getSelection()),
                                    SelectionRange.getEnd(node.getTextFieldValue().getSelection()), containedText).toString();
                            // For example, text "hello" with selection 1..3 and inserted "XY"
                            // gives "hXYlo", with the cursor at 1 + 2 = 3, just after the
                            // insertion.
                            int start = SelectionRange.getStart(node.getTextFieldValue().getSelection());
                            long selection = TextRange.at(containedText.length() + start);
                            node.getTextLayoutState().getTextChangeListener().invoke(
                                    new TextFieldValue(newText, selection, null, 4, null));
                        }
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
            }
            Semantics.insertTextAtCursor(receiver, null, new InsertTextAction(), 1, null);
        }
        final class SetSelectionAction extends Lambda implements Function3 {
            public SetSelectionAction() {
                super(3);
            }

            /**
             * Returns true only when the selection was actually changed; an unfocused node or an
             * unchanged range returns false with no side effects.
             */
            public final Boolean setSelection(int start, int end, boolean relativeToOriginalText) {
                TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                // Offsets given for the displayed, transformed text are mapped back to the
                // original text before they are compared or stored.
                if (!relativeToOriginalText) {
                    start = node.getOffsetMapping().transformedToOriginal(start);
                }
                if (!relativeToOriginalText) {
                    end = node.getOffsetMapping().transformedToOriginal(end);
                }
                boolean focused = node.isFocused();
                boolean changed = false;
                if (focused && (start != SelectionRange.getStart(node.getTextFieldValue().getSelection())
                        || end != SelectionRange.getEnd(node.getTextFieldValue().getSelection()))) {
                    // min/max handles reversed case
                    if (Math.min(start, end) >= 0
                            && Math.max(start, end) <= node.getTextFieldValue().getAnnotatedString().length()) {
                        // A non-empty range given in transformed offsets enters selection mode; an
                        // original-text or collapsed range exits it.
                        if (!relativeToOriginalText && start != end) {
                            Composition.enterSelectionMode(node.getSelectionManager(), false, 1, null);
                        } else {
                            node.getSelectionManager().exitSelectionMode();
                        }
                        // The annotated string is kept and only the selection is replaced.
                        node.getTextLayoutState().getTextChangeListener().invoke(new TextFieldValue(
                                node.getTextFieldValue().getAnnotatedString(), TextRange.of(start, end), null, 4, null));
                        changed = true;
                    } else {
                        // An out-of-range request, such as 2..7 on a 5-character text, exits
                        // selection mode and returns false.
                        node.getSelectionManager().exitSelectionMode();
                    }
                }
                return changed;
            }

            @Override
            public Object invoke(Object start, Object end, Object relativeToOriginalText) {
                // Unboxes the generic Function3 arguments for setSelection().
                return setSelection(((Number) start).intValue(), ((Number) end).intValue(),
                        (Boolean) relativeToOriginalText);
            }
        }
        Semantics.setSelection(receiver, null, new SetSelectionAction(), 1, null);
        final class PerformImeAction extends Lambda<Boolean> implements Function0<Boolean> {
            public PerformImeAction() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                // The action sent to the listener is read from getImeOptions() at call time, while
                // the action registered below uses imeAction as of this apply.
                node.getTextLayoutState().getImeActionListener().invoke(ImeAction.box(node.getImeOptions().getImeAction()));
                return Boolean.TRUE;
            }
        }
        Semantics.onImeAction(receiver, imeAction.getImeAction(), null, new PerformImeAction(), 2, null);
        final class ClickAction extends Lambda<Boolean> implements Function0<Boolean> {
            public ClickAction() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                TextFieldSemanticsNode node = TextFieldSemanticsNode.this;
                // Focus is requested together with whether the field is writable.
                TextFieldFocus.requestFocus(node.getTextLayoutState(), node.getFocusRequester(), !node.isReadOnly());
                return Boolean.TRUE;
            }
        }
        Semantics.onClick(receiver, null, new ClickAction(), 1, null);
        final class LongClickAction extends Lambda<Boolean> implements Function0<Boolean> {
            public LongClickAction() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                // Long click always enters selection mode, whatever the focus or read-only state.
                Composition.enterSelectionMode(TextFieldSemanticsNode.this.getSelectionManager(), false, 1, null);
                return Boolean.TRUE;
            }
        }
        Semantics.onLongClick(receiver, null, new LongClickAction(), 1, null);
        // Copy is offered only for a non-empty selection in a non-password field; cut also needs
        // the field to be editable.
        if (!SelectionRange.isCollapsed(textFieldValue.getSelection()) && !password) {
            final class CopyAction extends Lambda<Boolean> implements Function0<Boolean> {
                public CopyAction() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    Composition.copy(TextFieldSemanticsNode.this.getSelectionManager(), false, 1, null);
                    return Boolean.TRUE;
                }
            }
            Semantics.copyText(receiver, null, new CopyAction(), 1, null);
            if (isFocused && !readOnly) {
                final class CutAction extends Lambda<Boolean> implements Function0<Boolean> {
                    public CutAction() {
                        super(0);
                    }

                    @Override
                    public final Boolean invoke() {
                        TextFieldSemanticsNode.this.getSelectionManager().cut();
                        return Boolean.TRUE;
                    }
                }
                Semantics.cutText(receiver, null, new CutAction(), 1, null);
            }
        }
        // Paste needs no selection, only an editable field.
        if (isFocused && !readOnly) {
            final class PasteAction extends Lambda<Boolean> implements Function0<Boolean> {
                public PasteAction() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    TextFieldSemanticsNode.this.getSelectionManager().paste();
                    return Boolean.TRUE;
                }
            }
            Semantics.pasteText(receiver, null, new PasteAction(), 1, null);
        }
    }

    @Override
    public final boolean getShouldClearDescendantSemantics() {
        // Delegates to the interface's default rule.
        return SemanticsNodeInfoDefaults.getShouldClearDescendantSemantics(this);
    }

    @Override
    public boolean getShouldMergeDescendantSemantics() {
        // Always true, so the semantics of descendant nodes are merged into this node.
        return true;
    }
}
