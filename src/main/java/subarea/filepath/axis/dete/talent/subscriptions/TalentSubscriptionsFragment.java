/*
 * Shows a list of records in a fragment whose adapter comes from createAdapter and whose view
 * model, a PageHistoryFragment, comes from createPresenter. Factory.newInstance stores an int page
 * token in the arguments under ARGUMENT_KEY, and createPresenter reads it back and hands it to the
 * view model as a string. While resumed the fragment listens on TaskDispatcher for event type
 * -640, which scrolls the list to the top, and onPause stops the listening. Once the view exists
 * it observes the view model's hasFollowers LiveData, and updateReviewHeader adds or clears a
 * tappable header that opens the join room screen.
 */
package subarea.filepath.axis.dete.talent.subscriptions;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.frames.fecth.zipcode.subheader.JoinRoomNotifyActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewModel2;
import unnamed.EventReporter;
import unnamed.CellViewHolder;
import unnamed.Dimens2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Analytics;
import unnamed.FaceRecordAdapter;
import unnamed.GradientBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LessonInfo;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PageHistoryFragment;
import unnamed.RecordHistoryFragment2;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.SwitchFunction1;
import unnamed.TaskDispatcher;
import kotlin.Unit;
import unnamed.ViewModelUtils;

public final class TalentSubscriptionsFragment extends RecordHistoryFragment2
        implements TaskDispatcher.Listener {
    /**
     * The same key is written by newInstance and read in createPresenter, so both sides must go
     * through this constant.
     */
    public static final String ARGUMENT_KEY = StringDecoder.decode("GhsD=");

    /**
     * The single shared Factory; the null marker only selects the public constructor.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: newInstance(3) puts 3 under ARGUMENT_KEY, and when the view model is created
         * createPresenter reads it back and passes "3" to setPageToken.
         */
        public final TalentSubscriptionsFragment newInstance(int pageToken) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            bundle.putInt(TalentSubscriptionsFragment.getArgumentKey(), pageToken);
            TalentSubscriptionsFragment fragment = new TalentSubscriptionsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final String getArgumentKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ARGUMENT_KEY;
    }

    /**
     * Static target for the header's method reference, so the click listener holds no reference to
     * the fragment.
     */
    public static void onJoinClick(View v) {
        openJoinRoom(v);
    }

    /**
     * Forwards its arguments unchanged to updateReviewHeader and returns its Unit.
     */
    public static Unit buildEmptyState(TalentSubscriptionsFragment fragment, View view, boolean show) {
        return updateReviewHeader(fragment, view, show);
    }

    /**
     * Each time the page turns visible the view model refreshes its status and an analytics event
     * goes out through EventReporter; turning hidden does only the base class work.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onVisibleChanged(visible);
        if (visible) {
            PageHistoryFragment viewModel = (PageHistoryFragment) this.viewModel;
            // checkNotNull throws NullPointerException if the view model is still null when the
            // page turns visible.
            Intrinsics.checkNotNull(viewModel);
            viewModel.refreshStatus();
            EventReporter.executeQuery("ivjPyO7u=", new Analytics.Builder(StringDecoder.decode("DgIXcR4dGAhHDww6BR0GEQw==")), StringDecoder.decode("HwAISAcDEjFLFQwLEg==="));
        }
    }

    @Override
    public BaseRecyclerAdapter<LessonInfo, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Every call builds a new FaceRecordAdapter on the fragment's current activity.
        return new FaceRecordAdapter(getActivity());
    }

    // Adds a header linking to the join room screen when the flag is set and none is shown yet; removes headers otherwise.
    private static final Unit updateReviewHeader(TalentSubscriptionsFragment fragment, View view, boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // An inactive fragment leaves the adapter untouched whatever the flag.
        if (!fragment.isActive()) {
            return Unit.INSTANCE;
        }
        if (show) {
            // Only the first true value adds a header; later true values see a header count above
            // zero and do nothing, so repeated emissions never stack headers.
            if (fragment.adapter.getHeaderLayoutCount() <= 0) {
                TextView header = new TextView(view.getContext());
                header.setText(ResourceStrings.getString(R.string.mihaa_part_of_the_dynamic_review_check));
                header.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_color_48baff));
                // 12.67 is read as dp, so the text size follows screen density.
                header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.67f);
                header.setPaddingRelative(Dimens2.PADDING_LARGE, 0, Dimens2.PADDING_SMALL, 0);
                header.setGravity(Gravity.CENTER_VERTICAL);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.ROW_HEIGHT);
                header.setLayoutParams(layoutParams);
                // The margins are set on the params after setLayoutParams, but the header holds
                // that same object, so they still take effect.
                layoutParams.setMarginStart(Dimens2.MARGIN_MEDIUM);
                layoutParams.setMarginEnd(Dimens2.MARGIN_MEDIUM);
                layoutParams.topMargin = Dimens2.MARGIN_SMALL;
                // The arrow icon goes in the end slot, which follows the layout direction.
                header.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.mihaa_icon_go_to_blue, 0);
                GradientBuilder.companion.of(header).setRoundedBackground(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_color_489eff_20), Dimens2.RADIUS_MEDIUM);
                // A tap calls onJoinClick, which opens the join room screen.
                header.setOnClickListener(TalentSubscriptionsFragment::onJoinClick);
                fragment.adapter.setHeaderView(header);
            }
        } else {
            // A false value hands null to setHeaderView regardless of the current header count.
            fragment.adapter.setHeaderView(null);
        }
        return Unit.INSTANCE;
    }

    private static final void openJoinRoom(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(v, "v");
        // The launch uses the clicked view's context, so neither fragment nor activity is needed
        // here.
        JoinRoomNotifyActivity.Launcher launcher = JoinRoomNotifyActivity.companion;
        Context context = v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        launcher.launch(context);
    }

    private final void scrollToTop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecyclerView recyclerView = this.recyclerView;
        // When the recyclerView field is null the call does nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(event, "event");
        // Events that arrive while the fragment is inactive are dropped.
        if (!isActive()) {
            return;
        }
        // Only type -640, the same type registered in onResume, scrolls the list.
        if (event.type == -640) {
            scrollToTop();
        }
    }

    @Override
    public void shareRecord(LessonInfo item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "item");
        super.shareRecord(item);
    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onPause();
        // Pairs with the register call in onResume, so no events reach the fragment once it is
        // paused.
        TaskDispatcher.getInstance().unregister(this);
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Goes through createPresenter so the view model receives the page token.
        return createPresenter();
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        TaskDispatcher.getInstance().register(this, -640);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The empty-state view, when present, takes its title from resolveString.
        SBJson5StreamParserStateObjectGotKey sBJson5StreamParserStateObjectGotKey = this.noDataView;
        if (sBJson5StreamParserStateObjectGotKey != null) {
            sBJson5StreamParserStateObjectGotKey.setTitle(resolveString(R.string.mihaa_no_data_dynamic));
        }
        PageHistoryFragment viewModel = (PageHistoryFragment) this.viewModel;
        if (viewModel != null) {
            // Observation is bound to the view lifecycle owner, so delivery stops when the view is
            // destroyed and a recreated view registers a fresh observer.
            androidx.lifecycle.LiveData filteredPersonsLV = viewModel.hasFollowers;
            if (filteredPersonsLV != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                // Each value is passed through FunctionObserver to a SwitchFunction1 built with
                // this fragment, the root view and 0.
                filteredPersonsLV.observe(viewLifecycleOwner, new FunctionObserver(new SwitchFunction1(this, view, 0)));
            }
        }
        View view2 = this.recyclerView;
        if (view2 != null) {
            view2.setBackgroundResource(R.drawable.mihaa_shape_bg_opening);
            // The list fills its parent but starts 16dp below the top edge.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = Dimens2.dp(16.0f);
            view2.setLayoutParams(layoutParams);
        }
    }

    public PageHistoryFragment createPresenter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The view model is fetched through ViewModelUtils.get for this fragment and class.
        PageHistoryFragment vm = ViewModelUtils.get(this, PageHistoryFragment.class);
        try {
            // requireArguments throws when no arguments were set; the catch prints the trace and
            // the view model is returned without a page token. A missing key reads as 0 and gives
            // "0".
            Bundle arguments = requireArguments();
            // The int becomes a string by concatenation, e.g. 12 becomes "12".
            String pageToken = arguments.getInt(ARGUMENT_KEY, 0) + "";
            vm.setPageToken(pageToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Throws NullPointerException if ViewModelUtils.get returned null.
        Intrinsics.checkNotNull(vm);
        return vm;
    }
}
