/*
 * Reacts to the player's finish events for a ClickHandlerHost in two steps. The first onFinished
 * plays a second asset and marks introShown; each later one posts a RunnableDispatcher on the open
 * button after 500 ms. onEnterEnd$showPrizes, reachable through invokeShowPrizes, switches the
 * views over to the prize panel. Pause, step and repeat events are ignored.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackListener implements AnimationCallback {

    /**
     * Fragment whose views are reached only through its static access$ bridges.
     */
    public final ClickHandlerHost host;
    /**
     * False until the first onFinished and never reset, so each instance runs the first stage only
     * once.
     */
    public boolean introShown;

    public PlaybackListener(ClickHandlerHost host) {
        this.host = host;
    }

    /**
     * Static entry so other classes can run the private reveal for a given host.
     */
    public static void invokeShowPrizes(ClickHandlerHost clickHandlerHost) {
        onEnterEnd$showPrizes(clickHandlerHost);
    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onFinished() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        boolean shown = this.introShown;
        ClickHandlerHost clickHandlerHost = this.host;
        // Example: the first finish sees introShown false and plays the second asset; when that
        // run finishes, introShown is true and the delayed runnable is posted instead.
        if (!shown) {
            ClickHandlerHost.access$getSvgaPlay(clickHandlerHost).playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYNCRwKXQpHBg4WMUAGHjoTAgoAOF4PDBxcABAfAgc=="));
            this.introShown = true;
        } else {
            // Posting on the open button runs the runnable on that view's queue;
            // RunnableDispatcher receives the host and the value 20.
            ClickHandlerHost.access$getOpenButton(clickHandlerHost).postDelayed(new RunnableDispatcher(clickHandlerHost, 20), 500L);
        }
    }

    @Override
    public void onStep(int frame, double percent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onRepeat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Reveals the prizes. It hides the group, retitles the views and fills the
     * grid. It then makes the content layout visible before starting its
     * animation. isActive keeps this from touching views once the fragment is gone.
     */
    private static final void onEnterEnd$showPrizes(ClickHandlerHost clickHandlerHost) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(clickHandlerHost, "this$0");
        if (clickHandlerHost.isActive()) {
            ClickHandlerHost.access$getGroup(clickHandlerHost).setVisibility(View.GONE);
            ClickHandlerHost.access$getTitleView(clickHandlerHost).setText(ResourceStrings.getString(R.string.mihaa_congratulations));
            ClickHandlerHost.access$getActionView(clickHandlerHost).setText(ResourceStrings.getString(R.string.mihaa_accept));
            // The layout manager is built from the recycler's own context and the value 3, and it
            // is replaced on every reveal.
            ClickHandlerHost.access$getRecyclerView(clickHandlerHost).setLayoutManager(new MCATRouteDetailWalkControllerManager(ClickHandlerHost.access$getRecyclerView(clickHandlerHost).getContext(), 3));
            GradientBuilder.Companion builder = GradientBuilder.Companion;
            GradientBuilder layout = builder.of(ClickHandlerHost.access$getContentLayout(clickHandlerHost));
            // Top-to-bottom gradient for the content panel; the action view then gets the same
            // colour pair as the open button.
            int[] colors = {Color.parseColor(StringDecoder.decode("TDQhay0uRg===")), Color.parseColor(StringDecoder.decode("TDQhF19fRw==="))};
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            layout.gradient(colors, orientation, 0, Dimens2.panelRadius, 0, 0);
            builder.of(ClickHandlerHost.access$getActionView(clickHandlerHost))
                    .gradient(new int[]{Color.parseColor(StringDecoder.decode("TDQhaF0sTw===")), Color.parseColor(StringDecoder.decode("TDQhaipaMQ==="))},
                    orientation, 0, Dimens2.buttonRadius, 0, 0);
            // A fresh adapter for each reveal, filled with the host's prizes before it is attached
            // to the recycler.
            BaseRecyclerAdapter<ClickHandlerHost.UserPrize, CellViewHolder> adapter = new ClickHandlerHost.PrizeAdapter();
            adapter.setItems(clickHandlerHost.getPrizes());
            ClickHandlerHost.access$getRecyclerView(clickHandlerHost).setAdapter(adapter);
            ClickHandlerHost.access$getContentLayout(clickHandlerHost).setVisibility(View.VISIBLE);
            ClickHandlerHost.access$getContentLayout(clickHandlerHost).startAnimation(clickHandlerHost.getEnterAnimation());
            // Logs a second event with the same builder arguments as the view-creation log but
            // under a different key.
            CallbackDispatcher.addDecodedParam("itfxy+Tekt+7hM3fg83Wlc25=", new Analytics.Builder(StringDecoder.decode("DgIXcQAKAD5BExwVORUGARdCDxY==")),
                    StringDecoder.decode("Hx0XWx4wAxdeBg==="));
        }
    }
}
