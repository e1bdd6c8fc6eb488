/*
 * Shows a dialog of room tools as a list of menu entries and runs the one the user taps.
 * onViewCreated attaches the shared MenuAdapter and hands a MenuItemsLoader to the IO queue. The
 * loader builds MenuItem entries from the room snapshot, the current user's role and wealth level,
 * and RoomController state, then posts a MenuListUpdater that swaps them into the adapter on the
 * main thread. For the lucky-number entry it also sends a request whose MenuLoadCallback stores
 * the result in roomInfo and rewrites that entry's subtitle and icon. Taps are routed by each
 * entry's int action code, mostly through handleAction.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.dete.talent.LiveNewAudienceFinishResponseModelActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity;
import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

/**
 * 房间更多设置
 */
public class RoomMoreDialog extends BaseDialogFragment2 {

    /**
     * Shared by the UI click listener, MenuListUpdater and MenuLoadCallback; it stays empty until
     * the loader's list is posted back.
     */
    public final MenuAdapter adapter = new MenuAdapter();
    /**
     * Stays null until MenuLoadCallback gets a successful response; handleAction code 23 reads its
     * summary expiry and treats null as zero.
     */
    public RecognitionResult roomInfo;

    /**
     * Closes the lucky-number flow through TraceFacade.markEnd; code 23 calls it directly when
     * there is no expiry, or from the balance-check callback once it reports true.
     */
    private void resetState() {
        TraceFacade.markEnd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View v = inflater.inflate(R.layout.mihaa_kroom_seeting_more, container, false);
        // Styles the root view in code with the dialog background color and
        // Dimens2.DEFAULT_PADDING in the first two padding slots, so the layout needs no
        // background of its own.
        GradientBuilder.Style.forView(v)
                .background(resolveColor(R.color.mihaa_room_dialog_bg_color), 0)
                .setPadding(Dimens2.DEFAULT_PADDING, Dimens2.DEFAULT_PADDING, 0, 0);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(R.id.mihaa_tvSettingTitle);
        tvTitle.setText(resolveString(R.string.mihaa_room_basic_tools));
        RecyclerView recyclerView = view.findViewById(R.id.mihaa_recycleSetting);
        recyclerView.setAdapter(adapter);
        // The layout manager is built with a count of 5 alongside the context.
        recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(getContext(), 5));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int pos) {
                // Taps on an entry's tvSetting or tvTitle sub-view are handled here instead of by
                // handleAction. For code 19 this opens the rank sheet and for 23 the poll sheet;
                // any other code just closes the dialog.
                if (view.getId() == R.id.mihaa_tvSetting || view.getId() == R.id.mihaa_tvTitle) {
                    int action = ((MenuItem) RoomMoreDialog.this.adapter.getItem(pos)).action;
                    switch (action) {
                        case 19:
                           SeatDialogController.getInstance().showRankSheet();
                            break;
                        case 23:
                            SeatDialogController.getInstance().showPollSheet();
                            break;
                    }
                    // The dialog closes after every sub-view tap, even when the code matched
                    // neither case.
                    dismissAllowingStateLoss();
                    return;
                }
                // A tap anywhere else on the entry dispatches its action code, for example 5 to
                // toggle mute.
                handleAction(((MenuItem) RoomMoreDialog.this.adapter.getItem(pos)).action);
            }
        });
        // Menu building reads shared state off the main thread. Results reach the adapter only
        // through MenuListUpdater, so the list stays empty until that runs.
        ThreadUtils.executeOnIoQueue(new MenuItemsLoader(this));
    }

    /**
     * Runs the tool for one action code, as produced by MenuItemsLoader. Unknown codes do nothing
     * beyond closing the dialog. Every exception is caught and dropped, so a failing action leaves
     * the dialog closed with no other effect.
     */
    public void handleAction(int action) {
        try {
            // Dismissal comes first, so the dialog is gone even if the chosen action throws.
            dismissAllowingStateLoss();
            // One room snapshot is read here for the cases that need the room or owner id.
            RoomInfoParam params = TraceFacade.getSnapshot();
            switch (action) {
                case 5:
                    RoomController controllerBase = RoomController.getInstance();
                    // Flips the cached flag and then pushes the new value, so the next menu build
                    // shows the opposite sound entry.
                    controllerBase.muted = !controllerBase.muted;
                    controllerBase.setMuteState(controllerBase.muted);
                    break;
                case 9:
                    Intent settingsIntent = new Intent(getActivity(), SwiftyDropbox16NSDataSerializerActivity.class);
                    settingsIntent.putExtra(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID,
                            TraceFacade.getSnapshot().getRoomId());
                    getActivity().startActivity(settingsIntent);
                    break;
                case 11:
                    SeatDialogController.getInstance().showNameTooltip(
                            getActivity().getWindow().getDecorView());
                    break;
                case 13:
                    String passwordLock = "";
                    // A new lock code is made only when settings exist and hold no password.
                    // nextInt(9000) gives 0 to 8999, so adding 1000 yields a four-digit code from
                    // 1000 to 9999. Otherwise an empty string is sent.
                    if (params.getSettings() != null && TextUtils.isEmpty(params.getSettings().getPassword()))
                        passwordLock = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
                    RoomApi.getInstance().lockRoom(params.getRoomId(), passwordLock);
                    break;
                case 14:
                    Intent intent = new Intent(getActivity(), LiveNewAudienceFinishResponseModelActivity.class);
                    ActivityRouter.startActivitySafely(getActivity(), intent);
                    break;
                case 15:
                    SeatDialogController.getInstance().showChannelSheet();
                    break;
                case 17:
                    SeatDialogController.getInstance().showMicModeDialog();
                    break;
                case 18:
                    SeatDialogController.getInstance().showTopicSheet();
                    break;
                // The braces keep this local roomInfo in its own scope, so code 23 below reads the
                // field set by MenuLoadCallback instead.
                case 19: {
                    if (SeatDialogController.getInstance().isActivityUnavailable())
                        break;
                    RoomInfoParam roomInfo = TraceFacade.getSnapshot();
                    if (roomInfo == null) break;
                    RoomInfoParam.Settings settings = roomInfo.getSettings();
                    // Acts when the mode is 1 or the status is anything but 2. A nonzero orderType
                    // opens the order dialog; otherwise TraceFacade.setLabel(1, 1, "") runs.
                    if (settings.getMode() == 1 || settings.getStatus() != 2) {
                        if (RoomController.getInstance().orderType != 0)
                            OrderDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), "");
                        else TraceFacade.setLabel(1, 1, "");
                    }
                    break;
                }
                case 20:
                    Intent msgIntent = new Intent(getActivity(), MessageViewActivity.class);
                    msgIntent.putExtra(MessageViewActivity.EXTRA_ROOM_ID, params.getRoomId());
                    msgIntent.putExtra(MessageViewActivity.EXTRA_OWNER_ID, params.getOwnerId());
                    ActivityRouter.startActivitySafely(getActivity(), msgIntent);
                    break;
                case 21:
                    SeatDialogController.getInstance().showVipSheet();
                    break;

                case 22:
                    Bundle parm = new Bundle();
                    parm.putString(CelloObserverRegisteringView.KEY_URL, AppConfig.signUrl);
                    // This fixed value is passed as the aspect ratio for the page opened with
                    // AppConfig.signUrl.
                    float ratio = 1.2413334F;
                    parm.putFloat(CelloObserverRegisteringView.KEY_ASPECT_RATIO, ratio);
                    SeatDialogController.getInstance().launchActivity(parm);
                    break;
                case 23:
                    long expiry = 0;
                    // Uses the roomInfo field, which stays null if the lucky-number request has
                    // not succeeded, so expiry stays 0 and the else branch runs.
                    if(null != roomInfo && null != roomInfo.getSummary()) {
                        expiry = roomInfo.getSummary().getExpiry();
                    }
                    if(expiry > 0){
                        new BalanceCheckFragment();
                        // Opens the balance check with mode 3 and the expiry. The Function2 gets a
                        // Boolean and a Long and calls resetState only when the Boolean is true,
                        // always returning null.
                        BalanceCheckFragment.newInstance((NewDiscoveryViewControllerActivity) getActivity(), 3, expiry, new Function2<Boolean, Long, Unit>() {
                            @Override
                            public Unit invoke(Boolean pushed, Long expireTime) {
                                if (pushed) {
                                    resetState();
                                }
                                return null;
                            }
                        });

                    }else{
                        resetState();
                    }
                    break;
                case 24:
                    SeatDialogController.getInstance().stopHostPlayback();
                    break;
                case 25:
                    ToastUtil2.showToast(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_report_success);
                    break;
                case 26:

                    // Builds the two options of the send-message sheet.
                    ArrayList<BottomSheetListDialog.ItemInfo> tempList
                            = new ArrayList<>();
                    // The first option's label is the setting a tap switches to. With
                    // speakPermission 0 it shows the owners-and-managers text and sets level 1;
                    // otherwise it shows free speech and sets level 0.
                    tempList.add(new BottomSheetListDialog.ItemInfo(
                            ResourceStrings.getString(RoomController.getInstance().speakPermission == 0 ? R.string.mihaa_setting_only_homeowners_and_managers_can_speak : R.string.mihaa_free_speech),
                            R.color.mihaa_pure_white, true, R.drawable.mihaa_transparent,new BottomSheetListDialog.ItemAction() {  @Override
                        public void perform() {
                            if (RoomController.getInstance().speakPermission == 0)
                                TraceFacade.setLevel(1);
                            else TraceFacade.setLevel(0);
                        }
                    }));
                    tempList.add(new BottomSheetListDialog.ItemInfo(
                            ResourceStrings.getString(R.string.mihaa_clear_screen), R.color.mihaa_pure_white, true, R.drawable.mihaa_transparent, new BottomSheetListDialog.ItemAction() {
                        @Override
                        public void perform() {
                            // Clear-screen uses level 2, separate from the 0 and 1 speak levels.
                            TraceFacade.setLevel(2);
                        }
                    }));
                    // The sheet's header entry has the false flag and a null action, unlike the
                    // two options. It is shown with a decoded tag.
                    BottomSheetListDialog.createWithInfo(
                                    new BottomSheetListDialog.ItemInfo(
                                            ResourceStrings.getString(R.string.mihaa_kroom_setting_send_msg),
                                            R.color.mihaa_color_8c8995, false, R.drawable.mihaa_transparent,null),
                                    tempList,R.drawable.mihaa_shape_kroom_more_send_msg)
                            .show(getFragmentManager(), StringDecoder.decode("DB0JSAcI="));
                    break;
                case 27:
                    SeatDialogController.getInstance().showPartySheet();
                    break;
            }
        }
        catch (Exception e){
        }
    }


    /**
     * One menu entry; action is the code that the click listener and handleAction switch on.
     */
    public static final class MenuItem {
        public final int action;
        public boolean flag;
        /**
         * Holds either a drawable resource int or a String, depending on the constructor.
         * MenuLoadCallback later replaces it with a title string.
         */
        public Object icon;
        public int titleRes;
        /**
         * subtitle defaults to "", so entries built without one still carry a non-null value.
         */
        public CharSequence title, subtitle = "", description;
        public boolean enabled;

        public MenuItem(int icon, int titleRes, int action) {
            this.icon = icon;
            this.titleRes = titleRes;
            this.action = action;
        }

        /**
         * Used for the lucky-number entry: the fourth argument is stored in flag and the tag
         * becomes the subtitle.
         */
        public MenuItem(String icon, int titleRes, int action, boolean enable, CharSequence tag) {
            this.icon = icon;
            this.titleRes = titleRes;
            this.action = action;
            flag = enable;
            this.subtitle = tag;
        }

        /**
         * Used for the lock entry, whose title and description are already-resolved text instead
         * of a resource id.
         */
        public MenuItem(int icon, CharSequence title, CharSequence description, int action) {
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.action = action;
        }
    }

    /**
     * Builds the menu list on the IO queue from one room snapshot and the current user's room
     * record. The order of adds is the on-screen order, apart from the shield entry's insert.
     */
    public static final class MenuItemsLoader implements Runnable {
        private final RoomMoreDialog dialog;

        public MenuItemsLoader(RoomMoreDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            final ArrayList<MenuItem> items = new ArrayList<>();
            // producer may be null; every room-dependent entry checks it first.
            RoomInfoParam producer = TraceFacade.getSnapshot();
            {
                int title, icon;
                // The sound entry is added in every case. It offers the opposite of the current
                // state: muted shows the open text and icon, unmuted shows the close ones.
                if (RoomController.getInstance().muted) {
                    title = R.string.mihaa_sound_open;
                    icon = R.drawable.mihaa_sound_open;
                } else {
                    title = R.string.mihaa_sound_close;
                    icon = R.drawable.mihaa_sound_close;
                }
                items.add(new MenuItem(icon, title, 5));
            }
            if (producer != null) {
                if (producer.hasBgm())
                    items.add(new MenuItem(R.drawable.mihaa_kroom_more_bgm, R.string.mihaa_kroom_bgm, 18));
            }
            // Looks up the current user's record in the room. When it is null, only the sound and
            // background-music entries are built.
            RoomUserInfo userInfo = TraceFacade.getItem(UserSession.getUserId());
            if (userInfo != null) {
                if (userInfo.isAdmin()) {
                    items.add(new MenuItem(R.drawable.mihaa_room_mood, R.string.mihaa_room_mood, 21));
                    if (userInfo.hasEventAccess() && !SnsCapaAlbumExport.isEnabled()) {
                        MenuItem item2 = new MenuItem(R.drawable.mihaa_kroom_setting_issue, R.string.mihaa_room_launch_event, 22);
                        // The launch-event entry's enabled state comes from
                        // SharedPrefsHolder.consumePendingFlagF at build time.
                        item2.enabled = SharedPrefsHolder.getInstance().consumePendingFlagF();
                        items.add(item2);
                    }

                    if (!SnsCapaAlbumExport.isEnabled()) {
                        items.add(new MenuItem(R.drawable.mihaa_kroom_bg_theme, R.string.mihaa_room_decoration, 20));
                    }

                    if (producer != null) {
                        RoomInfoParam.Settings settings = producer.getSettings();
                        if (settings != null) {
                            // Mic mode 0 shows the free-mode entry; any other value shows the
                            // apply-mode entry. Both dispatch code 17.
                            int micmode = settings.getMicMode(), iconm, titlem;
                            if (micmode == 0) {
                                iconm = R.drawable.mihaa_kroom_mic_mode;
                                titlem = R.string.mihaa_kroom_mic_mode_free;
                            } else {
                                iconm = R.drawable.mihaa_kroom_mic_mode_apply;
                                titlem = R.string.mihaa_kroom_mic_mode_apply;
                            }
                            items.add(new MenuItem(iconm, titlem, 17));
                        }
                    }
                }
                if (producer != null && !SnsCapaAlbumExport.isEnabled()) {
                    // The lucky-number entry is marked only for the room owner, because the flag
                    // compares the owner id with the current user id. It is added at once, before
                    // the request below fills in its subtitle and icon.
                    boolean enabled = producer.getOwnerId() == UserSession.getUserId();
                    MenuItem item2 = new MenuItem("", R.string.mihaa_lucky_num, 23, enabled, "");
                    items.add(item2);
                    String url = AppConfig.cacheDirPath;
                    HashMap<String, Object> extraParams = ApiParams.MediaParams.mediaById(producer.getRoomId());
                    // Sends the room id in the request. MenuLoadCallback keeps item2 so it can
                    // update this same entry object when the response arrives.
                    HttpClient.post (url, extraParams, new MenuLoadCallback(this, item2));

                }
                // Group PK appears only for admins while the mic controller state is 0.
                if (userInfo.isAdmin() && RoomController.getInstance().getMicController().getState() == 0) {
                    items.add(new MenuItem(R.drawable.mihaa_kroom_group_pk, R.string.mihaa_group_pk, 15));
                }
                // The global-horn entry needs a wealth level of at least 7: a level of 6 gets no
                // entry, 7 gets one.
                if (userInfo.getWealth().getLevel() >= 7) {
                    items.add(new MenuItem(R.drawable.mihaa_kroom_global_horn, R.string.mihaa_kroom_global_horn, 24));
                }
                if (userInfo.isAdmin()) {
                    if(producer != null) {
                        RoomInfoParam.Settings settings = producer.getSettings();
                        if(settings != null) {
                            // An empty password gives the unlocked icon, the public-room title and
                            // an empty description. Otherwise the description is the tip text
                            // formatted with the current password.
                            int icon = TextUtils.isEmpty(settings.getPassword()) ? R.drawable.mihaa_room_un_lock_small : R.drawable.mihaa_room_lock_small;
                            String title = ResourceStrings.getString(TextUtils.isEmpty(settings.getPassword()) ? R.string.mihaa_public_room : R.string.mihaa_room_pawd_tip1);
                            String desc = TextUtils.isEmpty(settings.getPassword()) ? "" : UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_pawd_tip2), settings.getPassword());
                            items.add(new MenuItem(icon, title, desc, 13));
                        }
                    }

                    // The calculator sets flag, and its subtitle is the gift tag when orderKey
                    // matches the decoded key, otherwise the "all" text.
                    MenuItem calculator=new MenuItem(R.drawable.mihaa_kroom_calculator, R.string.mihaa_calculator, 19);
                    calculator.flag=true;
                    if (StringDecoder.decode("DB0OQA===").equals(RoomController.getInstance().orderKey))
                        calculator.subtitle = ResourceStrings.getString(R.string.mihaa_kroom_more_tag_gift);
                    else calculator.subtitle = ResourceStrings.getString(R.string.mihaa_all);
                    items.add(calculator);

                    int icon=R.drawable.mihaa_kroom_setting_send_msg;
                    // With speakPermission 0 the entry shows the send-message text; otherwise it
                    // shows admin-only. Both dispatch code 26.
                    int title =(RoomController.getInstance().speakPermission == 0) ? R.string.mihaa_kroom_setting_send_msg:R.string.mihaa_admin_only;
                    items.add(new MenuItem(icon, title, 26));

                    items.add(new MenuItem(R.drawable.mihaa_kroom_setting,R.string.mihaa_kroom_setting,9));
                }
                if (!SnsCapaAlbumExport.isEnabled()) {
                    // For admins the shield entry goes in at index 3. By this point an admin list
                    // always holds sound, mood and decoration (this branch requires the same
                    // condition as decoration), so index 3 is in range. Non-admins get it
                    // appended.
                    items.add(userInfo.isAdmin() ? 3 : items.size(), new MenuItem(R.drawable.mihaa_kroom_more_shield, R.string.mihaa_kroom_shield, 27));
                }
                // Report is added last whenever the user record exists.
                items.add(new MenuItem(R.drawable.mihaa_kroom_setting_report, R.string.mihaa_report, 25));
            }
            // The finished list is handed to the main thread instead of touching the adapter from
            // this thread.
            MainThreadPoster.post(new MenuListUpdater(this, items));
        }
    }


    /**
     * Handles the lucky-number request: it fills the dialog's roomInfo and rewrites the entry it
     * was given.
     */
    public static final class MenuLoadCallback implements RequestCallback {
        private final MenuItem item;
        private final MenuItemsLoader loader;

        public MenuLoadCallback(MenuItemsLoader loader, MenuItem item) {
            this.loader = loader;
            this.item = item;
        }

        @Override
        public void onError(int errCode, String errMsg, int offset, Object userInfo) {
        }
        @Override
        public void onResponse(int errCode, Object responseBody, int offset, Object userInfo) {
            // The body is cast to ApiResponse2 of RecognitionResult before handling; any failure
            // inside onLoaded is caught there.
            onLoaded(errCode, (ApiResponse2<RecognitionResult>) responseBody, offset, userInfo);
        }

        /**
         * Returns early on an unsuccessful response, leaving roomInfo and the entry unchanged.
         */
        public void onLoaded(int code, ApiResponse2<RecognitionResult> response, int offset, Object userInfo) {
            try {
                if (!response.isSuccess()) {
                    return;
                }
                final RecognitionResult summary = response.data;
                // Storing the data here is what lets handleAction code 23 see a nonzero expiry
                // later.
                loader.dialog.roomInfo = summary;
                RecognitionResult.RecordEntry detail = summary.getSummary();
                long expiry = detail.getExpiry();
                // A positive expiry becomes an icon-plus-number subtitle. For example, expiry 30
                // gives the gold icon, the decoded separator, then "30". Zero or negative shows
                // the free text instead.
                if (expiry > 0) {
                    Drawable backgroundDrawable  = SnsCapaAlbumExport.requireInstance().getResources().getDrawable(R.drawable.mihaa_gold);
                    // Bounds must be set before the drawable is wrapped in a span, here to
                    // Dimens2.toPx(9.67F) on each side.
                    backgroundDrawable.setBounds(0, 0, Dimens2.toPx(9.67F), Dimens2.toPx(9.67F));
                    Object span = new DrawableSpan(backgroundDrawable, String.valueOf(R.drawable.mihaa_gold), 4);
                    CharSequence spe1 = SpannableStringBuilder.valueOf(ImageSpanFactory.create(R.drawable.mihaa_gold, span));
                    ((SpannableStringBuilder) spe1).append(StringDecoder.decode("Tw===")).append(String.valueOf(expiry));
                    item.subtitle = spe1;
                } else {
                    item.subtitle = ResourceStrings.getString(R.string.mihaa_free);
                }
                // icon now holds the summary title string instead of the empty string it was built
                // with.
                item.icon = detail.getTitle();
                // Scans the adapter from the start and removes only the first entry whose action
                // is 23.
                for (int i = 0; i < loader.dialog.adapter.getItemCount(); i++)
                if (((MenuItem) loader.dialog.adapter.getItem(i)).action == 23) {
                    loader.dialog.adapter.removeItem(i);
                    break;
                }
            }
            catch (Exception e){
            }

        }
    }


    /**
     * Main-thread step that swaps the loaded list into the shared adapter.
     */
    public static final class MenuListUpdater implements Runnable {
        private final MenuItemsLoader loader;
        private final ArrayList items;

        public MenuListUpdater(MenuItemsLoader loader, ArrayList items) {
            this.loader = loader;
            this.items = items;
        }

        @Override
        public void run() {
            try {
                // Skips the swap when the dialog is no longer active, so a dialog closed before
                // loading ends is left untouched.
                if (loader.dialog.isActive()) {
                    loader.dialog.adapter.replaceItems(items);
                }
            }
            catch (Exception e){
            }
        }
    }
}
