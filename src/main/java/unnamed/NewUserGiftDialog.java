/*
 * Shows a full-width dialog with the avatar and nickname of the user in userGift, a description
 * built from that user's nickname and the gift count, and two buttons. A caller goes through
 * Companion.showNewUserGift, which stores the user, gift and count in fields and shows the
 * fragment. onViewCreated then fills the views, wires the buttons and hands the description build
 * to an IO queue. That step formats HTML, swaps a matching image span for a gift icon span, and
 * posts the finished text back to the description view. Views are looked up lazily through
 * requireView, so they work only once the fragment's view exists.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Iterator;

import org.nown.ciefq.R;

import subarea.filepath.frames.registery.beginner.CommonActionLogView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NewUserGiftDialog extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion(null);
    /**
     * Each view reference is resolved on first access and then cached. The integer given to
     * PlainObject matches the N in that view's *_delegate$lambda$N lookup method (0 avatar, 1
     * nick, 2 desc, 3 sub-description, 4 cancel, 5 submit).
     */
    public final Lazy avatarView$delegate = LazyKt.lazy(new PlainObject(this, 0));
    public final Lazy cancelView$delegate = LazyKt.lazy(new PlainObject(this, 4));
    public final Lazy descView$delegate = LazyKt.lazy(new PlainObject(this, 2));
    public final Lazy nickView$delegate = LazyKt.lazy(new PlainObject(this, 1));
    public final Lazy subDescView$delegate = LazyKt.lazy(new PlainObject(this, 3));
    public final Lazy submitView$delegate = LazyKt.lazy(new PlainObject(this, 5));
    /**
     * Set through the setters before the dialog is shown. They are not saved in the arguments
     * bundle, so a fragment the system recreates comes back with them null.
     */
    public ShowConfig giftBean;
    public Integer giftCount;
    public RoomUserInfo userGift;

    private CircleImageView getAvatarView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Calling any of these getters before the view exists makes requireView throw
        // IllegalStateException. A missing id yields null, which this check turns into an
        // immediate exception rather than a later failure.
        Object value = this.avatarView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (CircleImageView) value;
    }

    private TextView getCancelView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.cancelView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private CommonActionLogView getDescView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.descView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (CommonActionLogView) value;
    }

    private TextView getNickView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.nickView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private TextView getSubDescView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.subDescView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private TextView getSubmitView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.submitView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private static final TextView cancelView_delegate$lambda$4(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (TextView) dialog.requireView().findViewById(R.id.mihaa_tvCancel);
    }

    private static final void init$lambda$0(NewUserGiftDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Cancel button: closes without opening anything. Allowing state loss avoids an exception
        // if the fragment's state has already been saved.
        dialog.dismissAllowingStateLoss();
    }

    private static final void init$lambda$1(RoomUserInfo userGift, NewUserGiftDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userGift, "$this_apply");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Submit button: opens the seat popup for userGift's user id, then closes the dialog.
        SeatDialogController.getInstance().showSeatPopup(userGift.getUserId());
        dialog.dismissAllowingStateLoss();
    }

    private static final void init$lambda$8$lambda$7(RoomUserInfo userGift, NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(userGift, "$this_apply");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String nickName = userGift.getNickName();
        // The nickname is HTML-escaped so characters such as < or & show as text instead of being
        // parsed as tags. giftCount may be null and is passed as is to UserBadgeUtils.formatSafe.
        SpannableStringBuilder string = SpannableStringBuilder.valueOf(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_kroom_new_user_gift_desc),
                nickName == null ? null : TextUtils.htmlEncode(nickName), dialog.giftCount)));
        // Html.fromHtml turns each img tag in the formatted text into an ImageSpan whose getSource
        // is that tag's src.
        ImageSpan[] spans = string.getSpans(0, string.length(), ImageSpan.class);
        if (spans != null) {
            Iterator iterator = ArrayIteratorKt.iterator(spans);

            while (iterator.hasNext()) {
                ImageSpan span = (ImageSpan) iterator.next();
                // Positions are read inside the loop, after any earlier replacement has shifted
                // the text, not once before it.
                int spanStart = string.getSpanStart(span);
                int spanEnd = string.getSpanEnd(span);
                // Only spans whose source matches the decoded name, ignoring case, are replaced;
                // other images stay as Html.fromHtml produced them.
                if (StringsKt.equals(StringDecoder.decode("CBsBWg==="), span.getSource(), true)) {
                    ShowConfig giftBean = dialog.giftBean;
                    String code;
                    // A missing gift config or code falls back to an empty code, which
                    // ImageSpanFactory.create receives together with the default logo drawable.
                    if (giftBean == null || (code = giftBean.getCode()) == null) {
                        code = "";
                    }

                    // The span's text range is overwritten with the icon, built at
                    // Dimens2.spanIconSize in both dimensions, and the original span is detached
                    // afterwards.
                    string.replace(spanStart, spanEnd, ImageSpanFactory.create(code, Dimens2.spanIconSize, Dimens2.spanIconSize, R.drawable.mihaa_default_load_icon_logo));
                    string.removeSpan(span);
                }
            }
        }

        // The text is applied only while isActive reports true. It goes through View.post, which
        // queues the update on the UI thread where view text must be changed.
        if (dialog.isActive()) {
            dialog.getDescView().post(new BoundTask(dialog, string, 18));
        }

    }

    private static final void init$lambda$8$lambda$7$lambda$6$lambda$5(NewUserGiftDialog dialog, SpannableStringBuilder builder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Receives the finished builder and shows it in the description view.
        dialog.getDescView().setText(builder);
    }

    /**
     * Forwards to the private method of the same name so code outside this class can call it;
     * every access$ method below follows the same pattern.
     */
    public static void access$init$lambda$8$lambda$7(RoomUserInfo userGift, NewUserGiftDialog dialog) {
        init$lambda$8$lambda$7(userGift, dialog);
    }

    public static TextView access$subDescView_delegate$lambda$3(NewUserGiftDialog dialog) {
        return subDescView_delegate$lambda$3(dialog);
    }

    public static void access$init$lambda$8$lambda$7$lambda$6$lambda$5(NewUserGiftDialog dialog, SpannableStringBuilder builder) {
        init$lambda$8$lambda$7$lambda$6$lambda$5(dialog, builder);
    }

    public static TextView access$cancelView_delegate$lambda$4(NewUserGiftDialog dialog) {
        return cancelView_delegate$lambda$4(dialog);
    }

    public static TextView access$nickView_delegate$lambda$1(NewUserGiftDialog dialog) {
        return nickView_delegate$lambda$1(dialog);
    }

    public static CommonActionLogView access$descView_delegate$lambda$2(NewUserGiftDialog dialog) {
        return descView_delegate$lambda$2(dialog);
    }

    public static CircleImageView access$avatarView_delegate$lambda$0(NewUserGiftDialog dialog) {
        return avatarView_delegate$lambda$0(dialog);
    }

    public static void access$init$lambda$1(RoomUserInfo userGift, NewUserGiftDialog dialog, View view) {
        init$lambda$1(userGift, dialog, view);
    }

    public static void access$init$lambda$0(NewUserGiftDialog dialog, View view) {
        init$lambda$0(dialog, view);
    }

    public static TextView access$submitView_delegate$lambda$5(NewUserGiftDialog dialog) {
        return submitView_delegate$lambda$5(dialog);
    }

    /**
     * Each lookup searches this fragment's view for one id from the inflated layout and casts the
     * result to the type that layout holds there.
     */
    private static final CircleImageView avatarView_delegate$lambda$0(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (CircleImageView) dialog.requireView().findViewById(R.id.mihaa_ivAvatar);
    }

    private static final CommonActionLogView descView_delegate$lambda$2(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (CommonActionLogView) dialog.requireView().findViewById(R.id.mihaa_tvDesc);
    }

    private static final TextView nickView_delegate$lambda$1(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (TextView) dialog.requireView().findViewById(R.id.mihaa_tvNick);
    }

    private static final TextView subDescView_delegate$lambda$3(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (TextView) dialog.requireView().findViewById(R.id.mihaa_tvSubDesc);
    }

    private static final TextView submitView_delegate$lambda$5(NewUserGiftDialog dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        return (TextView) dialog.requireView().findViewById(R.id.mihaa_tvSubmit);
    }

    public final void setGiftBean(ShowConfig giftBean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.giftBean = giftBean;
    }

    public final void setGiftCount(Integer giftCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.giftCount = giftCount;
    }

    public final void setUserGift(RoomUserInfo userGift) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.userGift = userGift;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // getWindow is nullable, so the layout is set only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            // A full-width dialog sized to its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.mihaa_kroom_fragment_new_user_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RoomUserInfo userGift = this.userGift;
        // A null userGift leaves nothing to show, so the dialog closes straight away.
        if (userGift != null) {
            this.getCancelView().setText(this.getStringRes(R.string.mihaa_kroom_wait));
            this.getCancelView().setOnClickListener(clicked -> NewUserGiftDialog.access$init$lambda$0(this, clicked));
            ImageLoaderProxy imageLoader = ImageLoaderProxy.getInstance();
            // Without a popover config the avatar URL is null and is passed on as is to the image
            // loader.
            RoomUserInfo.Profile config = userGift.getPopoverConfig();
            String avatarUrl;
            if (config != null) {
                avatarUrl = config.getAvatarUrl();
            } else {
                avatarUrl = null;
            }

            imageLoader.displayInImageView(avatarUrl, this.getAvatarView());
            this.getNickView().setText(userGift.getNickName());
            this.getSubmitView().setText(this.getStringRes(R.string.mihaa_give_back));
            this.getSubmitView().setOnClickListener(clicked -> NewUserGiftDialog.access$init$lambda$1(userGift, this, clicked));
            this.getSubDescView().setText(this.getStringRes(R.string.mihaa_kroom_new_user_gift_sub_desc));
            // The description needs HTML parsing and span replacement, so it is built on the IO
            // queue. The task carries userGift and this, the same pair that
            // access$init$lambda$8$lambda$7 takes.
            ThreadUtils.executeOnIoQueue(new BoundTask(userGift, this, 17));
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    /** The static form Kotlin callers use (MusicRoomFragment's gift effects): see Companion.showNewUserGift. */
    public static void showNewUserGift(RoomUserInfo userGift, ShowConfig giftBean, int giftCount, FragmentManager manager) {
        // Delegates to the Companion instance so both entry points share one code path.
        Companion.showNewUserGift(userGift, giftBean, giftCount, manager);
    }

    public static final class Companion {
        /**
         * A private constructor plus a public one taking DefaultConstructorMarker; the static
         * Companion field is created through the latter.
         */
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void showNewUserGift(RoomUserInfo userGift, ShowConfig giftBean, int giftCount, FragmentManager manager) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // giftBean and manager must be non-null or the check throws. userGift may be null, in
            // which case the dialog closes itself in onViewCreated.
            Intrinsics.checkNotNullParameter(giftBean, "giftBean");
            Intrinsics.checkNotNullParameter(manager, "manager");
            Bundle bundle = new Bundle();
            NewUserGiftDialog dialog = new NewUserGiftDialog();
            // The arguments bundle stays empty. The data travels only through the setters below,
            // so it lasts only as long as this instance.
            dialog.setArguments(bundle);
            dialog.setGiftBean(giftBean);
            // The int count is boxed into the Integer field that is read when the description is
            // formatted.
            dialog.setGiftCount(giftCount);
            dialog.setUserGift(userGift);
            // show commits a FragmentManager transaction that adds the dialog under the tag
            // returned by StringDecoder.decode.
            dialog.show(manager, StringDecoder.decode("ARcQcRscEhxxBAADEg==="));
        }
    }
}
