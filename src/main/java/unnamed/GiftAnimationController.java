/*
 * Implements a view model that queues animation tasks on two TaskScheduler queues. Gifts and
 * generic tasks go to queue, which is created eagerly. Vehicle animations go to a second queue
 * that is built on first use through queueLazy. Plain gifts use schedule, while gifts with
 * callbacks and generic tasks use scheduleUrgent. onCleared and clearQueues both empty the two
 * queues, which creates the lazy queue if it did not exist yet.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GiftAnimationController extends BaseViewModel2 {
    /**
     * Eager queue shared by gifts and generic tasks.
     */
    public final TaskScheduler queue = new TaskScheduler();
    /**
     * Vehicle queue; Kotlin's default lazy creates it once, on the first getValue call.
     */
    public final Lazy queueLazy = LazyKt.lazy(GiftAnimationController::newQueue);

    public static TaskScheduler newQueue() {
        return createQueue();
    }

    @Override // unnamed.BaseViewModel2
    public void onCleared() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCleared();
        // Both queues are cleared after super.onCleared so no queued animation outlives the view
        // model.
        this.queue.clear();
        getLazyQueue().clear();
    }

    public final void enqueueGift(PlayerOverlayController svgaGift, FireworkInfo giftPlayInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(svgaGift, "svgaGift");
        Intrinsics.checkNotNullParameter(giftPlayInfo, "giftPlayInfo");
        // Built like the task in enqueueGiftWithCallback, but queued with schedule instead of
        // scheduleUrgent and given no callback.
        GiftAnimationTask giftAnimationTask = new GiftAnimationTask(svgaGift, giftPlayInfo, 0L, 4, null);
        this.queue.schedule(giftAnimationTask);
    }

    public static void enqueueGiftWithCallbackDefault(GiftAnimationController giftAnimationController, PlayerOverlayController playerOverlayController, FireworkInfo giftPlayInfo, Function0 function0, int i, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When i has bit 4 set, as with i = 4, function0 becomes null; otherwise it is passed as
        // given, and obj is never read.
        if ((i & 4) != 0) {
            function0 = null;
        }
        giftAnimationController.enqueueGiftWithCallback(playerOverlayController, giftPlayInfo, function0);
    }

    /** The callback omitted: it is null, as enqueueGiftWithCallbackDefault makes it. */
    public final void enqueueGiftWithCallback(PlayerOverlayController svgaGift, FireworkInfo giftPlayInfo) {
        enqueueGiftWithCallback(svgaGift, giftPlayInfo, null);
    }

    public final void enqueueGiftWithCallback(PlayerOverlayController svgaGift, FireworkInfo giftPlayInfo, Function0<Unit> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(svgaGift, "svgaGift");
        Intrinsics.checkNotNullParameter(giftPlayInfo, "giftPlayInfo");
        GiftAnimationTask giftAnimationTask = new GiftAnimationTask(svgaGift, giftPlayInfo, 0L, 4, null);
        // callback may be null; it is stored on the task before the task is queued.
        giftAnimationTask.setCallback(callback);
        // Gifts with callbacks go through scheduleUrgent, not the schedule path used by
        // enqueueGift.
        this.queue.scheduleUrgent(giftAnimationTask);
    }

    public final void enqueueVehicle(KGYouthBarrageViewView vehicleView, ChannelConfig svgaInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(vehicleView, "vehicleView");
        Intrinsics.checkNotNullParameter(svgaInfo, "svgaInfo");
        // Vehicles use only the lazy queue, so they never compete with gifts in the eager one.
        getLazyQueue().schedule(new NoticeAttentionMessageCellTask(vehicleView, svgaInfo));
    }

    public final void enqueueTask(LoginLogoPresenter task) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(task, "task");
        // Generic tasks share the eager queue with gifts and take its urgent path.
        this.queue.scheduleUrgent(task);
    }

    public final void clearQueues() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.queue.clear();
        getLazyQueue().clear();
    }

    public final TaskScheduler getLazyQueue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The first call runs createQueue; later calls return that same instance.
        return (TaskScheduler) this.queueLazy.getValue();
    }

    private static final TaskScheduler createQueue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new TaskScheduler();
    }
}
