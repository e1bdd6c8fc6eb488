/*
 * Paged list screen of Album.Track rows with a bottom action group for multi-selection. Tapping a
 * row's select icon flips its explicit flag, updates the view model's selection, and shows the
 * action group while anything is selected; tapping the avatar opens AudioKit6AKDripActivity for
 * that row. The cancel button clears the selection, and the reject and confirm buttons ask the
 * view model to delete records with code 2 or 3. The delete result then either refreshes the list
 * or hides the group and dismisses the dialog. Views are found lazily in the inflated layout, so
 * they can only be reached after onCreateView has returned a view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FamilyApplyFragment extends PagedListFragment<Album.Track, RecordHistoryViewModel5> {

    /**
     * Each Lazy caches the first value it produces, so every view lookup runs at most once per
     * fragment instance.
     */
    public final Lazy vacancyText = LazyKt.lazy(new FamilyApplyViewLoader(this, 1));
    public final Lazy cancelText = LazyKt.lazy(new FamilyApplyViewLoader(this, 2));
    public final Lazy rejectText = LazyKt.lazy(new FamilyApplyViewLoader(this, 3));
    public final Lazy confirmText = LazyKt.lazy(new FamilyApplyViewLoader(this, 4));
    public final Lazy actionGroup = LazyKt.lazy(new FamilyApplyViewLoader(this, 0));

    /**
     * Static entry points that forward to the private handlers below with the fragment passed
     * explicitly, so listener and helper objects can reach them; createAdapter uses
     * dispatchItemChildClick this way.
     */
    public static void dispatchCancelClick(FamilyApplyFragment fragment, View view) {
        initView$lambda$16(fragment, view);
    }

    public static void dispatchRejectClick(FamilyApplyFragment fragment, View view) {
        initView$lambda$17(fragment, view);
    }

    public static void dispatchRecordInfo(FamilyApplyFragment fragment, Album.Artist info) {
        initData$lambda$8(fragment, info);
    }

    public static void dispatchItemChildClick(FamilyApplyFragment fragment, BaseRecyclerAdapter itemAdapter, View view, int position) {
        adapter$lambda$11$lambda$10(fragment, itemAdapter, view, position);
    }

    public static void dispatchDeleteResult(FamilyApplyFragment fragment, boolean success) {
        initData$lambda$9(fragment, success);
    }

    public static void dispatchConfirmClick(FamilyApplyFragment fragment, View view) {
        initView$lambda$18(fragment, view);
    }

    public static TextView createVacancyText(FamilyApplyFragment fragment) {
        return surplusText_delegate_$lambda$0(fragment);
    }

    public static TextView createCancelText(FamilyApplyFragment fragment) {
        return cancelText_delegate_$lambda$1(fragment);
    }

    public static TextView createConfirmText(FamilyApplyFragment fragment) {
        return confirmText_delegate_$lambda$3(fragment);
    }

    public static TextView createRejectText(FamilyApplyFragment fragment) {
        return rejectText_delegate_$lambda$5(fragment);
    }

    public static Group createActionGroup(FamilyApplyFragment fragment) {
        return actionGroup_delegate_$lambda$4(fragment);
    }

    /**
     * Returns the cached action group; the not-null check throws if findViewById found no view
     * with that id.
     */
    private final Group getActionGroup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.actionGroup.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Group) value;
    }

    private final TextView getCancelText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.cancelText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getConfirmText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.confirmText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getRejectText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.rejectText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getVacancyText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.vacancyText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Runs once, on the first access of actionGroup; requireView throws IllegalStateException if
     * the fragment has no view yet.
     */
    private static final Group actionGroup_delegate_$lambda$4(FamilyApplyFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (Group) this$0.requireView().findViewById(org.nown.ciefq.R.id.mihaa_groupAction);
    }

    /**
     * Handles clicks on the child views of a row; nothing happens when the adapter has no item at
     * pos.
     */
    private static final void adapter$lambda$11$lambda$10(FamilyApplyFragment this$0, BaseRecyclerAdapter itemAdapter, View v, final int pos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Album.Track item = this$0.adapter.getItem(pos);
        if (item != null) {
            int id = v.getId();
            // Ids other than the avatar and the select icon fall through both branches and are
            // ignored.
            if (id != org.nown.ciefq.R.id.mihaa_ivAvatar) {
                if (id == org.nown.ciefq.R.id.mihaa_ivSelect) {
                    // Flips the row's explicit flag and redraws only that row, then mirrors the
                    // change in the view model's selection.
                    item.explicit = !item.explicit;
                    itemAdapter.notifyItemChanged(pos);
                    ((RecordHistoryViewModel5) this$0.viewModel).toggleSelection(item);
                    // The group shows whenever at least one item stays selected; for example,
                    // unselecting the last selected row hides it.
                    if (((RecordHistoryViewModel5) this$0.viewModel).getSelectedItems().isEmpty()) {
                        this$0.getActionGroup().setVisibility(View.GONE);
                    } else {
                        this$0.getActionGroup().setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // The avatar click opens the activity with the row's discNumber.
                AudioKit6AKDripActivity.Companion.start(v.getContext(), item.discNumber);
            }
        }
    }

    /**
     * Observer of the delete result: success reloads the list through onRefresh, while failure
     * hides the action group and dismisses the dialog.
     */
    private static final void initData$lambda$9(FamilyApplyFragment this$0, boolean it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it) {
            this$0.onRefresh();
        } else {
            this$0.getActionGroup().setVisibility(View.GONE);
            this$0.dismissDialog();
        }
    }

    /**
     * Observer of the record info; a null value leaves the label unchanged, otherwise followers is
     * formatted into the remaining-vacancies string resource through UserBadgeUtils.formatSafe.
     */
    private static final void initData$lambda$8(FamilyApplyFragment this$0, Album.Artist it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            this$0.getVacancyText().setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_family_remaining_vacancies_num), Integer.valueOf(it.followers)));
        }
    }

    /**
     * Cancel clears the view model's selection, redraws every row because any of them may have
     * been selected, and hides the action group.
     */
    private static final void initView$lambda$16(FamilyApplyFragment this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((RecordHistoryViewModel5) this$0.viewModel).clearSelection();
        this$0.adapter.notifyDataSetChanged();
        this$0.getActionGroup().setVisibility(View.GONE);
    }

    /**
     * Reject and confirm both call deleteRecords and differ only in the code passed; the outcome
     * arrives through the delete-result observer registered in onViewCreated.
     */
    private static final void initView$lambda$17(FamilyApplyFragment this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((RecordHistoryViewModel5) this$0.viewModel).deleteRecords(2);
    }

    private static final void initView$lambda$18(FamilyApplyFragment this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((RecordHistoryViewModel5) this$0.viewModel).deleteRecords(3);
    }

    private static final TextView cancelText_delegate_$lambda$1(FamilyApplyFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvCancel);
    }

    private static final TextView confirmText_delegate_$lambda$3(FamilyApplyFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvConfirm);
    }

    private static final TextView rejectText_delegate_$lambda$5(FamilyApplyFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvReject);
    }

    /**
     * Looks up the tvSurplus view that backs vacancyText.
     */
    private static final TextView surplusText_delegate_$lambda$0(FamilyApplyFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(org.nown.ciefq.R.id.mihaa_tvSurplus);
    }

    /**
     * Supplies the base class's view model through resolveViewModel.
     */
    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return resolveViewModel();
    }

    @Override
    public BaseRecyclerAdapter<Album.Track, CellViewHolder> createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BaseRecyclerAdapter adapter = new LoginHistoryAdapter();
        adapter.setOnItemClickListener((clicked, view, position) -> dispatchItemChildClick(this, clicked, view, position));
        return adapter;
    }

    /**
     * The list model is not created here; it comes from a RecordHistoryViewModel4 obtained through
     * ViewModelUtils.getSharedViewModel and is then narrowed to the favorite list model for this
     * fragment.
     */
    public RecordHistoryViewModel5 resolveViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ViewModelUtils.getSharedViewModel(this, RecordHistoryViewModel4.class).getFavoriteListModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(org.nown.ciefq.R.layout.mihaa_family_fragment_apply, container, false);
    }

    /**
     * Styles and wires the screen once its view exists, then registers the delete-result and
     * record-info observers with the fragment as lifecycle owner, so their updates stop with the
     * fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class's setup runs before any of this fragment's views or inherited fields are
        // touched.
        super.onViewCreated(view, savedInstanceState);
        SBJson5StreamParserStateObjectGotKey noDataView = this.noDataView;
        // noDataView may be null, in which case the empty-state title is simply not set.
        if (noDataView != null) {
            noDataView.setTitleRes(org.nown.ciefq.R.string.mihaa_no_data_user_apply);
        }
        // Every background comes from the shared DEFAULT builder: the vacancy label uses
        // Dimens2.RADIUS_SMALL, and the three buttons pass Dimens2.STROKE_WIDTH as the second
        // argument.
        GradientBuilder.StyleBuilder factory = GradientBuilder.DEFAULT;
        GradientBuilder vacancyBackground = factory.forView(getVacancyText());
        SnsCapaAlbumExport.Companion app = SnsCapaAlbumExport.Companion;
        vacancyBackground.solid(ResourceStrings.getColor(app.getInstance(), org.nown.ciefq.R.color.mihaa_color_ffa143_17), Dimens2.RADIUS_SMALL);
        GradientBuilder cancelBackground = factory.forView(getCancelText());
        int cancelColor = ResourceStrings.getColor(app.getInstance(), org.nown.ciefq.R.color.mihaa_color_5c5b67);
        int buttonDimen = Dimens2.STROKE_WIDTH;
        cancelBackground.solid(cancelColor, buttonDimen);
        getCancelText().setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel));
        getRejectText().setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_rejected));
        getConfirmText().setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm1));
        // Listener indices 0, 1 and 2 are paired with cancel, reject and confirm respectively.
        getCancelText().setOnClickListener(new FamilyApplyClickListener(this, 0));
        getRejectText().setOnClickListener(new FamilyApplyClickListener(this, 1));
        getConfirmText().setOnClickListener(new FamilyApplyClickListener(this, 2));
        factory.forView(getRejectText()).solid(ResourceStrings.getColor(app.getInstance(), org.nown.ciefq.R.color.mihaa_red), buttonDimen);
        factory.forView(getConfirmText()).solid(ResourceStrings.getColor(app.getInstance(), org.nown.ciefq.R.color.mihaa_color_1dd281), buttonDimen);
        // Fades the list's top and bottom edges over the length given by
        // Dimens2.FADING_EDGE_LENGTH.
        this.recyclerView.setVerticalFadingEdgeEnabled(true);
        this.recyclerView.setFadingEdgeLength(Dimens2.FADING_EDGE_LENGTH);
        ((RecordHistoryViewModel5) this.viewModel).getDeleteResult().observe(this, new FamilyApplyObserver(this, 0));
        ((RecordHistoryViewModel5) this.viewModel).getRecordInfo().observe(this, new FamilyApplyObserver(this, 1));
    }
}
