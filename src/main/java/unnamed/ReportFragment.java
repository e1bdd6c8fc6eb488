/*
 * Hosts the report tab as a Compose view whose UserSyncViewModel is obtained lazily through the
 * owner, store, extras and factory providers built in the constructor. Each time the tab becomes
 * visible, it reloads user data and syncs hidden settings. The sync callback posts back to the
 * view and shows non-dismissible notice dialogs for whichever flag equals 1. Clicks from the
 * composed list arrive in onReportItemClicked, which matches the item id against constant ids and
 * opens the matching screen, web page or dialog, logging a report string for most items. The
 * static call methods are the entry points used by lambdas and callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;
import subarea.filepath.axis.dete.talent.NaviUGCReportControllerActivity;
import subarea.filepath.axis.dete.talent.PhoneSearchAVCellActivity;
import subarea.filepath.axis.dete.talent.bilateral.SearchBarButtonActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.insur.sroll.extend.QzoneSettingShimmeringNickViewControllerActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ReportFragment extends TabPagerFragment {
   /**
    * Resolved on first getValue; every access below goes through getViewModel, so the view model
    * is created on demand for this fragment's owner.
    */
   public final Lazy viewModelLazy;

   public ReportFragment() {
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // LazyThreadSafetyMode.NONE gives the owner lazy no locking, so it is meant to be read from
      // a single thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
      // The store, extras and factory providers share one ownerLazy, so all three resolve against
      // the same owner instance. No extras producer is passed, so ExtrasProvider always takes its
      // fallback path.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSyncViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
   }

   // Entry points called by the shared lambda classes.
   public static void callClosePopup(DialogCallback dialog, int which) {
      closePopup(dialog, which);
   }

   public static Unit callSettingsSynced(ReportFragment fragment, int onlineFlag, int rankingFlag) {
      return onSettingsSynced(fragment, onlineFlag, rankingFlag);
   }

   public static void callDismissPopup(DialogCallback dialog, int which) {
      dismissPopup(dialog, which);
   }

   public static void callHandleSettings(ReportFragment fragment, int onlineFlag, int rankingFlag) {
      handleSettings(fragment, onlineFlag, rankingFlag);
   }

   /**
    * Static accessor so ReportContent can read the view model without access to the private
    * getViewModel.
    */
   public static final UserSyncViewModel getViewModelOf(ReportFragment fragment) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return fragment.getViewModel();
   }

   private final UserSyncViewModel getViewModel() {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      return (UserSyncViewModel)this.viewModelLazy.getValue();
   }

   private static final Unit onSettingsSynced(ReportFragment fragment, int onlineFlag, int rankingFlag) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // With no view, the synced flags are dropped. Otherwise handling is posted to the view's
      // queue so it runs later on the UI thread, after the sync call has returned.
      View view = fragment.getView();
      if (view != null) {
         view.post(() -> callHandleSettings(fragment, onlineFlag, rankingFlag));
      }
      return Unit.INSTANCE;
   }

   private static final void handleSettings(ReportFragment fragment, int onlineFlag, int rankingFlag) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A posted callback can run after the fragment stops being active, so it re-checks isActive
      // before showing any dialog.
      if (!fragment.isActive()) {
         return;
      }
      boolean enabled = true;
      // Flags are compared to exactly 1. For example, (1, 0) shows only the online notice, (0, 1)
      // only the ranking notice, and (1, 1) both. Any other pair, such as (2, 0), shows nothing.
      if (onlineFlag == 1 || rankingFlag == 1) {
         fragment.showPopups(onlineFlag == 1, rankingFlag != 1 ? false : enabled);
      }
   }

   private final void showPopups(boolean showOnline, boolean showRanking) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Activity activity = this.getActivity();
      // Dialogs need a live activity, so nothing is shown when the fragment is detached or its
      // activity is finishing.
      if (activity != null && !activity.isFinishing()) {
         if (showOnline) {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setDismissible(false);
            dialog.setMessageText(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_online_popup_text));
            dialog.hideCancelButton();
            dialog.setConfirmButton(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_i_know), ReportFragment::callClosePopup);
            dialog.show();
         }
         // When both flags are set, two separate dialogs are created, and the ranking one is shown
         // second.
         if (showRanking) {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setDismissible(false);
            dialog.setMessageText(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_ranking_popup_text));
            dialog.hideCancelButton();
            dialog.setConfirmButton(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_i_know), ReportFragment::callDismissPopup);
            dialog.show();
         }
      }
   }

   /**
    * Both confirm callbacks only dismiss the dialog they belong to; the which argument is ignored.
    */
   private static final void dismissPopup(DialogCallback dialog, int which) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      dialog.dismiss();
   }

   private static final void closePopup(DialogCallback dialog, int which) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      dialog.dismiss();
   }

   @Override
   public void onVisibleChanged(boolean visible) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Only the transition to visible does work; hiding does nothing. Each visible transition
      // reloads user data and starts a new settings sync whose callback captures this fragment.
      if (visible) {
         this.getViewModel().loadUserData();
         this.getViewModel().syncUserInfoHiddenSettings((online, ranking) -> callSettingsSynced(this, online, ranking));
      }

   }

   public final void onReportItemClicked(String itemId) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // Read once before the dispatch; only the audio kit and family branches use it.
      FeedItem userInfo = this.getViewModel().getViewState().getRoomInfo().getValue();
      // Ids are compared with null-safe equality in a fixed order, and the first match wins. An id
      // matching no constant falls through every branch with no effect.
      if (Intrinsics.areEqual(itemId, StringConstants.sourceItem)) {
         // The source item is handed to ItemSource and logs no report.
         ItemSource.sharedInstance.dispatch(true, this, null);
      } else if (Intrinsics.areEqual(itemId, StringConstants.webHomeItem)) {
         this.logReport(StringDecoder.decode("huDWy+Lq="));
         ActivityRouter.openWebHome(this.getActivity());
      } else if (Intrinsics.areEqual(itemId, StringConstants.resourcesItem)) {
         this.logReport(StringDecoder.decode("h8bSyPng="));
         // Both the intent and the launch use getContext here, while most other web-page branches
         // use getActivity.
         ActivityRouter.startActivitySafely(this.getContext(), (new Intent(this.getContext(), LinkAttrArrayEntityActivity.class)).putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.resUrl));
      } else {
         Intent intent;
         if (Intrinsics.areEqual(itemId, StringConstants.avatarItem)) {
            this.logReport(StringDecoder.decode("h8bFy8HjkMOnhNPC="));
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.avatarUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.phoneSearchFirstItem)) {
            this.logReport(StringDecoder.decode("ivfUyN3H="));
            intent = new Intent(this.getActivity(), PhoneSearchAVCellActivity.class);
            intent.putExtra(PhoneSearchAVCellActivity.EXTRA_LIST_TYPE, 1);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.phoneSearchSecondItem)) {
            this.logReport(StringDecoder.decode("iMDuytby="));
            intent = new Intent(this.getActivity(), PhoneSearchAVCellActivity.class);
            intent.putExtra(PhoneSearchAVCellActivity.EXTRA_LIST_TYPE, 2);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.keyItem)) {
            this.logReport(StringDecoder.decode("hvP0y+vY="));
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.keyUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.ugcReportItem)) {
            // The reward flag is switched off before the UGC report screen starts, and the report
            // is logged only after the launch.
            AppSettings.RewardStatusInstance.getInstance().setRewardEnabled(false);
            intent = new Intent(this.getActivity(), NaviUGCReportControllerActivity.class);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
            this.logReport(StringDecoder.decode("h9zZydPB="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.liveAudienceItem)) {
            this.logReport(StringDecoder.decode("iv3qx8jnktWUi8fL="));
            // Started directly with startActivity rather than through
            // ActivityRouter.startActivitySafely like the neighbouring branches.
            this.startActivity(new Intent(this.getActivity(), LiveNewAudienceFinishResponseModelActivity.class));
         } else if (Intrinsics.areEqual(itemId, StringConstants.webItem)) {
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.webUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
            this.logReport(StringDecoder.decode("itfxy+Ten8CehtTw="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.spaceStageItem)) {
            // An analytics parameter is recorded before the launch, and a separate report string
            // is logged after the start call.
            CallbackDispatcher.addDecodedParam("ifr2yfTr=", new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw===")), StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
            SpaceStageHandleProtocolActivity.LAUNCHER.start(SnsCapaAlbumExport.Companion.getInstance(), UserSession.getUserId());
            this.logReport(StringDecoder.decode("DAI=="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.audioKitItem)) {
            this.logReport(StringDecoder.decode("i8rNytTVn9uqhf/8="));

            // Any exception here, including one from a null userInfo, is logged and the click
            // does nothing else.
            try {
               AudioKit6AKDripActivity.Companion.start(this.getActivity(), userInfo.getMaxValue());
            } catch (Exception e) {
               Log.w("ReportFragment", "Failed to open audio kit", e);
            }
         } else if (Intrinsics.areEqual(itemId, StringConstants.familyItem)) {
            this.logReport(StringDecoder.decode("itzRyPng="));
            FeedItem.FamilyMember family = userInfo.family;
            // relation stays 0 when there is no family record. In that case the else branch opens
            // the help center page. Any positive relation, for example 3, launches
            // ChameleonProxyActivity with that value. Each path then records its own analytics
            // parameter.
            int relation = 0;
            if (family != null) {
               relation = family.relation;
            }

            if (relation > 0) {
               ChameleonProxyActivity.LAUNCHER.start(this.getActivity(), relation);
               CallbackDispatcher.addDecodedParam("ifr2yfTr=", new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYNCRwKAgZJCw===")), StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="));
            } else {
               ActivityRouter.startActivitySafely(this.getContext(), (new Intent(this.getContext(), LinkAttrArrayEntityActivity.class)).putExtra(CelloObserverRegisteringView.EXTRA_URL, UserBadgeUtils.formatSafe(AppConfig.helpCenterUrl, 0)));
               CallbackDispatcher.addDecodedParam("ifr2yfTr=", new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYICR8bGgtXPA4ZBQ===")), StringDecoder.decode("HRMJRTEKGRpcAgcGAw==="));
            }
         } else if (Intrinsics.areEqual(itemId, StringConstants.tokenItem)) {
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.tokenUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
            this.logReport(StringDecoder.decode("i8ncy+TO="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.qzoneSettingItem)) {
            QzoneSettingShimmeringNickViewControllerActivity.Companion companion = QzoneSettingShimmeringNickViewControllerActivity.COMPANION;
            // requireActivity throws when the fragment is not attached, unlike the getActivity
            // calls in other branches.
            FragmentActivity activity = this.requireActivity();
            // Under the Kotlin default-argument convention, mask 2 marks the second argument as
            // defaulted, so the 0 passed here is replaced by its declared default.
            QzoneSettingShimmeringNickViewControllerActivity.Companion.start$default(companion, activity, 0, 2, null);
            this.logReport(StringDecoder.decode("iufhy9T4="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.busRoutesItem)) {
            intent = new Intent(this.getActivity(), BusRoutesLegsStepsStepLinkColorEntityActivity.class);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
            this.logReport(StringDecoder.decode("itz9y+bZk9aDhtbm="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.searchBarItem)) {
            // The search bar screen is started with the current user id and 0.
            SearchBarButtonActivity.Companion.start(this.getActivity(), UserSession.getUserId(), 0);
            this.logReport(StringDecoder.decode("ivnsycXP="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.phoneItem)) {
            // This branch logs before launching; the token and sticker branches log after.
            this.logReport(StringDecoder.decode("LTaDlsOKyO0=="));
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.phoneUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.mediaItem)) {
            // The media and emoji items open their pages without logging a report.
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.mediaUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.emojiItem)) {
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.emojiUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
         } else if (Intrinsics.areEqual(itemId, StringConstants.stickerItem)) {
            intent = new Intent(this.getActivity(), LinkAttrArrayEntityActivity.class);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.stickerUrl);
            ActivityRouter.startActivitySafely(this.getActivity(), intent);
            this.logReport(StringDecoder.decode("i8rcyPzCk9aDhtbm="));
         } else if (Intrinsics.areEqual(itemId, StringConstants.inviteItem)) {
            // The invite item opens a dialog through InviteStatusManager and needs no intent from
            // this fragment.
            InviteStatusManager.openInviteDialog();
            this.logReport(StringDecoder.decode("ifnuyPjfkdqVhuPN="));
         }
      }

   }

   public final void logReport(String reportStr) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // TextUtils.isEmpty also covers null, so an empty or null decoded string sends no event.
      if (!TextUtils.isEmpty(reportStr)) {
         EventReporter.executeQuery("AhsJSzEKGRpcAgcGAw===", new Analytics.Builder(StringDecoder.decode("DgIXcQMGGQtxAAUMBRo==")), reportStr);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Context context = inflater.getContext();
      // The view is built from the inflater's context with ReportContent as its composable
      // content, so no layout resource is inflated and container and savedInstanceState are
      // unused.
      ComposeView view = new ComposeView(context);
      view.setContent((Function2)ComposableLambdaKt.composableLambdaInstance(182466074, true, new ReportContent(this)));
      return view;
   }
}
