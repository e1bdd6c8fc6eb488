/*
 * Shows a dialog for a pair of users. It inflates its layout, fills fixed labels and loads a
 * background: first a bundled drawable, then an optional URL passed through newInstance. It then
 * observes member data from RingRecordViewModel and redraws avatars, names, level, rank, intimacy
 * and ring on each emission through updateCpInfo. Each view getter reads a Lazy delegate built
 * from a CpDialogViewFinder; the finder runs once on first access and its result is cached. The
 * private onViewCreated$lambda methods look views up by id through requireView, and the public
 * access$ methods forward to them unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CpDialogFragment extends BaseDialogFragment3 {
    /**
     * Shared factory holder; newInstance is the way to build the fragment with its background URL
     * argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Lazy runs its CpDialogViewFinder on the first getValue call and returns that same result
     * afterwards, so constructing the fragment looks nothing up.
     */
    public final Lazy bgView$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 0));
    public final Lazy endAvatar$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 11));
    public final Lazy endLevelText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 12));
    public final Lazy ringView$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 13));
    public final Lazy startAvatar$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 14));
    public final Lazy levelLabelText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 1));
    /**
     * These six delegates are final and have no initializer, so the constructor must assign each
     * of them exactly once.
     */
    public final Lazy intimacyValueText$delegate;
    public final Lazy dayCountText$delegate;
    public final Lazy levelValueText$delegate;
    public final Lazy intimacyLabelText$delegate;
    public final Lazy rankValueText$delegate;
    public final Lazy rankLabelText$delegate;

    /**
     * Creates the remaining Lazy delegates; none of them resolves anything until its getter is
     * first called.
     */
    public CpDialogFragment() {
        // Indices 2, 5 and 8 are created but never kept
        LazyKt.lazy(new CpDialogViewFinder(this, 2));
        this.intimacyValueText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 3));
        this.dayCountText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 4));
        LazyKt.lazy(new CpDialogViewFinder(this, 5));
        this.levelValueText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 6));
        this.intimacyLabelText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 7));
        LazyKt.lazy(new CpDialogViewFinder(this, 8));
        this.rankValueText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 9));
        this.rankLabelText$delegate = LazyKt.lazy(new CpDialogViewFinder(this, 10));
    }

    /**
     * Casts the delegate's value to RMSquareBtnManagerView. The non-null check throws instead of
     * returning null if the first evaluation yielded null, and Lazy keeps that null, so later
     * calls throw too.
     */
    private final RMSquareBtnManagerView getRingView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.ringView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RMSquareBtnManagerView) value;
    }

    /**
     * Both calls in onViewCreated get the one cached instance, so a later URL load replaces the
     * drawable on the same view.
     */
    private final RMSquareBtnManagerView getBgView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.bgView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (RMSquareBtnManagerView) value;
    }

    /**
     * Avatar for cpInfo.startUser, filled by updateCpInfo through ImageLoaderProxy.
     */
    private final CircleImageView getStartAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.startAvatar$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (CircleImageView) value;
    }

    /**
     * Avatar for cpInfo.endUser, filled by updateCpInfo through ImageLoaderProxy.
     */
    private final CircleImageView getEndAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.endAvatar$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (CircleImageView) value;
    }

    /**
     * updateCpInfo writes the start user's nickname into this view.
     */
    private final TextView getLevelLabelText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.levelLabelText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * updateCpInfo writes the end user's nickname into this view.
     */
    private final TextView getEndLevelText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.endLevelText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the fixed days label text in onViewCreated.
     */
    private final TextView getDayCountText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.dayCountText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the rank once updateCpInfo has formatted it with the limit 99.
     */
    private final TextView getRankValueText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.rankValueText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the level text formatted from the mihaa_lv_num pattern.
     */
    private final TextView getLevelValueText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.levelValueText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the fixed intimacy label text in onViewCreated.
     */
    private final TextView getIntimacyLabelText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.intimacyLabelText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the fixed rank label text in onViewCreated.
     */
    private final TextView getRankLabelText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.rankLabelText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * Receives the raw intimacy number as text.
     */
    private final TextView getIntimacyValueText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Object value = this.intimacyValueText$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view yet or it was
     * destroyed, so this lookup works only between onCreateView and onDestroyView.
     */
    private static final CircleImageView onViewCreated$lambda$1(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (CircleImageView) this$0.requireView().findViewById(R.id.mihaa_ivAvatarEnd);
    }

    /**
     * The explicit cast assumes the layout declares this id as a TextView; any other view type
     * raises ClassCastException.
     */
    private static final TextView onViewCreated$lambda$10(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvCpRank);
    }

    private static final TextView onViewCreated$lambda$11(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvCpTime);
    }

    private static final CircleImageView onViewCreated$lambda$12(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (CircleImageView) this$0.requireView().findViewById(R.id.mihaa_ivAvatarStart);
    }

    private static final TextView onViewCreated$lambda$13(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvUserNameEnd);
    }

    private static final TextView onViewCreated$lambda$14(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvUserNameStart);
    }

    /**
     * Resolves mihaa_animRing in the inflated layout; the same requireView timing rule applies.
     */
    private static final RMSquareBtnManagerView onViewCreated$lambda$15(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RMSquareBtnManagerView) this$0.requireView().findViewById(R.id.mihaa_animRing);
    }

    /**
     * Resolves mihaa_animView in the inflated layout; the same requireView timing rule applies.
     */
    private static final RMSquareBtnManagerView onViewCreated$lambda$16(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (RMSquareBtnManagerView) this$0.requireView().findViewById(R.id.mihaa_animView);
    }

    private static final TextView onViewCreated$lambda$3(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvCpLevel);
    }

    /**
     * Returns an ImageView, so the layout must declare mihaa_ivCPRank as an ImageView or a
     * subclass of it.
     */
    private static final ImageView onViewCreated$lambda$4(CpDialogFragment cpDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(cpDialogFragment, "this$0");
        return (ImageView) cpDialogFragment.requireView().findViewById(R.id.mihaa_ivCPRank);
    }

    private static final TextView onViewCreated$lambda$5(CpDialogFragment cpDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(cpDialogFragment, "this$0");
        return (TextView) cpDialogFragment.requireView().findViewById(R.id.mihaa_tvCpRankValue);
    }

    private static final ImageView onViewCreated$lambda$6(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivCpLevel);
    }

    private static final TextView onViewCreated$lambda$7(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvCpDay);
    }

    private static final ImageView onViewCreated$lambda$8(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (ImageView) this$0.requireView().findViewById(R.id.mihaa_ivCpTime);
    }

    private static final TextView onViewCreated$lambda$9(CpDialogFragment this$0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return (TextView) this$0.requireView().findViewById(R.id.mihaa_tvCpLevelValue);
    }

    /**
     * Forwards an observed CpInfo to updateCpInfo; a null value is passed through and ignored
     * there.
     */
    private static final void onViewCreated$lambda$17(CpDialogFragment this$0, CpInfo cpInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateCpInfo(cpInfo);
    }

    /**
     * Public static bridge that forwards to the private lookup unchanged, so code outside this
     * class can invoke it.
     */
    public static TextView access$onViewCreated$lambda$7(CpDialogFragment this$0) {
        return onViewCreated$lambda$7(this$0);
    }

    public static TextView access$onViewCreated$lambda$10(CpDialogFragment this$0) {
        return onViewCreated$lambda$10(this$0);
    }

    public static TextView access$onViewCreated$lambda$13(CpDialogFragment this$0) {
        return onViewCreated$lambda$13(this$0);
    }

    public static ImageView access$onViewCreated$lambda$6(CpDialogFragment this$0) {
        return onViewCreated$lambda$6(this$0);
    }

    public static ImageView access$onViewCreated$lambda$4(CpDialogFragment this$0) {
        return onViewCreated$lambda$4(this$0);
    }

    public static CircleImageView access$onViewCreated$lambda$12(CpDialogFragment this$0) {
        return onViewCreated$lambda$12(this$0);
    }

    public static TextView access$onViewCreated$lambda$3(CpDialogFragment this$0) {
        return onViewCreated$lambda$3(this$0);
    }

    public static RMSquareBtnManagerView access$onViewCreated$lambda$16(CpDialogFragment this$0) {
        return onViewCreated$lambda$16(this$0);
    }

    public static void access$onViewCreated$lambda$17(CpDialogFragment this$0, CpInfo cpInfo) {
        onViewCreated$lambda$17(this$0, cpInfo);
    }

    public static TextView access$onViewCreated$lambda$5(CpDialogFragment this$0) {
        return onViewCreated$lambda$5(this$0);
    }

    public static TextView access$onViewCreated$lambda$9(CpDialogFragment this$0) {
        return onViewCreated$lambda$9(this$0);
    }

    public static CircleImageView access$onViewCreated$lambda$1(CpDialogFragment this$0) {
        return onViewCreated$lambda$1(this$0);
    }

    public static RMSquareBtnManagerView access$onViewCreated$lambda$15(CpDialogFragment this$0) {
        return onViewCreated$lambda$15(this$0);
    }

    public static ImageView access$onViewCreated$lambda$8(CpDialogFragment this$0) {
        return onViewCreated$lambda$8(this$0);
    }

    public static TextView access$onViewCreated$lambda$11(CpDialogFragment this$0) {
        return onViewCreated$lambda$11(this$0);
    }

    public static TextView access$onViewCreated$lambda$14(CpDialogFragment this$0) {
        return onViewCreated$lambda$14(this$0);
    }

    /**
     * Builds the base dialog, then narrows its window width; getWindow may be null, in which case
     * the dialog is returned unchanged.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window is only as wide as
                // its content; the attributes object is changed in place.
                attributes.width = -2;
            }
        }
        return dialog;
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view itself; passing
     * the container still lets its layout params apply to the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_cp_fragment_bg_pre, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // These three labels are fixed resource strings. The value views beside them keep whatever
        // the layout defines until updateCpInfo gets data.
        getRankLabelText().setText(ResourceStrings.getString(R.string.mihaa_cp_rank_text));
        getDayCountText().setText(ResourceStrings.getString(R.string.mihaa_cp_days_text));
        getIntimacyLabelText().setText(ResourceStrings.getString(R.string.mihaa_intimacy_value));
        // The bundled drawable is loaded first, so a background shows even without a URL argument;
        // a URL, when present, is loaded into the same view afterwards.
        getBgView().load(R.drawable.mihaa_cp_homepage_bg);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // This must decode to the same key that newInstance writes under; otherwise bgUrl is
            // null and the drawable stays.
            String key = StringDecoder.decode("DRU4WxwD=");
            String bgUrl = arguments.getString(key);
            // getString returns null when the key is absent, which keeps the drawable background.
            if (bgUrl != null) {
                getBgView().load(bgUrl);
            }
        }
        // Observing with the view lifecycle owner delivers emissions only while the view is active
        // and removes the observer when the view is destroyed, so updateCpInfo does not run after
        // the view is gone.
        ViewModelUtils.get(this, RingRecordViewModel.class).getMemberData().observe(getViewLifecycleOwner(), this::updateCpInfo);
    }

    /**
     * A null CpInfo leaves every view unchanged. levelInfo, endUser, startUser and ring are
     * checked separately, so a partial CpInfo updates only the views whose data is present; the
     * rest keep earlier values.
     */
    public final void updateCpInfo(CpInfo cpInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (cpInfo != null) {
            getIntimacyValueText().setText(String.valueOf(cpInfo.intimacy));
            // The rank and the limit 99 are both handed to UserBadgeUtils.formatCappedValue.
            getRankValueText().setText(UserBadgeUtils.formatCappedValue(cpInfo.rank, 99));
            CpInfo.LevelInfo levelInfo = cpInfo.levelInfo;
            if (levelInfo != null) {
                // The mihaa_lv_num string serves as a format pattern with the level as its single
                // argument; formatSafe does the substitution.
                getLevelValueText().setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_lv_num), Integer.valueOf(levelInfo.getLevel())));
            }
            CpInfo.UserInfo endUser = cpInfo.endUser;
            if (endUser != null) {
                // ImageLoaderProxy loads the avatar URL into the end avatar view; the nickname
                // goes to the view behind endLevelText$delegate.
                ImageLoaderProxy.getInstance().displayInImageView(endUser.avatarUrl, getEndAvatar());
                getEndLevelText().setText(endUser.nickname);
            }
            CpInfo.UserInfo startUser = cpInfo.startUser;
            if (startUser != null) {
                ImageLoaderProxy.getInstance().displayInImageView(startUser.avatarUrl, getStartAvatar());
                getLevelLabelText().setText(startUser.nickname);
                getLevelLabelText();
            }
            if (cpInfo.ring != null) {
                // The ring's source value is handed to the ring view's load method, the same
                // method that loads the background.
                getRingView().load(cpInfo.ring.source);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * url must be non-null, or checkNotNullParameter throws. It goes into a fresh Bundle under
         * the key onViewCreated reads, and the arguments are set on the new instance before
         * anything can attach it.
         */
        public final CpDialogFragment newInstance(String url) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(url, "url");
            Bundle bundle = new Bundle();
            CpDialogFragment $this$newInstance_u24lambda_u241 = new CpDialogFragment();
            bundle.putString(StringDecoder.decode("DRU4WxwD="), url);
            $this$newInstance_u24lambda_u241.setArguments(bundle);
            return $this$newInstance_u24lambda_u241;
        }

        /**
         * Takes the Kotlin default-constructor marker, ignores it and delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
