/*
 * Shows a sign-in panel: a grid of day cells, a tip line and a confirm button, all filled from one
 * FontFamilyConfig task. Factory.newInstance stores the task and two callbacks in fields through
 * the static setters; onCreateView inflates and stores the binding; onViewCreated builds a
 * four-column grid and then calls bindTask to copy the task into the views and the adapter.
 * getBinding throws until onCreateView has run, so bindTask and onViewCreated depend on that
 * order. Tapping confirm runs the onConfirm callback.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.frames.recoginition.fitsize.QShopOrderQuerySvrCheckUnpaidRspView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignInFragment extends ProgressFragment implements View.OnClickListener {

    public static final Factory FACTORY = new Factory(null);
    public final SignInAdapter adapter = new SignInAdapter();
    public FontFamilyConfig task;
    public Function0<Unit> onConfirm;
    public Function0<Unit> onDismiss;
    public FragmentSignInBinding binding;

    /**
     * Returns the binding stored by setBinding; before onCreateView has stored it, it throws an
     * uninitialized-property exception instead of returning null.
     */
    public final FragmentSignInBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        FragmentSignInBinding f = this.binding;
        if (f != null) {
            return f;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    /**
     * A null task leaves every view untouched. Otherwise the button text follows isDefault (only
     * the non-default branch re-enables it), the tip shows a day count, and the adapter gets the
     * selection and the day items.
     */
    public final void bindTask(FontFamilyConfig task) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (task == null) {
            return;
        }
        if (task.isDefault) {
            getBinding().tvConfirm.setText(ResourceStrings.getString(R.string.mihaa_go_to_sign_finished));
        } else {
            getBinding().tvConfirm.setText(ResourceStrings.getString(R.string.mihaa_sign_in));
            getBinding().tvConfirm.setEnabled(true);
        }
        // The tip number is weight + 1 when isDefault, else weight: with weight 2 and isDefault
        // true the tip shows 3, with isDefault false it shows 2.
        getBinding().tvTip.setText(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_sign_tip2), Integer.valueOf(task.isDefault ? task.weight + 1 : task.weight))));
        SignInAdapter signInAdapter = this.adapter;
        // weight doubles as the zero-based cell index to highlight, so weight 2 selects the third
        // day; bindItem compares it against each holder's position.
        signInAdapter.setSelectedPosition(task.weight);
        signInAdapter.setSignedIn(task.isDefault);
        signInAdapter.setItems(task.files);
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "");
        switch (view.getId()) {
            case R.id.mihaa_tvConfirm:
                Function0<Unit> callback = this.onConfirm;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentSignInBinding inflated = FragmentSignInBinding.inflate(getLayoutInflater(), container, false);
        setBinding(inflated);
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_sign_in_bg, getBinding().ivBg, ImageOptions.newBuilder(true).setRtl(UserBadgeUtils.isRtlLayout()).build());
        getBinding().tvTitle.setText(getString(R.string.mihaa_weekly_check_in));
        getBinding().tvConfirm.setOnClickListener(this);
        QShopOrderQuerySvrCheckUnpaidRspView dayList = getBinding().rvDays;
        // The grid has four columns; with SpanSizeProvider making index 6 two columns wide, seven
        // days fill days 1–4 on the first row and days 5, 6 and the wide seventh on the second.
        GridLayoutManager layoutManager = new MCATRouteDetailWalkControllerManager(dayList.getContext(), 4);
        layoutManager.setSpanSizeLookup(new SpanSizeProvider());
        dayList.setLayoutManager(layoutManager);
        dayList.setAdapter(this.adapter);
        bindTask(this.task);
    }

    public final void setBinding(FragmentSignInBinding binding) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * These setters only write fields and refresh no views, so they take effect when onViewCreated
     * later calls bindTask.
     */
    public static final void setTask(SignInFragment fragment, FontFamilyConfig task) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.task = task;
    }

    public static final void setOnConfirm(SignInFragment fragment, Function0 onConfirm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.onConfirm = onConfirm;
    }

    public static final void setOnDismiss(SignInFragment fragment, Function0 onDismiss) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.onDismiss = onDismiss;
    }

    /**
     * Binds one grid cell per day item and highlights the cell whose position equals
     * selectedPosition.
     */
    public static final class SignInAdapter extends BaseRecyclerAdapter {

        /**
         * -1 matches no adapter position, so nothing is highlighted until bindTask sets a real
         * index.
         */
        public int selectedPosition = -1;

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, Object item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            bindItem((CellViewHolder) holder, (FontFamilyConfig.FontFile) item);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createItemHolder(viewGroup, viewType);
        }

        // The seventh day gets its own layout.
        @Override
        public int getItemTypeAt(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Index 6 is the seventh cell; type 1 makes createItemHolder use the day-7 layout.
            return i == 6 ? 1 : 0;
        }

        /**
         * The day label is always position + 1, even for a null item; the selection, icons and
         * gift are set only when the item is non-null.
         */
        public void bindItem(CellViewHolder viewHolder, FontFamilyConfig.FontFile fontFile) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            viewHolder.setText(R.id.mihaa_tvDay, String.valueOf(viewHolder.getItemPosition() + 1));
            if (fontFile != null) {
                // The sign-in icon copies the cell's selected state, so both change together.
                boolean z = this.selectedPosition == viewHolder.getItemPosition();
                View view = viewHolder.itemView;
                view.setSelected(z);
                viewHolder.getView(R.id.mihaa_ivSignin).setSelected(view.isSelected());
                // 0 and 8 are View.VISIBLE and View.GONE: italic true shows the sign-in icon and
                // hides the gift count, false does the reverse.
                viewHolder.setVisibility(R.id.mihaa_tvGiftNum, !fontFile.italic ? 0 : 8);
                viewHolder.setVisibility(R.id.mihaa_ivSignin, fontFile.italic ? 0 : 8);
                FontFamilyConfig.FontFile.FontMetadata gift = fontFile.metadata;
                if (gift != null) {
                    FontFamilyConfig.FontFile.FontMetadata fontMetadata = fontFile.metadata;
                    if (fontMetadata != null) {
                        ImageLoaderProxy.getInstance().displayInImageView(fontMetadata.styleName, (ImageView) viewHolder.getView(R.id.mihaa_ivSignGift));
                        // A positive styleWeight is shown as a formatted count (for example 5
                        // through the x_num string); zero or less shows familyName instead.
                        if (fontMetadata.styleWeight > 0) {
                            viewHolder.setText(R.id.mihaa_tvGiftNum, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_x_num), fontMetadata.styleWeight));
                        } else {
                            viewHolder.setText(R.id.mihaa_tvGiftNum, fontMetadata.familyName);
                        }
                    }
                }
            }
        }

        /**
         * Type 1 gets the day-7 layout, and its background image is loaded once here when the
         * holder is created, not on every bind.
         */
        public CellViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            CellViewHolder viewHolder = viewType == 1 ? new CellViewHolder(viewGroup, R.layout.mihaa_sign_in_day_layout_day7) : new CellViewHolder(viewGroup, R.layout.mihaa_sign_in_day_layout);
            if (viewType == 1) {
                ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_sign_in_day7_bg, (ImageView) viewHolder.getView(R.id.mihaa_ivSignBg));
            }
            return viewHolder;
        }

        public final void setSelectedPosition(int selectedPosition) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.selectedPosition = selectedPosition;
        }

        public final void setSignedIn(boolean z) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }
    }

    /**
     * The marker constructor only forwards to the private one so that the static FACTORY field can
     * be built.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        /**
         * All three arguments must be non-null. The arguments bundle stays empty: the task and
         * callbacks live only in the fragment's fields.
         */
        public final SignInFragment newInstance(FontFamilyConfig task, Function0<Unit> onConfirm, Function0<Unit> onDismiss) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(task, "task");
            Intrinsics.checkNotNullParameter(onConfirm, "");
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            Bundle bundle = new Bundle();
            SignInFragment signInFragment = new SignInFragment();
            signInFragment.setArguments(bundle);
            SignInFragment.setTask(signInFragment, task);
            SignInFragment.setOnConfirm(signInFragment, onConfirm);
            SignInFragment.setOnDismiss(signInFragment, onDismiss);
            return signInFragment;
        }
    }
}
