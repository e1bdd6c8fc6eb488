/*
 * Shows a profile card for one room user inside a dialog fragment. The user id comes from the
 * arguments. On the first resume the card sends four async requests: a gift atlas, a profile
 * record, a medal/VIP lookup and a family banner. Each callback checks isActive before touching
 * views. onViewCreated looks up the views and wires clicks. loadUserInfo merges the room's seat
 * and role data into the profile, then bindUserInfo fills the views and picks which action buttons
 * to show from the viewer's grade. onClick sends taps to activities, room-control calls or the
 * listener, and follow results come back through TaskDispatcher events 3103 and 3203.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.FTBaseViewManager;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity;
import subarea.filepath.frames.undirectional.Route;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Most clickable views share this class's onClick, which branches on the view id.
 * TaskDispatcher.EventSubscriber delivers the follow and unfollow results requested from the
 * follow button.
 */
public class UserInfoDialog extends BaseDialogFragment2
        implements View.OnClickListener, TaskDispatcher.EventSubscriber {

    /**
     * Held only in this field, never put in the arguments. A card rebuilt by the system therefore
     * has no listener, which is why onViewCreated dismisses restored cards.
     */
    public UserInfoListener listener;
    /**
     * Replaced several times. onResume sets a bare FeedItem holding only the id, onProfileLoaded
     * sets the fetched profile, and bindUserInfo assigns whatever it is given, null included.
     * onClick reads the value current at tap time.
     */
    public FeedItem userInfo;

    /**
     * The three adapters are created with the fragment and attached to their RecyclerViews in
     * onViewCreated. Async callbacks may therefore feed them data before or after the lists are
     * laid out.
     */
    public final MedalAdapter medalAdapter = new MedalAdapter();
    public final UserTitleAdapter titleAdapter = new UserTitleAdapter();  //用户徽章
    public final UserGiftCellDelegate giftAdapter = new UserGiftCellDelegate();  //礼物
    /**
     * All view fields stay null until onViewCreated assigns them. Any method that touches them
     * must run after the view exists, which the isActive checks in the callbacks ensure.
     */
    public View topBgView, sendGiftContainer,sendGiftLayout, familyContainer, giftContainer, lineView, bottomGapView, actionView, actionLayout,
            cpLayoutView,nobleLayout;
    public TextView identityText, giftAtlasText, userNameText, followText, guildText, familyNameText, micActionText, micStatusText,
            sendGiftText, userManagementText, kickOutText, loveValueText,reportText,membershipText,nobleLevelText;
    public FrameLayout  userManagementLayout, micStatusLayout, kickOutLayout,kickRoomLayout;
    public WealthLevelView wealthLevelView;
    public RecyclerView titleRecycler, medalRecycler, giftRecycler;
    public RMSquareBtnManagerView identityAnimView, ringView, hallLevelView;
    public VSVoiceBusinessUIDataSourceView ringFlashView;
    public ImageView giftImage,reportImage,atImage,familyIconImage,cpLevelImage,nobleLevelImage,nobleVipImage,familyImage,hall;
    public F364673View uidView;
    public QOfflineMapView avatarView, ringAvatarView;
    public RMSquareBtnManagerView  frontBgView;


    /**
     * onResume runs again each time the user comes back from another screen. This flag makes the
     * requests fire once per fragment instance, not once per resume.
     */
    public boolean firstResume = true;

    /**
     * The id goes into the arguments bundle so it survives in the fragment. The listener is only
     * set on the instance and is not saved anywhere.
     */
    public static UserInfoDialog newInstance(int userId, UserInfoListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle bundle = new Bundle();
        // The key must match the one read in onResume; a different key would make getInt fall back
        // to 0.
        bundle.putInt(StringDecoder.decode("GhsD="), userId);
        UserInfoDialog fragment = new UserInfoDialog();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Computed once when the class loads, as screen width times 1220 divided by 750. Multiplying
     * first keeps integer precision: a 1080-pixel screen gives 1317600 / 750 = 1756, and a
     * 750-pixel screen gives exactly 1220. onViewCreated uses it as the front background's maximum
     * width.
     */
    public static final int contentWidth = (Dimens2.screenWidth() * 1220) / 750;


    public transient float savedOffset;

    public transient int reserved;


    public void onProgress(int current, int max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
        // Subscribes to the same two event codes that the follow button passes to
        // BlacklistManager, so onTaskEvent hears the results of those requests.
        TaskDispatcher.getInstance().register(this, 3203, 3103);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.mihaa_pop_user_info, container, false);
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Stops follow events from reaching a card whose views are gone. onTaskEvent still checks
        // isActive for events already in flight.
        TaskDispatcher.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        // onResume always runs after onViewCreated, so loadFamilyBanner and every callback below
        // can rely on the view fields being set.
        if (firstResume) {
            firstResume = false;
            // Gives onClick and updateHallLevel a non-null object carrying the id until the
            // profile request answers.
            userInfo = new FeedItem();
            if (getArguments() != null) {
                // A missing key yields 0; the requests below are then sent for id 0.
                int uid = getArguments().getInt(StringDecoder.decode("GhsD="), 0);
                userInfo.setCode(uid);
                // With the feature flag off, this starts its own request; with it on, it only
                // hides the family row at once.
                loadFamilyBanner(uid);
                // Gift atlas request. Its result fills the gift row and leaves it hidden when the
                // list is empty.
                HttpClient.send(RequestParams2.buildTypeParams(uid), new RequestCallback() {
                    public transient float weight;
                    public transient char marker;
                    public transient long stamp;

                    @Override
                    public void onFailure(int responseCode, String errorMessage, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public void reset() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public int indexOf(char symbol) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public int compare(long first, long second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    // A typed handler reached from onSuccess. It shows the total count, a level
                    // icon taken from the first item, and at most three items.
                    public void onResult(int responseCode, ApiResponse2<GiftPageResult> response, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The response can arrive after the card was dismissed or its activity
                        // finished; touching views then would act on a dead UI.
                        if (!isActive()) {
                            return;
                        }
                        // A null body, a null list or an empty list all hide the whole gift row,
                        // so no empty frame is left on screen.
                        if (response.data == null || response.data.items == null || response.data.items.size() < 1) {
                            giftContainer.setVisibility(View.GONE);
                        } else {
                            GiftPageResult pageResult = response.data;
                            giftContainer.setVisibility(View.VISIBLE);
                            giftAtlasText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_x_num), pageResult.total));
                            GiftAtlasItem giftItem = pageResult.items.get(0);
                            int giftLevelIcon = 0;
                            // Only levels 1, 2 and 3 pick their own icon. Any other level, such as
                            // 0 or 5, leaves giftLevelIcon at 0, and the check below turns it into
                            // the level-1 icon.
                            switch (giftItem.level) {
                                case 1:
                                    giftLevelIcon = R.drawable.mihaa_kroom_user_card_gift_1;
                                    break;
                                case 2:
                                    giftLevelIcon = R.drawable.mihaa_kroom_user_card_gift_2;
                                    break;
                                case 3:
                                    giftLevelIcon = R.drawable.mihaa_kroom_user_card_gift_3;
                                    break;
                            }

                            if (giftLevelIcon == 0) {
                                giftLevelIcon = R.drawable.mihaa_kroom_user_card_gift_1;
                            }
                            List<GiftAtlasItem> giftList = new ArrayList<>();
                            // Copies items until index 2 has been added. A list of five yields
                            // items 0, 1 and 2; a list of two yields both.
                            for (int i = 0; i < pageResult.items.size(); i++) {
                                giftList.add(pageResult.items.get(i));
                                if (i == 2) {
                                    break;
                                }
                            }
                            giftAdapter.setNewData(giftList);
                            ImageLoaderProxy.getInstance().displayInImageView(giftLevelIcon, giftImage);
                            ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_shape_kroom_user_gift_bg, giftContainer);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, Object response, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The generic type is erased at run time, so this cast is unchecked. A
                        // payload of another type only fails when onResult reads its fields.
                        onResult(responseCode, (ApiResponse2<GiftPageResult>) response, message, data);
                    }
                });
                // Fetches the full profile record. Its callback is onProfileLoaded, which binds
                // the whole card, so most of the views stay unfilled until this answers.
                ProfileCacheManager.getInstance().refreshRecord(uid,
                        (success, profile, extra) -> onProfileLoaded(success, profile, extra),
                        StringDecoder.decode("BgE4Wx0KBTFGDAQAOQEOFQI=="));

                // The medal lookup is scoped to the room the controller currently holds, so the
                // same user can show a different membership in another room.
                HttpClient.fetch(ContextProvider.medalParams(uid, RoomController.getInstance().getRoomId()), new RequestCallback() {
                    public transient int attempts;
                    public transient float factor;

                    @Override
                    public void onFailure(int responseCode, String errorMessage, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    public long span(int start, int end) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public float weight() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public void onResult(int responseCode, ApiResponse2<MedalInfoData> r, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        if (!isActive()) {
                            return;
                        }
                        // The membership label appears only when VIP info exists and has a
                        // non-blank icon URL. Every other case hides it, matching the hidden state
                        // set in onViewCreated.
                        if (r != null && r.data != null && r.data.getVipMedalInfo() != null && !UserBadgeUtils.isBlank(r.data.getVipMedalInfo().getIconUrl())) {
                            membershipText.setText(r.data.getVipMedalInfo().getVipName());
                            UserBadgeUtils.bindView(r.data.getVipMedalInfo().getIconUrl(), membershipText);
                            membershipText.setVisibility(View.VISIBLE);
                        } else {
                            membershipText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(int responseCode, Object response, int message, Object data) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        onResult(responseCode, (ApiResponse2<MedalInfoData>) response, message, data);
                    }
                });
            } else {
                dismissAllowingStateLoss();
            }

        }

    }

    /**
     * 家族信息
     */
    private void loadFamilyBanner(int uid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The same flag also hides the noble layout in hideNobleLayout. With it on, no family
        // request is sent at all.
        if (SnsCapaAlbumExport.isEnabled()) {
            familyContainer.setVisibility(View.GONE);
        } else {
            // Unlike the other two requests, this one passes the app cache directory path to
            // HttpClient.
            HttpClient.sendTo(AppConfig.cacheDirPath, PagedRequestFactory.familyParams(uid), new RequestCallback() {
                public transient long requestTime;
                public transient int retryCount;
                public transient float progress;

                @Override
                public void onFailure(int responseCode, String errorMessage, int message, Object data) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // A failure hides the banner, but only while the card is still alive to show
                    // it.
                    if (isActive()) {
                        familyContainer.setVisibility(View.GONE);
                    }
                }

                public void onTick(long elapsed) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public float ratio(int current, int total) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public float scale() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public void onResult(int responseCode, ApiResponse2<RecordData> response, int message, Object data) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    try {
                        // All four conditions must hold. toIntSafe turns the code into an int, and
                        // 0 or less counts as no family. If any condition fails, the container
                        // keeps whatever visibility it already had.
                        if (response.isSuccess() && response.data != null && isActive() && UserBadgeUtils.toIntSafe(response.data.getCode()) > 0) {
                            // One status value picks both the gradient colours and the tag image
                            // below.
                            int status = UserBadgeUtils.toIntSafe(response.data.getStatus());
                            familyContainer.setVisibility(View.VISIBLE);
                            // The orientation flips under right-to-left layout, so the colour run
                            // starts on the reading-start side in both directions.
                            GradientBuilder.of(familyContainer).gradient(FamilyLevelResources.getLevelGradientColors(status),
                                    UserBadgeUtils.isRtlLayout() ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT, 0, Dimens2.tagCornerRadius, 0, 0);
                            // The same default logo serves as placeholder, error and fallback
                            // image, so a missing or broken icon URL still shows a logo.
                            ImageLoaderProxy.getInstance().displayWithTransform(response.data.getCategory(), familyIconImage,
                                    new DisplayOptions.Builder().scaleType(ImageView.ScaleType.CENTER_CROP).placeholder(R.drawable.mihaa_default_diagram_logo)
                                            .error(R.drawable.mihaa_default_diagram_logo).fallback(R.drawable.mihaa_default_diagram_logo).build());
                            familyNameText.setText(response.data.getLabel());
                            ImageLoaderProxy.getInstance().displayInImageView(FamilyLevelResources.getFamilyTag(UserBadgeUtils.toIntSafe(response.data.getStatus())), familyImage);
                        }
                    } catch (Exception e) {
                        familyContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(int responseCode, Object response, int message, Object data) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    onResult(responseCode, (ApiResponse2<RecordData>) response, message, data);
                }
            });
        }

    }

    /**
     * A failed or empty answer keeps the current userInfo, the bare id-only item, so the card
     * keeps what it had. A good answer replaces it and runs the full bind.
     */
    private void onProfileLoaded(boolean success, FeedItem profile, Object extra) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (success && profile != null) {
            userInfo = profile;
            loadUserInfo(profile);
        }
    }

    /**
     * Opens the web-page activity with the resource URL from AppConfig. The tapped view is not
     * used.
     */
    private void openNobleLevelPage(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.startActivitySafely(getContext(), new Intent(getContext(), LinkAttrArrayEntityActivity.class)
                .putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.resUrl));
    }

    /**
     * Uses userInfo as it stands when tapped, not the item or position, so every medal opens the
     * same page for the shown user.
     */
    private void onMedalClick(ItemListAdapter adapter, View itemView, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        QAvatarPendantDIYManagerProtocolActivity.start(requireContext(), userInfo.getMaxValue());
    }

    /**
     * Always FALSE. As the medal layout manager's scroll callback, it keeps the horizontal medal
     * list from scrolling.
     */
    private static Boolean canScrollMedals() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Boolean.FALSE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // The listener lives only in its field and cannot be restored, so a recreated card closes
        // instead of offering a send-gift button that does nothing.
        if (savedInstanceState != null) {
            // dismissAllowingStateLoss does not return early, so the rest of the method still
            // binds every field. Async callbacks arriving before the dismissal completes then find
            // no null views.
            dismissAllowingStateLoss();
        }

        // The full-screen backdrop closes the card through the first branch of onClick.
        view.findViewById(R.id.mihaa_rl_bg).setOnClickListener(this);
        topBgView = view.findViewById(R.id.mihaa_rl_top);
        // onClick has no branch for this id, so taps here do nothing. Making the view clickable
        // still consumes them, so taps on the card body do not reach the backdrop that closes the
        // card.
        topBgView.setOnClickListener(this);
        frontBgView = view.findViewById(R.id.mihaa_ivFrontBg);

        // Builds a white rounded background with top corners set to the dialog radius. It is saved
        // right after so it can be restored later.
        GradientBuilder.of(frontBgView)
                .solid(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white), Dimens2.dialogCornerRadius)
                .corners(Dimens2.dialogCornerRadius, Dimens2.dialogCornerRadius, 0, 0).prepare().stack().padding(0, 0, Dimens2.dp(180.0f), 0, 0);
        // An animated background clears the view's drawable when it starts. bindUserInfo puts this
        // saved drawable back when a later bind has no animation.
        frontBgDefault = frontBgView.getBackground();
        frontBgView.getSizeDelegate().setMaxWidth(contentWidth);

        //富豪
        wealthLevelView = view.findViewById(R.id.mihaa_wealthLevelView);
        hall = view.findViewById(R.id.mihaa_hall_of_fame);
        wealthLevelView.setOnClickListener(this);

        sendGiftContainer = view.findViewById(R.id.mihaa_flSendGift2);
        sendGiftText = view.findViewById(R.id.mihaa_tvSentGift);
        sendGiftText.setOnClickListener(this);
        // sendGiftLayout's visibility later decides, in setActionLayout, whether the action
        // buttons get rounded solid backgrounds.
        sendGiftLayout = HashUtils2.findWithLabel(R.string.mihaa_send_gift, sendGiftText, view, R.id.mihaa_bottomAction);

        familyContainer = view.findViewById(R.id.mihaa_flFamily);
        familyContainer.setOnClickListener(this);
        membershipText = view.findViewById(R.id.mihaa_layoutMembership);
        membershipText.setOnClickListener(this);
        // Stays hidden until the medal lookup confirms a VIP icon.
        membershipText.setVisibility(View.GONE);
        familyIconImage = view.findViewById(R.id.mihaa_ivFamilyIcon);

        reportText = view.findViewById(R.id.mihaa_tvReport);
        reportText.setOnClickListener(this);
        // The id passed is mihaa_ivSendGift, the id onClick handles in its send-gift branch.
        // setFollowedStyle also gives this image gift icons.
        reportImage = (ImageView) HashUtils2.findWithLabel(R.string.mihaa_report, reportText, view, R.id.mihaa_ivSendGift);
        reportImage.setOnClickListener(this);
        followText = view.findViewById(R.id.mihaa_tvFollow);
        // Taps go to the surrounding frame; followText only shows the current state through its
        // drawable.
        view.findViewById(R.id.mihaa_flFollow).setOnClickListener(this);

        nobleLevelImage = view.findViewById(R.id.mihaa_ivNobleLevel);
        nobleLayout = view.findViewById(R.id.mihaa_layout_noble);
        // The noble row uses its own lambda rather than the shared onClick.
        nobleLayout.setOnClickListener(v -> openNobleLevelPage(v));
        nobleLevelText = view.findViewById(R.id.mihaa_tv_noble_level);
        nobleVipImage = view.findViewById(R.id.mihaa_iv_noble_vip);

        lineView = view.findViewById(R.id.mihaa_viewLine1);
        bottomGapView = view.findViewById(R.id.mihaa_viewBottomGap);
        atImage = view.findViewById(R.id.mihaa_ivAt);
        view.findViewById(R.id.mihaa_flAt).setOnClickListener(this);
        giftContainer = view.findViewById(R.id.mihaa_clGift);
        giftContainer.setOnClickListener(this);
        // Both lookups are cast to TextView. A view of another type here would throw
        // ClassCastException while the card is being set up.
        giftAtlasText = TextView.class.cast(HashUtils2.findWithLabel(R.string.mihaa_gift_atlas, TextView.class.cast(view.findViewById(R.id.mihaa_tvGift)), view, R.id.mihaa_tvGiftCount));

        //徽章
        titleRecycler = view.findViewById(R.id.mihaa_recyclerTitle);
        // In the Flexbox library, justify-content value 2 is CENTER, so each wrapped row of titles
        // is centred.
        FlexboxLayoutManager flex = new FTBaseViewManager(titleRecycler.getContext());
        flex.setJustifyContent(2);
        // The title list is laid out inside the card and does not scroll by itself, so nested
        // scrolling is off and its size is treated as fixed.
        titleRecycler.setHasFixedSize(true);
        titleRecycler.setLayoutManager(flex);
        titleRecycler.setNestedScrollingEnabled(false);
        titleRecycler.setAdapter(titleAdapter);
        titleRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            public transient long stamp;
            public transient int count;
            public transient float ratio;

            public int compare(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int size() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float scale(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces whatever offsets super set with a bottom gap only, so wrapped rows of
                // titles get vertical spacing and no side spacing.
                outRect.set(0, 0, 0, Dimens2.titleItemSpacing);
            }
        });

        //用户标识
        identityText = view.findViewById(R.id.mihaa_tvUserIdentity);
        identityAnimView = view.findViewById(R.id.mihaa_animIdentity);

        giftImage = view.findViewById(R.id.mihaa_ivGift);
        userNameText = view.findViewById(R.id.mihaa_tvUserName);
        actionLayout = view.findViewById(R.id.mihaa_llAction);
        avatarView = view.findViewById(R.id.mihaa_biv_user_avatar);
        avatarView.setOnClickListener(this);
        avatarView.setMaskAlpha(1f);

        micActionText = view.findViewById(R.id.mihaa_ivMicAction);
        micActionText.setOnClickListener(this);
        micStatusText = view.findViewById(R.id.mihaa_ivMicStatus);
        micStatusText.setOnClickListener(this);
        userManagementText = view.findViewById(R.id.mihaa_ivUserManagement);
        userManagementText.setOnClickListener(this);
        kickOutText = view.findViewById(R.id.mihaa_ivKickOut);
        kickOutText.setOnClickListener(this);
        // The id passed is mihaa_llMic, which onClick treats the same as the mic action button.
        // bindUserInfo shows or hides this layout together with the mic controls.
        kickRoomLayout = (FrameLayout) HashUtils2.findWithLabel(R.string.mihaa_kick_room, kickOutText, view, R.id.mihaa_llMic);
        kickRoomLayout.setOnClickListener(this);

        micStatusLayout = view.findViewById(R.id.mihaa_llMicStatus);
        micStatusLayout.setOnClickListener(this);
        userManagementLayout = view.findViewById(R.id.mihaa_llUserManagement);
        userManagementLayout.setOnClickListener(this);
        kickOutLayout = view.findViewById(R.id.mihaa_llKickOut);
        kickOutLayout.setOnClickListener(this);
        cpLayoutView = view.findViewById(R.id.mihaa_clLayout);
        // The CP section always gets this background; bindUserInfo only toggles whether it is
        // visible.
        cpLayoutView.setBackgroundResource(R.drawable.mihaa_shape_user_space_cp_bg2);
        cpLayoutView.setOnClickListener(this);
        ringView = view.findViewById(R.id.mihaa_iv_ring);
        ringFlashView = view.findViewById(R.id.mihaa_iv_ring_flash);
        cpLevelImage = view.findViewById(R.id.mihaa_ivCpLevel);
        loveValueText = view.findViewById(R.id.mihaa_tv_love_value);
        ringAvatarView = view.findViewById(R.id.mihaa_riv_user_avater);
        ringAvatarView.setMaskStyle(1.0f, -1);
        ringAvatarView.setOnClickListener(this);

        medalRecycler = view.findViewById(R.id.mihaa_recyclerMedal);
        medalRecycler.setAdapter(medalAdapter);
        // Each medal tap calls onMedalClick, which ignores the position.
        medalAdapter.setOnItemClick((adapter, itemView, position) -> onMedalClick(adapter, itemView, position));
        PanDownloadSettingHeaderManager manager1 = new PanDownloadSettingHeaderManager(
                medalRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The callback always answers false, so the medal row does not scroll.
        manager1.setCanScrollCallback(() -> canScrollMedals());
        medalRecycler.setLayoutManager(manager1);

        giftRecycler = view.findViewById(R.id.mihaa_recyGift);
        giftRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            public transient char marker;
            public transient long stamp;
            // Read once when the decoration is built; the same direction is used for every later
            // layout pass of the gift list.
            public final boolean rtl = UserBadgeUtils.isRtlLayout();

            public void mark(char symbol) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long span(long start, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                super.getItemOffsets(outRect, view, parent, state);
                // Only items after the first get a gap, on their reading-start side. With three
                // gifts in LTR, item 0 gets none and items 1 and 2 get giftItemSpacing on the
                // left. A removed item reports -1 and so gets no gap.
                int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getBindingAdapterPosition();
                if (pos > 0 && pos <= state.getItemCount() - 1) {
                    outRect.set(rtl ? 0 : Dimens2.giftItemSpacing, 0, rtl ? Dimens2.giftItemSpacing : 0, 0);
                }
            }
        });
        giftRecycler.setLayoutManager(new PanDownloadSettingHeaderManager(giftRecycler.getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        giftRecycler.setAdapter(giftAdapter);
        uidView = view.findViewById(R.id.mihaa_uidView);
        actionView = view.findViewById(R.id.mihaa_viewAction);

        familyImage = view.findViewById(R.id.mihaa_ivFamily);
        familyNameText = view.findViewById(R.id.mihaa_tvFamily);
        guildText = view.findViewById(R.id.mihaa_tvGuild);

        hallLevelView = view.findViewById(R.id.mihaa_iv_hall_level_svga);
    }


    /**
     * This is the only setter. A listener passed to newInstance lands here and is lost if the
     * system recreates the fragment.
     */
    public void setListener(UserInfoListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;
    }

    /**
     * selfGrade is the viewer's own room grade; 500 and 200 unlock control buttons and any other
     * value gets a plain card. A null data clears userInfo and returns, leaving every view as it
     * was.
     */
    public void bindUserInfo(FeedItem data, int selfGrade) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.userInfo = data;
        if (data == null) {
            return;
        }

        // Reads userInfo, so it has to run after the assignment above.
        updateHallLevel();

        ImageLoaderProxy.getInstance().displayInImageView(UserBadgeUtils.getNobleBadgeIcon(data.index), nobleLevelImage);
        nobleLevelImage.setVisibility(View.VISIBLE);

        ImageLoaderProxy.getInstance().displayInto(UserBadgeUtils.getNobleImageIcon(data.index), nobleLayout);

        // -1 means no VIP icon for this index; the generic level-0 text is shown in its place.
        int vipIcon = UserBadgeUtils.getVipIcon(data.index);
        if (vipIcon == -1) {
            nobleLevelText.setText(ResourceStrings.getString(R.string.mihaa_noble_level_0));
            nobleLevelText.setVisibility(View.VISIBLE);
            nobleVipImage.setVisibility(View.GONE);
        } else {
            nobleLevelText.setVisibility(View.GONE);
            nobleVipImage.setVisibility(View.VISIBLE);
            nobleVipImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), vipIcon, null));
        }

        // Margins in dp for the front background and the top panel. An animated background moves
        // both down by 100: 0 becomes 100 and 180 becomes 280.
        float top = 0;
        float bottom = 180;

        // A non-empty avatarPath means an animated background. Its start callback removes the
        // static drawable so the animation is visible, and the selected styles switch on.
        if (!TextUtils.isEmpty(data.avatarPath)) {
            frontBgView.loadAnimation(data.avatarPath);
            frontBgView.setAnimCallback(new ResultCallback4() {
                public transient char marker;
                public transient long stamp;

                public long elapsed() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public int frameAt(long time) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public void onStart() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    frontBgView.setBackground(null);
                }

                @Override
                public void onPause() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onComplete() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onError() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void onMessage(String message) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }
            });
            top = 100;
            bottom = 280;
            setFollowedStyle(true);
        } else {
            // A later bind without an animation must undo an earlier one: drop the callback, stop
            // playback and put back the saved default drawable.
            frontBgView.setAnimCallback(null);
            frontBgView.stopAnimation();
            frontBgView.setBackground(frontBgDefault);
            setFollowedStyle(false);
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) frontBgView.getLayoutParams();
        // Dimens2.dp turns the chosen dp value into pixels before it goes into the layout params.
        params.topMargin = Dimens2.dp(top);
        frontBgView.setLayoutParams(params);

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) topBgView.getLayoutParams();
        params2.topMargin = Dimens2.dp(bottom);
        topBgView.setLayoutParams(params2);

        // partnerName is the bubble image source and partnerCode the displayed text; a blank name
        // hides the guild label.
        if (data.partner != null && !UserBadgeUtils.isBlank(data.partner.partnerName)) {
            guildText.setVisibility(View.VISIBLE);
            BubbleImages.showResourceBubble(data.partner.partnerName, guildText, Dimens2.guildBubbleStart, Dimens2.guildBubbleTop, Dimens2.guildBubbleEnd, Dimens2.guildBubbleBottom);
            guildText.setText(data.partner.partnerCode);
        } else {
            guildText.setVisibility(View.GONE);
        }

        uidView.bind(data);

        avatarView.loadImage(data.avatarUrl);
        // userInfo is the same object as data at this point, assigned at the top of the method.
        avatarView.loadMap(userInfo.alias, data.tagline);

        userNameText.setText(data.getOwner());
        followText.setText(String.valueOf(data.getAge()));
        wealthLevelView.bindLevel(data.points);
        // credits of 0 or less hide the hall icon, and updateHallLevel starts no animation in that
        // case.
        hall.setVisibility(data.credits > 0 ? View.VISIBLE : View.GONE);
        if (data.credits > 0) {
            hall.setImageResource(UserBadgeUtils.getHallIcon(data.credits));
        }

        // cycle start 1 gives the name the primary colour and a VIP badge at its end; otherwise
        // the selector colour applies and all compound drawables are cleared.
        if (data.cycle != null && data.cycle.getStart() == 1) {
            userNameText.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_primary));
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.mihaa_purple_vip_h48, 0);
        } else {
            userNameText.setTextColor(ContextCompat.getColorStateList(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_selector_t_white_f_black));
            userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Any nonzero grade shows the identity text and plays the animated icon. The text comes
        // from userInfo.code.
        if (userInfo.grade != 0) {
            identityText.setVisibility(View.VISIBLE);
            identityAnimView.setVisibility(View.VISIBLE);
            identityText.setText(userInfo.code);
            identityAnimView.playIdentity(UserBadgeUtils.getIdentityIcon(userInfo.grade, true));
        } else {
            identityText.setVisibility(View.GONE);
            identityAnimView.setVisibility(View.GONE);
        }

        // The CP block shows only when chart level is above 0. The level icon is set only when an
        // entry exists; otherwise the image keeps what it showed before.
        if (data.chart != null && data.chart.level > 0) {
            cpLayoutView.setVisibility(View.VISIBLE);
            ringView.loadAnimation(data.chart.extra);
            ringAvatarView.loadImage(data.chart.description);
            ringAvatarView.loadMap(data.chart.memo, data.chart.note);
            loveValueText.setText(String.valueOf(data.chart.timestamp));
            if (data.chart.minValue == 1) {
                ringFlashView.setVisibility(View.VISIBLE);
            } else {
                ringFlashView.setVisibility(View.GONE);
            }
            if (data.chart.getEntry() != null) {
                ImageLoaderProxy.getInstance().displayInImageView(UserBadgeUtils.getCpLevelIcon(data.chart.getEntry().getWeight()), cpLevelImage);
            }
        } else {
            cpLayoutView.setVisibility(View.GONE);
        }

        // A deleted flag puts one fixed title, of type 3, first; each string in items adds a
        // type-4 title. Deleted plus two items gives three titles. None at all hides the list.
        List<RankLabelItem> titles = new ArrayList<>();
        if (data.deleted) {
            titles.add(new RankLabelItem(R.drawable.mihaa_shape_bg_left_01a9af_right_4fcdd2_r15,
                    ResourceStrings.getString(R.string.mihaa_moe_shin), 3));
        }
        if (data.items != null) {
            for (int i = 0; i < data.items.size(); i++) {
                titles.add(new RankLabelItem(4, data.items.get(i)));
            }
        }
        if (titles.isEmpty()) {
            titleRecycler.setVisibility(View.GONE);
        } else {
            titleAdapter.setNewData(titles);
            titleRecycler.setVisibility(View.VISIBLE);
        }

        // The medal list is built from the profile each time; null or empty hides the row.
        List<SourceEntry> badgeList = data.buildItems();
        if (badgeList != null && badgeList.size() > 0) {
            medalRecycler.setVisibility(View.VISIBLE);
            medalAdapter.replaceData(badgeList);
        } else {
            medalRecycler.setVisibility(View.GONE);
        }

        //设置关注
        setFollowed(data.getLevelValue() == 1 || data.getLevelValue() == 2);

        //判断user是自己还是popup用户
        if (data.getMaxValue() == UserSession.getUserId()) {
            reportText.setVisibility(View.GONE);
            sendGiftLayout.setVisibility(View.VISIBLE);
            micStatusLayout.setVisibility(View.GONE);
            kickOutLayout.setVisibility(View.GONE);
            userManagementLayout.setVisibility(View.GONE);
            // 自己
            if (data.getLimit() != -1) {
                kickRoomLayout.setVisibility(View.VISIBLE);
                micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_quit_mic, 0, 0);
            } else {
                micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_invite_to_mic, 0, 0);
                kickRoomLayout.setVisibility(View.GONE);
            }
            if (data.getLimit() != -1) {
                micActionText.setText(ResourceStrings.getString(R.string.mihaa_kick_mic));
            } else {
                micActionText.setText(ResourceStrings.getString(R.string.mihaa_to_seat));
            }

            // Self mode hides the action row and shows the send-gift container.
            setActionLayout(true);

        } else {
            reportText.setVisibility(View.VISIBLE);
            // Grade 500 gets every control: send gift, kick, kick-out, admin toggle, and mic
            // handling that depends on whether the target is seated.
            if (selfGrade == 500) {
                sendGiftLayout.setVisibility(View.VISIBLE);
                kickRoomLayout.setVisibility(View.VISIBLE);
                kickOutLayout.setVisibility(View.VISIBLE);
                // A target pageSize of 200 is read as already an admin, so the cancel icon and
                // text appear. onClick makes the same test when choosing between setFlag and
                // setMode.
                userManagementText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, data.getPageSize() == 200 ?
                        R.drawable.mihaa_selector_kroom_card_admin_cancel :
                        R.drawable.mihaa_selector_kroom_card_admin, 0, 0);
                userManagementText.setText(ResourceStrings.getString(data.getPageSize() == 200 ? R.string.mihaa_cancel_admin1 : R.string.mihaa_set_admin1));
                userManagementLayout.setVisibility(View.VISIBLE);
                if (data.getLimit() == -1) {
                    micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_invite_to_mic, 0, 0);
                    micStatusLayout.setVisibility(View.GONE);
                    micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_up_seat));
                } else {
                    micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_quit_mic, 0, 0);
                    // comments equal to 1 means the target's mic is banned, so the button offers
                    // to open it; otherwise it offers to ban. onClick maps the same values to
                    // setSpan 0 and 1.
                    if (data.comments == 1) {
                        micStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_kroom_card_mic_ban, 0, 0);
                        micStatusText.setText(ResourceStrings.getString(R.string.mihaa_open_mic));
                    } else {
                        micStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_kroom_card_mic_open, 0, 0);
                        micStatusText.setText(ResourceStrings.getString(R.string.mihaa_ban_mic));
                    }
                    micStatusLayout.setVisibility(View.VISIBLE);
                    micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_down_seat));
                }
            } else if (selfGrade == 200) {
                userManagementLayout.setVisibility(View.GONE);
                if (data.getPageSize() != 200 && data.getPageSize() != 500) {
                    sendGiftLayout.setVisibility(View.VISIBLE);
                    kickRoomLayout.setVisibility(View.VISIBLE);
                    kickOutLayout.setVisibility(View.VISIBLE);
                    if (data.getLimit() == -1) {
                        micStatusLayout.setVisibility(View.GONE);
                        micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_up_seat));
                        micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_invite_to_mic, 0, 0);
                    } else {
                        micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_quit_mic, 0, 0);
                        if (data.comments == 1) {
                            micStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_kroom_card_mic_ban, 0, 0);
                            micStatusText.setText(ResourceStrings.getString(R.string.mihaa_open_mic));
                        } else {
                            micStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_kroom_card_mic_open, 0, 0);
                            micStatusText.setText(ResourceStrings.getString(R.string.mihaa_ban_mic));
                        }
                        micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_down_seat));
                        micStatusLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    micStatusLayout.setVisibility(View.GONE);
                    kickOutLayout.setVisibility(View.GONE);
                    if (data.getLimit() == -1) {
                        sendGiftLayout.setVisibility(View.VISIBLE);
                        micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_selector_invite_to_mic, 0, 0);
                        micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_up_seat));
                    } else {
                        sendGiftLayout.setVisibility(View.GONE);
                        micActionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                                R.drawable.mihaa_selector_quit_mic, 0, 0);
                        micActionText.setText(ResourceStrings.getString(R.string.mihaa_hold_down_seat));
                    }
                }
            } else {
                // 普通房间用户
                sendGiftLayout.setVisibility(View.GONE);

            }
            // setActionLayout reads sendGiftLayout's visibility, so it must come after the
            // branches above have set it.
            setActionLayout(false);
        }

        // Runs last so the feature flag hides the noble row whatever the bind above did.
        hideNobleLayout();
    }

    // 有自定义背景时切换各控件的选中样式和分隔线颜色
    private void setFollowedStyle(boolean selected) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        micActionText.setSelected(selected);
        micStatusText.setSelected(selected);
        kickOutText.setSelected(selected);
        userNameText.setSelected(selected);
        identityText.setSelected(selected);
        atImage.setSelected(selected);
        reportImage.setSelected(selected);
        sendGiftText.setSelected(selected);
        followText.setSelected(selected);
        reportText.setSelected(selected);
        userManagementText.setSelected(selected);
        if (selected) {
            // Selected mode uses the white gift icon on both gift views; normal mode uses the
            // regular one.
            reportImage.setImageResource(R.drawable.mihaa_giftgiving_white);
            sendGiftText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_giftgiving_white, 0, 0);
        } else {
            sendGiftText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mihaa_dynamic_info_gift, 0, 0);
            reportImage.setImageResource(R.drawable.mihaa_dynamic_info_gift);
        }
        // The dividers switch to the translucent variant of the same colour when selected.
        lineView.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                selected ? R.color.mihaa_color_eaeaf2_30 : R.color.mihaa_color_eaeaf2));
        bottomGapView.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                selected ? R.color.mihaa_color_eaeaf2_30 : R.color.mihaa_color_eaeaf2));
        actionView.setBackgroundColor(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(),
                selected ? R.color.mihaa_color_eaeaf2_30 : R.color.mihaa_color_eaeaf2));
    }

    /**
     * Returns at once if the card is gone. Otherwise it copies the user's current room state into
     * data before binding, so the action buttons match the live seat and role.
     */
    public void loadUserInfo(FeedItem data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isActive()) {
            return;
        }

        // In the room entry, grade goes into pageSize and seat index into limit. likes, the
        // comments mic-ban flag and the seat level are copied as well. No entry only sets limit to
        // -1 and leaves the other fields as fetched.
        RoomUserInfo hit = TraceFacade.getItem(data.getMaxValue());
        if (hit == null) {
            data.setLimit(-1);
        } else {
            data.setPageSize(hit.getGrade());
            data.setLimit(hit.getSeat().getIndex());
            data.favorites = hit.getSeat().getLikes();
            data.comments = hit.getSeat().comments;
            data.level = hit.getSeat().level;
        }

        RoomUserInfo owner = RoomController.getInstance().getSelfUser();
        // When the room has no entry for the viewer, 10 is used. That matches neither 500 nor 200,
        // so the plain-user branch applies.
        int grade = 10;
        if (owner != null) {
            grade = owner.getGrade();
        }
        bindUserInfo(data,grade);
        // isActive above ensured a view exists, so requireView does not throw here.
        NationalFlagLoader.load(data.localeText, requireView(), R.id.mihaa_nation_flag);
    }

    /**
     * Event 3103 marks the user followed and 3203 unfollowed, only when the event reports success.
     * handleError returning true ends handling, and other types are ignored.
     */
    @Override
    public void onTaskEvent(TaskDispatcher.Event e) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!isActive()) {
            return;
        }
        switch (e.type) {
            case 3103:
                if (e.handleError()) {
                    return;
                }
                if (e.success) {
                    setFollowed(true);
                }
                break;
            case 3203:
                if (e.handleError()) {
                    return;
                }
                if (e.success) {
                    setFollowed(false);
                }
                break;

        }
    }

    /**
     * followText is null before onViewCreated, and bindUserInfo and onTaskEvent may both call
     * this. The guard lets either caller run early without a crash.
     */
    public void setFollowed(boolean isFollowed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (followText == null) {
            return;
        }

        if (isFollowed) {
            followText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_kroom_follow_bg, 0, 0, 0);
        } else {
            followText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_kroom_un_follow_bg, 0, 0, 0);
        }
    }

    /**
     * Assigned in onViewCreated from the freshly built front background, and restored in
     * bindUserInfo.
     */
    public Drawable frontBgDefault;


    public void onLayoutDone() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Only hides, never shows. With the flag off, the row keeps whatever visibility the layout
     * gave it.
     */
    public void hideNobleLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (SnsCapaAlbumExport.isEnabled()) {
            nobleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads userInfo, not a parameter, so callers must assign it first. Integer.MAX_VALUE loops
     * make the animation repeat for as long as the card is open, and 0 or fewer credits leave the
     * view untouched.
     */
    private void updateHallLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (userInfo.credits > 0) {
            hallLevelView.setAutoPlay(true);
            hallLevelView.setLoops(Integer.MAX_VALUE);
            hallLevelView.loadAnimation(UserBadgeUtils.getLevelLabel(userInfo.credits));
        }
    }

    /**
     * The card's host: the mention and send-gift buttons call onMentionClick and onProfileLoaded.
     */
    public interface UserInfoListener {
        /**
         * Called after the card has been dismissed, with the shown user's maxText and
         * locationText.
         */
        void onMentionClick(UserMention mention);

        /**
         * Receives userInfo as it is at tap time. Before the profile answers, that is the item
         * holding only the id.
         */
        void onProfileLoaded(FeedItem profile);
    }

    /**
     * Every async callback checks this before touching views. The activity must be alive and not
     * finishing, and the fragment added, not detached and holding a view.
     */
    @Override
    public boolean isActive() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity activity = getActivity();
        return activity != null && !activity.isDestroyed() && !activity.isFinishing() && isAdded()
                && getView() != null && !isDetached();
    }

    /**
     * self true hides the action row and shows send gift. self false hides the send-gift
     * container. If sendGiftLayout is visible, the @, gift and follow buttons get rounded solid
     * backgrounds and the divider goes away; otherwise they stay flat with the divider shown.
     */
    public void setActionLayout(boolean self) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (self) {
            actionLayout.setVisibility(View.GONE);
            actionView.setVisibility(View.GONE);
            sendGiftLayout.setVisibility(View.VISIBLE);
            sendGiftContainer.setVisibility(View.VISIBLE);
        } else {
            sendGiftContainer.setVisibility(View.GONE);
            if (sendGiftLayout.getVisibility() == View.VISIBLE) {
                // GradientBuilder.styles is a shared static builder; each from call points it at
                // the next view before solid is applied.
                GradientBuilder.StyleBuilder builder = GradientBuilder.styles;
                // The 10 colour variant is picked when the view is selected, that is when an
                // animated background is present.
                builder.from(atImage).solid(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), atImage.isSelected() ? R.color.mihaa_color_f5f5f9_10 : R.color.mihaa_color_f5f5f9),
                        Dimens2.actionCornerRadius);
                builder.from(reportImage).solid(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), reportImage.isSelected() ? R.color.mihaa_color_f5f5f9_10 : R.color.mihaa_color_f5f5f9),
                        Dimens2.actionCornerRadius);
                builder.from(followText).solid(ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), followText.isSelected() ? R.color.mihaa_color_f5f5f9_10 : R.color.mihaa_color_f5f5f9),
                        Dimens2.actionCornerRadius);
                actionView.setVisibility(View.GONE);
                actionLayout.setBackground(null);
            } else {
                actionView.setVisibility(View.VISIBLE);
                atImage.setBackground(null);
                reportImage.setBackground(null);
                followText.setBackground(null);
            }
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any exception thrown by any branch is caught at the bottom, and the card is dismissed
     * instead of crashing the host.
     */
    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            FeedItem data = userInfo;
            int id = v.getId();
            if (id == R.id.mihaa_rl_bg) { //照常关闭个人信息
                dismissAllowingStateLoss();
            } else if (id == R.id.mihaa_flFamily) { //家族信息
                // Needs a family with a relation above 0; otherwise the tap is ignored.
                if (data == null || data.family == null || data.family.relation <= 0) {
                    return;
                }

                ChameleonProxyActivity.start(v.getContext(), data.family.relation);
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("itzRyPng=")).build().send();
            } else if (id == R.id.mihaa_layoutMembership) { //Vip会员信息
                if (data != null) {
                    // Opens the VIP page through a route formatted from the user's id.
                    ComVisualCheckerActivity.launch(Route.ArgumentRoute.formatRoute(data.getMaxValue()));
                    new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("ifrYx/nbk9K0hvj9gNHolcqQ=")).build().send();
                }
            } else if (id == R.id.mihaa_tvReport) { //举报
                if (data == null) {
                    return;
                }
                // The report page opens through openReportPage, passed as a lambda to
                // FeatureConfigServiceProtocolActivity.startOrRunOther.
                FeatureConfigServiceProtocolActivity.startOrRunOther(getActivity(), () -> openReportPage());
            } else if (id == R.id.mihaa_biv_user_avatar) { //跳转个人信息界面
                if (data == null) {
                    return;
                }
                // Opens the user's profile activity, then closes the card.
                AudioKit6AKDripActivity.start(getActivity(), data.getMaxValue());
                dismissAllowingStateLoss();
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("i8rNytTVksqahurq=")).build().send();
            } else if (id == R.id.mihaa_riv_user_avater) {
                // The CP partner avatar opens the profile whose id is chart.score; 0 or less is
                // ignored.
                if (data == null || data.chart == null || data.chart.score <= 0) {
                    return;
                }
                AudioKit6AKDripActivity.start(getActivity(), data.chart.score);
                dismissAllowingStateLoss();
            } else if (id == R.id.mihaa_wealthLevelView) {
                ActivityRouter.startActivitySafely(getActivity(), new Intent(getActivity(),
                        LinkAttrArrayEntityActivity.class).putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.wealthLevelUrl));
            } else if (id == R.id.mihaa_clGift) {
                if (data == null) {
                    return;
                }
                // Dismissal commits a fragment transaction that runs later, so getActivity still
                // returns the activity on the next line.
                dismissAllowingStateLoss();
                ActivityRouter.startActivitySafely(getActivity(), new Intent(getActivity(), CubeTabVCSplashBizActivity.class)
                        .putExtra(CubeTabVCSplashBizActivity.EXTRA_UID, data.getMaxValue()));
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("iNbbyefGksy3=")).build().send();
            } else if (id == R.id.mihaa_clLayout) { //CP
                if (data == null) {
                    return;
                }
                new Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYNCRwKAgZJCw==="))
                        .put(StringDecoder.decode("Bx0KSx4OEAtxBgcRFBABEQI=="), StringDecoder.decode("ifrYx/nbn9uqhf/8g/zOlO+8iOPw=")).build().send();
                SpaceStageHandleProtocolActivity.LAUNCHER.start(getActivity(), data.getMaxValue());
                dismissAllowingStateLoss();
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("DAI==")).build().send();
            } else if (id == R.id.mihaa_flAt) {
                // canSpeak(true) must pass before the mention is made; if it fails, the card stays
                // open.
                if (!RoomController.getInstance().canSpeak(true)) {
                    return;
                }
                // The dialog closes before the listener is called.
                dismissAllowingStateLoss();

                if (listener != null) {
                    // The mention is built from maxText and locationText of the user shown.
                    listener.onMentionClick(new UserMention(data.maxText, data.locationText));
                }
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", "@").build().send();
                // 麦位管理
            } else if (id == R.id.mihaa_ivMicAction || id == R.id.mihaa_llMic) {
                dismissAllowingStateLoss();
                // Your own seat button calls setSlots with your seat index and level. For another
                // user, limit -1 calls setInts with -1 and 0; a seated user gets setSlots with
                // their seat and level.
                if (data.getMaxValue() == UserSession.getUserId()) {
                    TraceFacade.setSlots(userInfo.getMaxValue(), data.getLimit(), data.level);
                } else {
                    if (data.getLimit() == -1) {
                        TraceFacade.setInts(data.getMaxValue(), -1, 0);
                        new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("ifjWytblntSI=")).build().send();
                    } else {
                        TraceFacade.setSlots(userInfo.getMaxValue(), data.getLimit(), userInfo.level);
                        new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("ifjWytbkntSI=")).build().send();
                    }
                }
                // 禁麦
            } else if (id == R.id.mihaa_ivMicStatus || id == R.id.mihaa_llMicStatus) {
                dismissAllowingStateLoss();
                if (data == null) {
                    return;
                }
                // comments equal to 1 sends setSpan 0, reported as one event; any other value
                // sends 1.
                if (data.comments == 1) {
                    EventTracker.INSTANCE.reportEvent(LogTags.USER_CARD, StringDecoder.decode("iNzGyf7pkf2jh9T5XFGKzufH1Mk=="));
                    TraceFacade.setSpan(userInfo.getMaxValue(), 0);
                    new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("is7nx9TJ=")).build().send();
                } else {
                    EventTracker.INSTANCE.reportEvent(LogTags.USER_CARD, StringDecoder.decode("iNzGyf7pkf2jh9T5XFGI1ObH1Mk=="));
                    TraceFacade.setSpan(userInfo.getMaxValue(), 1);
                    new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("iNTmx9TJ=")).build().send();
                }
                // 赠送礼物
            } else if (id == R.id.mihaa_ivSendGift || id == R.id.mihaa_tvSentGift) {
                dismissAllowingStateLoss();
                // Hands the current userInfo to the host after the card is dismissed.
                listener.onProfileLoaded(data);
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("hvLmycrT=")).build().send();
                //设置、取消管理员
            } else if (id == R.id.mihaa_ivUserManagement || id == R.id.mihaa_llUserManagement) {
                dismissAllowingStateLoss();
                if (data == null) {
                    return;
                }
                // pageSize 200 is the admin case, shown as cancel-admin, and calls setFlag; any
                // other value calls setMode.
                if (data.getPageSize() == 200) {
                    TraceFacade.setFlag(userInfo.getMaxValue());
                    new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("iv3xyNjnkMCPhPnjg+D3=")).build().send();
                } else {
                    TraceFacade.setMode(userInfo.getMaxValue());
                    new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("h9zZytbVkMCPhPnjg+D3=")).build().send();
                }
                // 踢出房间
            } else if (id == R.id.mihaa_ivKickOut || id == R.id.mihaa_llKickOut) {
                // The card stays open while the picker is shown; the picker's callback closes it.
                showKickDialog();
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("h8rFy+nVkeaRiv7R=")).build().send();
                // 关注
            } else if (id == R.id.mihaa_flFollow) {
                new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")).put("button", StringDecoder.decode("ivfUyN3H=")).build().send();
                // States 0 and 3 send request 3103, any other sends action 3203. The button
                // changes only when onTaskEvent gets the matching success event.
                if (data.getLevelValue() == 0 || data.getLevelValue() == 3) {
                    BlacklistManager.getInstance().submitRequest(data.getMaxValue(), 3103);
                } else {
                    BlacklistManager.getInstance().submitAction(data.getMaxValue(), 3203);
                }
            }
        } catch (Exception exception) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 举报
     */
    private Unit openReportPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ActivityRouter.startActivitySafely(getActivity(), new Intent(getActivity(), LinkAttrArrayEntityActivity.class)
                .putExtra(CelloObserverRegisteringView.EXTRA_TITLE, R.string.mihaa_report_complain)
                .putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.jsonUrl + userInfo.getMaxValue() + StringDecoder.decode("SQEIWxwMElMc=")));
        // The analytics event goes through CallbackDispatcher with the button key, unlike the
        // inline Analytics builders in onClick.
        CallbackDispatcher.addDecodedParam("i8rZyOTK=", new Analytics.Builder(StringDecoder.decode("DgIXcQYOGwhxExsKABgDFw===")), "button");
        return null;
    }

    /**
     * The picker is shown on the child fragment manager, so it belongs to this card.
     */
    private void showKickDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryPickerDialog dialog = new HistoryPickerDialog();
        dialog.setOnRecordSelected(new Function1<Long, Unit>() {
            public transient float offset;
            public transient char marker;
            public transient long stamp;

            public long distance(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long timestamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void onTick(long elapsed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public Unit invoke(Long uid) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Closes the card, then passes the shown user's id and the chosen value to
                // TraceFacade.setLong.
                dismissAllowingStateLoss();
                TraceFacade.setLong(userInfo.getMaxValue(), uid);
                // Returning null satisfies the Unit return type of Function1<Long, Unit>.
                return null;
            }
        });
        // The tag is a decoded string; the fragment manager uses it to identify the picker.
        dialog.show(getChildFragmentManager(), StringDecoder.decode("IhsPTw8kHg1FLBwRIhgOHghJKB0WCUMGBxE=="));
    }

}
