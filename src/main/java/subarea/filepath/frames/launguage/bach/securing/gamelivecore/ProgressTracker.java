/*
 * Turns GiftCoinAnimator callbacks for one gift row into listener events on the owning view. Coin
 * progress walks a fixed ascending list of thresholds and reports each one reached. Gifts with
 * mode above 1 start a repeating tick on BackgroundHandler that reports progress up to mode times,
 * paced by the number of comma-separated uids. When all animations finish, the tick stops and the
 * owner runs its exit animation, whose end hides the owner.
 */
package subarea.filepath.frames.launguage.bach.securing.gamelivecore;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BackgroundHandler;
import unnamed.RoomUserInfo;
import unnamed.MessageSession;
import unnamed.ShowConfig;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 进度状态追踪器。
 */
public final class ProgressTracker implements GiftCoinAnimator.Callback {

	/**
	 * 触发阈值回调的进度值列表。
	 */
	private final List<Integer> thresholds;
	/**
	 * {@link #nextThreshold} 在 {@link #thresholds} 中的索引。
	 */
	int index;
	/**
	 * 下次触发显示时的进度值。
	 */
	int nextThreshold;
	/**
	 * 用于计算节拍间隔的总步数。
	 */
	private final int maxSteps;
	private long delayMillis;
	private int tickCount;
	private final AtomicBoolean running;
	final LiveSaaSABTestServiceItem owner;
	public ShowConfig giftInfo;
	private RoomUserInfo startInfo;
	private RoomUserInfo endInfo;

	public ProgressTracker(LiveSaaSABTestServiceItem mark) {
		this.owner = mark;
		// Ascending; onCoinsChanged walks it by index, and moving past its end sets nextThreshold
		// to -1.
		this.thresholds = CollectionsKt.listOf(new Integer[]{10, 20, 30, 50, 66, 88, 100, 200, 300, 400, 500, 666, 777, 888, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000});
		this.nextThreshold = thresholds.get(0);
		this.maxSteps = 25;
		this.delayMillis = 600;
		this.running = new AtomicBoolean(false);
		this.tickRunnable = () -> tick();
	}

	/**
	 * 按当前间隔再次投递节拍任务。
	 */
	private void scheduleTick() {
		BackgroundHandler.INSTANCE.postDelayed(tickRunnable, delayMillis);
	}

	/**
	 * 运行中逐次回调礼物进度，并持续投递下一次节拍。
	 */
	private void tick() {
		if (running.get()) {
			// Progress is reported while fewer than mode ticks have fired, so mode 3 gives three
			// calls; with no gift info the limit is -1, and the loop only reschedules while
			// running.
			if ((giftInfo != null ? giftInfo.mode : -1) > tickCount) {
				++tickCount;
				LiveSaaSABTestServiceItem.ItemListener listener = owner.getListener();
				if (listener != null) {
					RoomUserInfo from = startInfo;
					// With a listener set, a null start, end or gift info ends the loop, because
					// the return skips scheduleTick.
					if (from == null) {
						return;
					}
					RoomUserInfo to = endInfo;
					if (to == null) {
						return;
					}
					ShowConfig bean = giftInfo;
					if (bean == null) {
						return;
					}
					listener.onGiftProgress(from, to, bean);
				}
			}
			scheduleTick();
		}
	}

	/**
	 * 节拍任务。
	 */
	private final Runnable tickRunnable;

	/**
	 * 开始追踪指定请求或发出特效指令。
	 */
	private void start(RoomUserInfo startInfo, RoomUserInfo endInfo, ShowConfig giftInfo) {
		// Zeroed before the guard, so a call made while already running also restarts the tick
		// count.
		this.tickCount = 0;
		if (!running.get() && this.giftInfo == null) {
			running.set(true);
			List<String> parts = giftInfo.uids != null ? StringsKt.split(giftInfo.uids, new String[]{","}, false, 0) : null;
			parts = parts != null
					? parts
					: CollectionsKt.emptyList();
			// The interval is 900 / steps ms, with steps = 25 / uid count clamped to 1..5: three
			// uids give 8, clamped to 5, so 180 ms; ten give 2, so 450 ms; thirty give 0, raised
			// to 1, so 900 ms.
			int userNumber = parts.isEmpty() ? 5 : (maxSteps / parts.size());
			userNumber = userNumber > 5 ? 5 : userNumber;
			userNumber = userNumber < 1 ? 1 : userNumber;
			this.delayMillis = 900 / userNumber;
			this.startInfo = startInfo;
			this.endInfo = endInfo;
			this.giftInfo = giftInfo;
			BackgroundHandler.INSTANCE.post(tickRunnable);
		}
	}

	/**
	 * 重置为初始状态。
	 */
	private void reset() {
		running.set(false);
		startInfo = null;
		endInfo = null;
		giftInfo = null;
	}

	/**
	 * 修改下次触发显示时的进度值。
	 */
	public final void setNextThreshold(int nextThreshold) {
		this.nextThreshold = nextThreshold;
	}

	/**
	 * 修改当前 {@link #nextThreshold}
	 * 在 {@link #thresholds} 中的索引。
	 */
	public final void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 进度达到下一个阈值时通知监听器，并前进到下一个阈值。
	 */
	@Override
	public void onCoinsChanged(int progress) {
		// Past the last threshold nextThreshold is -1, below the first value, so nothing is
		// reported until setNextThreshold restores it.
		if (nextThreshold < thresholds.get(0)) {
			return;
		}
		// At most one threshold per call: progress 60 with nextThreshold 20 reports 20 and moves
		// on to 30.
		if (progress >= nextThreshold) {
			LiveSaaSABTestServiceItem.ItemListener listener = owner.getListener();
			if (listener != null) {
				listener.onThreshold(nextThreshold);
			}
			++index;
			nextThreshold = index < thresholds.size() ? thresholds.get(index) : -1;
		}
	}

	@Override
	public void onGiftStart(@NonNull ShowConfig bean) {
		MessageSession currentItem = LiveSaaSABTestServiceItem.getCurrentItem(owner);
		if (currentItem == null) return;
		if (bean.mode > 1) {
			start(currentItem.getUserInfo(), currentItem.getToUserInfo(), bean);
		} else {
			LiveSaaSABTestServiceItem.ItemListener listener = owner.getListener();
			if (listener == null) return;
			listener.onGiftProgress(currentItem.getUserInfo(), currentItem.getToUserInfo(), bean);
		}
	}

	@Override
	public void onVfxItem(@NonNull VfxModel.VfxItem vfx, boolean entering, @NonNull ShowConfig giftInfo) {
		LiveSaaSABTestServiceItem.ItemListener listener = owner.getListener();
		if (listener == null) {
			return;
		}
		listener.onShowGift(LiveSaaSABTestServiceItem.getCurrentItem(owner), vfx, entering, giftInfo);
	}

	@Override
	public void onAllFinished() {
		reset();
		// Stops the tick first, then starts the owner's exit animation through the view's post
		// queue.
		owner.post(() -> LiveSaaSABTestServiceItem.attachItem(owner));
	}

	@Override
	public void onExitAnimationEnd() {
		LiveSaaSABTestServiceItem.detachItem(owner);
	}

}
