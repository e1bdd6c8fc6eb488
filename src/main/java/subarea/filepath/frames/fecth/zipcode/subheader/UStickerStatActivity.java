/*
 * Shows a gift-ranking details screen. onCreate inflates the layout, binds views, copies the
 * target id and rank type from intent extras into a GiftRankViewModel, fills the header with
 * placeholder text, embeds a user-list fragment and then observes the view model's gift state and
 * rank list. bindRankData turns a (code, ItemBundle) pair into the description line and the
 * signed-in user's own rank row. View fields start null and are filled only by bindViews, so it
 * must run after setContentView and before any getter, each of which throws on a null field. The
 * static bridge methods forward to private handlers so lambdas and observers can reach them.
 */
package subarea.filepath.frames.fecth.zipcode.subheader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.util.Pair;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.registery.spalsh.CalendarLocationModelActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ActivityRouter;
import unnamed.BaseViewModel2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GiftRankViewModel;
import unnamed.ImageLoaderProxy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemBundle;
import kotlin.LazyKt;
import unnamed.RankAdapter;
import unnamed.RankObserver;
import unnamed.ResourceStrings;
import unnamed.StatConsumer;
import unnamed.StringDecoder;
import unnamed.UserBadgeUtils;
import unnamed.UserListFragment;
import unnamed.UserRank;
import unnamed.UserSession;
import unnamed.ViewModelUtils;

public final class UStickerStatActivity extends CalendarLocationModelActivity {

    /**
     * Shared launcher; the marker constructor only forwards to the private one.
     */
    public static final Launcher companion = new Launcher((DefaultConstructorMarker) null);

    /**
     * Both extra keys are decoded once at class load, and onCreate reads each as an int with
     * default 0, so Launcher.launch must use these same constants.
     */
    public static final String EXTRA_TARGET_ID = StringDecoder.decode("HxMVTwMwAh1HBw===");
    public static final String EXTRA_RANK_TYPE = StringDecoder.decode("HxMVTwMwAgdK=");
    /**
     * These view fields stay null until bindViews runs their setters; the matching getters throw
     * rather than return null.
     */
    public TextView tvCharmValue;
    public TextView tvRank;
    public CircleImageView ivUserAvatar;
    public TextView tvUserName;
    public TextView tvAction;
    public View mySelfRank;
    public TextView tvGiftInfoDesc;

    public UStickerStatActivity() {
        // The lazy adapter initializer is created but its result is not kept
        LazyKt.lazy(() -> getRankAdapter(this));
    }

