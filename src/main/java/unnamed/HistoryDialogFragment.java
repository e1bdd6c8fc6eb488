/*
 * Dialog fragment that shows a Compose screen of gift items backed by a LocSuggestLoader view
 * model, and routes the screen's callbacks to activities and previews. onCreateView builds a
 * ComposeView with ScreenContentLambda as its content and starts a load. The lambda reads page
 * state from the view model and calls back through the static ...For methods, because the instance
 * handlers are private. Item checks and previews go through a PreviewDelegate, made on first use
 * and tied to the host activity and this fragment's lifecycle scope. Launching the contact picker
 * sets needsRefresh, and the next onResume uses it to clear the seat popup and load again.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.view.WindowManager;
import androidx.compose.ui.platform.ComposeView;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HistoryDialogFragment extends BaseDialogFragment2 {
    /**
     * Built on the first getDialogHelper() call, not at construction, because building it calls
     * requireActivity(), which throws before the fragment is attached.
     */
    public final Lazy dialogHelper$delegate;
    /**
     * Resolved on the first getViewModel() call and scoped to this fragment's own ViewModelStore,
     * so the loader outlives configuration changes but not the fragment's final removal.
     */
    public final Lazy viewModel$delegate;
    /**
     * Set only by launchContactPicker and cleared only by onResume; it is a plain field, so it is
     * lost if the fragment is recreated.
     */
    public boolean needsRefresh;

    public HistoryDialogFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // NONE skips locking, so the first read must come from a single thread, as fragment
        // callbacks do.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(ownerProducer));
        // The store, creation-extras and factory producers all draw on the same owner Lazy, so the
        // owner fragment is resolved only once.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocSuggestLoader.class), new ViewModelStoreProvider(owner$delegate), new CreationExtrasProvider(null, owner$delegate), new ViewModelFactoryProvider(this, owner$delegate));
        this.dialogHelper$delegate = LazyKt.lazy(() -> createDialogHelper(this));
    }

    public static PreviewDelegate createDialogHelper(HistoryDialogFragment historyDialogFragment) {
        return dialogHelper_delegate$lambda$0(historyDialogFragment);
    }

    /**
     * Static entry points used by ScreenContentLambda, which cannot reach the private instance
     * methods; each one forwards to the matching private method.
     */
    public static final LocSuggestLoader viewModelOf(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return historyDialogFragment.getViewModel();
    }

    public static final void startRecordsActivityFor(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.startRecordsActivity();
    }

    public static final void launchContactPickerFor(HistoryDialogFragment historyDialogFragment, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.launchContactPicker(type);
    }

    public static final void addItemFor(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.addItem(item);
    }

    public static final void showItemDialogFor(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.showItemDialog(item);
    }

    public static final void showItemSheetFor(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.showItemSheet(item);
    }

    public static final void startLinkActivityFor(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        historyDialogFragment.startLinkActivity();
    }

    /**
     * Binds the helper to the host activity and to this fragment's lifecycle scope, so coroutines
     * it starts through that scope are cancelled when the fragment is destroyed.
     */
    private static final PreviewDelegate dialogHelper_delegate$lambda$0(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity requireActivity = historyDialogFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        return new PreviewDelegate(requireActivity, LifecycleOwnerKt.getLifecycleScope(historyDialogFragment));
    }

    private final PreviewDelegate getDialogHelper() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (PreviewDelegate) this.dialogHelper$delegate.getValue();
    }

    private final LocSuggestLoader getViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (LocSuggestLoader) this.viewModel$delegate.getValue();
    }

    private final void startRecordsActivity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getContext() supplies the Intent's package, and requireActivity() throws if the fragment
        // is detached when the callback fires.
        requireActivity().startActivity(new Intent(getContext(), (Class<?>) BusRoutesLegsStepsStepLinkColorEntityActivity.class));
    }

    private final void startLinkActivity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The extra keys come from CelloObserverRegisteringView, so the receiving activity must
        // read the same constants. AppConfig.tmpDir goes under EXTRA_VALUE and 1.34f under
        // EXTRA_SCALE.
        requireActivity().startActivity(new Intent(getContext(), (Class<?>) LinkAttrArrayEntityActivity.class).putExtra(CelloObserverRegisteringView.EXTRA_VALUE, AppConfig.tmpDir).putExtra(CelloObserverRegisteringView.EXTRA_SCALE, 1.34f));
    }

    /**
     * type is passed to the picker launcher unchanged.
     */
    private final void launchContactPicker(int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ContactPickGroupMultiSelectSearchHandlerActivity.Launcher launcher = ContactPickGroupMultiSelectSearchHandlerActivity.Launcher;
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        launcher.start(requireActivity, type);
        // Set after the launch, so the onResume that follows the picker's return reloads the list.
        // If start throws, the flag is left unset.
        this.needsRefresh = true;
    }

    private final void addItem(GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No reload is started here; the list refreshes only through the loader calls elsewhere.
        getDialogHelper().onCheck(item);
    }

    /**
     * Both preview methods host their dialogs in the child fragment manager, so the previews
     * belong to this dialog and are destroyed with it. This one calls onOriginPreview, while
     * showItemSheet calls onPreview.
     */
    private final void showItemDialog(GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PreviewDelegate dialogHelper = getDialogHelper();
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        dialogHelper.onOriginPreview(childFragmentManager, item);
    }

    private final void showItemSheet(GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PreviewDelegate dialogHelper = getDialogHelper();
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        dialogHelper.onPreview(childFragmentManager, item);
    }

    /**
     * Returns a new ComposeView each time the view is created. Because loadMore() runs here,
     * recreating the view, for example after a configuration change, starts another load on the
     * retained loader.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ComposeView composeView = new ComposeView(context);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached from its window.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Wraps ScreenContentLambda in a tracked composable lambda; passing true enables tracking,
        // so the content can recompose on its own.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1224368573, true, new ScreenContentLambda(this)));
        getViewModel().loadMore();
        return composeView;
    }

    /**
     * Reloads only once per return from the contact picker: the flag is cleared before the work
     * runs, so later resumes without a new pick do nothing. The seat popup is cleared through
     * SeatDialogController's instance before the load starts.
     */
    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        if (this.needsRefresh) {
            this.needsRefresh = false;
            SeatDialogController.getInstance().clearPopup();
            getViewModel().loadMore();
        }
    }

    /**
     * getDialog() is null when the fragment is not shown as a dialog or its dialog is not built
     * yet; in that case no flags are set.
     */
    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Together these three flags let the window content draw behind translucent status and
            // navigation bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
