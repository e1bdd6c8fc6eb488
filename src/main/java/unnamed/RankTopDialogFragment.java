/*
 * Shows a fixed-size dialog whose content is filled in after a region request. The factory stores
 * an index in the arguments, and onCreateView inflates the binding. onViewCreated wires a close
 * button and a button that opens a deep link, then asks the activity-scoped RegionConfig for the
 * current room's region. When that request completes and the fragment is still active, a
 * RankTabsFragment built with the stored index replaces the child container. viewBinding must be
 * set by onCreateView before onViewCreated runs, or each access throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RankTopDialogFragment extends BaseDialogFragment2 {
    /**
     * The only creation path here that sets the index argument. A fragment built with the plain
     * constructor has no arguments and reads index 0.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    /**
     * Decoded once at class load. The same constant is written in newInstance and read in the
     * region callback, so both sides use the same key.
     */
    public static final String ARG_INDEX = StringDecoder.decode("GxMFcQcBEwtW=");
    public RankTopBinding viewBinding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Example: newInstance(2) stores 2 under ARG_INDEX. When the region arrives, the tabs
         * fragment is created with newInstance(0, 2). The framework keeps the arguments if the
         * fragment is recreated.
         */
        public final RankTopDialogFragment newInstance(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RankTopDialogFragment rankTopDialogFragment = new RankTopDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(RankTopDialogFragment.ARG_INDEX, i);
            rankTopDialogFragment.setArguments(bundle);
            return rankTopDialogFragment;
        }
    }

    /**
     * Static bridge called by the region button's click lambda.
     */
    public static void access$onViewCreated$lambda$6(RankTopDialogFragment rankTopDialogFragment, RegionConfig regionConfig, View view) {
        onViewCreated$lambda$6(rankTopDialogFragment, regionConfig, view);
    }

    /**
     * Static bridge called by the close button's click lambda.
     */
    public static void access$onViewCreated$lambda$3(RankTopDialogFragment rankTopDialogFragment, View view) {
        onViewCreated$lambda$3(rankTopDialogFragment, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width by 640dp. Skipped when the dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens2.dpToPx(640.0F));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned root itself.
        RankTopBinding inflate = RankTopBinding.inflate(layoutInflater, viewGroup, false);
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RankTopBinding binding = this.viewBinding;
        RankTopBinding regionBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            binding = null;
        }
        binding.c.setImageResource(R.drawable.mihaa_rank_top_img_bg_kroom);
        RankTopBinding closeBinding = this.viewBinding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            closeBinding = null;
        }
        // dismissAllowingStateLoss lets the close button work even after the state has been saved,
        // where a plain dismiss would throw.
        closeBinding.b.setOnClickListener(clicked -> RankTopDialogFragment.access$onViewCreated$lambda$3(this, clicked));
        // Scoped to the activity's ViewModelStore, so this instance is shared with the activity
        // and its other fragments and outlives this dialog.
        RegionConfig regionConfig = new ViewModelProvider(requireActivity().getViewModelStore(), requireActivity().getDefaultViewModelProviderFactory()).get(RegionConfig.class);
        regionConfig.setPending(true);
        RankTopBinding currentBinding = this.viewBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            regionBinding = currentBinding;
        }
        // The region is read at click time. A click before the request completes therefore uses
        // whatever region the view model holds at that moment.
        regionBinding.d.setOnClickListener(clicked -> RankTopDialogFragment.access$onViewCreated$lambda$6(this, regionConfig, clicked));
        // Uses the room id current at the time of the request.
        regionConfig.requestRegion(RoomController.getInstance().getRoomId(), new RegionConfig.RegionCallback() {
            @Override
            public void onComplete() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The child transaction is made only while isActive() is true, so a completion
                // that arrives after the dialog has ended does nothing.
                if (RankTopDialogFragment.this.isActive()) {
                    FragmentManager childFragmentManager = RankTopDialogFragment.this.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager != null ? childFragmentManager.beginTransaction() : null;
                    if (transaction != null) {
                        BaseBundle arguments = RankTopDialogFragment.this.getArguments();
                        // Missing arguments give index 0. commitAllowingStateLoss avoids the
                        // exception a normal commit throws after the state is saved, but the
                        // replacement can be lost if that state is later restored.
                        FragmentTransaction pending = transaction.replace(R.id.mihaa_container, RankTabsFragment.factory.newInstance(0, arguments != null ? arguments.getInt(RankTopDialogFragment.ARG_INDEX) : 0), StringDecoder.decode("HR0IQzEdFgBF="));
                        if (pending != null) {
                            pending.commitAllowingStateLoss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
    }

    private static final void onViewCreated$lambda$3(RankTopDialogFragment rankTopDialogFragment, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(rankTopDialogFragment, "this$0");
        rankTopDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * The region and the room id are both taken at click time. The URL is built from
     * AppConfig.deepLinkUrl with the region, 0 and the room id, and the activity is started
     * through ActivityRouter.startActivitySafely.
     */
    private static final void onViewCreated$lambda$6(RankTopDialogFragment rankTopDialogFragment, RegionConfig regionConfig, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(rankTopDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(regionConfig, "$regionVM");
        Intent intent = new Intent(rankTopDialogFragment.getActivity(), LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.H, UserBadgeUtils.formatSafe(AppConfig.deepLinkUrl, regionConfig.getRegion(), Integer.valueOf(0), Integer.valueOf(RoomController.getInstance().getRoomId())));
        intent.putExtra(CelloObserverRegisteringView.T, 1.7f);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityRouter.startActivitySafely(rankTopDialogFragment.requireActivity(), intent);
    }
}
