/*
 * Holds the state behind one text field. Snapshot-backed flags, the selection and cursor offsets
 * and the layout result live in MutableState, while the current text, the layout delegate, the
 * layout coordinates and the input session are plain fields. Callers push new parameters through
 * update, which stores the value-change callback, hands two handlers to the ActionRunner and
 * rebuilds the layout delegate. update raises needsLayout when the delegate instance changes, and
 * setLayoutResult stores a new result and lowers it. textChangeListener resets selection state
 * before forwarding an edited value and invalidating the host, and imeActionListener hands action
 * codes to the ActionRunner.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

/**
 * 文本域状态控制器。
 *
 * <p>集中管理文本域的有状态参数，
 * 包括焦点、布局结果、选区范围、拖拽状态、输入会话等。
 */
public final class TextFieldController {
  // ── 文本与布局 ──

  /** 当前文本布局委托，update 时若发生变化则标记需要重新布局 */
  public TextLayoutDelegate textLayoutState;

  /** 当前文本内容 */
  public AnnotatedString currentText;

  // ── 外部依赖 ──

  /** 宿主，文本变化后会被置为失效 */
  public final RecomposeTarget hostView;

  /** 由调用方注入，全生命周期不变 */
  public final DensityProvider density;

  /** 焦点状态 */
  public final MutableState focused;

  /** 行间距值 */
  public final MutableState lineSpacing;

  /**
   * Created once with DrawScopes.create in the constructor and returned unchanged by
   * getUndoManager.
   */
  public final DrawScope undoManager;

  /** 文本布局计算结果 */
  public final MutableState<LayoutResult> layoutResult;

  /** 布局坐标快照 */
  public LayoutCoordinates layoutSnapshot;

  /** 拖拽状态 */
  public final DragState dragState;

  // ── 输入会话 ──

  /** 当前输入会话 */
  public ActiveRegistration inputState;

  // ── 触控状态标志 ──

  /** 选区模式 */
  public final MutableState selectionMode;

  /** 光标是否可见 */
  public final MutableState showCursor;

  /** 是否正在拖动 */
  public final MutableState dragging;

  /** 选区拖拽手柄是否可见 */
  public final MutableState handleVisible;

  /** 是否正在选择 */
  public final MutableState selecting;

  /** 是否需要重新布局 */
  public boolean needsLayout;

  // ── 业务参数 ──

  /** 字段是否启用 */
  public final MutableState enabled;

  /** 动作执行器 */
  public final ActionRunner selectionManager;

  /** 选区锚定标记 */
  public final MutableState selectionAnchored;

  /** 是否悬浮 */
  public final MutableState hovering;

  /**
   * Starts as ColorUtils2's unspecified value and is overwritten on every update call.
   */
  public long dragStartTime;

  /** 选区偏移量 */
  public final MutableState selectionOffset;

  /** 光标偏移量 */
  public final MutableState cursorOffset;

  /** 输入值变化回调(由 update 更新) */
  public Function1<? super TextFieldValue, Unit> onValueChange;

  /** 文本变化转发器 — 更新内部状态后调用上层回调 */
  public final Function1<TextFieldValue, Unit> textChangeListener;

  /** IME 动作转发器 — 将动作编码转发给动作执行器 */
  public final Function1<ImeActionCodes, Unit> imeActionListener;

  // ── 构造方法 ──

