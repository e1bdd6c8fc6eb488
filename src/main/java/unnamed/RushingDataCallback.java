/*
 * Receives the response to the request sent by RushingDialogFragment.loadRushingData and applies
 * it to that dialog. On success it checks the payload and that the dialog is still active. It then
 * starts or hides the countdown, hands the description text to the IO queue, preselects a list
 * item and refreshes the adapter. The description is built in the background from a formatted HTML
 * string, with matching image spans swapped for a drawable span, and is then posted back to the
 * description view. onFailure does nothing, so the dialog keeps what it already shows.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.Iterator;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * loadRushingData creates one of these per request, bound to the fragment that sent it.
 */
public final class RushingDataCallback implements RequestCallback {

    public final RushingDialogFragment fragment;

    public RushingDataCallback(RushingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Object obj, int i2, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The payload is cast to ApiResponse2 without a check, so this callback must only be
        // handed responses of that type.
        onDataLoaded(i, (ApiResponse2) obj, i2, obj2);
    }

    public void onDataLoaded(int i, ApiResponse2<HistoryRecord4> apiResponse2, int i2, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final HistoryRecord4 historyRecord4;
        // A null response or null data leaves the UI untouched: the countdown, description and
        // list keep their previous state.
        if (apiResponse2 == null || (historyRecord4 = apiResponse2.data) == null) {
            return;
        }
        RushingDialogFragment dialogFragment = this.fragment;
        // All view work is gated on isActive, because every view is reached through the fragment.
        if (dialogFragment.isActive()) {
            if (historyRecord4.getCount() > 0) {
                RushingDialogFragment.peekCountdownTimer(dialogFragment).setVisibility(View.VISIBLE);
                // The count is treated as seconds and the base is set that far ahead of now. For
                // example, a count of 90 puts the base 90 000 ms in the future, and the tick
                // listener then shows base minus now.
                RushingDialogFragment.peekCountdownTimer(dialogFragment).setBase(SystemClock.elapsedRealtime() + (historyRecord4.getCount() * 1000));
                RushingDialogFragment.peekCountdownTimer(dialogFragment).start();
            } else {
                // A zero or negative count hides the timer without starting it.
                RushingDialogFragment.peekCountdownTimer(dialogFragment).setVisibility(View.GONE);
            }

            // The description is built on the IO queue and posts its own result back, so the list
            // update below does not wait for it.
            ThreadUtils.executeOnIoQueue(() -> buildDescription(historyRecord4, dialogFragment));

            // preselect the inactive item with the highest priority
            HistoryRecord4 historyItems = historyRecord4;
            // Stays -1, meaning no selection, when items are null or empty, when every item is
            // active, or when no inactive item has a priority above 0.
            int highestPriorityIndex = -1;
            Iterable<HistoryRecord4.HistoryItem> items = historyItems.getItems();
            if (items != null) {
                Iterator<HistoryRecord4.HistoryItem> iterator2 = items.iterator();
                int idx = 0;
                int maxPriority = 0;
                while (iterator2.hasNext()) {
                    int currentIndex = idx + 1;
                    // Guards against the running index wrapping negative once the iterable yields
                    // more than Integer.MAX_VALUE items.
                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    HistoryRecord4.HistoryItem pos = iterator2.next();
                    // Active items are skipped, and the strict greater-than keeps the first of
                    // equal priorities. For example, inactive priorities [3, 5, 5] select index 1.
                    if (!pos.isActive() && pos.getPriority() > maxPriority) {
                        maxPriority = pos.getPriority();
                        highestPriorityIndex = idx;
                    }
                    idx = currentIndex;
                }
            }

            // The items are replaced first and the preselected index is applied afterwards.
            // setSelectedIndex notifies only when the index differs from the previous one.
            dialogFragment.getAdapter().setNewData(historyRecord4.getItems());
            dialogFragment.getAdapter().setSelectedIndex(highestPriorityIndex);
        }
    }

    @Override
    public void onFailure(int i, String str, int i2, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Runs on the IO queue. It formats the record's total into the description resource and parses
     * the result as HTML. Any image span whose source equals a fixed key, compared ignoring case,
     * is replaced by an icon span built from mihaa_golds_66 at the shared icon size.
     */
    private static final void onDataLoaded$lambda$4(HistoryRecord4 this_apply, RushingDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(Html.fromHtml(UserBadgeUtils.format(
            ResourceStrings.getString(R.string.mihaa_pay_punching_desc_all), Long.valueOf(this_apply.getTotal()))));
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
        if (imageSpans != null) {
            Iterator<ImageSpan> iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(imageSpans);
            while (iterator.hasNext()) {
                ImageSpan imageSpan = iterator.next();
                // Start and end are read on each iteration, so they reflect any length change from
                // replacements made earlier in the loop.
                int start = builder.getSpanStart(imageSpan);
                int end = builder.getSpanEnd(imageSpan);
                String expectedSource = StringDecoder.decode("CB0LSg===");
                String source = imageSpan.getSource();
                if (kotlin.text.StringsKt.equals(expectedSource, source, true)) {
                    builder.replace(start, end, ImageSpanFactory.create(Integer.valueOf(R.drawable.mihaa_golds_66),
                        Dimens2.iconWidth, Dimens2.iconHeight, R.drawable.mihaa_golds_66));
                    builder.removeSpan(imageSpan);
                }
            }
        }

        final RushingDialogFragment dialogFragment = this$0;
        // Activity is checked again because the fragment may have become inactive while the text
        // was built in the background.
        if (dialogFragment.isActive()) {
            // View.post moves the setText onto the main thread, the only thread allowed to touch
            // the view.
            RushingDialogFragment.peekDescText(dialogFragment).post(() -> applyDescription(dialogFragment, builder));
        }
    }

    /**
     * Runs on the main thread through the post above and only sets the finished text.
     */
    private static final void onDataLoaded$lambda$4$lambda$0(RushingDialogFragment this$0, SpannableStringBuilder spannableStringBuilder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RushingDialogFragment.peekDescText(this$0).setText(spannableStringBuilder);
    }

    /**
     * Static bridge that lets the IO-queue lambda in onDataLoaded reach the private builder.
     */
    public static void buildDescription(final HistoryRecord4 historyRecord4, final RushingDialogFragment rushingDialogFragment) {
        onDataLoaded$lambda$4(historyRecord4, rushingDialogFragment);
    }

    /**
     * Static bridge that lets the posted runnable reach the private setter.
     */
    public static void applyDescription(final RushingDialogFragment rushingDialogFragment, final SpannableStringBuilder spannableStringBuilder) {
        onDataLoaded$lambda$4$lambda$0(rushingDialogFragment, spannableStringBuilder);
    }
}
