/*
 * Shows a dialog with activity rules and an editable announcement. onCreateView inflates the
 * layout, then onViewCreated wires the clicks, loads the background images, reveals the
 * manager-only controls, fills fixed strings and requests the current texts from the server. Every
 * view is found lazily through requireView(), so the getters work only once a view exists, and
 * each keeps its first lookup. The close icon dismisses the dialog, the broadcast text sends the
 * input view's text as a room message, and the edit icon opens an announcement editor seeded with
 * that text. A successful response fills the description and input views unless the fragment is no
 * longer active.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActivityRuleFragment extends BaseDialogFragment2 {

    /**
     * Each delegate runs its lookup lambda once, on the first getValue(), and caches that view. Go
     * by the lambda, not the field name, for the id each field holds: stageRulesView holds
     * mihaa_tvAnnouncementTitle, inputView holds mihaa_tvAnnouncement, announcementView holds
     * mihaa_tvDesc and descriptionView holds mihaa_tvDescTitle.
     */
    public final Lazy topBgImage$delegate = LazyKt.lazy(() -> findTopBgImage_delegate$lambda$4(this));
    public final Lazy ruleTitleView$delegate = LazyKt.lazy(() -> findTitleView_delegate$lambda$10(this));
    public final Lazy closeButton$delegate = LazyKt.lazy(() -> findCloseIcon_delegate$lambda$5(this));
    public final Lazy descriptionView$delegate = LazyKt.lazy(() -> findDescTitleView_delegate$lambda$11(this));
    public final Lazy announcementView$delegate = LazyKt.lazy(() -> findDescView_delegate$lambda$12(this));
    public final Lazy stageRulesView$delegate = LazyKt.lazy(() -> findAnnouncementTitle_delegate$lambda$14(this));
    public final Lazy broadcastView$delegate = LazyKt.lazy(() -> findBroadcastView_delegate$lambda$16(this));
    public final Lazy inputView$delegate = LazyKt.lazy(() -> findAnnouncementView_delegate$lambda$15(this));
    public final Lazy editButton$delegate = LazyKt.lazy(() -> findEditIcon_delegate$lambda$6(this));
    public final Lazy contentLayout$delegate = LazyKt.lazy(() -> findContentLayout_delegate$lambda$17(this));

    /**
     * All getters share this shape: they resolve the lazy delegate and cast it.
     * checkNotNullExpressionValue throws NullPointerException if findViewById found no such id, so
     * callers never receive null.
     */
    private final TextView getBroadcastView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = broadcastView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getAnnouncementView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = announcementView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getDescriptionView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = descriptionView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getRuleTitleView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = ruleTitleView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Every find lambda runs inside its lazy delegate. requireView() throws IllegalStateException
     * if this runs before onCreateView has returned a view, so no getter may be called earlier
     * than onViewCreated.
     */
    public static final ImageView findCloseIcon_delegate$lambda$5(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivClose);
    }

    public static final ImageView findEditIcon_delegate$lambda$6(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivEdit);
    }

    public static final ImageView findTopBgImage_delegate$lambda$4(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivTopBg);
    }

    /**
     * Close click: dismissAllowingStateLoss also works after the state is saved, where a plain
     * dismiss would throw.
     */
    public static final void onViewCreated$lambda$0(ActivityRuleFragment this$0, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Broadcast click: empty input shows a toast and returns, which leaves the dialog open so the
     * text can be fixed.
     */
    public static final void onViewCreated$lambda$1(ActivityRuleFragment this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (UserBadgeUtils.isEmpty(this$0.getInputView().getText().toString())) {
            ToastUtil2.show(SnsCapaAlbumExport.appContext.get(), R.string.mihaa_word_empty);
            return;
        }
        // The dialog is dismissed before sending. The text is still read afterward because the
        // emptiness check has already resolved and cached the input view.
        this$0.dismissAllowingStateLoss();
        RoomController.getInstance().sendTextMessage(this$0.getInputView().getText().toString());
    }

    /**
     * Edit click: the editor is shown through the child fragment manager, so it lives and dies
     * with this dialog. It starts from the current input text and receives an IndexedCallback
     * built from this fragment and 18.
     */
    public static final void onViewCreated$lambda$2(ActivityRuleFragment this$0, View it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnnouncementDialog.Launcher launcher = AnnouncementDialog.launcher;
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        launcher.show(childFragmentManager, this$0.getInputView().getText().toString(), new IndexedCallback(this$0, 18));
    }

    /**
     * Writes the edited string into the input view and returns Unit.INSTANCE as the Kotlin
     * function result. A null string fails the parameter check before any change.
     */
    public static final Unit onViewCreated$lambda$2$lambda$3(ActivityRuleFragment this$0, String it) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.getInputView().setText(it);
        return Unit.INSTANCE;
    }

    public static final TextView findAnnouncementTitle_delegate$lambda$14(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvAnnouncementTitle);
    }

    public static final TextView findAnnouncementView_delegate$lambda$15(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvAnnouncement);
    }

    public static final TextView findBroadcastView_delegate$lambda$16(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvBroadcast);
    }

    public static final TextView findDescTitleView_delegate$lambda$11(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvDescTitle);
    }

    public static final TextView findDescView_delegate$lambda$12(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvDesc);
    }

    public static final TextView findTitleView_delegate$lambda$10(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    public static final View findContentLayout_delegate$lambda$17(ActivityRuleFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.requireView().findViewById(R.id.mihaa_ctlLayout);
    }

    /**
     * Kept as a plain View because only its background drawable is set.
     */
    private final View getContentLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = contentLayout$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (View) value;
    }

    private final ImageView getCloseButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = closeButton$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    private final ImageView getEditButton() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = editButton$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    private final ImageView getTopBgImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = topBgImage$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView) value;
    }

    /**
     * The same view is the text the broadcast click sends, the text the edit dialog starts from,
     * and the target of the server's tertiaryLabel.
     */
    private final TextView getInputView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = inputView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    private final TextView getStageRulesView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Object value = stageRulesView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * The layout is inflated with attachToRoot false; the fragment attaches the returned view, and
     * requireView() in the lookups depends on that return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_kroom_fragment_acti_rule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first so the base dialog sets up its own view state before the listeners and
        // views are touched.
        super.onViewCreated(view, savedInstanceState);
        getCloseButton().setOnClickListener(v -> onViewCreated$lambda$0(this, v));
        getBroadcastView().setOnClickListener(v -> onViewCreated$lambda$1(this, v));
        getEditButton().setOnClickListener(v -> onViewCreated$lambda$2(this, v));
        getTopBgImage().setVisibility(View.VISIBLE);
        // The top background image and the content layout's rounded white background are both
        // loaded through ImageLoaderProxy rather than set in XML.
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_gift_gift_atlas_pre_top_bg, getTopBgImage());
        ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_shape_bg_white_top_r13, getContentLayout());
        // A null self user is handled like a non-manager: the edit icon and broadcast text keep
        // their layout visibility.
        RoomUserInfo selfUser = RoomController.getInstance().getSelfUser();
        // only managers may edit the announcement and broadcast it
        if (selfUser != null && selfUser.isManager()) {
            getEditButton().setVisibility(View.VISIBLE);
            getBroadcastView().setVisibility(View.VISIBLE);
            // Only the bottom padding changes, to Dimens2.BOTTOM_PADDING. Start, top and end are
            // read back so they stay as laid out.
            getInputView().setPaddingRelative(getInputView().getPaddingStart(), getInputView().getPaddingTop(), getInputView().getPaddingEnd(), Dimens2.BOTTOM_PADDING);
        }
        // Titles come from string resources at runtime, so they replace any text in the layout.
        getRuleTitleView().setText(ResourceStrings.getString(R.string.mihaa_activity_rule));
        getDescriptionView().setText(ResourceStrings.getString(R.string.mihaa_activity_description));
        getStageRulesView().setText(ResourceStrings.getString(R.string.mihaa_activity_stage_rules));
        getBroadcastView().setText(ResourceStrings.getString(R.string.mihaa_broadcast));
        // The request is keyed by the current room id and the id of the room controller's red
        // envelope state, both read once at this moment.
        HttpClient.request(RequestParams4.build(RoomController.getInstance().getRoomId(), RoomController.getInstance().getRedEnvelopeState().id), new RequestCallback() {
            @Override
            public void onFailure(int retCode, String retMsg, int userData, Object userOb) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void handleSuccess(int retCode, ApiResponse2<RecordItem2> response, int userData, Object userOb) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The response may arrive after the dialog is dismissed. isActive() stops writes
                // to a fragment that is gone, and a null response or null data changes nothing.
                if (ActivityRuleFragment.this.isActive() && response != null) {
                    RecordItem2 record = response.data;
                    if (record != null) {
                        // secondaryLabel goes to the mihaa_tvDesc view and tertiaryLabel to the
                        // input view, which the broadcast and edit actions then use.
                        ActivityRuleFragment.this.getAnnouncementView().setText(record.secondaryLabel);
                        ActivityRuleFragment.this.getInputView().setText(record.tertiaryLabel);
                    }
                }
            }

            @Override
            public void onSuccess(int retCode, Object obj, int userData, Object userOb) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                handleSuccess(retCode, (ApiResponse2) obj, userData, userOb);
            }
        });
    }
}
