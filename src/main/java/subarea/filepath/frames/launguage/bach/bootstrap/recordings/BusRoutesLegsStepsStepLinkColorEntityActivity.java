/*
 * Hosts a Compose screen backed by a lazily created CenterRedDotViewModel and a lazily created
 * PreviewDelegate. onCreate sets the content to AppTheme wrapping ScreenContent, then asks the
 * view model for red-dot data. ScreenContent reaches this activity's private methods through the
 * static access methods. Those methods open web pages in LinkAttrArrayEntityActivity, launch the
 * contact picker, or hand a GiftItem to the preview delegate. Launching the picker sets
 * needsReload, and the next onResume clears it and reloads the primary store.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.ApiEndpoints;
import unnamed.CenterRedDotViewModel;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import unnamed.AppThemeKt;
import kotlin.jvm.functions.Function2;
import unnamed.GiftItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.LinkColorDispatcher;
import unnamed.PreviewDelegate;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class BusRoutesLegsStepsStepLinkColorEntityActivity extends NewDiscoveryViewControllerActivity {
   // Set when the contact picker is opened, so the list is reloaded on return.
   public boolean needsReload;
   /**
    * The lazy is built in the constructor but resolved on the first getValue. Only then are the
    * store, factory and creation-extras producers called, so nothing touches the activity's
    * ViewModelStore while the constructor runs. Later calls return the same cached view model.
    */
   public final ViewModelLazy viewModelLazy;
   /**
    * This is a Kotlin lazy, so the LinkColorDispatcher initializer runs once, on the first
    * getValue. getPreviewDelegate casts its result to PreviewDelegate, so the initializer must
    * yield one.
    */
   public final Lazy previewDelegateLazy;

   public BusRoutesLegsStepsStepLinkColorEntityActivity() {
      DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
      this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CenterRedDotViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
      this.previewDelegateLazy = LazyKt.lazy(new LinkColorDispatcher(this, 0));
   }

   /**
    * These static entry points let ScreenContent, a separate class, call this activity's private
    * methods. Each one forwards its arguments unchanged to the private method of the matching
    * name.
    */
   public static PreviewDelegate accessCreatePreviewDelegate(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      return createPreviewDelegate(activity);
   }

   public static final CenterRedDotViewModel accessGetViewModel(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return activity.getViewModel();
   }

   public static final void accessStartContactPick(BusRoutesLegsStepsStepLinkColorEntityActivity activity, int pickType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.startContactPick(pickType);
   }

   public static final void accessOpenHelpPage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.openHelpPage();
   }

   public static final void accessOpenNoticePage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.openNoticePage();
   }

   public static final void accessOpenHistoryPage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.openHistoryPage();
   }

   public static final void accessBindItemToManager(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.bindItemToManager(item);
   }

   public static final void accessShowItemSheetFor(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.showItemSheetFor(item);
   }

   public static final void accessShowItemDialogFor(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.showItemDialogFor(item);
   }

   /**
    * The delegate gets the activity's lifecycleScope, so coroutines it launches in that scope are
    * cancelled when the activity is destroyed.
    */
   private static final PreviewDelegate createPreviewDelegate(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return new PreviewDelegate(activity, LifecycleOwnerKt.getLifecycleScope(activity));
   }

   private final PreviewDelegate getPreviewDelegate() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (PreviewDelegate)this.previewDelegateLazy.getValue();
   }

   private final CenterRedDotViewModel getViewModel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (CenterRedDotViewModel)this.viewModelLazy.getValue();
   }

   /**
    * needsReload is set right after launching the picker. onResume reads it when this activity
    * returns to the front, which is how a finished pick leads to a reload.
    */
   private final void startContactPick(int pickType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      ContactPickGroupMultiSelectSearchHandlerActivity.Launcher.start(this, pickType);
      this.needsReload = true;
   }

   /**
    * Each page method packs its URL under EXTRA_URL in a Bundle and starts
    * LinkAttrArrayEntityActivity through ActivityRouter.startActivitySafely. The three methods
    * differ only in the URL, and only the notice page touches the red dot.
    */
   private final void openHelpPage() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Bundle bundle = new Bundle();
      bundle.putString(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.HELP_URL);
      Intent intent = new Intent(this, LinkAttrArrayEntityActivity.class);
      intent.putExtras(bundle);
      ActivityRouter.startActivitySafely(this, intent);
   }

   private final void openNoticePage() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Bundle bundle = new Bundle();
      bundle.putString(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.NOTICE_URL);
      Intent intent = new Intent(this, LinkAttrArrayEntityActivity.class);
      intent.putExtras(bundle);
      ActivityRouter.startActivitySafely(this, intent);
      // Opening this page clears a pending red dot.
      if (this.getViewModel().getRedDotLiveData().getNotice().getUnreadCount() > 0) {
         this.getViewModel().cancelRedDot();
      }
   }

   private final void openHistoryPage() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Bundle bundle = new Bundle();
      bundle.putString(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.HISTORY_URL);
      Intent intent = new Intent(this, LinkAttrArrayEntityActivity.class);
      intent.putExtras(bundle);
      ActivityRouter.startActivitySafely(this, intent);
   }

   /**
    * The three item methods differ only in which PreviewDelegate method receives the item:
    * onCheck, onOriginPreview or onPreview. The last two also receive the support FragmentManager.
    */
   private final void bindItemToManager(GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.getPreviewDelegate().onCheck(item);
   }

   private final void showItemSheetFor(GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      PreviewDelegate delegate = this.getPreviewDelegate();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      delegate.onOriginPreview(fragmentManager, item);
   }

   private final void showItemDialogFor(GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      PreviewDelegate delegate = this.getPreviewDelegate();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      delegate.onPreview(fragmentManager, item);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // super.onCreate runs first so the activity is fully set up before setContent attaches the
      // Compose content.
      super.onCreate(savedInstanceState);
      // The root composable wraps ScreenContent in AppTheme. rememberComposableLambda keeps that
      // content lambda across recompositions instead of rebuilding it each time.
      ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(590074417, true, new Function2() {
         public final void render(Composer composer, int changed) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Skip recomposition when nothing changed.
            if ((changed & 3) != 2 || !composer.getSkipping()) {
               AppThemeKt.AppTheme(false, (Function2)ComposableLambdaKt.rememberComposableLambda(1928086819, true, new ScreenContent(BusRoutesLegsStepsStepLinkColorEntityActivity.this), composer, 54), composer, 54, 0);
               return;
            }

            composer.skipToGroupEnd();
         }

         @Override
         public Object invoke(Object composer, Object changed) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         }
      }));
      // The red-dot request is made after setContent and once per onCreate, so a recreated
      // activity asks again.
      this.getViewModel().requestRedDot();
   }

   @Override
   public void onResume() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      super.onResume();
      // Clearing the flag before reloading means each contact pick causes one reload. Later
      // resumes without a new pick leave the primary store as it is.
      if (this.needsReload) {
         this.needsReload = false;
         this.getViewModel().getPrimaryStore().reload();
      }

   }
}
