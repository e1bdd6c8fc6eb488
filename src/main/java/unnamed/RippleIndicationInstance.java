/*
 * Ripple indication that draws press ripples through a RippleHostView borrowed from a
 * RippleContainer attached to a parent ViewGroup. addRipple takes a host view from the container,
 * starts it with the sizes recorded by the last draw, and stores it in snapshot state. draw then
 * paints the content, the overlay and that host view onto the canvas. draw reads pressedState and
 * the host view's invalidate callback flips it, so the draw scope re-runs as the ripple animates.
 * onRelease and onAbandoned hand the host view back to the container.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import android.view.ViewGroup;

import androidx.compose.material.ripple.RippleContainer;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.material.ripple.RippleHostKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.annotation.Keep;

@Keep
public final class RippleIndicationInstance extends RippleInstanceBase implements CoroutineTask, RippleHostKey {
    /**
     * Color is read on every draw and addRipple, so changes reach new ripples.
     */
    public final ValueProvider<ColorUtils2> color;
    public final ValueProvider<RippleAlphaValues> rippleAlpha;
    public final float radius;
    /**
     * View the ripple container is created for, on first use.
     */
    public final ViewGroup parentView;
    public final boolean bounded;
    /**
     * Snapshot state holding the current host view, or null when none is attached.
     */
    public final MutableState hostViewState;
    /**
     * Its value is never used; only its changes matter, because draw reads it and
     * TogglePressedAction flips it.
     */
    public final MutableState pressedState;
    public final TogglePressedAction invalidateCallback;
    public RippleContainer rippleContainer;
    /**
     * Holds the packed draw size from the last draw; addRipple passes it to the host view.
     */
    public long rippleStartTime;
    /**
     * Ripple size in pixels from the last draw, or -1 before the first draw.
     */
    public int rippleSize;

    /**
     * Public constructor that takes an extra marker argument, ignores it, and delegates to the
     * private one.
     */
    public RippleIndicationInstance(boolean bounded, float radius, ValueProvider color, ValueProvider rippleAlpha, ViewGroup group, DefaultConstructorMarker marker) {
        this(bounded, radius, color, rippleAlpha, group);
    }

    public static final boolean isPressedOf(RippleIndicationInstance instance) {
        return instance.isPressed();
    }

    public static final void setPressedOf(RippleIndicationInstance instance, boolean pressed) {
        instance.setPressed(pressed);
    }

    /**
     * Does nothing until getOrCreateContainer has created a container.
     */
    private final void disposeRipple() {
        RippleContainer rippleContainer = this.rippleContainer;
        if (rippleContainer != null) {
            rippleContainer.disposeRippleIfNeeded(this);
        }
    }

    private final boolean isPressed() {
        return ((Boolean) this.pressedState.getCurrentValue()).booleanValue();
    }

    /**
     * Creates the container for parentView lazily on the first ripple and caches it for later
     * calls.
     */
    private final RippleContainer getOrCreateContainer() {
        RippleContainer rippleContainer = this.rippleContainer;
        if (rippleContainer != null) {
            Intrinsics.checkNotNull(rippleContainer);
            return rippleContainer;
        }
        RippleContainer container = RippleContainers.createContainer(this.parentView);
        this.rippleContainer = container;
        Intrinsics.checkNotNull(container);
        return container;
    }

    private final RippleHostView getHostView() {
        return (RippleHostView) this.hostViewState.getCurrentValue();
    }

    private final void setPressed(boolean pressed) {
        this.pressedState.setValue(Boolean.valueOf(pressed));
    }

    private final void setHostView(RippleHostView rippleHostView) {
        this.hostViewState.setValue(rippleHostView);
    }

    @Override
    public void draw(ContentDrawScope message2) {
        this.rippleStartTime = message2.getSize();
        float f = this.radius;
        // A NaN radius means the size is computed from the draw size and the bounded flag, then
        // rounded. Otherwise the given radius is converted to pixels; for example, 20f at density
        // 2 gives 40 px.
        this.rippleSize = Float.isNaN(f) ? Rounding.round(LayoutUtils.computeOffset(message2, this.bounded, message2.getSize())) : message2.roundToPx(f);
        long color = ((ColorUtils2) this.color.getCurrentValue()).getPacked();
        float hoveredAlpha = ((RippleAlphaValues) this.rippleAlpha.getCurrentValue()).getPressedAlpha();
        // Content is drawn first, so the overlay and the ripple paint on top of it.
        message2.drawContent();
        drawOverlay(message2, f, color);
        CanvasHandle drawer = message2.getDrawContext().getCanvas();
        // The value is discarded; the read subscribes this draw to pressedState, so each toggle
        // forces a redraw.
        isPressed();
        RippleHostView view = getHostView();
        if (view != null) {
            view.f(message2.getSize(), this.rippleSize, color, hoveredAlpha);
            // The host view draws into the native canvas behind this draw scope's canvas.
            view.draw(CanvasConverter.toNative(drawer));
        }
    }

    @Override
    public void onAbandoned() {
        disposeRipple();
    }

    @Override
    public void addRipple(InteractionEvents.Pressed config, CoroutineScope coreScope) {
        // Uses the size and rippleSize from the most recent draw. A ripple added before any draw
        // gets the zero size and a rippleSize of -1.
        RippleHostView view = getOrCreateContainer().getRippleHostView(this);
        view.b(config, this.bounded, this.rippleStartTime, this.rippleSize, ((ColorUtils2) this.color.getCurrentValue()).getPacked(), ((RippleAlphaValues) this.rippleAlpha.getCurrentValue()).getPressedAlpha(), this.invalidateCallback);
        // Storing the view in snapshot state lets draw and removeRipple find it, and invalidates
        // the readers of that state.
        setHostView(view);
    }

    @Override
    public void onRelease() {
        disposeRipple();
    }

    @Override
    public void onCancelPress() {

    }

    @Override
    public void removeRipple(InteractionEvents.Pressed config) {
        // Ignores the event argument and removes whatever ripple the current host view holds; does
        // nothing when no view is attached.
        RippleHostView view = getHostView();
        if (view != null) {
            view.removeRipple();
        }
    }

    @Override
    public void onResetRippleHostView() {
        // Clearing the state stops draw from painting a host view that has been detached.
        setHostView(null);
    }

    private RippleIndicationInstance(boolean bounded, float radius, ValueProvider<ColorUtils2> color, ValueProvider<RippleAlphaValues> rippleAlpha, ViewGroup group) {
        super(bounded, rippleAlpha);
        MutableState hostState;
        MutableState pressed;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.rippleAlpha = rippleAlpha;
        this.parentView = group;
        hostState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.hostViewState = hostState;
        // Starts true; the starting value has no effect because only its changes trigger redraws.
        pressed = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        this.pressedState = pressed;
        this.rippleStartTime = Vector3Type.Companion.getZero();
        this.rippleSize = -1;
        // Passed to the host view in addRipple so the view can request redraws through this
        // instance.
        this.invalidateCallback = new TogglePressedAction();
    }

    // Flips the pressed state so that the ripple gets redrawn.
    final class TogglePressedAction extends Lambda implements Function0 {
        public TogglePressedAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            RippleIndicationInstance instance = RippleIndicationInstance.this;
            RippleIndicationInstance.setPressedOf(instance, !RippleIndicationInstance.isPressedOf(instance));
        }
    }
}
