/*
 * Builds the Compose body of BusRoutesLegsStepsStepLinkColorEntityActivity. Compose calls invoke,
 * which hands off to composeContent. That method reads the red-dot store and the primary and
 * secondary stores from the activity's view model, remembers eight callbacks bound to the
 * activity, and passes everything to CustomGiftCenterComposables.renderCustomCenterScreen. The
 * static helpers wrap each activity action so that it returns Unit. All except finishActivity go
 * through the activity's static access methods, while finishActivity calls finish directly.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import androidx.compose.runtime.Composer;
import unnamed.CustomGiftCenterComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.GiftItem;
import unnamed.LinkColorDispatcher;
import unnamed.LinkColorSelector;
import unnamed.RedDotLiveStore;
import unnamed.CustomCenterViewModel;
import kotlin.Unit;

public final class ScreenContent implements Function2 {
   /**
    * This is the activity every callback is bound to. It is also the value whose identity decides
    * when the remembered callbacks are rebuilt.
    */
   public final BusRoutesLegsStepsStepLinkColorEntityActivity activity;

   public ScreenContent(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      this.activity = activity;
   }

   /**
    * These public wrappers return Unit, and each delegates to the private Impl of the same action.
    * They hold no state and never touch the composer.
    */
   public static Unit startContactPick(BusRoutesLegsStepsStepLinkColorEntityActivity activity, int pickType) {
      return startContactPickImpl(activity, pickType);
   }

   public static Unit openNoticePage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      return openNoticePageImpl(activity);
   }

   public static Unit finishActivity(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      return finishActivityImpl(activity);
   }

   public static Unit openHistoryPage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      return openHistoryPageImpl(activity);
   }

   public static Unit showItemDialog(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      return showItemDialogImpl(activity, item);
   }

   public static Unit bindItem(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      return bindItemImpl(activity, item);
   }

   public static Unit openHelpPage(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      return openHelpPageImpl(activity);
   }

   public static Unit showItemSheet(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      return showItemSheetImpl(activity, item);
   }

   /**
    * finish is public on Activity, so this helper needs no access method. The other Impl helpers
    * must pass through the activity's static access methods because their target methods are
    * private.
    */
   private static final Unit finishActivityImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      activity.finish();
      return Unit.INSTANCE;
   }

   private static final Unit bindItemImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessBindItemToManager(activity, item);
      return Unit.INSTANCE;
   }

   private static final Unit showItemSheetImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessShowItemSheetFor(activity, item);
      return Unit.INSTANCE;
   }

   private static final Unit openHelpPageImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessOpenHelpPage(activity);
      return Unit.INSTANCE;
   }

   private static final Unit openNoticePageImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessOpenNoticePage(activity);
      return Unit.INSTANCE;
   }

   private static final Unit openHistoryPageImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessOpenHistoryPage(activity);
      return Unit.INSTANCE;
   }

   private static final Unit startContactPickImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity, int pickType) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessStartContactPick(activity, pickType);
      return Unit.INSTANCE;
   }

   private static final Unit showItemDialogImpl(BusRoutesLegsStepsStepLinkColorEntityActivity activity, GiftItem item) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      BusRoutesLegsStepsStepLinkColorEntityActivity.accessShowItemDialogFor(activity, item);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.composeContent((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void composeContent(Composer composer, int i) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // This is the same skip rule as the root lambda. Worked case: i equal to 6 gives 6 & 3 = 2,
      // so the screen is skipped if the composer is skipping. i equal to 1 gives 1, so the whole
      // screen is rebuilt.
      if ((i & 3) != 2 || !composer.getSkipping()) {
         BusRoutesLegsStepsStepLinkColorEntityActivity activity = this.activity;
         // accessGetViewModel is called three times but returns the same view model each time,
         // because ViewModelLazy caches it. All three stores therefore come from one instance.
         RedDotLiveStore redDotStore = BusRoutesLegsStepsStepLinkColorEntityActivity.accessGetViewModel(activity).getRedDotLiveData();
         CustomCenterViewModel primaryStore = BusRoutesLegsStepsStepLinkColorEntityActivity.accessGetViewModel(activity).getPrimaryStore();
         CustomCenterViewModel secondaryStore = BusRoutesLegsStepsStepLinkColorEntityActivity.accessGetViewModel(activity).getSecondaryStore();
         // Each callback is remembered and recreated only when the activity instance changes.
         composer.startReplaceGroup(98916753);
         boolean changed = composer.changedInstance(activity);
         Object rememberedValue = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         Function0 firstCallback;
         Function0 secondCallback;
         Function0 thirdCallback;
         Function1 firstItemCallback;
         Function1 secondItemCallback;
         Function1 thirdItemCallback;
         Function1 fourthItemCallback;
         Function0 fourthCallback;
         // Empty marks a slot with nothing stored yet, so the first composition always creates the
         // callback. Later compositions reuse it unless changedInstance reports a different
         // activity object.
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorDispatcher(activity, 1);
            composer.updateRememberedValue(rememberedValue);
         }

         // This cast relies on the group only ever storing a LinkColorDispatcher, which is used
         // here as a Function0.
         firstCallback = (Function0)rememberedValue;
         composer.endReplaceGroup();

         composer.startReplaceGroup(98919605);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorDispatcher(activity, 2);
            composer.updateRememberedValue(rememberedValue);
         }
         secondCallback = (Function0)rememberedValue;
         composer.endReplaceGroup();

         composer.startReplaceGroup(98922515);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorDispatcher(activity, 3);
            composer.updateRememberedValue(rememberedValue);
         }
         thirdCallback = (Function0)rememberedValue;
         composer.endReplaceGroup();

         composer.startReplaceGroup(98925573);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         // The item callbacks use LinkColorSelector cast to Function1. The no-argument ones use
         // LinkColorDispatcher with indices 1 to 4, since the activity uses dispatcher index 0 as
         // its preview delegate initializer.
         if (changed || rememberedValue == companion.getEmpty()) {
            // The item callbacks take an GiftItem. Indices 0 to 3 each select a different action.
            rememberedValue = new LinkColorSelector(activity, 0);
            composer.updateRememberedValue(rememberedValue);
         }
         firstItemCallback = (Function1)rememberedValue;
         composer.endReplaceGroup();

         composer.startReplaceGroup(98929088);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorSelector(activity, 1);
            composer.updateRememberedValue(rememberedValue);
         }
         secondItemCallback = (Function1)rememberedValue;
         composer.endReplaceGroup();

         composer.startReplaceGroup(98932382);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorSelector(activity, 2);
            composer.updateRememberedValue(rememberedValue);
         }

         thirdItemCallback = (Function1)rememberedValue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(98935878);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorSelector(activity, 3);
            composer.updateRememberedValue(rememberedValue);
         }
         fourthItemCallback = (Function1)rememberedValue;
         composer.endReplaceGroup();
         // The fourth no-argument callback is built last. It is passed to renderCustomCenterScreen
         // after the four item callbacks.
         composer.startReplaceGroup(98939513);
         changed = composer.changedInstance(activity);
         rememberedValue = composer.rememberedValue();
         if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new LinkColorDispatcher(activity, 4);
            composer.updateRememberedValue(rememberedValue);
         }
         fourthCallback = (Function0)rememberedValue;
         composer.endReplaceGroup();

         // Arguments are positional: the three stores first, then three Function0 callbacks, four
         // Function1 callbacks and one more Function0. Swapping two callbacks of the same type
         // would still type-check but route actions to other parameters.
         CustomGiftCenterComposables.INSTANCE.renderCustomCenterScreen(redDotStore, primaryStore, secondaryStore, firstCallback, secondCallback, thirdCallback, firstItemCallback, secondItemCallback, thirdItemCallback, fourthItemCallback, fourthCallback, composer, 0, 0, 0);
         return;
      }

      // This is reached only when the skip test passes, and the previously composed screen and its
      // callbacks stay as they are.
      composer.skipToGroupEnd();
   }
}
