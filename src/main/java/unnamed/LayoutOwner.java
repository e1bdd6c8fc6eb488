/*
 * Declares what a layout host offers to LayoutNode instances: attaching, detaching, measuring,
 * laying out and invalidating nodes, plus getters for host-wide services. It extends
 * CoordinateConverter, so any implementation also provides that interface's methods. Callers hold
 * the host only through this interface. FALLBACK is a static object whose isSupported reports
 * false. Listener is the callback type that addListener accepts.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;

public interface LayoutOwner extends CoordinateConverter {

    /**
     * Interface fields are implicitly public static final, so this is one shared reference to the
     * only Fallback instance.
     */
    Fallback FALLBACK = Fallback.INSTANCE;

    PointerInputHandler getPointerInput();

    void attachNode(LayoutNode LayoutNode2);

    void detachNode(LayoutNode LayoutNode2);

    void setNodeVisible(LayoutNode LayoutNode2, boolean z);

    PositionListener getDensity();

    ClipboardAccess getClipboard();

    HapticFeedbackSource getHapticFeedback();

    CallbackRegistry getTextToolbar();

    FocusController getFocusOwner();

    ModifierLocalStore getModifierLocals();

    /**
     * The trailing Continuation and the Object return type match how Kotlin compiles a suspend
     * function, so the result may be the suspension marker rather than a finished value.
     */
    Object runWithCoroutine(Function2<? super SessionScope, ? super Continuation<?>, ?> function2, Continuation<?> continuation);

    ResultCache.ResultKey getMeasurer();

    RootMeasurer getRootMeasurer();

    StateHolder getStateHolder();

    AutofillHandler getAutofill();

    NodeLayer createLayer(Function2<? super PathDrawer, ? super LayerHandle, Unit> function2, Function0<Unit> function0, LayerHandle layer, boolean z);

    void setNodeDepth(LayoutNode LayoutNode2, int i);

    Placeable.PlacementScope getTextLayoutFactory();

    TextInput getTextInput();

    WindowState getWindowInfo();

    Directionality.Resolver getDirectionality();

    KeyboardController getKeyboard();

    void markNodeDirty(LayoutNode LayoutNode2);

    WindowInsetsSource getWindowInsets();

    void requestNodeMeasure(LayoutNode LayoutNode2, boolean z, boolean z2, boolean z3);

    void onNodeAttached(LayoutNode LayoutNode2);

    SnapshotWatcher getSnapshotObserver();

    Density getAnimations();

    StatsSnapshot getStatsSnapshot();

    boolean isAttached();

    void setShowLayoutBounds(boolean z);

    ViewSettings getViewConfiguration();

    ItemFilter2 getAutofillTree();

    InteropState getInteropState();

    void forceRemeasure(LayoutNode LayoutNode2, boolean z, boolean z2);

    FontLoader getFontLoader();

    void measureNode(LayoutNode LayoutNode2, long j);

    CoroutineContext getPlatformContext();

    void layoutNode(LayoutNode LayoutNode2, int i);

    LayoutDirection getLayoutDirection();

    LayoutNode getRoot();

    long mapPositionForward(long position);

    long mapPositionBackward(long position);

    void requestRelayout();

    void attachView(View view);

    void removeNode(LayoutNode LayoutNode2);

    KeyEventHandler getKeyEventHandler();

    void onNodeDetached(LayoutNode LayoutNode2);

    void invalidateLayout();

    void runOnNextFrame(Function0<Unit> function0);

    AnimationScheduler getAnimationScheduler();

    void addListener(Listener listener);

    void addPendingNode(LayoutNode LayoutNode2);

    final class Fallback {

        /**
         * The private constructor keeps this the only instance.
         */
        public static final Fallback INSTANCE = new Fallback();

        private Fallback() {
        }

        /**
         * Always returns false, so code that checks FALLBACK treats the feature as unsupported.
         */
        public final boolean isSupported() {
            return false;
        }
    }

    /**
     * onChanged takes no arguments, so a listener registered through addListener must read any new
     * state from the owner itself.
     */
    interface Listener {
        void onChanged();
    }
}