  /**
   * 构造函数。
   *
   * @param textLayoutState 初始文本布局委托
   * @param hostView    关联宿主
   * @param density     由调用方注入，全生命周期不变
   */
  public TextFieldController(final TextLayoutDelegate textLayoutState, final RecomposeTarget hostView, final DensityProvider density) {
    this.textLayoutState = textLayoutState;
    this.hostView = hostView;
    this.density = density;
    this.dragState = new DragState();
    // One boxed false is the start value of every false flag; only enabled starts true.
    Boolean fbool = false;
    // Every state here uses structural equality, so writing a value equal to the current one does
    // not notify readers.
    this.focused = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    this.lineSpacing = SnapshotStateKt.mutableStateOf(Dimens.box(Dimens.fromInt(0)), SnapshotStateKt.structuralEqualityPolicy());
    this.layoutResult = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    this.selectionMode = SnapshotStateKt.mutableStateOf(SelectionMode.None, SnapshotStateKt.structuralEqualityPolicy());
    this.showCursor = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    this.dragging = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    this.handleVisible = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    this.selecting = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    // Starts true because no layout result exists yet. Within this class only setLayoutResult
    // clears it, and update raises it again when the delegate changes.
    this.needsLayout = true;
    this.enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    this.selectionManager = new ActionRunner(density);
    this.selectionAnchored = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    this.hovering = SnapshotStateKt.mutableStateOf(fbool, SnapshotStateKt.structuralEqualityPolicy());
    // A no-op default, so textChangeListener can run before the first update supplies the real
    // callback.
    this.onValueChange = EmptyCallback.INSTANCE;
    final class TextChangeListener extends Lambda implements Function1 {
      public TextChangeListener() {
        super(1);
      }

      public final void invoke(TextFieldValue newValue) {
        String newText = newValue.getText();
        AnnotatedString oldText = TextFieldController.this.getCurrentText();
        // Only the plain text is compared. With no current text yet, any non-null new text counts
        // as a change, and any change of text clears the selection mode.
        if (!Intrinsics.areEqual(newText, oldText != null ? oldText.getText() : null)) {
          TextFieldController.this.setSelectionMode(SelectionMode.None);
          // Only one flag is cleared per text change: hovering if it is set, otherwise
          // selectionAnchored.
          if (TextFieldController.this.isHovering()) {
            TextFieldController.this.setHovering(false);
          } else {
            TextFieldController.this.setSelectionAnchored(false);
          }
        }

        // Both offsets return to zero on every call, even when the text is unchanged.
        TextFieldController.this.setSelectionOffset(SelectionRange.Companion.getZero());
        TextFieldController.this.setCursorOffset(SelectionRange.Companion.getZero());
        // The caller's callback sees the value after the internal reset, and the host is
        // invalidated last.
        TextFieldController.this.onValueChange.invoke(newValue);
        TextFieldController.this.getHostView().invalidate();
      }

      @Override
      public Object invoke(Object p1) {
        this.invoke((TextFieldValue) p1);
        return Unit.INSTANCE;
      }
    }
    this.textChangeListener = new TextChangeListener();
    final class ImeActionListener extends Lambda implements Function1 {
      public ImeActionListener() {
        super(1);
      }

      public final void invoke(int imeAction) {
        TextFieldController.this.selectionManager.runAction(imeAction);
      }

      @Override
      public Object invoke(Object p1) {
        // Unwraps the ImeActionCodes box to its int code before handing it on.
        this.invoke(((ImeActionCodes) p1).getCode());
        return Unit.INSTANCE;
      }
    }
    this.imeActionListener = new ImeActionListener();
    this.undoManager = DrawScopes.create();
    this.dragStartTime = ColorUtils2.Companion.getUnspecified();
    // Offsets are stored boxed as SelectionRange, and their getters read them back as packed
    // longs.
    this.selectionOffset = SnapshotStateKt.mutableStateOf(SelectionRange.box(SelectionRange.Companion.getZero()), SnapshotStateKt.structuralEqualityPolicy());
    this.cursorOffset = SnapshotStateKt.mutableStateOf(SelectionRange.box(SelectionRange.Companion.getZero()), SnapshotStateKt.structuralEqualityPolicy());
  }

  // ── 同步更新与操作方法 ──

  public final boolean getEnabled() {
    return (Boolean) this.enabled.getValue();
  }

  public final boolean isNeedsLayout() {
    return this.needsLayout;
  }

  /**
   * Storing a result is what lowers needsLayout, so a result must be set before the flag reads
   * false again.
   */
  public final void setLayoutResult(final LayoutResult value) {
    this.layoutResult.setValue(value);
    this.needsLayout = false;
  }

  public final void update(final AnnotatedString value, final AnnotatedString composition, final TextStyle fontContext, final boolean singleLine, final DensityScope density, final FontFamily.Resolver cacheKey, final Function1<? super TextFieldValue, Unit> onValueChange, final ElementCallbacks keyboardType, final FocusHandler imeAction, long dragStartTime) {
    // Replaces the callback that textChangeListener forwards to; the latest update wins.
    this.onValueChange = onValueChange;
    this.dragStartTime = dragStartTime;

    ActionRunner runner = this.selectionManager;
    // keyboardType goes to setElementCallbacks and imeAction goes to setFocusHandler, both on the
    // same ActionRunner.
    runner.setElementCallbacks(keyboardType);
    runner = this.selectionManager;
    runner.setFocusHandler(imeAction);
    // currentText comes from value, while the layout delegate is rebuilt from composition;
    // textChangeListener compares edits against this text.
    this.currentText = value;
    // updateDelegate receives the current delegate, fixed zero arguments, an empty list, the mask
    // 448 and null, and returns the delegate to keep from now on.
    TextLayoutDelegate textLayoutState = TextLayoutState.updateDelegate(this.textLayoutState, composition, fontContext, density, cacheKey, singleLine, 0, 0, 0, CollectionsKt.emptyList(), 448, (Object) null);
    // This is a reference comparison. Any new instance raises needsLayout, while the same instance
    // leaves the flag as it was, so a pending layout stays pending.
    if (this.textLayoutState != textLayoutState) {
      this.needsLayout = true;
    }

    this.textLayoutState = textLayoutState;
  }

