/*
 * Shows one family's home page: its tag, notice, rooms, members, pending-application count and
 * three rank shortcuts. newInstance puts the family id in the arguments and keeps the family
 * record in a field. onViewCreated reads the id, binds the views and then fills the tag, notice
 * and member count from that record. Each time the page becomes visible it sends five independent
 * GET requests, and their callbacks update the room list, members, pending row and rank avatars.
 * Notice edits pass through NoticeEditDialog, NoticeEditCallback and NoticeUpdateCallback, which
 * write the new text back into the notice field and view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import java.util.HashMap;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;

public class FamilyPageFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Bundle key shared by newInstance, which writes the family id, and onViewCreated, which reads
     * it back.
     */
    public static final String ARG_FAMILY_ID = StringDecoder.decode("CRMKRwIWKAdK=");

    /**
     * Family id used by every request and rank link; it stays zero until onViewCreated copies it
     * from the arguments.
     */
    public int familyId;
    /**
     * Record handed to newInstance; it is kept only in this field, not in the arguments, and is
     * bound to the views at the end of bindViews.
     */
    public GiftRecord familyInfo;

    public TextView familyTagPreview;
    public ImageView familyTagIcon;
    public FullScreenInterstitialCoverViewLayout noticeView;
    public ImageView noticeEditIcon;
    public ConstraintLayout charmRankLayout, wealthRankLayout, activeRankLayout;

    // Family room
    public TextView roomTitle;
    public RecyclerView roomList;
    public RoomListAdapter3 roomAdapter;
    public ImageView charmRankTop1, wealthRankTop1, activeRankTop1;

    // Family members
    public TextView usersTitle;
    public RecyclerView usersList;
    public FamilyUserAdapter userAdapter;

    /**
     * Row showing how many applications are waiting; bindViews hides it and only loadPendingCount
     * can show it again.
     */
    public LinearLayout pendingLayout;
    public TextView pendingCount;

    /**
     * Current notice text; the notice dialog shows it in full and the editor is prefilled with it.
     * setNotice or a successful edit replaces it.
     */
    public String notice;
    /**
     * Rank info from the family record. Its subtitle, read as an int, hides the edit icon when it
     * is 3 or 4 and stops the pending row from updating when it is 4.
     */
    public GiftRecord.GiftDetail familyRankInfo;

    /**
     * The id goes into the arguments Bundle while the record is set directly on the field. Create
     * the fragment through here so that onViewCreated finds the id.
     */
    public static FamilyPageFragment newInstance(int familyId, GiftRecord familyInfo) {
        FamilyPageFragment fragment = new FamilyPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FAMILY_ID, familyId);
        fragment.setArguments(args);
        fragment.setFamilyInfo(familyInfo);
        return fragment;
    }

    private void setFamilyInfo(GiftRecord info) {
        familyInfo = info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_fragment_family_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments holding ARG_FAMILY_ID, as set by newInstance, before any request can
        // use familyId.
        familyId = getArguments().getInt(ARG_FAMILY_ID);
        bindViews(view);
    }

    /**
     * Looks up the views, attaches layout managers and adapters, routes clicks to this fragment's
     * onClick and finally binds the stored record. The setters it ends with null-check their
     * views, so they show nothing until this has run.
     */
    private void bindViews(View view) {
        familyTagPreview = view.findViewById(R.id.mihaa_tv_family_tag_preview);
        familyTagIcon = view.findViewById(R.id.mihaa_iv_family_tag_preview);

        NestedScrollView scroll = view.findViewById(R.id.mihaa_scroll);

        noticeEditIcon = HashUtils2.setLabelAndFindView(R.string.mihaa_family_notice_title, view.findViewById(R.id.mihaa_tv_family_notice_title), view, R.id.mihaa_iv_edit_notice);
        // Stays hidden until setNotice receives rank info whose subtitle is neither 3 nor 4;
        // INVISIBLE keeps its layout space.
        noticeEditIcon.setVisibility(View.INVISIBLE);
        noticeEditIcon.setOnClickListener(this);
        noticeView = view.findViewById(R.id.mihaa_expand_family_notice);

        noticeView.setCollapsedText(resolveString(R.string.mihaa_look_over));

        roomTitle = view.findViewById(R.id.mihaa_tv_family_room_title);
        roomList = HashUtils2.setLabelAndFindView(R.string.mihaa_family_room_title, roomTitle, view, R.id.mihaa_rv_family_room);
        roomList.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity()));
        roomAdapter = new RoomListAdapter3();
        roomList.setAdapter(roomAdapter);

        charmRankLayout = HashUtils2.setLabelAndFindView(R.string.mihaa_family_rank_title, view.findViewById(R.id.mihaa_tv_family_rank_title), view, R.id.mihaa_rl_charm_rank);
        charmRankTop1 = HashUtils2.setLabelAndFindView(R.string.mihaa_family_rank_glamour_star, view.findViewById(R.id.mihaa_tv_charm_rank), view, R.id.mihaa_ivCharmRankTop1);
        charmRankLayout.setOnClickListener(this);

        wealthRankLayout = view.findViewById(R.id.mihaa_rl_wealth_rank);
        wealthRankTop1 = HashUtils2.setLabelAndFindView(R.string.mihaa_family_rank_fortune_star, view.findViewById(R.id.mihaa_tv_wealth_rank), view, R.id.mihaa_ivWealthRankTop1);
        wealthRankLayout.setOnClickListener(this);

        activeRankLayout = view.findViewById(R.id.mihaa_rl_active_rank);
        activeRankTop1 = HashUtils2.setLabelAndFindView(R.string.mihaa_family_signin_rank, view.findViewById(R.id.mihaa_tv_active_rank), view, R.id.mihaa_ivActiveRankTop1);
        activeRankLayout.setOnClickListener(this);

        usersTitle = view.findViewById(R.id.mihaa_tv_family_users_title);
        usersList = view.findViewById(R.id.mihaa_rv_users);
        // Members scroll in a horizontal row.
        usersList.setLayoutManager(new PanDownloadSettingHeaderManager(getActivity(), RecyclerView.HORIZONTAL, false));
        userAdapter = new FamilyUserAdapter();
        usersList.setAdapter(userAdapter);

        pendingLayout = view.findViewById(R.id.mihaa_llPending);
        // Stays gone unless loadPendingCount reports a positive count for a family whose rank
        // subtitle is not 4.
        pendingLayout.setVisibility(View.GONE);
        pendingLayout.setOnClickListener(this);

        // The member-management entry has no field; onClick recognises it only by its id.
        view.findViewById(R.id.mihaa_ll_member_manage).setOnClickListener(this);

        pendingCount = HashUtils2.setLabelAndFindView(R.string.mihaa_family_pending, view.findViewById(R.id.mihaa_tvPending), view, R.id.mihaa_tvPendingCount);

        // Tapping the notice opens the full notice text in a dialog, through the static
        // handleNoticeClick.
        noticeView.setExternalClickListener(clicked -> FamilyPageFragment.handleNoticeClick(this, clicked));

        // Runs last so that every view it fills is already bound; with a null record nothing is
        // filled.
        bindFamilyInfo(familyInfo);
    }

    /**
     * Forwards a notice click to the dialog method; that method does not use the view argument.
     */
    public static void handleNoticeClick(FamilyPageFragment fragment, View view) {
        fragment.showFamilyTagDialog(view);
    }

    /**
     * Passes the stored notice field rather than the displayed text, so the placeholder shown for
     * an empty notice never reaches the dialog.
     */
    private void showFamilyTagDialog(View view) {
        new NoticeDialog().showNotice(notice, getChildFragmentManager());
    }

    /**
     * Opens the editor with a title, the current notice, a hint and a length limit read from an
     * integer resource. NoticeEditCallback receives both this fragment and the dialog, so the
     * server reply can update the notice and close the editor.
     */
    private void showNoticeEditDialog() {
        NoticeEditDialog dialog = new NoticeEditDialog();
        dialog.showEditor(getChildFragmentManager(),
                ResourceStrings.getString(R.string.mihaa_update_notice),
                notice,
                ResourceStrings.getString(R.string.mihaa_update_notice_hint),
                getResources().getInteger(R.integer.mihaa_family_notice_max_length),
                new NoticeEditCallback(this, dialog));
    }



    /**
     * Each time the page becomes visible, all five sections reload. The requests run
     * independently, so their callbacks may arrive in any order, and a failed request leaves its
     * section unchanged.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadPendingCount();
            loadRoomMembers();
            loadCharmRankImage();
            loadWealthRankImage();
            loadActiveRankImage();
        }
    }

    /**
     * Fills the room adapter, then hides the title and the list together when the list is null or
     * empty, so no bare heading is left.
     */
    private void loadRoomMembers() {
        HashMap<String, Object> params = MapFactory.AccountParams.accountByIdB(familyId);
        HttpClient.get(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<FamilyRoomList>>() {
            @Override
            public void error(int code, String msg, int requestId, Object target) {
            }

            @Override
            public void onResponse(int requestId, ApiResponse2<FamilyRoomList> bean, int extra, Object target) {
                if (!bean.isSuccess()) return;
                roomAdapter.setItems(bean.data.getList());
                if (bean.data.getList() == null || bean.data.getList().isEmpty()) {
                    roomList.setVisibility(View.GONE);
                    roomTitle.setVisibility(View.GONE);
                } else {
                    roomList.setVisibility(View.VISIBLE);
                    roomTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadPendingCount() {
        // One response supplies both the member list, as its items, and the pending count, as its
        // title string.
        HashMap<String, Object> params = MapFactory.AccountParams.accountByIdC(familyId);
        HttpClient.get(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<ResultPayload>>() {
            @Override
            public void error(int code, String msg, int requestId, Object target) {
            }

            @Override
            public void onResponse(int requestId, ApiResponse2<ResultPayload> bean, int extra, Object target) {
                if (bean.isSuccess()) {
                    userAdapter.setItems(bean.data.getItems());
                    // Members are refreshed on every success. When rank info is missing or its
                    // subtitle is 4, the pending row is left untouched. familyRankInfo comes from
                    // setNotice, so this depends on the record having been bound first.
                    if (familyRankInfo == null || UserBadgeUtils.toIntSafe(familyRankInfo.getSubtitle()) == 4)
                        return;
                    // Example: a title of "3" gives 3 > 0, so the row shows with the text 3; a
                    // title of "0" hides it.
                    pendingLayout.setVisibility(UserBadgeUtils.toIntSafe(bean.data.getTitle()) > 0 ? View.VISIBLE : View.GONE);
                    pendingCount.setText(bean.data.getTitle());
                }
            }
        });
    }

    /**
     * Shows the avatar of the first charm-rank entry; tapping it opens that member's page using
     * the entry's user id.
     */
    private void loadCharmRankImage() {
        HashMap<String, Object> params = MapFactory.AccountParams.accountByIdE(familyId);
        HttpClient.get(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<ItemList2>>() {
            @Override
            public void error(int code, String msg, int requestId, Object target) {
            }

            @Override
            public void onResponse(int requestId, ApiResponse2<ItemList2> response, int extra, Object target) {
                // Checks success, data, list and size before reading element 0; an empty list
                // leaves the previous avatar and listener in place.
                if (response.isSuccess() && response.data != null && response.data.getList() != null && response.data.getList().size() > 0) {
                    ImageLoaderProxy.getInstance().displayInImageView(response.data.getList().get(0).getAvatar(), charmRankTop1);
                    // The listener captures this response, so a later reload replaces it with one
                    // that points at the new first entry.
                    charmRankTop1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AudioKit6AKDripActivity.start(getActivity(), UserBadgeUtils.toIntSafe(response.data.getList().get(0).getUserId()));
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as loadCharmRankImage, but for the wealth rank, with its own request parameters
     * and avatar view.
     */
    private void loadWealthRankImage() {
        HashMap<String, Object> params = MapFactory.AccountParams.accountByIdF(familyId);
        HttpClient.get(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<ItemList2>>() {
            @Override
            public void error(int code, String msg, int requestId, Object target) {
            }

            @Override
            public void onResponse(int requestId, ApiResponse2<ItemList2> response, int extra, Object target) {
                if (response.isSuccess() && response.data != null && response.data.getList() != null && response.data.getList().size() > 0) {
                    ImageLoaderProxy.getInstance().displayInImageView(response.data.getList().get(0).getAvatar(), wealthRankTop1);

                    wealthRankTop1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AudioKit6AKDripActivity.start(getActivity(), UserBadgeUtils.toIntSafe(response.data.getList().get(0).getUserId()));
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow for the active rank: success is checked first, then the data and the list, as in
     * the other two.
     */
    private void loadActiveRankImage() {
        HashMap<String, Object> params = MapFactory.AccountParams.accountByIdD(familyId);
        HttpClient.get(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<ItemList2>>() {
            @Override
            public void error(int code, String msg, int requestId, Object target) {
            }

            @Override
            public void onResponse(int requestId, ApiResponse2<ItemList2> bean, int extra, Object target) {
                if (bean.isSuccess()) {
                    if (bean.data != null && bean.data.getList() != null && bean.data.getList().size() > 0) {
                        ImageLoaderProxy.getInstance().displayInImageView(bean.data.getList().get(0).getAvatar(), activeRankTop1);
                        activeRankTop1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AudioKit6AKDripActivity.start(getActivity(), UserBadgeUtils.toIntSafe(bean.data.getList().get(0).getUserId()));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * One icon number selects both the tag drawable and the text background from
     * FamilyLevelResources. Each view is null-checked, so calls made before the views exist have
     * no effect.
     */
    public void setFamilyTag(String text, int icon) {
        if (familyTagIcon != null) {
            familyTagIcon.setImageResource(FamilyLevelResources.getFamilyTag(icon));
        }
        if (familyTagPreview != null) {
            familyTagPreview.setBackgroundResource(FamilyLevelResources.getTagBackground(icon));
            familyTagPreview.setText(text);
        }
    }

    /**
     * Formats the members title from a string resource, with the active count first and the total
     * second; has no effect until the title view exists.
     */
    public void setUserCount(int active, int total) {
        if (usersTitle != null) {
            usersTitle.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_family_users), active, total));
        }
    }

    /**
     * Stores the text and rank info even before the views exist, so the notice dialog, the editor
     * and the pending check can use them. The view shows a placeholder string for null or empty
     * text.
     */
    public void setNotice(String notice, GiftRecord.GiftDetail noticeInfo) {
        this.notice = notice;
        this.familyRankInfo = noticeInfo;
        if (noticeView != null) {
            noticeView.setText(TextUtils.isEmpty(notice) ? ResourceStrings.getString(R.string.mihaa_no_family_notice) : notice);
        }
        if (noticeEditIcon != null && noticeInfo != null) {
            // A subtitle of 3 or 4 hides the edit icon; any other value shows it.
            noticeEditIcon.setVisibility(UserBadgeUtils.toIntSafe(noticeInfo.getSubtitle()) == 4 || UserBadgeUtils.toIntSafe(noticeInfo.getSubtitle()) == 3 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Maps the record onto the page: description to the notice, detail to rank info, hint and
     * owner to the tag text and icon, and extra and gift name to the active and total member
     * counts.
     */
    public void bindFamilyInfo(GiftRecord info) {
        if (info == null) {
            return;
        }
        setNotice(info.getDescription(), info.getDetail());
        setFamilyTag(info.getHint(), UserBadgeUtils.toIntSafe(info.getOwner()));
        setUserCount(UserBadgeUtils.toIntSafe(info.getExtra()), UserBadgeUtils.toIntSafe(info.getGiftName()));
    }

    /**
     * Applies the bottom margin to the room list when it exists and the member list is visible,
     * otherwise to the member list. Both casts require a LinearLayout parent.
     */
    public void updateListBottomMargin(int value) {
        if (roomList != null && usersList.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) roomList.getLayoutParams();
            // Reassigns the layout params only when the margin changes, which avoids a new layout
            // pass for repeated equal values.
            if (value != params.bottomMargin) {
                params.bottomMargin = value;
                roomList.setLayoutParams(params);
            }
        } else if (usersList != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) usersList.getLayoutParams();
            if (value != params.bottomMargin) {
                params.bottomMargin = value;
                usersList.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks for the edit icon, the pending row, member management and the three
        // rank rows.
        switch (view.getId()) {
            case R.id.mihaa_iv_edit_notice:
                showNoticeEditDialog();
                break;
            case R.id.mihaa_llPending:
                // The pending row opens the member screen directly on its application tab; member
                // management opens the same screen at its default page.
                AdSearchGameConfigModelActivity.startWithPage(getActivity(), familyId, AdSearchGameConfigModelActivity.TAB_APPLY);
                break;
            case R.id.mihaa_ll_member_manage:
                AdSearchGameConfigModelActivity.start(view.getContext(), familyId);
                break;
            // Each rank row logs the same analytics event with a value specific to that rank, then
            // opens LinkAttrArrayEntityActivity with a URL extra.
            case R.id.mihaa_rl_charm_rank:
                // Go rank page
                new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYIAxwNFxV8DwEc="))
                        .put(StringDecoder.decode("HRMJRTEbDh5L="), StringDecoder.decode("iMnox8Tjku6Shc/5=")).build().send();
                Intent intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
                // The URL is the configured base, a rank digit (0 for charm, 1 for wealth, 2 for
                // active), a fixed suffix and the family id.
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.feedbackUrl + "0" + StringDecoder.decode("SRQOSlM==") + familyId);
                startActivity(intent);
                break;
            case R.id.mihaa_rl_wealth_rank:
                // Go rank page
                new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYIAxwNFxV8DwEc="))
                        .put(StringDecoder.decode("HRMJRTEbDh5L="), StringDecoder.decode("i8ncy+TOkciy="))
                        .build().send();
                Intent intent2 = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
                intent2.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.feedbackUrl + "1" + StringDecoder.decode("SRQOSlM==") + familyId);
                startActivity(intent2);
                break;
            case R.id.mihaa_rl_active_rank:
                // Go rank page
                new Analytics.Builder(StringDecoder.decode("DgIXcQgOGgdCGjYIAxwNFxV8DwEc="))
                        .put(StringDecoder.decode("HRMJRTEbDh5L="), StringDecoder.decode("iN/Zy+bfkciy="))
                        .build().send();
                Intent intent3 = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
                intent3.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.feedbackUrl + "2" + StringDecoder.decode("SRQOSlM==") + familyId);
                startActivity(intent3);
                break;
        }
    }
}
