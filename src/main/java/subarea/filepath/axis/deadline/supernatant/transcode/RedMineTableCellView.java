/*
 * A floating FrameLayout the user can drag inside its parent and that can snap to the nearer side
 * edge. A touch-down records the view's start position and raw finger point and halts any snap in
 * progress; each move sets the position to the start plus the finger's travel, clamped to the
 * parent and below the status bar. Release snaps through SnapAnimator when snapping is on and
 * reports a quick tap to the listener. After an orientation change the view re-reads its parent's
 * size on a later main-thread turn and snaps back to its remembered side.
 */
package subarea.filepath.axis.deadline.supernatant.transcode;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import unnamed.OnFloatClickListener;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public class RedMineTableCellView extends FrameLayout {
	/**
	 * Resolved on first read through getStatusBarHeight and reused afterwards; it is the top limit
	 * while dragging.
	 */
	public final Lazy statusBarHeight;
	public final int clickTimeout;
	/**
	 * Y captured by saveY on a change to landscape; 0 means nothing is saved, and both a later
	 * non-preserving snap and a drag release reset it to 0.
	 */
	public float savedY;
	public boolean isLeft;
	public boolean dragEnabled;
	public boolean snapEnabled;
	public int margin;
	/**
	 * Parent size read by updateParentBounds; both stay 0 until the view has had a ViewGroup
	 * parent at a touch-down or refresh, and they bound dragging and snapping.
	 */
	public int parentWidth;
	public int parentHeight;
	public float startY;
	public float startX;
	public float touchRawX;
	public float touchRawY;
	public long downTime;
	public OnFloatClickListener listener;
	public final SnapAnimator snapAnimator;

	/**
	 * Handles smooth translation animation via Handler + Runnable
	 */
	public final class SnapAnimator implements Runnable {

		/**
		 * Bound to the main looper, so every step runs on the UI thread, where the view's position
		 * may be changed.
		 */
		public final Handler handler = new Handler(Looper.getMainLooper());
		public float targetX;
		public float targetY;
		public long startTime;

		public final void start(float targetX, float targetY) {
			RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
			this.targetX = targetX;
			this.targetY = targetY;
			startTime = System.currentTimeMillis();
			handler.post(this);
		}

		public final void stop() {
			RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
			handler.removeCallbacks(this);
		}

		@Override
		public void run() {
			RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
			// Stops stepping without reposting once the view's root is no longer attached to a
			// parent.
			if (RedMineTableCellView.this.getRootView() == null ||
					RedMineTableCellView.this.getRootView().getParent() == null) {
				return;
			}

			// Each step moves a growing share of the distance still left: at 100 ms the fraction
			// is 0.25, so a 200 px gap shrinks by 50 px, and from 400 ms on the fraction is 1 and
			// the view lands exactly on the target.
			long elapsed = System.currentTimeMillis() - startTime;
			float fraction = Math.min(1f, elapsed / 400f); // duration 400ms

			float dx = (targetX - getX()) * fraction;
			float dy = (targetY - getY()) * fraction;
			moveBy(RedMineTableCellView.this, dx, dy);

			if (fraction < 1f) {
				handler.post(this);
			}
		}
	}

	public RedMineTableCellView(Context context) {
		this(context, null, 0, 6, null);
	}

	public RedMineTableCellView(Context context, AttributeSet attrs, int defStyleAttr, int mark, DefaultConstructorMarker marker) {
		this(context, (mark & 2) != 0 ? null : attrs, (mark & 4) != 0 ? 0 : defStyleAttr);
	}

	public RedMineTableCellView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
	}

	private boolean isQuickTap() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// A release less than clickTimeout, 150 ms, after the touch-down counts as a click.
		return System.currentTimeMillis() - downTime < clickTimeout;
	}

	/**
	 * Defaults: a 13 px side margin for snapping, a 150 ms tap limit and the left side as the
	 * starting snap target; drag and snap stay off until their setters are called.
	 */
	public RedMineTableCellView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.margin = 13;
		this.clickTimeout = 150;
		this.statusBarHeight = LazyKt.lazy(() -> Dimens2.getStatusBarHeight());
		this.isLeft = true;
		this.snapAnimator = new SnapAnimator();
	}

	private void notifyClick() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (listener != null) {
			listener.onClick(this);
		}
	}

	private int getStatusBarHeight() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return ((Number) statusBarHeight.getValue()).intValue();
	}

	public static void moveBy(RedMineTableCellView view, float dx, float dy) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		view.translate(dx, dy);
	}

	private void resetVelocity() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		savedY = 0f;
	}

	private void recordTouchDown(MotionEvent event) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		startX = getX();
		startY = getY();
		touchRawX = event.getRawX();
		touchRawY = event.getRawY();
		downTime = System.currentTimeMillis();
	}

	public static int getScreenWidth() {
		return computeScreenWidth();
	}

	public static void refreshAfterLayout(RedMineTableCellView view, boolean isLandscape) {
		refreshPosition(view, isLandscape);
	}

	private static int computeScreenWidth() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return Dimens2.screenWidth(SnsCapaAlbumExport.getAppContext());
	}

	private void saveY(boolean isLandscape) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (isLandscape) {
			savedY = getY();
		}
	}

	/**
	 * X is clamped to [0, parentWidth - width] and Y to [statusBarHeight, parentHeight - height];
	 * each upper bound is applied last, so it wins when the parent is smaller. Example: startX 100
	 * and a finger moving from raw x 500 to 450 gives newX 50.
	 */
	private void dragTo(MotionEvent event) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		float newX = startX + event.getRawX() - touchRawX;

		if (newX < 0) {
			newX = 0f;
		}
		if (newX > parentWidth - getWidth()) {
			newX = parentWidth - getWidth();
		}
		setX(newX);

		float newY = startY + event.getRawY() - touchRawY;
		int statusBarHeight = getStatusBarHeight();
		if (newY < statusBarHeight) {
			newY = statusBarHeight;
		}
		if (newY > parentHeight - getHeight()) {
			newY = parentHeight - getHeight();
		}
		setY(newY);
	}

	private void translate(float dx, float dy) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		setX(getX() + dx);
		setY(getY() + dy);
	}

	/**
	 * Bounds are refreshed before animateTo because targetX and the Y clamp are computed from
	 * parentWidth and parentHeight.
	 */
	private static void refreshPosition(RedMineTableCellView view, boolean preserveY) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		view.updateParentBounds();
		view.animateTo(view.isLeft, preserveY);
	}

	private void snapIfEnabled() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (snapEnabled) {
			animateTo(isOnLeftHalf(), false);
		}
	}

	private void animateTo(boolean toLeft, boolean saveY) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		if (!snapEnabled) return;

		// The left target sits margin px from the left edge; the right target puts the right edge
		// margin px inside: with parentWidth 1080, width 120 and margin 13 that is 947.
		float targetX = toLeft
				? margin
				: parentWidth - getWidth() - margin;

		float targetY = getY();
		// When Y is not being preserved, a saved landscape Y takes over and is cleared so it
		// applies only once; the chosen Y is then clamped to [0, parentHeight - height].
		if (!saveY && savedY != 0f) {
			targetY = savedY;
			resetVelocity();
		}

		SnapAnimator m = snapAnimator;
		if (m == null) return;
		m.start(targetX, Math.min(
				Math.max(0f, targetY),
				parentHeight - getHeight()
		));
	}

	private void updateParentBounds() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		ViewParent parent = getParent();
		if (parent == null) return;
		// Only a ViewGroup parent updates the bounds; otherwise the previous values stay.
		View parentViewObj = parent instanceof ViewGroup ? (ViewGroup) parent : null;
		if (parentViewObj == null) return;
		parentWidth = parentViewObj.getWidth();
		parentHeight = parentViewObj.getHeight();
	}

	public final boolean isOnLeftHalf() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// Compares the left edge, not the center, with half the parent width and stores the answer
		// in isLeft: X 540 in a 1080 parent counts as left.
		int screenCenter = parentWidth / 2;
		return this.isLeft = getX() <= screenCenter;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		super.onConfigurationChanged(newConfig);

		ViewParent parent = getParent();
		if (parent == null) return;
		boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		saveY(isLandscape);
		ViewParent grandParent = parent.getParent();
		ViewGroup viewGroup = grandParent instanceof ViewGroup ? (ViewGroup) grandParent : null;
		if (viewGroup == null) return;
		// Posted to the grandparent so the refresh runs on a later main-thread turn, when the
		// parent's new size can be read; the landscape flag tells animateTo to keep the current Y.
		viewGroup.post(() -> refreshAfterLayout(this, isLandscape));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		// With dragging off, touches go to normal FrameLayout handling.
		if (!dragEnabled) return super.onTouchEvent(event);
		if (event == null) return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				recordTouchDown(event);
				updateParentBounds();
				SnapAnimator runnable = snapAnimator;
				if (runnable != null) runnable.stop();
				return true;

			case MotionEvent.ACTION_MOVE:
				dragTo(event);
				return true;

			case MotionEvent.ACTION_UP:
				// savedY is cleared first, so a drag release never jumps back to a stored
				// landscape Y.
				resetVelocity();
				snapIfEnabled();
				if (isQuickTap()) notifyClick();
				return true;
		}
		// Other actions, such as ACTION_CANCEL, are consumed without changing position.
		return true;
	}

	public final void setSnapEnabled(boolean enabled) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.snapEnabled = enabled;
	}

	public final void setDragEnabled(boolean enabled) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.dragEnabled = enabled;
	}

	public final void setListener(OnFloatClickListener l) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.listener = l;
	}

	public final void setMargin(int px) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.margin = px;
	}
}