  public final boolean isSelectionAnchored() {
    return (Boolean) this.selectionAnchored.getValue();
  }

  public final long getCursorOffset() {
    return ((SelectionRange)this.cursorOffset.getValue()).getPacked();
  }

  public final SelectionMode getSelectionMode() {
    return (SelectionMode)this.selectionMode.getValue();
  }

  public final boolean isFocused() {
    return (Boolean)this.focused.getValue();
  }

  public final void setFocused(final boolean value) {
    this.focused.setValue(value);
  }

  public final DrawScope getUndoManager() {
    return this.undoManager;
  }

  public final void setEnabled(final boolean value) {
    this.enabled.setValue(value);
  }

  public final ActiveRegistration getInputState() {
    return this.inputState;
  }

  public final void setInputState(final ActiveRegistration value) {
    this.inputState = value;
  }

  public final boolean isHovering() {
    return (Boolean)this.hovering.getValue();
  }

  public final void setHovering(final boolean value) {
    this.hovering.setValue(value);
  }

  public final DensityProvider getDensity() {
    return this.density;
  }

  public final LayoutCoordinates getActiveLayoutSnapshot() {
    LayoutCoordinates snapshot;
    // Stored coordinates that are no longer attached read as null here, but they stay stored until
    // replaced.
    if (this.layoutSnapshot != null && this.layoutSnapshot.isAttached()) {
      snapshot = this.layoutSnapshot;
    } else {
      snapshot = null;
    }

    return snapshot;
  }

  public final void setLayoutSnapshot(final LayoutCoordinates value) {
    this.layoutSnapshot = value;
  }

  public final LayoutResult getLayoutResult() {
    return (LayoutResult)this.layoutResult.getValue();
  }

  public final float getLineSpacing() {
    return ((Dimens)this.lineSpacing.getValue()).getValue();
  }

  public final void setSelectionMode(final SelectionMode value) {
    this.selectionMode.setValue(value);
  }

  public final Function1<ImeActionCodes, Unit> getImeActionListener() {
    return this.imeActionListener;
  }

  public final Function1<TextFieldValue, Unit> getTextChangeListener() {
    return this.textChangeListener;
  }

  public final DragState getDragState() {
    return this.dragState;
  }

  public final void setSelectionAnchored(final boolean value) {
    this.selectionAnchored.setValue(value);
  }

  public final RecomposeTarget getHostView() {
    return this.hostView;
  }

  public final long getDragStartTime() {
    return this.dragStartTime;
  }

  public final long getSelectionOffset() {
    return ((SelectionRange)this.selectionOffset.getValue()).getPacked();
  }

  public final void setCursorOffset(final long value) {
    this.cursorOffset.setValue(SelectionRange.box(value));
  }

  public final boolean isSelecting() {
    return (Boolean)this.selecting.getValue();
  }

  public final void setSelectionOffset(final long value) {
    this.selectionOffset.setValue(SelectionRange.box(value));
  }

  public final void setSelecting(final boolean value) {
    this.selecting.setValue(value);
  }

  public final boolean isShowCursor() {
    return (Boolean)this.showCursor.getValue();
  }

  public final void setShowCursor(final boolean value) {
    this.showCursor.setValue(value);
  }

  public final boolean isHandleVisible() {
    return (Boolean)this.handleVisible.getValue();
  }

  public final void setHandleVisible(final boolean value) {
    this.handleVisible.setValue(value);
  }

  public final boolean isDragging() {
    return (Boolean)this.dragging.getValue();
  }

  public final void setDragging(final boolean value) {
    this.dragging.setValue(value);
  }

  public final TextLayoutDelegate getTextLayoutState() {
    return this.textLayoutState;
  }

  public final void setLineSpacing(final float value) {
    this.lineSpacing.setValue(Dimens.box(value));
  }

  public final AnnotatedString getCurrentText() {
    return this.currentText;
  }

  public final boolean hasSelection() {
    // True when either range is non-collapsed; after textChangeListener resets both offsets to
    // zero, it returns false.
    return !SelectionRange.isCollapsed(this.getSelectionOffset()) || !SelectionRange.isCollapsed(this.getCursorOffset());
  }
}
