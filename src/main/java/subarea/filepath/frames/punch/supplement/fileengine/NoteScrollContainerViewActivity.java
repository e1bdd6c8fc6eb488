/*
 * Shows details of a two-member relation carried in a RingDetail intent extra and lets the user
 * dissolve it. onCreate binds the views and fills the description and dissolve texts. From the two
 * members' ids it then decides whether the dissolve row is shown and which id goes into
 * selectedIndex, and it starts observing the view model's dissolve result. Taps go through
 * onClick: the description opens a link page, and the dissolve text opens a CountdownDialog. That
 * dialog's buttons lead, directly or through a second confirm dialog, to requestDissolve with
 * selectedIndex. onDissolveResult, reached through launchResultDialog, reacts to the result pair
 * by opening a balance check or by finishing the screen.
 */
package subarea.filepath.frames.punch.supplement.fileengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.registery.spalsh.LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.AppConfig;
import unnamed.BalanceCheckFragment;
import unnamed.BaseViewModel;
import android.text.style.ImageSpan;
import unnamed.CountdownDialog;
import unnamed.RingDetail;
import unnamed.CpOtherViewModel;
import unnamed.DialogCallback;
import unnamed.Dimens2;
import unnamed.RankObserver;
import unnamed.ResourceStrings;
import unnamed.StringDecoder;
import unnamed.UserSession;
import kotlin.Unit;
import androidx.core.util.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoteScrollContainerViewActivity extends LiveSaaSFeedPreviewAutoEnterRoomViewModelDelegateActivity implements View.OnClickListener {
    public static final String EXTRA_CP_INFO = StringDecoder.decode("HxMVTwMwFB5xAAgTAy4GHAFB=");
    /**
     * Its public constructor ignores the marker argument and only delegates to the private one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    public RingDetail cpInfo;
    /**
     * Holds the other member's user id, not a list index. 0 means none was found, and onClick and
     * onDissolveResult act on it only when it is above 0.
     */
    public int selectedIndex;
    public LinearLayout llDissolveCp;
    public TextView tvDesc;
    public TextView tvDissolveCp;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts cpCaveInfo into the intent under EXTRA_CP_INFO, which onCreate reads back with
         * getParcelableExtra, and starts the screen for a result with requestCode. On a successful
         * dissolve, onDissolveResult sets RESULT_OK, which the caller gets back under that code.
         */
        public final void start(Activity context, RingDetail cpCaveInfo, int requestCode) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cpCaveInfo, "cpCaveInfo");
            ActivityRouter.startActivityForResultSafely(context, new Intent(context, NoteScrollContainerViewActivity.class).putExtra(NoteScrollContainerViewActivity.EXTRA_CP_INFO, cpCaveInfo), requestCode);
        }
    }

    /**
     * These static forwarders let the button and result lambdas reach the private handlers below;
     * each passes its arguments through unchanged.
     */
    public static void launchResultDialog(NoteScrollContainerViewActivity activity, Pair result) {
        onDissolveResult(activity, result);
    }

    public static void dispatchDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        onDissolveClicked(activity, rcDialog, which);
    }

    public static void dispatchThinkClicked(DialogCallback rcDialog, int which) {
        onThinkClicked(rcDialog, which);
    }

    public static Unit dispatchUnbindResult(Boolean state, Long diamonds) {
        return onUnbindResult(state, diamonds);
    }

    public static void dispatchApplyDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        onApplyDissolveClicked(activity, rcDialog, which);
    }

    public static void dispatchConfirmDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        onConfirmDissolveClicked(activity, rcDialog, which);
    }

    /**
     * Left button of the first dissolve dialog: it opens a second confirm dialog instead of
     * sending a request.
     */
    private static final void onDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(rcDialog, "rcDialog");
        activity.showDissolveConfirm();
    }

    /**
     * Right button of the first dialog: it sends requestDissolve for selectedIndex with 0 as the
     * second argument straight away. The confirmed path in onConfirmDissolveClicked passes 2
     * instead.
     */
    private static final void onApplyDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(rcDialog, "rcDialog");
        ((CpOtherViewModel) activity.viewModel).requestDissolve(activity.selectedIndex, 0);
    }

    /**
     * Reached only through the right button of the dialog built in showDissolveConfirm.
     */
    private static final void onConfirmDissolveClicked(NoteScrollContainerViewActivity activity, DialogCallback rcDialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(rcDialog, "rcDialog");
        ((CpOtherViewModel) activity.viewModel).requestDissolve(activity.selectedIndex, 2);
    }

    /**
     * Left button of the confirm dialog. It checks its argument and sends no request, so choosing
     * it leaves the relation as it is.
     */
    private static final void onThinkClicked(DialogCallback rcDialog, int which) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(rcDialog, "rcDialog");
    }

    /**
     * result.first is the type and result.second the data, both cast to Integer, so a value of another
     * class throws ClassCastException. A null result is ignored.
     */
    private static final void onDissolveResult(NoteScrollContainerViewActivity activity, Pair result) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result != null) {
            Integer type = (Integer) result.first;
            Object data = result.second;
            // Only type 2 looks at the data value. A result of (2, 0) opens the unbind balance
            // check. (2, 1) sets RESULT_OK (-1), starts ValkyrieGeometricalChordSegmentActivity
            // with selectedIndex when that is above 0, and finishes. (2, 5) does nothing.
            if (type != null && 2 == type.intValue()) {
                Integer num = (Integer) data;
                if (num != null && num.intValue() == 0) {
                    activity.showUnbindDialog();
                    return;
                } else if (num != null && num.intValue() == 1) {
                    activity.setResult(-1);
                    if (activity.selectedIndex > 0) {
                        ValkyrieGeometricalChordSegmentActivity.start(activity.getActivity(), activity.selectedIndex);
                    }
                    activity.finish();
                    return;
                } else {
                    return;
                }
            }
            // For any type other than 2, a null type included, a data value of 1 just finishes
            // without setting a result; for example, (0, 1) closes the screen.
            Integer num2 = (Integer) data;
            if (num2 != null && num2.intValue() == 1) {
                activity.finish();
            }
        }
    }

    /**
     * Second step of the dissolve path, shown after the first dialog's left button. Only its right
     * button sends a request, with 2 as the second argument.
     */
    public final void showDissolveConfirm() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CountdownDialog dialog = new CountdownDialog(getActivity());
        dialog.setLeftButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_think), (rcDialog, which) -> dispatchThinkClicked(rcDialog, which));
        dialog.setRightButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm1), (rcDialog, which) -> dispatchConfirmDissolveClicked(this, rcDialog, which));
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_dissolve_cp_desc_2));
        dialog.show();
    }

    public final void showUnbindDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The result callback ignores both the state and the diamond values and returns Unit, so
        // whatever the balance check reports leaves this screen unchanged.
        BalanceCheckFragment.Companion.createDefault(BalanceCheckFragment.companion, this, 2, Long.MAX_VALUE, false, (state, diamonds) -> dispatchUnbindResult(state, diamonds), 8, null);
    }

    private static final Unit onUnbindResult(Boolean state, Long diamonds) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    /**
     * Must run before any getter below, because each getter throws while its field is still null;
     * onCreate calls it right after setContentView.
     */
    private final void bindViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setActionMenu((ActionMenuView) findViewById(org.nown.ciefq.R.id.mihaa_action));
        setTvDesc((TextView) findViewById(org.nown.ciefq.R.id.mihaa_tvDesc));
        setTvDissolveCp((TextView) findViewById(org.nown.ciefq.R.id.mihaa_tvDissolveCp));
        setLlDissolveCp((LinearLayout) findViewById(org.nown.ciefq.R.id.mihaa_llDissolveCp));
    }

    /**
     * The casts of viewModel to CpOtherViewModel elsewhere in this class rely on this factory.
     * Because the class is final, buildViewModel cannot be overridden and always returns a
     * CpOtherViewModel.
     */
    @Override
    public BaseViewModel createDefaultViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return buildViewModel();
    }

    public CpOtherViewModel buildViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new CpOtherViewModel();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException instead of returning null when
     * bindViews has not set the field yet; the two getters below work the same way.
     */
    public final LinearLayout getLlDissolveCp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LinearLayout linearLayout = this.llDissolveCp;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llDissolveCp");
            return null;
        }
        return linearLayout;
    }

    public final TextView getTvDesc() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvDesc;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
            return null;
        }
        return textView;
    }

    public final TextView getTvDissolveCp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvDissolveCp;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDissolveCp");
            return null;
        }
        return textView;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // The description opens a page for AppConfig.cpDescriptionLink. The dissolve text opens
        // the dialog only while selectedIndex is above 0 and isActive() holds. Any other id does
        // nothing.
        if (id != org.nown.ciefq.R.id.mihaa_tvDesc) {
            if (id == org.nown.ciefq.R.id.mihaa_tvDissolveCp && this.selectedIndex > 0 && isActive()) {
                CountdownDialog dialog = new CountdownDialog(getActivity());
                String iconText = StringDecoder.decode("CB0LSg===");
                SpannableString goldIcon = SpannableString.valueOf(iconText);
                // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge does
                // not take the span.
                goldIcon.setSpan(new ImageSpan(this, org.nown.ciefq.R.drawable.mihaa_gold, ImageSpan.ALIGN_CENTER), 0, goldIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no RingDetail, the price text falls back to a fixed decoded string.
                // Otherwise it is dissolvePrice: a price of 520 becomes the text 520, drawn at
                // 11dp (the true flag makes the size density-independent) in the
                // mihaa_color_ffdd00 color.
                RingDetail info = this.cpInfo;
                Object price = null;
                if (info != null) {
                    price = Long.valueOf(info.dissolvePrice);
                }
                if (price == null) {
                    price = StringDecoder.decode("XkJXHg===");
                }
                SpannableString priceText = SpannableString.valueOf(price.toString());
                priceText.setSpan(new AbsoluteSizeSpan(11, true), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(new ForegroundColorSpan(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), org.nown.ciefq.R.color.mihaa_color_ffdd00)), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The left button label is built in this order: the string resource, a decoded
                // separator, the gold icon span, then the styled price, so the price always ends
                // the label.
                SpannableStringBuilder confirmText = SpannableStringBuilder.valueOf(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_resolutely_lift));
                confirmText.append((CharSequence) StringDecoder.decode("Tw==="));
                confirmText.append(goldIcon);
                confirmText.append(priceText);
                dialog.setLeftButtonWithBackground(confirmText, org.nown.ciefq.R.drawable.mihaa_shape_r78_p100_bule, (rcDialog, which) -> dispatchDissolveClicked(this, rcDialog, which));
                dialog.setRightButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_apply_dissolve_cp), (rcDialog, which) -> dispatchApplyDissolveClicked(this, rcDialog, which));
                dialog.setMessageGravity(Gravity.CENTER);
                dialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_dissolve_cp_desc));
                dialog.show();
                // After show(), the message view gets the dissolve picture above its text with 7dp
                // between them, and the title text is recolored white.
                dialog.getMessageView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, org.nown.ciefq.R.drawable.mihaa_cp_ic_dissolve_cp_desc, 0, 0);
                dialog.getMessageView().setCompoundDrawablePadding(Dimens2.dp(7.0f));
                dialog.titleView.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getInstance(), org.nown.ciefq.R.color.mihaa_pure_white));
                return;
            }
            return;
        }
        Intent intent = new Intent(this, LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_LINK, AppConfig.cpDescriptionLink);
        ActivityRouter.startActivitySafely(this, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(bundle);
        setContentView(org.nown.ciefq.R.layout.mihaa_activity_cp_other);
        bindViews();
        toggleCheckState(org.nown.ciefq.R.string.mihaa_more, true);
        getTvDesc().setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cp_description));
        // The image span runs from index 1 to the end, so the first character of the decoded
        // string stays as plain text before the icon. The result is appended after the dissolve
        // label.
        SpannableString iconSpan = SpannableString.valueOf(StringDecoder.decode("TxEXcQcMKApHEBoKCgcKLQRe="));
        iconSpan.setSpan(new ImageSpan(this, org.nown.ciefq.R.drawable.mihaa_cp_ic_dissolve_cp, ImageSpan.ALIGN_CENTER), 1, iconSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder dissolveText = SpannableStringBuilder.valueOf(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_dissolve_cp));
        dissolveText.append(iconSpan);
        getTvDissolveCp().setText(dissolveText);
        getTvDissolveCp().setOnClickListener(this);
        getTvDesc().setOnClickListener(this);
        // Read only here. It is null when the extra is missing, and then the dissolve row is
        // hidden.
        this.cpInfo = (RingDetail) getIntent().getParcelableExtra(EXTRA_CP_INFO);
        RingDetail info = this.cpInfo;
        if (info != null) {
            Intrinsics.checkNotNull(info);
            // Example with signed-in id 7: partner 7 and owner 9 shows the row and sets
            // selectedIndex to 9. Partner 5 and owner 9 sets 9 and leaves the row's visibility as
            // the layout set it. If both members are 7, selectedIndex stays 0 and the dissolve
            // dialog never opens.
            if (info.relationId > 0) {
                // A member who is the signed-in user makes the row visible. The other member's id
                // goes into selectedIndex. owner is checked last, so when neither member is
                // the signed-in user its id wins.
                RingDetail current = this.cpInfo;
                if (current != null) {
                    RingDetail.User second = current.partner;
                    if (second != null) {
                        if (second.userId == UserSession.getUserId()) {
                            getLlDissolveCp().setVisibility(View.VISIBLE);
                        } else {
                            this.selectedIndex = second.userId;
                        }
                    }
                }
                RingDetail latest = this.cpInfo;
                if (latest != null) {
                    RingDetail.User first = latest.owner;
                    if (first != null) {
                        if (first.userId == UserSession.getUserId()) {
                            getLlDissolveCp().setVisibility(View.VISIBLE);
                        } else {
                            this.selectedIndex = first.userId;
                        }
                    }
                }
            } else {
                // A relationId of 0 or below hides the row, the same as having no RingDetail at
                // all.
                getLlDissolveCp().setVisibility(View.GONE);
            }
        } else {
            getLlDissolveCp().setVisibility(View.GONE);
        }
        ((CpOtherViewModel) viewModel).getDissolveResult().observe(this, new RankObserver(this, 6));
    }

    /**
     * Like the setters below, this rejects null through checkNotNullParameter, so a view id
     * missing from the layout fails inside bindViews rather than later. Unlike them, it keeps no
     * reference to the view.
     */
    public final void setActionMenu(ActionMenuView actionMenuView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(actionMenuView, "<set-?>");
    }

    public final void setLlDissolveCp(LinearLayout linearLayout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.llDissolveCp = linearLayout;
    }

    public final void setTvDesc(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvDesc = textView;
    }

    public final void setTvDissolveCp(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvDissolveCp = textView;
    }
}
