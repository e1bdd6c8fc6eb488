/*
 * Dialog for choosing worn medals, with a preview grid of the worn list (ownedMedals) above three
 * pager pages of MedalAlbumFragment. onCreate reads the group type, then onViewCreated builds the
 * grid and pages and loads the worn medals from the activity-scoped view model's adorn flow. A
 * selection on any page goes to toggleMedalWear, which edits ownedMedals and then pushes (type,
 * position) pairs to the view model. It also refreshes the grid and every page. Save shows a
 * loading dialog and hands ownedMedals to the view model together with two callbacks.
 */
package subarea.filepath.axis.dete.talent.bilateral.collinear;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.BaseDialogFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogAction;
import unnamed.DialogRunnable;
import unnamed.TaskDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import unnamed.HistoryRecord;
import unnamed.ImageLoaderProxy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoadingDialog;
import unnamed.MedalAlbumFragment;
import unnamed.MedalListAdapter;
import unnamed.MedalOwnWearBinding;
import unnamed.MedalPreviewBinding;
import unnamed.Medal;
import unnamed.MotionCurveViewModel;
import kotlin.Pair;
import unnamed.Paginator;
import unnamed.RecordInfo;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ResourceUtils;
import unnamed.StringDecoder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class BeautificationResourceCellDialog extends BaseDialogFragment {

    /**
     * Key of the int argument read in onCreate; a missing key or missing arguments give group 0.
     */
    public static final String ARG_GROUP;

    static {
        new Companion(null);
        ARG_GROUP = StringDecoder.decode("GhsD=");
    }

    /**
     * The store, extras and factory all come from the host activity, so this dialog shares its
     * MotionCurveViewModel with the activity and with its other fragments. The null producer makes
     * the extras always the activity's defaults.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MotionCurveViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(null, this), new ActivityViewModelFactoryGetter(this));

    /**
     * Built on first access; onCreateView is the first lifecycle step here that reads it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new DialogAction(this, 3));
    public final Lazy adapter$delegate = LazyKt.lazy(BeautificationResourceCellDialog::createAdapter);

    /**
     * Worn list shown in the preview grid, in display order. Any medal whose type is 0 counts as a
     * free slot for toggleMedalWear. Removals append a placeholder so the length stays the same.
     */
    public final ArrayList<Medal> ownedMedals = new ArrayList<>();
    /**
     * Album pages in tab order; all of them are refreshed after each toggle.
     */
    public final ArrayList<MedalAlbumFragment> tabFragments = new ArrayList<>();

    /**
     * -1 means no tab highlighted yet, so the first updateTabSelection(0) always repaints.
     */
    public int selectedTab = -1;
    public final Lazy selectedTabDrawable$delegate = LazyKt.lazy(new DialogAction(this, 4));
    public final Lazy normalTabDrawable$delegate = LazyKt.lazy(new DialogAction(this, 5));

    /**
     * Non-null while a save request is pending; showLoading returns early while it is set.
     */
    public LoadingDialog loadingDialog;
    /**
     * Passed to every newly created album page.
     */
    public int groupType;

    private final Drawable getSelectedTabDrawable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Drawable) this.selectedTabDrawable$delegate.getValue();
    }

    private final Drawable getNormalTabDrawable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Drawable) this.normalTabDrawable$delegate.getValue();
    }

    private final MedalOwnWearBinding getBinding() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MedalOwnWearBinding) this.binding$delegate.getValue();
    }

    private final MedalListAdapter getAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MedalListAdapter) this.adapter$delegate.getValue();
    }

    private final MotionCurveViewModel getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (MotionCurveViewModel) this.viewModel$delegate.getValue();
    }

    public final void showInFragmentManager(FragmentManager fragmentManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragmentManager, "childFragmentManager");
        super.show(fragmentManager, StringDecoder.decode("AhcDTwIwExpC="));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Null arguments, or arguments without the key, leave the group at 0.
        this.groupType = args == null ? 0 : args.getInt(ARG_GROUP, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first getBinding() call inflates the layout, so the root exists from here on.
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Grid and pages are set up before loadMedals fills ownedMedals and posts its follow-up
        // work to the root view.
        setupRecyclerView();
        setupViewPager();
        loadMedals();
    }

    private final void setupRecyclerView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalPreviewBinding previewBinding = getBinding().previewBinding;
        RecyclerView recyclerView = previewBinding.recyclerView;
        FragmentActivity activity = requireActivity();
        // MedalOwnGridLayoutManager turns off vertical scrolling, so the preview grid never
        // scrolls on its own.
        recyclerView.setLayoutManager(new MedalOwnGridLayoutManager(activity));
        previewBinding.recyclerView.setAdapter(getAdapter());
    }

    private final void setupViewPager() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalAlbumFragment.Factory factory = MedalAlbumFragment.Factory;
        // Page positions and album kinds do not match one to one: positions 0, 1, 2 get kinds 0,
        // 2, 1.
        MedalAlbumFragment firstAlbum = findOrCreateAlbum(0, 0);
        tabFragments.add(firstAlbum);
        // All three pages send their selections to the same toggleMedalWear path; the three
        // handlers differ only in name.
        firstAlbum.setSelectCallback(it -> handleItemAction(this, it));
        Unit unit = Unit.INSTANCE;

        MedalAlbumFragment album = findOrCreateAlbum(1, 2);
        tabFragments.add(album);
        album.setSelectCallback(it -> handleItemTapped(this, it));

        MedalAlbumFragment thirdAlbum = findOrCreateAlbum(2, 1);
        tabFragments.add(thirdAlbum);
        thirdAlbum.setSelectCallback(it -> handleItemChange(this, it));

        // Pages are built once, or taken over from restored state. The pager adapter hands back
        // these same instances instead of creating new ones.
        final List<MedalAlbumFragment> fragments = CollectionsKt.listOf(new MedalAlbumFragment[]{firstAlbum, album, thirdAlbum});
        // createFragment hands back the prebuilt page for each position instead of building a new
        // one.
        FragmentStateAdapter nav = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fragments.size();
            }
        };

        getBinding().viewPager.setAdapter(nav);
        List<String> tabTitles = CollectionsKt.listOf(new String[]{
                ResourceUtils.getString(R.string.mihaa_grab_the_wheat),
                ResourceUtils.getString(R.string.mihaa_medal_custom),
                ResourceUtils.getString(R.string.mihaa_meadl_type5)
        });
        PlayerDMFilterGlobalApi tabLayout = getBinding().tabLayout;
        ViewPager2 viewPager = getBinding().viewPager;
        // Titles are listed in the same order as page positions 0, 1, 2.
        tabLayout.bindViewPager(viewPager, tabTitles);

        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // An offset of exactly 0 returns at once, so the highlight changes only while a
                // scroll is in progress.
                if (positionOffset == 0f){
                    return;
                }
                // Highlight the tab of the page that covers more than half of the pager
                BeautificationResourceCellDialog dialog = BeautificationResourceCellDialog.this;
                // Example: position 0 with offset 0.7 highlights tab 1, and with offset 0.3 it
                // keeps tab 0.
                if (positionOffset > 0.5f){
                    BeautificationResourceCellDialog.accessUpdateTabSelection(dialog, position + 1);
                }else {
                    BeautificationResourceCellDialog.accessUpdateTabSelection(dialog, position);
                }
            }
        });

        // Queued on the root view to run about 100 ms later on the UI thread.
        getBinding().getRoot().postDelayed(new DialogRunnable(this, 1), 100);
    }

    private final MedalAlbumFragment findOrCreateAlbum(int position, int kind) {
        // FragmentStateAdapter tags its pages "f" plus the item id, which is the position with the
        // default ids. A page restored after recreation is therefore reused, not duplicated.
        Fragment restored = getChildFragmentManager().findFragmentByTag("f" + position);
        if (restored instanceof MedalAlbumFragment) {
            return (MedalAlbumFragment) restored;
        }
        // Used only when no restored page exists; the new page gets the album kind, the dialog's
        // groupType and true.
        return MedalAlbumFragment.Factory.newInstance(kind, groupType, true);
    }

    private final void loadMedals() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Takes the flow's current value, which must be a non-null HistoryRecord, and uses its
        // items.
        List<? extends Medal> medals = ((HistoryRecord) getViewModel().getAdornFlow().getValue()).items;
        submitMedalList(medals);
        // The paginated result is appended to ownedMedals, not swapped in for it.
        List<? extends Medal> list = Paginator.paginate(medals, 10, new DialogAction(this, 0));
        ownedMedals.addAll(list);
        getBinding().getRoot().post(new DialogRunnable(this, 0));
    }

    private final void showLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A second tap on save while a request is pending does nothing.
        if (loadingDialog != null){
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show();
        // Stored before submitWears so the guard above is active for the whole request.
        this.loadingDialog = loadingDialog;
        getViewModel().submitWears(ownedMedals, new DialogAction(this, 1), new DialogAction(this, 2));
    }

    private final void submitMedalList(List<? extends Medal> medals) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MotionCurveViewModel viewModel = getViewModel();
        // Builds one (type, position) pair per medal. Example: types 3, 0, 5 give (3,0), (0,1),
        // (5,2).
        ArrayList<Pair<Integer, Integer>> indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medals, 10));
        Iterator<? extends Medal> iterator = medals.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Medal medal = iterator.next();
            int next = index + 1;
            // The index turns negative only after int overflow, which then throws instead of
            // passing bad positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            indexes.add(new Pair<>(medal.getType(), index));
            index = next;
        }
        viewModel.applyMapIndexes(indexes);
    }

    /**
     * Returns the first medal with the given type, or null; a slot of 0 finds the first free slot.
     */
    private final Medal findMedalBySlot(int slot) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        for (Medal medal : ownedMedals) {
            if (medal.getType() == slot) {
                return medal;
            }
        }
        return null;
    }

    private final Medal createEmptyMedal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Medal medal = new Medal();
        // The placeholder gets only a fixed decoded name, and its other fields keep Medal's
        // defaults.
        medal.name = StringDecoder.decode("DhYD=");
        return medal;
    }

    private final int fillMedalFromSlot(Medal medal, RecordInfo recordInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        medal.setType(recordInfo.getType());
        // The parts list must hold at least three entries (name, source URL and a third value), or
        // get() throws.
        List<String> parts = recordInfo.getPartsForIndex(recordInfo.count);
        medal.name = parts.get(0);
        medal.sourceUrl = parts.get(1);
        medal.setTertiary(parts.get(2));
        // The medal comes from ownedMedals, so this returns its current position there.
        return ownedMedals.indexOf(medal);
    }

    private final void toggleMedalWear(RecordInfo recordInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Medal medal = findMedalBySlot(recordInfo.getType());

        // An already-worn medal is removed and a placeholder is appended, so later medals shift
        // left. Example: [A, B, C, free, free] minus B becomes [A, C, free, free, free]. The
        // record's status becomes -1.
        if (medal != null) {
            ownedMedals.remove(medal);
            ownedMedals.add(ownedMedals.size(), createEmptyMedal());
            recordInfo.setStatus(-1);
        } else {
            Medal empty = findMedalBySlot(0);
            if (empty != null) {
                // A medal that is not worn fills the first free slot, and the record's status
                // becomes that slot's index.
                recordInfo.setStatus(fillMedalFromSlot(empty, recordInfo));
            } else {
                // With no free slot only a toast is shown, but the lists below are still re-sent
                // and refreshed.
                ToastUtil.showShort(requireContext(), ResourceUtils.getString(R.string.mihaa_wear_full));
            }
        }

        // Runs after every branch so the view model, the grid and every album page show the same
        // state.
        submitMedalList(ownedMedals);
        getAdapter().setList(ownedMedals);

        for (MedalAlbumFragment album : tabFragments){
            album.refreshAdapter();
        }
    }

    private final void updateTabSelection(int newSelected) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An unchanged selection skips the repaint, because onPageScrolled calls this on every
        // scroll frame.
        if (selectedTab == newSelected){
            return;
        }
        selectedTab = newSelected;
        // Exactly three tabs are painted; a tab that does not exist yet is skipped.
        for (int k = 0; k < 3; k++) {
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(k);
            if (tab == null) continue;
            tab.view.setBackground(k == newSelected ? getSelectedTabDrawable() : getNormalTabDrawable());
        }
    }

    private final Drawable loadDrawable(int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        if (drawable == null){
            // A resource that resolves to null becomes an empty ColorDrawable, so tab backgrounds
            // are never set to null.
            drawable =  new ColorDrawable();
        }
        return drawable;
    }

    private static final void selectFirstTab(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.updateTabSelection(0);
    }

    private static final Medal provideEmptyMedal(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return dialog.createEmptyMedal();
    }

    private static final void refreshAdapter(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.getAdapter().setList(dialog.ownedMedals);
    }

    /**
     * Closes the dialog and any loading dialog, then clears the field. It then dispatches
     * TaskDispatcher event 6667 carrying the view model's current adorn value as payload.
     */
    private static final Unit finishWithSuccess(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.dismiss();
        LoadingDialog loadingDialog = dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        dialog.loadingDialog = null;
        TaskDispatcher.Event event = new TaskDispatcher.Event(6667);
        event.payload = dialog.getViewModel().getAdornFlow().getValue();
        TaskDispatcher.getInstance().dispatch(event);
        return Unit.INSTANCE;
    }

    /**
     * Shows the failure toast and closes the loading dialog. Clearing the field lets showLoading
     * start a new save.
     */
    private static final Unit onSaveFailed(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ToastUtil.showShort(dialog.requireContext(), ResourceUtils.getString(R.string.mihaa_save_artwork_fail));
        LoadingDialog loadingDialog = dialog.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        dialog.loadingDialog = null;
        return Unit.INSTANCE;
    }

    private static final Drawable loadNormalTabIcon(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return dialog.loadDrawable(R.drawable.mihaa_ic_medal_tab_nor);
    }

    private static final Drawable loadSelectedTabIcon(BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return dialog.loadDrawable(R.drawable.mihaa_ic_medals_tab_sel);
    }

    /**
     * Inflates the layout, loads the background image and sets every fixed text. It wires cancel
     * to dismiss() and save to showLoading().
     */
    private static final MedalOwnWearBinding inflateBinding(final BeautificationResourceCellDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalOwnWearBinding binding = MedalOwnWearBinding.inflate(dialog.getLayoutInflater());
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_own_wear_bg, binding.medalBg);

        String o = ResourceUtils.getString(R.string.mihaa_cancel);
        TextView cancelText = binding.tvCancel;
        cancelText.setText(o);
        cancelText.setOnClickListener(v -> onCancelClick(dialog, v));

        String o2 = ResourceUtils.getString(R.string.mihaa_save2);
        TextView saveText = binding.tvSave;
        saveText.setText(o2);
        saveText.setOnClickListener(v -> onSaveClick(dialog, v));

        binding.tipBinding.titleText.setText(ResourceUtils.getString(R.string.mihaa_wear_medal));
        binding.previewBinding.titleText.setText(ResourceUtils.getString(R.string.mihaa_wear_preview));
        String tip = ResourceUtils.getString(R.string.mihaa_wear_medal_tip);
        binding.tvWearTip.setText(tip);
        return binding;
    }

    private static final void onCancelClick(BeautificationResourceCellDialog dialog, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.dismiss();
    }

    private static final void onSaveClick(BeautificationResourceCellDialog dialog, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.showLoading();
    }

    private static final MedalListAdapter createAdapter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new MedalListAdapter();
    }

    /**
     * This handler and the two below each check the record for null and pass it to
     * toggleMedalWear.
     */
    private static final Unit handleItemAction(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recordInfo, "it");
        dialog.toggleMedalWear(recordInfo);
        return Unit.INSTANCE;
    }

    private static final Unit handleItemTapped(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recordInfo, "it");
        dialog.toggleMedalWear(recordInfo);
        return Unit.INSTANCE;
    }

    private static final Unit handleItemChange(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recordInfo, "it");
        dialog.toggleMedalWear(recordInfo);
        return Unit.INSTANCE;
    }

    /**
     * This public static method and those below it forward to the private statics with no logic of
     * their own.
     */
    public static Unit accessOnSaveFailed(BeautificationResourceCellDialog dialog) {
        return onSaveFailed(dialog);
    }

    public static Unit accessHandleItemTapped(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        return handleItemTapped(dialog, recordInfo);
    }

    public static Unit accessHandleItemChange(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        return handleItemChange(dialog, recordInfo);
    }

    public static Drawable accessLoadNormalTabIcon(BeautificationResourceCellDialog dialog) {
        return loadNormalTabIcon(dialog);
    }

    public static void accessOnCancelClick(BeautificationResourceCellDialog dialog, View view) {
        onCancelClick(dialog, view);
    }

    public static MedalListAdapter accessCreateAdapter() {
        return createAdapter();
    }

    public static void accessSelectFirstTab(BeautificationResourceCellDialog dialog) {
        selectFirstTab(dialog);
    }

    public static MedalOwnWearBinding accessInflateBinding(BeautificationResourceCellDialog dialog) {
        return inflateBinding(dialog);
    }

    public static void accessOnSaveClick(BeautificationResourceCellDialog dialog, View view) {
        onSaveClick(dialog, view);
    }

    public static Medal accessProvideEmptyMedal(BeautificationResourceCellDialog dialog) {
        return provideEmptyMedal(dialog);
    }

    public static Unit accessHandleItemAction(BeautificationResourceCellDialog dialog, RecordInfo recordInfo) {
        return handleItemAction(dialog, recordInfo);
    }

    public static Unit accessFinishWithSuccess(BeautificationResourceCellDialog dialog) {
        return finishWithSuccess(dialog);
    }

    public static Drawable accessLoadSelectedTabIcon(BeautificationResourceCellDialog dialog) {
        return loadSelectedTabIcon(dialog);
    }

    public static void accessRefreshAdapter(BeautificationResourceCellDialog dialog) {
        refreshAdapter(dialog);
    }

    /**
     * Called from the pager's scroll callback with the position of the page that covers more of
     * the view.
     */
    public static final void accessUpdateTabSelection(BeautificationResourceCellDialog dialog, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.updateTabSelection(position);
    }

    /**
     * Holds no members; it is created only once, in the static initializer.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
