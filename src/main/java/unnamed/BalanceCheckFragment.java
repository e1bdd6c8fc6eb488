/*
 * Runs a one-time balance check as a headless fragment: a factory stores a required balance, a
 * required tier and a boolean flag in the arguments, attaches the fragment, and onActivityCreated
 * reads them back and asks WalletManager for the current balance. The wallet reply goes to one of
 * two handlers, chosen by a boolean argument. When the balance is below the threshold, a handler
 * may first open a recharge-related screen chosen from GiftManager.countdownRecord. Apart from the
 * approval-mode early return in handleFullResult, the handler then calls the result callback with
 * (false, balance), or with (true, balance) when the balance is enough, and the fragment removes
 * itself. The callback lives in a field, so it must be set before the fragment is attached, which
 * createWithFlag does.
 */
package unnamed;

import android.view.Gravity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collection;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BalanceCheckFragment extends ProgressFragment {

    /**
     * Receives (true, balance) when the balance reaches threshold and (false, balance) otherwise;
     * when null, no one is notified.
     */
    public Function2<? super Boolean, ? super Long, Unit> resultCallback;
    /**
     * Minimum balance for success; the check fails only when threshold > balance, so a balance
     * equal to it passes. onActivityCreated replaces it: missing arguments keep 100, while
     * arguments without the key yield 0 from Bundle.getLong.
     */
    public long threshold = 100L;
    /**
     * Required tier, read from the arguments (0 when there are none) and matched against the id
     * lists of GiftManager.countdownRecord; handleFullResult may overwrite it with the timer's
     * retry count.
     */
    public int tier;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Default-argument entry: bit 8 of mask forces the flag to false. For example, create
         * passes mask 8, so the flag is false whatever was given, while mask 0 would keep
         * showFirstRechargeDialog as passed; marker is not read.
         */
        public static BalanceCheckFragment createDefault(Companion companion, NewDiscoveryViewControllerActivity activity, int requiredLevel, long balance, boolean showFirstRechargeDialog, Function2<? super Boolean, ? super Long, Unit> callback, int mask, Object marker) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return companion.createWithFlag(activity, requiredLevel, balance, (mask & 8) != 0 ? false : showFirstRechargeDialog, callback);
        }

        /**
         * Same as createWithFlag with the boolean flag fixed to false.
         */
        public final BalanceCheckFragment create(NewDiscoveryViewControllerActivity activity, int requiredLevel, long balance, Function2<? super Boolean, ? super Long, Unit> resultCallback) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createDefault(this, activity, requiredLevel, balance, false, resultCallback, 8, null);
        }

        public final BalanceCheckFragment createWithFlag(NewDiscoveryViewControllerActivity activity, int requiredLevel, long balance, boolean showFirstRechargeDialog, Function2<? super Boolean, ? super Long, Unit> resultCallback) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            BalanceCheckFragment balanceCheckUtil = new BalanceCheckFragment();
            Bundle bundle = new Bundle();
            // onActivityCreated reads the balance and level back under their keys, and the boolean
            // stored here is what handleFullResult and the show methods read and pass on.
            bundle.putBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw=="), showFirstRechargeDialog);
            bundle.putLong(StringDecoder.decode("HxMVTwMwFQ9CAgcGAw==="), balance);
            bundle.putInt(StringDecoder.decode("HxMVTwMwFQ9JNxAVAw==="), requiredLevel);
            balanceCheckUtil.setArguments(bundle);
            // The callback lives in a field rather than the arguments, so it has to be set here
            // before the fragment's lifecycle starts the balance request.
            BalanceCheckFragment.setResultCallback(balanceCheckUtil, resultCallback);
            // The fragment is attached only to a non-null, active activity. Otherwise it is
            // returned unattached, and its lifecycle never starts the request.
            if (activity != null && activity.isActive()) {
                // Added with no container and an empty tag, so it has no view and exists only to
                // run the check; commitAllowingStateLoss lets the add go through even after state
                // was saved.
                activity.getSupportFragmentManager().beginTransaction().add(balanceCheckUtil, "").commitAllowingStateLoss();
            }
            return balanceCheckUtil;
        }
    }

    /**
     * Static setter used by createWithFlag; replaces any earlier callback.
     */
    public static final void setResultCallback(BalanceCheckFragment fragment, Function2 callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.resultCallback = callback;
    }

    public static final BalanceCheckFragment newInstance(NewDiscoveryViewControllerActivity activity, int requiredTier,
                                                         long requiredBalance,
                                                         Function2<? super Boolean, ? super Long, Unit> resultCallback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return companion.create(activity, requiredTier, requiredBalance, resultCallback);

    }

    public static final BalanceCheckFragment newInstanceWithFlag(NewDiscoveryViewControllerActivity activity, int requiredTier,
                                                                 long requiredBalance, boolean isLive,
                                                                 Function2<? super Boolean, ? super Long, Unit> resultCallback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // isLive goes into the boolean slot that createWithFlag stores in the arguments.
        return companion.createWithFlag(activity, requiredTier, requiredBalance, isLive, resultCallback);

    }

    /**
     * Runs after the fragment is attached, so the arguments set by createWithFlag are available
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        this.threshold = arguments != null ? arguments.getLong(StringDecoder.decode("HxMVTwMwFQ9CAgcGAw===")) : 100L;
        Bundle arguments2 = getArguments();
        this.tier = arguments2 != null ? arguments2.getInt(StringDecoder.decode("HxMVTwMwFQ9JNxAVAw===")) : 0;
        Bundle arguments3 = getArguments();
        // When the arguments are missing or hold no boolean under this key, false is used and
        // requestDataLoad runs, which leads to the fuller handling.
        if (arguments3 != null ? arguments3.getBoolean(StringDecoder.decode("HxMVTwMwHh1vAAoKFQU==")) : false) {
            requestDataRefresh();
        } else {
            requestDataLoad();
        }
    }

    /**
     * Sends the wallet reply to handleFullResult through notifyResultWithCancel.
     */
    public final void requestDataLoad() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        WalletManager.getInstance().requestBalance((code, balance, extra, count, message) -> notifyResultWithCancel(this, code, balance, extra, count, message));
    }

    /**
     * Sends the wallet reply to handleSimpleResult through notifyResult. That path only chooses
     * among the recharge screens and never shows the pay dialog or the web home.
     */
    public void requestDataRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        WalletManager.getInstance().requestBalance((code, balance, extra, count, message) -> notifyResult(this, code, balance, extra, count, message));
    }

    /**
     * Static target for the lambda in requestDataRefresh.
     */
    public static void notifyResult(BalanceCheckFragment fragment, int code, long balance, long extra, int rechargeCount, String message) {
        handleSimpleResult(fragment, code, balance, extra, rechargeCount, message);
    }

    /**
     * Shows a screen only when countdownRecord is non-null and one of its rules matches. When
     * nothing matches, only the callback and the self-removal happen.
     */
    private static final void handleSimpleResult(BalanceCheckFragment fragment, int code, long balance, long extra, int rechargeCount, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: threshold 100 and balance 80 take this branch and end with callback(false, 80);
        // balance 100 goes to the else branch and gets callback(true, 100).
        if (fragment.threshold > balance) {
            CountdownRecord roomBadgeInfo = GiftManager.countdownRecord;
            if (roomBadgeInfo != null) {
                List<Integer> list = roomBadgeInfo.secondaryIds;
                // Order decides the screen: the tier in secondaryIds wins, then id 4 in
                // primaryIds, then id 5 with balance below priority, then the tier itself in
                // primaryIds unless it is 5.
                if (list != null && list.contains(Integer.valueOf(fragment.tier))) {
                    fragment.openShimmeringLayer();
                } else if (roomBadgeInfo.primaryIds != null && !roomBadgeInfo.primaryIds.isEmpty()) {
                    if (roomBadgeInfo.primaryIds.contains(4)) {
                        fragment.openShimmeringLayer();
                    } else if (roomBadgeInfo.primaryIds.contains(5) && balance < roomBadgeInfo.priority) {
                        fragment.showSecondaryDialog();
                    } else if (5 != fragment.tier && roomBadgeInfo.primaryIds.contains(Integer.valueOf(fragment.tier))) {
                        fragment.showRechargeDialog(fragment.tier);
                    }
                }
            }

            // Called after any screen has been started, so the caller learns of the failure
            // whether or not a screen opened.
            Function2<? super Boolean, ? super Long, Unit> function2 = fragment.resultCallback;
            if (function2 != null) {
                function2.invoke(false, Long.valueOf(balance));
            }
        } else {
            Function2<? super Boolean, ? super Long, Unit> function22 = fragment.resultCallback;
            if (function22 != null) {
                function22.invoke(true, Long.valueOf(balance));
            }
        }
        // Removes the headless fragment once the result is delivered; every step is null-checked,
        // so a fragment without a manager is simply left in place.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction removeTransaction = transaction.remove(fragment);
                if (removeTransaction != null) {
                    removeTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Static target for the lambda in requestDataLoad.
     */
    public static void notifyResultWithCancel(BalanceCheckFragment fragment, int code, long balance, long extra, int rechargeCount, String message) {
        handleFullResult(fragment, code, balance, extra, rechargeCount, message);
    }

    private static final void handleFullResult(BalanceCheckFragment fragment, int code, long balance, long extra, int rechargeCount, String message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.threshold > balance) {
            // In approval mode only a toast appears and the method returns, so neither the
            // callback runs nor the fragment removes itself.
            if (SnsCapaAlbumExport.Companion.isApprovalEnabled()) {
                ToastUtil2.showRes(SnsCapaAlbumExport.Companion.getInstance(), org.nown.ciefq.R.string.mihaa_error_10022);
                return;
            }

            CountdownRecord roomBadgeInfo = GiftManager.countdownRecord;
            CountdownRecord.CountdownState retryConfig;
            // A non-zero retry count on the record's timer replaces the tier for the rest of this
            // check and stays in the field afterwards.
            if (roomBadgeInfo != null && (retryConfig = roomBadgeInfo.timer) != null && retryConfig.getRetries() != 0) {
                fragment.tier = retryConfig.getRetries();
            }

            List<Integer> list;
            Collection<?> collection;
            // Same priority order as handleSimpleResult, but with fallbacks when no tier rule
            // matches or the record has no primary ids.
            if (roomBadgeInfo != null && (list = roomBadgeInfo.secondaryIds) != null && list.contains(Integer.valueOf(fragment.tier))) {
                fragment.openShimmeringLayer();
            } else if (roomBadgeInfo != null && (collection = roomBadgeInfo.primaryIds) != null && !collection.isEmpty()) {
                if (roomBadgeInfo.primaryIds.contains(4)) {
                    fragment.openShimmeringLayer();
                } else if (roomBadgeInfo.primaryIds.contains(5) && balance < roomBadgeInfo.priority) {
                    fragment.showSecondaryDialog();
                } else if (5 != fragment.tier && roomBadgeInfo.primaryIds.contains(Integer.valueOf(fragment.tier))) {
                    fragment.showRechargeDialog(fragment.tier);
                } else if (roomBadgeInfo.primaryIds.contains(0) || rechargeCount == 0) {
                    fragment.showInsufficientBalanceDialog();
                } else {
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null ? arguments.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false) {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        // The web home opens only when the host is a
                        // NewDiscoveryViewControllerActivity; with any other host, nothing opens
                        // on this path.
                        NewDiscoveryViewControllerActivity routeActivity = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
                        if (routeActivity != null) {
                            ActivityRouter.openWebHome(routeActivity);
                        }
                    } else {
                        fragment.showPayDialog();
                    }
                }
            } else if (rechargeCount == 0 && (roomBadgeInfo == null || roomBadgeInfo.timer == null)) {
                fragment.showInsufficientBalanceDialog();
            } else {
                Bundle arguments2 = fragment.getArguments();
                if (arguments2 != null ? arguments2.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false) {
                    androidx.fragment.app.FragmentActivity activity2 = fragment.getActivity();
                    NewDiscoveryViewControllerActivity routeActivity2 = activity2 instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity2 : null;
                    if (routeActivity2 != null) {
                        ActivityRouter.openWebHome(routeActivity2);
                    }
                } else {
                    fragment.showPayDialog();
                }
            }

            Function2<? super Boolean, ? super Long, Unit> function2 = fragment.resultCallback;
            if (function2 != null) {
                function2.invoke(false, Long.valueOf(balance));
            }
        } else {
            Function2<? super Boolean, ? super Long, Unit> function22 = fragment.resultCallback;
            if (function22 != null) {
                function22.invoke(true, Long.valueOf(balance));
            }
        }
        // Same self-removal as in handleSimpleResult, skipped only by the approval-mode return
        // above.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction removeTransaction = transaction.remove(fragment);
                if (removeTransaction != null) {
                    removeTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Like the other show methods, does nothing unless the host is an active
     * NewDiscoveryViewControllerActivity. It toasts the shortage, then shows FirstRechargeDialog
     * with the boolean argument.
     */
    public final void showInsufficientBalanceDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        final NewDiscoveryViewControllerActivity activity2 = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
        if (activity2 != null && activity2.isActive()) {
            ToastUtil2.showText(activity2, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_insufficient_balance));
            Bundle arguments = getArguments();
            boolean flag = arguments != null ? arguments.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false;
            new FirstRechargeDialog().showDialog(activity2.getSupportFragmentManager(), flag);
        }
    }

    /**
     * Shows a centered CountdownDialog without a toast. Cancel only closes it; the pay button
     * closes it and opens the web home through ActivityRouter.
     */
    public final void showPayDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        final NewDiscoveryViewControllerActivity activity2 = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
        if (activity2 != null && activity2.isActive()) {
            final CountdownDialog dialog = new CountdownDialog(activity2);
            dialog.setGravity(Gravity.CENTER);
            dialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_error_10022));
            // The button lambdas go through static methods that receive the dialog, and the
            // activity captured here.
            dialog.setNegativeButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), (clickCallback, which) -> dismissDialog(dialog, clickCallback, which));
            dialog.setPositiveButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_go_to_pay), (clickCallback, which) -> dismissDialogWithActivity(dialog, activity2, clickCallback, which));
            dialog.show();
        }
    }

    /**
     * Toasts the shortage, then shows RechargeGiftBoxDialog for the given tier with the boolean
     * argument and an empty tag.
     */
    public final void showRechargeDialog(int requiredTier) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        NewDiscoveryViewControllerActivity activity2 = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
        if (activity2 != null && activity2.isActive()) {
            ToastUtil2.showText(activity2, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_insufficient_balance));
            Bundle arguments = getArguments();
            boolean flag = arguments != null ? arguments.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false;
            RechargeGiftBoxDialog.newInstance(flag, requiredTier).show(activity2.getSupportFragmentManager(), "");
        }
    }

    /**
     * Toasts the shortage, then shows RushingDialogFragment on the activity's support fragment
     * manager with the boolean argument.
     */
    public final void showSecondaryDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
        if (newDiscoveryViewControllerActivity != null && newDiscoveryViewControllerActivity.isActive()) {
            ToastUtil2.showText(newDiscoveryViewControllerActivity, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_insufficient_balance));
            Bundle arguments = getArguments();
            boolean flag = arguments != null ? arguments.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false;
            RushingDialogFragment rushingDialogFragment = new RushingDialogFragment();
            FragmentManager supportFragmentManager = newDiscoveryViewControllerActivity.getSupportFragmentManager();
            // Kotlin null check that throws if the activity returns no fragment manager.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            rushingDialogFragment.showDialog(supportFragmentManager, flag);
        }
    }

    /**
     * Toasts the shortage, then starts ShimmeringLayerActivity, passing the boolean argument
     * (false when there are no arguments).
     */
    public final void openShimmeringLayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity = activity instanceof NewDiscoveryViewControllerActivity ? (NewDiscoveryViewControllerActivity) activity : null;
        if (newDiscoveryViewControllerActivity != null && newDiscoveryViewControllerActivity.isActive()) {
            ToastUtil2.showText(newDiscoveryViewControllerActivity, ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_insufficient_balance));
            Bundle arguments = getArguments();
            ShimmeringLayerActivity.startWithFlag(arguments != null ? arguments.getBoolean(StringDecoder.decode("HxMVTwMwHh1sDB0RCRw==")) : false, newDiscoveryViewControllerActivity);
        }
    }

    public static void dismissDialog(CountdownDialog countdownDialog, DialogCallback dialogCallback, int i) {
        dismissDialogAction(countdownDialog, dialogCallback, i);
    }

    /**
     * Closes the dialog through cancel(); throws first if the dialog is null.
     */
    private static final void dismissDialogAction(CountdownDialog countdownDialog, DialogCallback clickCallback, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(countdownDialog, "$dialog");
        countdownDialog.cancel();
    }

    public static void dismissDialogWithActivity(CountdownDialog countdownDialog, NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity, DialogCallback dialogCallback, int i) {
        confirmDismissAndOpen(countdownDialog, newDiscoveryViewControllerActivity, dialogCallback, i);
    }

    /**
     * Cancels the dialog before opening the web home on the activity captured when the dialog was
     * built.
     */
    private static final void confirmDismissAndOpen(CountdownDialog countdownDialog, NewDiscoveryViewControllerActivity newDiscoveryViewControllerActivity, DialogCallback clickCallback, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(countdownDialog, "$dialog");
        Intrinsics.checkNotNullParameter(newDiscoveryViewControllerActivity, "$this_apply");
        countdownDialog.cancel();
        ActivityRouter.openWebHome(newDiscoveryViewControllerActivity);
    }

}