    /**
     * The description is set whenever the pair's second element is present, whatever the code; the
     * own-rank row is filled only when the code is also 0 and the bundle has an owner. For
     * example, rank 3 with charm 120 shows "3" and the charm text formatted with 120, while rank 0
     * shows the same placeholder onCreate uses plus the not-sent-gift text. The avatar loads in
     * both cases.
     */
    private static final void bindRankData(UStickerStatActivity activity, Pair result) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result != null) {
            // The cast throws ClassCastException if the second element is not an ItemBundle.
            ItemBundle bundle = (ItemBundle) result.second;
            if (bundle != null) {
                activity.getTvGiftInfoDesc().setText(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_dynamic_gift_rank_desc), Integer.valueOf(bundle.count), Long.valueOf(bundle.updatedAt))));
            }
            // A null code skips the own-rank row instead of failing on unboxing.
            Integer code = (Integer) result.first;
            // Only a successful result (code 0) carries the user's own rank
            if (code != null && code.intValue() == 0) {
                if (bundle != null) {
                    UserRank userRank = bundle.owner;
                    if (userRank != null) {
                        activity.getTvRank().setText(userRank.rank > 0 ? String.valueOf(userRank.rank) : StringDecoder.decode("QlJK="));
                        activity.getTvUserName().setText(userRank.name);
                        activity.getTvCharmValue().setText(userRank.rank > 0 ? UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_charm_value_num), Long.valueOf(userRank.charm)) : ResourceStrings.getString(R.string.mihaa_not_sent_gift));
                        ImageLoaderProxy.getInstance().displayInImageView(userRank.avatarUrl, activity.getIvUserAvatar());
                    }
                }
            }
        }
    }

    /**
     * Each lookup must find its view, because every setter rejects null with an exception. Only
     * the text views, the avatar and the own-rank row are kept in fields.
     */
    private final void bindViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setActionView((ActionMenuView) findViewById(R.id.mihaa_action));
        setMySelfRank(findViewById(R.id.mihaa_mySelfRank));
        setTvGiftInfoDesc((TextView) findViewById(R.id.mihaa_tvGiftInfoDesc));
        setSubLayout((FrameLayout) findViewById(R.id.mihaa_subLayout));
        setTvRank((TextView) findViewById(R.id.mihaa_tvRank));
        setIvUserAvatar((CircleImageView) findViewById(R.id.mihaa_ivUserAvatar));
        setRankIconView((ImageView) findViewById(R.id.mihaa_ivRank));
        setTvUserName((TextView) findViewById(R.id.mihaa_tvUserName));
        setTvCharmValue((TextView) findViewById(R.id.mihaa_tvCharmValue));
        setTvAction((TextView) findViewById(R.id.mihaa_tvAction));
        setArrowView((ImageView) findViewById(R.id.mihaa_ivArrow));
        setRecyGift((RecyclerView) findViewById(R.id.mihaa_recyGift));
    }

    /**
     * Opens the profile of the signed-in user from UserSession, not of the target id, and ignores
     * the clicked view.
     */
    private static final void openProfile(UStickerStatActivity activity, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AudioKit6AKDripActivity.Companion.open(activity.getActivity(), UserSession.getUserId());
    }

    /**
     * postValue queues TRUE for the loading-state observers, so it can be called from any thread
     * and they get it later on the main thread.
     */
    private static final void openGiftPanel(UStickerStatActivity activity, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((GiftRankViewModel) activity.viewModel).getLoadingState().postValue(Boolean.TRUE);
    }

    /**
     * Changes nothing on screen; with a null pair or a null first element it returns at once.
     */
    private static final void handleGiftStatus(Pair params) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (params != null && params.first != null) {
            UserSession.getUserId();
        }
    }

    /**
     * Builds a new adapter bound to getActivity() on every call, so repeated calls share no state.
     */
    private static final RankAdapter createRankAdapter(UStickerStatActivity activity) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RankAdapter adapter = new RankAdapter(activity.getActivity());
        return adapter;
    }

    /**
     * This setter and the other view setters that assign no field only check for null.
     */
    public final void setActionView(ActionMenuView actionMenuView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(actionMenuView, "<set-?>");
    }

    public final void setArrowView(ImageView imageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
    }

    public final void setRankIconView(ImageView imageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
    }

    /**
     * Stores the avatar after the null check; getIvUserAvatar reads it back, and onCreate attaches
     * the profile click listener to it.
     */
    public final void setIvUserAvatar(CircleImageView circleImageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(circleImageView, "<set-?>");
        this.ivUserAvatar = circleImageView;
    }

    public final void setRecyGift(RecyclerView recyclerView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
    }

    public final void setSubLayout(FrameLayout frameLayout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(frameLayout, "<set-?>");
    }

    public final void setTvAction(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvAction = textView;
    }

    public final void setTvCharmValue(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvCharmValue = textView;
    }

    /**
     * Returns the stored view or throws UninitializedPropertyAccessException naming the property.
     * The return after the throw call is never reached because that call always throws.
     */
    public final TextView getTvGiftInfoDesc() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvGiftInfoDesc;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvGiftInfoDesc");
        return null;
    }

    public final void setTvGiftInfoDesc(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvGiftInfoDesc = textView;
    }

    public final void setTvRank(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvRank = textView;
    }

    public final void setTvUserName(TextView textView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvUserName = textView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters: setContentView must precede bindViews so lookups find views, and
        // bindViews must precede every getter below.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(bundle);
        setContentView(R.layout.mihaa_activity_gift_ranking_details);
        bindViews();
        ((GiftRankViewModel) viewModel).setTargetId(getIntent().getIntExtra(EXTRA_TARGET_ID, 0));
        // A missing rank type is also 0, which the own-rank check below compares against the user
        // id.
        int intExtra = getIntent().getIntExtra(EXTRA_RANK_TYPE, 0);
        ((GiftRankViewModel) viewModel).setRankType(intExtra);
        toggleCheckState(R.string.mihaa_gift_rank, true);
        // The own-rank row takes no space when the rank type equals the
        // signed-in user's id.
        if (intExtra == UserSession.getUserId()) {
            getMySelfRank().setVisibility(View.GONE);
        }
        // Until rank data arrives, the description is formatted with 0 and 0 in place of the count
        // and update time.
        getTvGiftInfoDesc().setText(Html.fromHtml(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_dynamic_gift_rank_desc), Integer.valueOf(0), Integer.valueOf(0))));
        getTvCharmValue().setText(ResourceStrings.getString(R.string.mihaa_not_sent_gift));
        getTvAction().setText(ResourceStrings.getString(R.string.mihaa_send_gift));
        getTvAction().setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_pure_white));
        getTvAction().setBackgroundResource(R.drawable.mihaa_shape_bg_blue_r30);
        // Same placeholder that bindRankData shows for a rank of 0 or less.
        getTvRank().setText(StringDecoder.decode("QlJK="));
        // The fragment goes into the same sub layout bindViews looked up and carries a decoded tag
        // that can be used to find it later.
        getSupportFragmentManager().beginTransaction().replace(R.id.mihaa_subLayout, UserListFragment.Companion.create(), StringDecoder.decode("HRMJRQ===")).commit();
        // Both listeners go through the static bridges so the lambdas capture only this activity.
        getIvUserAvatar().setOnClickListener(clicked -> onProfileClick(this, clicked));
        // After this, the gift-state and rank-list observers are tied to this activity's lifecycle
        // and stop when it is destroyed.
        getTvAction().setOnClickListener(clicked -> onGiftPanelClick(this, clicked));
        ((GiftRankViewModel) viewModel).getGiftState().observe(this, new StatConsumer());
        ((GiftRankViewModel) viewModel).getRankList().observe(this, new RankObserver(this, 11));
    }

    public final CircleImageView getIvUserAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CircleImageView circleImageView = this.ivUserAvatar;
        if (circleImageView != null) {
            return circleImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivUserAvatar");
        return null;
    }

    public final TextView getTvAction() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvAction;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvAction");
        return null;
    }

    public final TextView getTvCharmValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvCharmValue;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvCharmValue");
        return null;
    }

    public final TextView getTvRank() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvRank;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvRank");
        return null;
    }

    public final void setMySelfRank(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mySelfRank = view;
    }

    public final TextView getTvUserName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView textView = this.tvUserName;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvUserName");
        return null;
    }

    /**
     * Read by onCreate to hide the own-rank row; throws if bindViews has not stored it.
     */
    public final View getMySelfRank() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = this.mySelfRank;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mySelfRank");
        return null;
    }

    @Override
    public BaseViewModel2 createViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        GiftRankViewModel giftViewModel = getGiftViewModel();
        return giftViewModel;
    }

    public GiftRankViewModel getGiftViewModel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Looked up through ViewModelUtils with this activity as owner; a null result throws at
        // the next check rather than later at a cast.
        BaseViewModel2 viewModel = ViewModelUtils.getViewModel(this, GiftRankViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "getViewModel(...)");
        return (GiftRankViewModel) viewModel;
    }

    /**
     * The static bridges below only forward, so a handler's behaviour changes in its private
     * method, not here.
     */
    public static void onProfileClick(UStickerStatActivity activity, View view) {
        openProfile(activity, view);
    }

    public static void onGiftPanelClick(UStickerStatActivity activity, View view) {
        openGiftPanel(activity, view);
    }

    public static void onGiftStateChanged(Pair pair) {
        handleGiftStatus(pair);
    }

    public static void onRankDataChanged(UStickerStatActivity activity, Pair pair) {
        bindRankData(activity, pair);
    }

    public static RankAdapter getRankAdapter(UStickerStatActivity activity) {
        return createRankAdapter(activity);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both ints are stored under the keys onCreate reads. The activity is started through
         * ActivityRouter.startActivitySafely rather than directly, and a null context throws
         * first.
         */
        public final void launch(Context context, int targetId, int rankType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(context, "context");
            ActivityRouter.startActivitySafely(context, new Intent(context, UStickerStatActivity.class).putExtra(UStickerStatActivity.EXTRA_TARGET_ID, targetId).putExtra(UStickerStatActivity.EXTRA_RANK_TYPE, rankType));
        }
    }
}
