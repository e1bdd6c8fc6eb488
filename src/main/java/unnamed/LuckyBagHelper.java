/*
 * Computes a lucky bag's countdown state and maps numeric status and phase codes to decoded
 * resource strings. notifyCountdownState turns elapsed time into a pair of flags and passes them
 * to a callback. bindRocketView can be called statically or through Companion. It picks an
 * animation source by phase, sets looping by level and loads the source. When loading completes it
 * either holds the animation on a frame or starts it.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.securing.MallIphomeTabPagerBarCellView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LuckyBagHelper {
    public static final Companion Companion = new Companion(null);

    /**
     * @param startTime    起始时间（毫秒）
     * @param totalSeconds 总秒数
     * @param callback     回调：是否还有剩余时间、剩余时间是否不少于 7 秒
     */
    public final void notifyCountdownState(long startTime, long totalSeconds, long reserved, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Elapsed time is truncated to whole seconds, so 10,900 ms counts as 10; startTime must be
        // on the System.currentTimeMillis clock.
        long time2 = (System.currentTimeMillis() - startTime) / (long) 1000;
        // Only elapsed strictly greater than total counts as expired, so when elapsed equals
        // total, left is 0 and the result is (true, false).
        if (time2 > totalSeconds) {
            Boolean bool = Boolean.FALSE;
            callback.invoke(bool, bool);
            return;
        }
        long left = totalSeconds - time2;
        // Example: total 15 and elapsed 8 leave 7, so both flags are true; elapsed 9 leaves 6, and
        // the final call reports time left but under 7 seconds.
        if (left >= 7) {
            Boolean bool2 = Boolean.TRUE;
            callback.invoke(bool2, bool2);
            return;
        }
        callback.invoke(Boolean.TRUE, Boolean.FALSE);
    }

    public final String getStatusLabel(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Codes 1 to 4 each pick their own string; any other value, including 0 or a negative,
        // gets the first string in the chain.
        return status != 1 ? status != 2 ? status != 3 ? status != 4 ? StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUQwFQ5ICEEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUUwFQ5ICEEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUIwFQ5ICEEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUMwFQ5ICEEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUAwFQ5ICEEaHho==");
    }

    public final String getStatusHint(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Same mapping as getStatusLabel, but for hint strings.
        return status != 1 ? status != 2 ? status != 3 ? status != 4 ? StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUQwHgZbAAwfQEMTXQ===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUUwHgZbAAwfQEMTXQ===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUIwHgZbAAwfQEMTXQ===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUMwHgZbAAwfQEMTXQ===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUAwHgZbAAwfQEMTXQ===");
    }

    public final String getStatusTip(int status) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Same mapping again, for tip strings.
        return status != 1 ? status != 2 ? status != 3 ? status != 4 ? StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUQwHhJNBUEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUUwHhJNBUEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUIwHhJNBUEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUMwHhJNBUEaHho==") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMB4GXAkKKAJLFQwJOUAwHhJNBUEaHho==");
    }

    /**
     * Forwards to the shared Companion instance.
     */
    public static void bindRocketView(MallIphomeTabPagerBarCellView rocketView, ResultState rocketStatus) {
        Companion.bindRocketView(rocketView, rocketStatus);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void bindRocketView(final MallIphomeTabPagerBarCellView rocketView, final ResultState rocketStatus) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            final VSVoiceBusinessUIDataSourceView contentView = rocketView.getContentView();
            // Phases 1 to 4 each select their own source for load(); any other phase selects the
            // fallback string.
            int phase = rocketStatus.phase;
            final String str = phase != 1 ? phase != 2 ? phase != 3 ? phase != 4 ? StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMAEKTwIDKAJLFQwJOURBARFJDw===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMAEKTwIDKAJLFQwJOUVBARFJDw===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMAEKTwIDKAJLFQwJOUJBARFJDw===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMAEKTwIDKAJLFQwJOUNBARFJDw===") : StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ERBgYNFBtdCkcGDhYxXAwKDgMFMAEKTwIDKAJLFQwJOUBBARFJDw===");
            // 等级低于 90 时只播放一次并停在首帧，否则循环播放
            if (rocketStatus.level < 90) {
                contentView.setLoops(1);
                contentView.setAutoPlay(false);
                contentView.setClearsAfterStop(false);
            } else {
                // Level 90 and above repeats up to Integer.MAX_VALUE times and plays
                // automatically; clearsAfterStop is not set in this branch.
                contentView.setLoops(Integer.MAX_VALUE);
                contentView.setAutoPlay(true);
            }
            contentView.load(str);
            contentView.setLoadListener(new VSVoiceBusinessUIDataSourceView.LoadListener() {
                @Override
                public void onComplete() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // level is read again from the captured rocketStatus when loading completes,
                    // so it uses the value at that moment; below 90 the view stays on frame 1
                    // without playing.
                    if (rocketStatus.level < 90) {
                        contentView.stepToFrame(1, false);
                    } else {
                        contentView.startAnimation();
                    }
                }
            });
        }
    }
}
