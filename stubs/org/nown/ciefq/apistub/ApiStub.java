package org.nown.ciefq.apistub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had: a small local HTTP server on 127.0.0.1.
 *
 * <p>The app sends every call to one endpoint (ApiService: GET with a query map, or POST with a form
 * map) and names the call in the method parameter {@link #METHOD}. This server reads the parameters
 * from the query string and the body, keys each answer on that parameter exactly as the app sends it
 * (hidden strings stay as they are), and answers in the envelope that the app's parsers read
 * (SessionManager3.loginPost, RequestCoroutine, ProfileCacheManager): an object with a status part
 * {@link #STATUS} and a data part {@link #DATA}. A success has no code in its status part; an error
 * carries a code {@link #CODE} and a message {@link #MESSAGE}. An unknown call answers an error.
 *
 * <p>It keeps in memory what the app sends (the logged-in users and their sessions); read-only
 * answers come from the data file api-stub.json beside this class.
 *
 * <p>Settings (system properties): {@code apistub.port} (0 or unset: any free port) and
 * {@code apistub.data} (path of the data file; default: the classpath resource beside this class,
 * else stubs/org/nown/ciefq/apistub/api-stub.json under the working directory).
 */
public final class ApiStub {
    public static final String PORT_PROPERTY = "apistub.port";
    public static final String DATA_PROPERTY = "apistub.data";

    // The envelope, as the app's parsers read it.
    static final String STATUS = "HRcUXgEBBAtxEB0EEgQc=";
    static final String DATA = "HRcUXgEBBAtxBwgRBw===";
    static final String CODE = "DB0DSw===";
    static final String MESSAGE = "CgAVQRw==";

    // Parameters, as the app's callers put them.
    static final String METHOD = "DhETRwEB=";
    static final String TOKEN = "Gx0MSwA==";
    static final String UID = "GhsD=";
    static final String PHONE = "Ah0FRwIK=";
    static final String ACCOUNT = "DhEEQRsBAw===";
    static final String SECRET = "HxMUXRkL=";
    static final String TYPE = "GwsXSw===";
    /** A login's device account to link its account to (V55IntValueSelectorActivity's pick), or 1: link to a new user. */
    static final String LINK_UID = "DRsJSjsGEw===";
    static final String LINK_NEW = "ARcQaAxdOwFJCgc==";
    static final String TARGET_UID = "Gx0SRwo==";

    // Methods, as the app's callers send them.
    /** OCOCRPointActivity.requestLogin: is the phone registered. */
    static final String M_PHONE_CHECK = "Ax0ARwBBFAZLAAIoCRMGHgI==";
    /** SessionManager3.loginVerify (account + secret) and doLogin (token). */
    static final String M_LOGIN = "Ax0ARwBBFA9CDw===";
    /** ProfileCacheManager.fetchCurrentRecord / fetchRemoteRecord: the user's info. */
    static final String M_USER_INFO = "GgECXEAIEhp7EAwXDx8JHQ===";
    /** ImSessionManager.fetchConfig: the IM identifier and user signature. */
    static final String M_IM_SIG = "LhETRwEBWC9eCkciAwU6AQJcPQYQ=";
    /** WalletManager.requestBalance: the user's wallet (a new one is empty). */
    static final String M_WALLET = "walletBalance";
    /** SearchRequester.send: a page of the held rooms whose name holds the keyword. */
    static final String M_SEARCH_ROOM = "searchRoom";
    /** DouyinOpenSDKAuthResponseActivity.loadPrivacySettings: the user's four privacy flags. */
    static final String M_PRIVACY = "LhETRwEBWCZHBw0ACCIKBhNHAAgEQEkGHS0PFQsXCX0LGwMHQAQa=";
    /** DouyinOpenSDKAuthResponseActivity's setters: one privacy flag (its name as type, 1 or 0 as status). */
    static final String M_PRIVACY_SET = "LhETRwEBWCZHBw0ACCIKBhNHAAgEQFsTDQQSFCcbA0oLASQLWhcACwEC=";
    /** MimeTypes.saveUserInfo (the sign-up profile step): the user's nickname, gender and birthday, kept in the session user's profile. */
    static final String M_SAVE_PROFILE = "saveUserInfo";
    /** FeedbackApi.submit: the user's feedback (type and content), kept. */
    static final String M_FEEDBACK = "feedback";
    /** LoadDataViewModel (the hall of fame): a page (from 1, "HxMASw===") of the data file's celebrity customizations of the user "Gx0SRwo==" (the profile's). */
    static final String M_CELEBRITY_LIST = "GgECXEAIEhpmAgUJKRcpEwpLLRoEGkEOAB8HBQYdCQ===";
    /** LuckyNumDialog (MapFactory.MediaParams.mediaById): the room's lucky-number options and its chosen price and number. */
    static final String M_LUCKY_NUM = "LhETRwEBWCJbAAIcKAQCEAJcQAgSGm0MBwMPFg===";
    /** LuckyNumDialog save (MapFactory.MediaParams.mediaByRegion): the room's chosen price and number option ids. */
    static final String M_LUCKY_NUM_SET = "LhETRwEBWCJbAAIcKAQCEAJcQBwSGm0MBwMPFg===";
    /** LuckyBagDialogFragment.requestLuckyBagRecords: a page of a lucky bag's receivers. */
    static final String M_LUCKY_BAG_RECORDS = "LhETRwEBWAJbAAIcJBAIAUlICxsUBmwCDiwIFwAB=";
    /** RoomMemberSettingDialog.loadSetting: who may join the room (RoomJoinSetting: 1 open, 2 approval, 3 nobody). */
    static final String M_JOIN_SETTING = "HR0IQ0AIEhpkDAALMBgfJh5eCw===";
    /** RoomMemberSettingDialog.submitSetting: sets who may join the room. */
    static final String M_JOIN_SETTING_SET = "HR0IQ0AKEwdaKQYMCCcGAjNXHgo==";
    /** GetUgcStoreItemListReqActivity.requestRegister: a new account for a verified phone. */
    static final String M_REGISTER = "LhETRwEBWC9eCkcXAxYGARNLHDACHUsRNgcfLhwfFHEFBgM==";
    /** BLPreviewURLGeneratorActivity.resetPassword: a new password for a verified phone. */
    static final String M_RESET_PASSWORD = "LhETRwEBWC9eCkcQFhUOBgJxHg4EHVkHNgcfLhwfFHEFBgM==";
    /** CountrySelectFragment (RequestParams.countryCheck): may the user take the picked country. */
    static final String M_COUNTRY_CHECK = "checkCountry";
    /** FTSTropMemIndexSearchFilterActivity.bindPhone: binds a verified phone (with a password) to the logged-in user. */
    static final String M_BIND_PHONE = "LhETRwEBWC9eCkcHDx8LLQpBDAYbC3EBEDoVHBwtDEca=";
    /** ChatMessageAdapter.submitCourtingReject: the answer to a guild/agency recruit card in chat (1 join, 0 refuse). */
    static final String M_RECRUIT_ANSWER = "LhETRwEBWCxqIAwLEhQdXA5AGAYDC2kWAAkCIwoB=";
    /** ChatMessageAdapter.submitCourtingCancel: the answer to a user's recruit card (1831) in chat, as M_RECRUIT_ANSWER. */
    static final String M_USER_RECRUIT_ANSWER = "LhETRwEBWCxqIAwLEhQdXA5AGAYDC3sQDBc0FBw==";
    /** ChatMessageAdapter.submitCourtingApprove: the answer to a recruit card with a policy (1840): 1 after its agree, 0 refuse. */
    static final String M_POLICY_RECRUIT_ANSWER = "LhETRwEBWC9AAAEKFF8GHBFHGgo9AUcNLhAPHQsgAl0==";
    /** InvitationCodeDialog.submitInviteCode (ApiParams.activitySubmitCode): fill in an invitation code. */
    static final String M_INVITE_CODE = "activitySubmitCode";
    /** BlacklistManager.addToBlacklist / removeFromBlacklist: blocks or unblocks a user for the logged-in user. */
    static final String M_BLOCK = "HRcXQRwbWQ9KBysJBxIEPg5dGg===";
    static final String M_UNBLOCK = "HRcXQRwbWQpLDysJBxIEPg5dGg===";
    /** BlacklistManager.fetchBlackList: the profiles of the users the logged-in user blocked, 20 from the offset ("HAYGXBo=="). */
    static final String M_BLACK_LIST = "HRcXQRwbWQlLFysJBxIEPg5dGg===";
    /** BlacklistManager.loadRelationStatus (the private chats): the relation with the user "Gx0SRwo==" ("BhwFQg8MHAJHEB0==": 1 blocked by the logged-in user, 2 blocking them, 0 none). */
    static final String M_RELATION = "HRcXQRwbWQ1GBgoOLx8tHgZNBSMeHVo==";
    /** BlacklistManager.submitRequest (the room user card's follow button): the logged-in user follows the user "Gx0SRwo==". */
    static final String M_FOLLOW = "GgECXEAcAgxNEQAHAw===";
    /** TLSModalHostViewInteractorActivity (ActionInfoRequest.queryFollowStatus): does the logged-in user follow each of "userIds" (a JSON array). */
    static final String M_FOLLOW_STATUS = "getFollowStatus";
    /** JoinRoomFlowCoroutine (RequestParams.uidsRequest): enters the room "HRsD=" (a JoinRoomResponse: its IM group and voice channel). */
    static final String M_ROOM_JOIN = "LhETRwEBWDxBDAQkFhhBEAZaDQcwC1o2GgAUOAEUCA===";
    /** RoomSettingsFragment.fetchRoomInfo: the held room "HRsD=" (RoomInfo2's fields), "HR0LSw===" 500 when the logged-in user owns it. */
    static final String M_ROOM_INFO = "HR0IQ0AIEhp8DAYILx8JHQ===";
    /** FixPopoverController.sendStateEvent (RequestParams.rangeRequest): user "Hx0U=" takes seat "BhwRRxoK=" (-1: the first free one) of room "HRsD=". */
    static final String M_TAKE_SEAT = "LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===";
    /** SendGiftRequestCoroutine (RequestParams.fullRequest, the room's gift panel): the gift "CBsD=", "AQcK=" of it to each of the users "GhsDXQ===" (ids joined by commas) of room "HRsD=". */
    static final String M_ROOM_GIFT = "LhETRwEBWDxBDAQkFhhBAQJACigeCFo==";
    /** QuitMicCoroutine (RequestParams.pageRequest, the owner's or an admin's user card for a member on no seat): user "Hx0U=" is invited to seat "AhsEehcfEg===" of room "HRsD=". */
    static final String M_INVITE_SEAT = "LhETRwEBWDxBDAQkFhhBAxJHGiIeDQ===";
    /** LockMicCoroutine (RequestParams.sortRequest): room "HRsD="'s seat "AhsEehcfEg===" locked ("AAI==" 1) or unlocked (0). */
    static final String M_LOCK_SEAT = "LhETRwEBWDxBDAQkFhhBHghNBSIeDQ===";
    /** SwitchPosRequestCoroutine (RequestParams.orderRequest, the seat menu's move): the session user moves to seat "Hx0U=" of room "HRsD=". */
    static final String M_SWITCH_SEAT = "LhETRwEBWDxBDAQkFhhBARBHGgwfI0cA=";
    /** RankLoader / RankPresenter (RequestFactory.buildRankParams): a user ("list") and room ("ranklist") rank page from "startIndex". */
    static final String M_RANK_LIST = "getRankList";
    /** RankFragment2.RankListLoader (RequestFactory.createRankListRequest): a room's charm page "pageIndex" (from 1). */
    static final String M_ROOM_RANK_LIST = "getRoomRankList";
    /** FriendsInRoomDialog (RequestFactory.friendsInRoom): the friends who are in rooms now, from "offset". */
    static final String M_FRIENDS_IN_ROOM = "getFriendsInRoom";
    /** MapFactory.ListParams.listByPageAndSize: the list of the type "GwsXSw===" (8: BannerListFetchCoroutine's party banners; 16: the room's banners, BannerLoadCoroutine;
     *  RecordTopicLoader sends its page there: the topics are the data file's plain list, and its page 2 is empty). */
    static final String M_LIST_BY_TYPE = "DhETRxgGAxcABAwRJBABHAJcIgYEGg===";
    /** FamilyInfoLoader (MapFactory.AccountParams.accountByIdA, the id under "BhY=="): the family home's family (GiftRecord's fields). */
    static final String M_FAMILY_INFO = "LhETRwEBWChPDgAJH18IFxNoDwIeAlcqBwMJ=";
    /** APTableViewBaseCellV2Activity.updateFamily: the family's name, tags ("GxMA="), apply type and new cover ("Ax0AQQ==="); answers true. */
    static final String M_FAMILY_UPDATE = "LhETRwEBWChPDgAJH18aAgNPGgoxD0MKBRw==";
    /** APTableViewBaseCellV2Activity.createFamily: a new family of the logged-in user (name, tags "GxMA=", apply type, cover); answers true. */
    static final String M_FAMILY_CREATE = "LhETRwEBWChPDgAJH18MAAJPGgoxD0MKBRw==";
    /** SloganUpdateCoroutine.updateSloganCoroutine (MapFactory.AccountParams.accountByToken, the family home's slogan): the family "BhY=="'s slogan "HB4ISQ8B=", kept as its note; answers true. */
    static final String M_FAMILY_SLOGAN = "LhETRwEBWChPDgAJH18aAgNPGgokAkEECAs==";
    /** NetworkManager.submitReport (the moment publisher's send): a moment of the logged-in user, kept; answers it (ResponseData's "BhwBQQ==="). */
    static final String M_PUBLISH_MOMENT = "DR0TWgIKWRteDwYEAiIAHAA==";
    /** SignInCoroutine (the family home's sign-in): a member's daily sign-in; answers the reward (StatsModel "AAADSxw=="). */
    static final String M_FAMILY_SIGN_IN = "LhETRwEBWChPDgAJH18cGwBAJwE==";
    /** NoticeEditCallback (MapFactory.AccountParams.accountByName, the family page's notice edit): the family "BhY=="'s notice "AR0TRw0K=", kept as its description; answers true. */
    static final String M_FAMILY_NOTICE = "LhETRwEBWChPDgAJH18aAgNPGgo5AVoKCgA==";
    /** ClickHandlerHost.show (ApiRequests.prizeList, the main screen's new-user pack): the data file's prizes, once a user. */
    static final String M_NEW_USER_PRIZES = "getPrizeList";
    /** RecordHistoryViewModel4.loadSelectedRecordInfo (PagedRequestFactory.createUserRequest): the role of the user "uid" in the family. */
    static final String M_USER_HISTORY = "getUserHistory";
    /** PagedRequestFactory.familyParams (the user card's family row, the profile's family panel): the family of the user "uid". */
    static final String M_USER_FAMILY = "getFamilyInfo";
    /** RoomExitDialog.loadData (RequestParams4.recommendRooms): the rooms the exit sheet offers a user leaving the room "roomId". */
    static final String M_EXIT_ROOMS = "getRecommendRooms";
    /** MotionCurveViewModel.loadMedals (ParamsBuilder.createPairParams): a medal album, the category "DRsAWhcfEg===" (1 achievement, 2 behaviour, 3 custom). */
    static final String M_MEDAL_ALBUM = "AhcDTwJBEAtaLgwBBx0jGxRa=";
    /** QAvatarPendantDIYManagerProtocolActivity (ParamsBuilder.createLevelParams): the medals of the user "Gx0SRwo==". */
    static final String M_USER_MEDALS = "AhcDTwJBEAtaNhoAFDwKFgZCIgYEGm8PBQ===";
    /** ProfileFragment.loadMedals, MotionCurveViewModel.loadAdornMedals, the medal page's stats (ParamsBuilder.createCountParams): the medals of the user "Gx0SRwo==". */
    static final String M_USER_MEDAL_COUNT = "AhcDTwJBEAtaNhoAFDwKFgZCIgYEGm8HBhcI=";
    /** RoomApi.lockRoomWithCallback (the room menu's lock): room "HRsD=" gets the password "HxMUXRkL=" ("" unlocks). */
    static final String M_ROOM_UPDATE = "HR0NY1PoCofYRau4OM8OVafWLB===";
    /** ShimmeringLayerActivity.loadWheelInfo (EventParams.buildStatusParams): the lottery wheel's prizes (HistoryRecord4's fields), from the data file. */
    static final String M_WHEEL_INFO = "LhETRwEBWC1GAhsCAzYGFBNsDwhZGlwKDgIDAywaBlwJCjAHSBcrBAE==";
    /** BuyPrettyUidCoroutine: the logged-in user buys the pretty number "BhY==" of the store's list from the wallet. */
    static final String M_BUY_PRETTY = "LhETRwEBWD5cBh0RHyQGFklMGxYnHEsXHRwzGAs==";
    /** The store's pretty numbers (GoodNumListFragment's list), which the buy sells. */
    static final String M_PRETTY_LIST = "LhETRwEBWD5cBh0RHyQGFklJCxsnHEsXHRwzGAs+Dl0a=";
    /** PublishSheetCellViewModel.fetchCardDetail: the custom card "BhY==" of the data file's card lists (MihaaGiftCustomCardDetail's fields). */
    static final String M_CARD_DETAIL = "LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzMLWgIACQ===";
    /** The custom-card lists by type, which hold the cards the detail answers. */
    static final String M_CARD_LIST = "LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzsHXRc==";
    /** DownloadStreamUrlExpiredActivity.postAndFinish / NTToast12ToastManagerActivity.submitOrder: the party's decoration pieces "BhYU=" (ids, comma-separated), kept. */
    static final String M_PARTY_DRESS_SAVE = "LhETRwEBWDxBDAQkBQVBAQZYCy4UGmoGCgoUEBsX=";
    /** The party's dress-up (DownloadStreamUrlExpiredActivity.loadItems), whose pieces the save takes. */
    static final String M_PARTY_DRESS = "LhETRwEBWDxBDAQkBQVBFQJaLwwDKksABhcHBQoiFUEe=";
    /** ChatMessageManager.loadUserStatus (RequestParams.statusRequest): may the logged-in user write to the user "HRsD=" (UserStatus). */
    static final String M_CHAT_STATUS = "LhETRwEBWDxBDAQkFhhBEQZADQobLU8PBSMHHxw==";
    /** FriendViewModel.searchFriend / VIModuleActivity.searchFriends: the friends whose name ("ARsERQ===") holds the keyword. */
    static final String M_FRIEND_SEARCH = "HBcGXA0HWQhcCgwLAiIKExVNBg===";
    /** The friend list (FriendViewModel.loadFriendList, VIModuleActivity, BlacklistManager.fetchFollowList): 20 friends from the offset "HAYGXBo==". */
    static final String M_FRIEND_LIST = "GgECXEAIEhpoEQAACBUjGxRa=";
    /** RocketLuckDialog.requestLuckResult (Req.create): the logged-in user's draw of the rocket "rocketNum" launched at "rocketTime". */
    static final String M_ROCKET_DRAW = "rocketLuckDraw";
    /** ShimmeringLayerActivity.drawLottery (the wheel's draw button): one of the logged-in user's draws of the wheel's prizes. */
    static final String M_WHEEL_DRAW = "LhETRwEBWC1GAhsCAzYGFBNsDwhZGlsRBxEHEwMXK0EaGxIcVycbBBE==";
    /** ShimmeringLayerActivity.loadRecentWinners (the wheel page's marquee): the wheel's recent winners, one line each. */
    static final String M_WHEEL_WINNERS = "LhETRwEBWC1GAhsCAzYGFBNsDwhZCUsXPRAUHxsTBUILIxgaWgYbHCIDDgU1Sw0ABQo==";
    /** KeyViewActivity.loadCpList (RequestParams3.buildUserParams): the friends the logged-in user may pick as CP. */
    static final String M_CP_FRIENDS = "DB0SXgIKWR5bEAEmNj0GARM==";
    /** RingRecordViewModel.updateName (the CP house's save icon): the logged-in user's house takes the background "CBsD=". */
    static final String M_CP_BACKGROUND_SAVE = "DB0SXgIKWRtdBioVLh4aAQJsCQ===";
    /** The CP house's backgrounds (ProductListFragment), which the save takes. */
    static final String M_CP_BACKGROUNDS = "DB0SXgIKWQlLFyoVLh4aAQJsCSMeHVo==";
    /** BlacklistManager.fetchFriendList (the me tab's follow list): the users the logged-in user follows, 20 from the offset "HAYGXBo==". */
    static final String M_FOLLOW_LIST = "GgECXEAIEhp9FgsGFBgNFytHHRs==";
    /** BlacklistManager.fetchRecommendList (the me tab's fans list): the users who follow the logged-in user, 20 from the offset. */
    static final String M_FANS_LIST = "GgECXEAIEhpoAgcWKhgcBg===";
    /** BlacklistManager.sendSecondaryActionRequest (the follow lists' unfollow): the logged-in user stops following the user "Gx0SRwo==". */
    static final String M_UNFOLLOW = "GgECXEAaGR1bAQoXDxMK=";
    /** PublishSheetCellViewModel.uploadEdit (RequestParams2.buildUploadParams): the custom card "BhY=="'s video; answers its url. */
    static final String M_CARD_VIDEO_UPLOAD = "uploadCustomGiftVideo";
    /** PublishSheetCellViewModel.uploadEdit (RequestParams2.buildEditParams): the user's edit of the custom card "BhY==", kept; answers true. */
    static final String M_CARD_EDIT = "editCustomGift";
    /** CenterRedDotViewModel.requestRedDot: the customization center's notice dot, the caller's unread notices ("HAYGWhsc="). */
    static final String M_CARD_DOT = "LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGNUsKKxga=";
    /** CenterRedDotViewModel.cancelRedDot (the center's notice page opened): the caller has read its notices. */
    static final String M_CARD_DOT_CANCEL = "LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIEg4cBEsCPRIKagwd=";
    /** GiftPagerAdapter.loadPage (the gift panel's pages): the gifts of the tab "tabId" (RoomMemberInfo's plain fields). */
    static final String M_GIFT_LIST = "giftList";
    /** RoomApi.requestRoomInfo (op 0) and requestRoomStatus (op 1), the room settings' collect button: collect or uncollect the room. */
    static final String M_ROOM_COLLECT = "HR0IQ0AMGAJCBgoRNB4AHw===";
    /** RoomSettingsFragment.updatePrivateSwitch: the room's private switch. */
    static final String M_ROOM_PRIVATE = "HR0IQ0AaBwpPFww3CR4COwlIAQ===";
    /** RoomListViewModel.loadCollectRoomList, the party tab's "my" page: the rooms the user collected. */
    static final String M_COLLECTED_ROOMS = "getMyCollectRoomList";
    /** MemberManageFragment: the room's applications to join, and the owner's decision on one. */
    static final String M_APPLY_LIST = "roomMemberApplyList";
    static final String M_APPLY_DECIDE = "roomMemberApplyDecide";
    /** PagedSearchViewModel.doLoad (MemberAdminFragment, the member centre's VIP list): a page of the room "rid"'s VIP members and their roles. */
    static final String M_VIP_LIST = "HR0IQ0AIEhp4ChkpDwIb=";
    /** PagedSearchViewModel.submitFollowAction (the VIP list's admin mark, type "DhYKRwA=="): the member becomes an admin. */
    static final String M_VIP_ADMIN = "HR0IQ0AOEwp8DAUA=";
    /** PagedSearchViewModel.submitLikeAction: type "DhYKRwA==" takes the admin role back, any other type takes the member out. */
    static final String M_VIP_REMOVE = "HR0IQ0ALEgJ8DAUA=";
    /** ViewModelHolder (the room VIP panel, SeatDialogController.showTipSheet): the user's VIP state in the room "roomId", joining, and leaving. */
    static final String M_VIP_INFO = "getRoomVipInfo";
    static final String M_VIP_JOIN = "joinRoomVip";
    static final String M_VIP_QUIT_APPLY = "quitApplyRoomVip";
    static final String M_VIP_QUIT = "quitRoomVip";
    /** ViewModelHolder.loadTask: the VIP tasks of a member's room (MembershipTaskList), from the data file. */
    static final String M_VIP_TASKS = "getVipTaskInfo";
    /** VehicleStoreFragment.loadStoreList: the backpack tab's owned items (type "GwsXSw==="). */
    static final String M_OWNED_LIST = "AhMLQkAIEhpjGjkXCRUaERM==";
    /** VehicleStoreFragment.useProduct / unuseProduct: an owned item's use switch. */
    static final String M_OWNED_USE = "AhMLQkAaBAt+EQYBExIb=";
    /** VehicleStoreFragment.redeemItem: an owned item's renewal. */
    static final String M_OWNED_RENEW = "AhMLQkANAhd+EQYBExIb=";
    /** BuyProductCoroutine (the store's buy, ParamFactory): "productId" of the store's list ("getThemeList"). */
    static final String M_BUY_PRODUCT = "buyProduct";
    /** GiveAwayProductAction (the store's give, ParamsBuilder.giveAwayParams): "productId" to "targetUid". */
    static final String M_GIVE_PRODUCT = "giveAwayProduct";
    /** RoomThemeDialog.buyTheme (its buy and renew) and useTheme: a theme "BhY==" of the room "AAUJSxw==". */
    static final String M_THEME_BUY = "AhMLQkANAhd6CwwIAw===";
    static final String M_THEME_USE = "AhMLQkAaBAt6CwwIAw===";
    /** GiveGoodsDialog.loadUsers: the users the store's give dialog lists (ItemGroup), page "HxMASw===". */
    static final String M_GIVE_USERS = "AhMLQkAIHhhLIh4EHyQcFxViBxwD=";
    /** ContextProvider.addRole / delRoleParams (the room user card's set / cancel admin): "roomId", "uid", "role". */
    static final String M_ADD_ROLE = "addRole";
    static final String M_DEL_ROLE = "delRole";
    /** RequestParams.timeRequest (the user card's kick): room "HRsD=", user "Gx0SRwo==", seconds "GxsKSw===" (-1 forever). */
    static final String M_KICK = "LhETRwEBWDxBDAQkFhhBGQ5NBToEC1w==";
    /** RequestParams.teamRequest (GroupSettingDialog's turn on): room "HRsD=", seconds "GxsKSx0==", the red and blue sides' names "CAAIWx49Ego==" / "CAAIWx4tGxtL=", reward or penalty "DB0JWgsBAw===". */
    static final String M_GROUP_PK_START = "LhETRwEBWDxBDAQkFhhBARNPHBsjB0MKBwI2OigACFse=";
    /** RequestParams.scoreRequest (the room's more menu, who may chat): room "HRsD=", "GwsXSw===" 0 all, 1 the owner and admins, 2 clear the chat. */
    static final String M_SPEAK = "LhETRwEBWDxBDAQkFhhBAQJaOgoPGm0MBwMPFg===";
    /** RequestFactory.getUserOnlineListV3 (OnlineUsersFragment): "roomId", "page" (the count already received). */
    static final String M_ONLINE_LIST = "getUserOnlineListV3";
    /** RingStoreFragment.loadRingList: the ring store's rings. */
    static final String M_RING_LIST = "AhMLQkAIEhpjAgUJNgMAFhJNGjlF=";
    /** BackpackFragment (the ring page's backpack tab, MallIPHomeInfoApiActivity): the rings to send "targetUid", the page's user. */
    static final String M_RING_BACKPACK = "ringBackpack";

    // Fields of the answers, as the app's callers read them.
    static final String F_REGISTERED = "CgoOXRo==";
    static final String F_IM_ID = "BhYCQBoGEQdLEQ===";
    static final String F_IM_SIG = "GgECXD0GEA===";
    static final String F_LOGIN_KIND = "Ax0ARwA/FglL=";

    /** Error codes that OCOCRPointActivity.onLoginFailure tells apart. */
    static final int E_BAD_SECRET = 401;
    static final int E_NO_ACCOUNT = 410;
    static final int E_UNKNOWN = 404;
    static final int E_BAD_REQUEST = 400;
    /** The error code BLPreviewURLGeneratorActivity.resetPassword reads as "no account for this phone". */
    static final int E_NOT_REGISTERED = 409;
    /** The error code FTSTropMemIndexSearchFilterActivity.bindPhone reads as "this phone is bound already". */
    static final int E_ALREADY_BOUND = 405;
    /** The join error JoinRoomResultSender hands the room as 513: the room's password was not sent. */
    static final int E_ROOM_PASSWORD = 30000;

    private static ApiStub running;

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> wallets = new ConcurrentHashMap<>();
    /** phone (or linked Facebook id) -> the login it gives the user it is bound to (bindPhone, login). */
    private final Map<String, User> boundPhones = new ConcurrentHashMap<>();
    /** user -> the privacy flags the user set (ScoreStats's keys: online, rank, stranger, act rank). */
    private final Map<String, JsonObject> privacy = new ConcurrentHashMap<>();
    private final java.util.List<Map<String, String>> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** user/recruiter -> the user's answer to that recruit card. */
    private final Map<String, Integer> recruitAnswers = new ConcurrentHashMap<>();
    /** user -> the invitation code the user filled in. */
    private final Map<Integer, String> filledCodes = new ConcurrentHashMap<>();
    private final Map<String, String[]> luckyNums = new ConcurrentHashMap<>();
    /** room -> who may join it (RoomJoinSetting's value). */
    private final Map<String, Integer> joinSettings = new ConcurrentHashMap<>();
    /** room -> the password it was locked with; a join must send it. */
    private final Map<String, String> roomPasswords = new ConcurrentHashMap<>();
    private final Map<String, Integer> roomMicModes = new ConcurrentHashMap<>(); // the mic mode each room's owner or admin set (RoomApi.requestRoomSetting; updateRoomInfo, 9 the host mode)
    private int topicTurn; // how many random topics were handed out
    /** user -> the users they blocked, in the order blocked. */
    private final Map<Integer, java.util.Set<Integer>> blocked = new ConcurrentHashMap<>();
    /** user -> the users they follow, in the order followed (at the start, the data file's "follows"). */
    private final Map<Integer, java.util.Set<Integer>> follows = new ConcurrentHashMap<>();
    /** room -> seat -> the user on it. */
    private final Map<Integer, Map<Integer, Integer>> seats = new ConcurrentHashMap<>();
    /** room -> user -> the seat they applied for (-1 any), in the order applied: a guest's seat request in a room of mic mode 1. */
    private final Map<Integer, Map<Integer, Integer>> micApplies = new ConcurrentHashMap<>();
    /** room -> its locked seats. */
    private final Map<Integer, java.util.Set<Integer>> seatLocks = new ConcurrentHashMap<>();
    /** The order of the seat lists the rooms' IM groups hear (RoomMessageRouter.TRACE). */
    private final java.util.concurrent.atomic.AtomicLong seatTrace = new java.util.concurrent.atomic.AtomicLong();
    /** room -> its running fans call: its count. */
    private final Map<String, Integer> fansCalls = new ConcurrentHashMap<>();
    /** The data file's family as the edit form last updated it. */
    private final JsonObject family;
    /** Pretty numbers sold (number -> the buyer). */
    private final Map<String, Integer> soldNumbers = new ConcurrentHashMap<>();
    /** room/party -> the decoration piece ids it saved. */
    private final Map<String, com.google.gson.JsonArray> partyDress = new ConcurrentHashMap<>();
    /** user/rocket number/launch time: the rockets each user drew. */
    private final java.util.Set<String> rocketDraws = ConcurrentHashMap.newKeySet();
    /** user -> the id of the CP house background the user saved. */
    private final Map<Integer, Integer> cpBackgrounds = new ConcurrentHashMap<>();
    /** The confessions sent (BDFixWKReleaseEarlyCrashActivity.sendCourtingRequest), by their id from 1: {sender, target, ring}. */
    private final java.util.List<int[]> confessions = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** confession id -> its target's answer (CourtingCardDialog: 1 accepted, 3 refused). */
    private final Map<Integer, Integer> confessionAnswers = new ConcurrentHashMap<>();
    /** The CP relations dissolved (CpOtherViewModel.requestDissolve, type 2), by id; the data file's house holds the couple. */
    private final java.util.Set<Integer> cpDissolved = ConcurrentHashMap.newKeySet();
    /** The applications to dissolve a CP (type 0), which the partner would answer: {applicant, partner}. */
    private final java.util.List<int[]> cpDissolveApplies = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The CP check-ins made (the chat's check-in): user/day. */
    private final java.util.Set<String> cpCheckIns = ConcurrentHashMap.newKeySet();
    /** user -> the wheel draws the user made. */
    private final Map<Integer, Integer> wheelDraws = new ConcurrentHashMap<>();
    /** The wheel's wins, newest first: {uid, index of the prize} (at the start, the data file's "wheelWinners"). */
    private final java.util.List<int[]> wheelWins = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** user (the logged-in user's id, else the device's "") / card -> the card's edit (its texts, pictures and video url). */
    private final Map<String, Map<String, String>> cardEdits = new ConcurrentHashMap<>();
    /** user -> the rooms the user collected. */
    private final Map<Integer, java.util.Set<String>> collected = new ConcurrentHashMap<>();
    /** room -> its private switch (RoomInfo2's "HAYGWhsc=", 1 private), as the room settings last set it. */
    private final Map<String, Integer> privateRooms = new ConcurrentHashMap<>();
    /** room -> the users whose applications to join it wait for a decision (at the start, the data file's "roomApplies"). */
    private final Map<String, java.util.Set<Integer>> applies = new ConcurrentHashMap<>();
    /** room -> VIP member -> role ("HR0LSw===": 200 admin, 100 member), in the order they joined (at the start, the data file's "roomVips"). */
    private final Map<String, Map<Integer, Integer>> roomVips = new ConcurrentHashMap<>();
    /** room -> the users whose VIP applications wait (join type 2): the applications the member centre lists and decides. */
    private final Map<String, java.util.Set<Integer>> vipApplies = applies;
    /** The moments users published, in the order published. */
    private final java.util.List<JsonObject> published = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The comments users sent on moments (moment, uid, text, id, recordId, and the rest of the answer), in the order sent; a deleted one is marked "deleted". */
    private final java.util.List<JsonObject> comments = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** comment id -> the users who liked it (the comment list's like). */
    private final Map<String, java.util.Set<Integer>> commentLikes = new ConcurrentHashMap<>();
    /** moment -> the users who liked it here (the feed's and the detail's like). */
    private final Map<String, java.util.Set<Integer>> momentLikes = new ConcurrentHashMap<>();
    /** user -> the day (epoch day) the user last signed in to the family. */
    private final Map<Integer, Long> familySignIns = new ConcurrentHashMap<>();
    /** The users whose new-user pack was answered. */
    private final java.util.Set<Integer> prizesGranted = ConcurrentHashMap.newKeySet();
    /** The video urls the card video upload answered. */
    private final java.util.Set<String> cardVideos = ConcurrentHashMap.newKeySet();
    /** user (as in cardEdits) -> the card edits kept since the user last read the notices (each one's review notice). */
    private final Map<String, Integer> cardNotices = new ConcurrentHashMap<>();
    /** room -> its admins (the user card's set admin). */
    private final Map<String, java.util.Set<Integer>> roomAdmins = new ConcurrentHashMap<>();
    /** room -> user -> until when (ms; Long.MAX_VALUE forever) the user is kicked out of it. */
    private final Map<String, Map<Integer, Long>> kicked = new ConcurrentHashMap<>();
    /** room -> the timed group PK its owner or an admin last started (teamRequest's values). */
    private final Map<String, JsonObject> groupPks = new ConcurrentHashMap<>();
    /** user -> the store items the user owns (id, type, name, price and a "used" flag), as the data file's "owned" gives them. */
    private final Map<Integer, java.util.List<JsonObject>> owned = new ConcurrentHashMap<>();
    /** room -> the room themes (ids of the theme list, list-by-type type 3) bought for it, with their days; room -> the theme it uses. */
    private final Map<String, Map<String, Integer>> roomThemesBought = new ConcurrentHashMap<>();
    private final Map<String, String> roomThemes = new ConcurrentHashMap<>();
    private final Map<String, com.google.gson.JsonArray> roomCustomThemes = new ConcurrentHashMap<>();
    /** The family's admins (getHistoryList's "favorites"), as the member management last left them. */
    private final com.google.gson.JsonArray familyAdmins;
    /** user -> the family the user created (getFamilyInfo's fields, and its tags). */
    private final Map<Integer, JsonObject> createdFamilies = new ConcurrentHashMap<>();
    /** room -> the stage rules its owner or an admin last saved for its red envelope activity (AnnouncementDialog). */
    private final Map<String, String> activityRules = new ConcurrentHashMap<>();
    /** room -> its ban list (BanListEntry's fields), newest first: the data file's "roomBans" at the start; a kick adds its user, removeRoomBlackList takes one off. */
    private final Map<String, java.util.List<JsonObject>> bans = new ConcurrentHashMap<>();

    /** A held account. */
    static final class User {
        final int uid;
        final String account;
        final String password;
        final JsonObject profile;

        User(int uid, String account, String password, JsonObject profile) {
            this.uid = uid;
            this.account = account;
            this.password = password;
            this.profile = profile;
        }
    }

    /** A login: the token the app holds and the IM signature issued with it. */
    static final class Session {
        final User user;
        final String token;
        final String imSig;
        final String loginKind;

        Session(User user, String token, String imSig, String loginKind) {
            this.user = user;
            this.token = token;
            this.imSig = imSig;
            this.loginKind = loginKind;
        }
    }

    /** One call: its parameters, and the session its token names, if any. */
    static final class Call {
        final Map<String, String> params;
        final Session session;
        /** A multipart form's file parts, each a data URL, all of each key in the order sent (see readParts). */
        final Map<String, java.util.List<String>> files = new HashMap<>();

        Call(Map<String, String> params, Session session) {
            this.params = params;
            this.session = session;
        }

        String get(String key) {
            return params.get(key);
        }

        Session requireSession() throws Failure {
            if (session == null) throw new Failure(E_BAD_SECRET, "not logged in");
            return session;
        }

        /** The session user's id, under which the stand-in keeps what a user saved; "" without a session. */
        String userKey() {
            return session != null ? String.valueOf(session.user.uid) : "";
        }
    }

    /** An error answer in the app's envelope. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        /** Returns the data part of a success. */
        JsonElement handle(Call call) throws Failure;
    }

    private ApiStub(int port) throws IOException {
        data = loadData();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User(u.get("uid").getAsInt(), u.get("account").getAsString(),
                    u.get("password").getAsString(), u.getAsJsonObject("profile"));
            users.put(user.uid, user);
        }
        family = data.getAsJsonObject("family").deepCopy();
        familyAdmins = data.getAsJsonObject("catalogues").getAsJsonObject("getHistoryList").getAsJsonArray("favorites").deepCopy();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("follows").entrySet()) {
            for (JsonElement followed : e.getValue().getAsJsonArray()) {
                follows.computeIfAbsent(Integer.parseInt(e.getKey()), k -> new java.util.LinkedHashSet<>()).add(followed.getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("roomCustomThemes").entrySet()) {
            roomCustomThemes.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("roomApplies").entrySet()) {
            for (JsonElement applicant : e.getValue().getAsJsonArray()) {
                applies.computeIfAbsent(e.getKey(), k -> new java.util.LinkedHashSet<>()).add(applicant.getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("roomVips").entrySet()) {
            for (Map.Entry<String, JsonElement> member : e.getValue().getAsJsonObject().entrySet()) {
                roomVips.computeIfAbsent(e.getKey(), k -> new java.util.LinkedHashMap<>()).put(Integer.parseInt(member.getKey()), member.getValue().getAsInt());
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("roomBans").entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                bans.computeIfAbsent(e.getKey(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(row.getAsJsonObject().deepCopy());
            }
        }
        for (JsonElement e : data.getAsJsonArray("wheelWinners")) {
            wheelWins.add(new int[] {e.getAsJsonObject().get("uid").getAsInt(), e.getAsJsonObject().get("index").getAsInt()});
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("owned").entrySet()) {
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                owned.computeIfAbsent(Integer.parseInt(e.getKey()), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(item.getAsJsonObject().deepCopy());
            }
        }
        com.tencent.imsdk.v2.InMemoryIm.get().onMemberJoined(this::roomGroupJoined); // the IM calls the server back after a join
        handlers.put(M_PHONE_CHECK, this::phoneCheck);
        handlers.put(M_LOGIN, this::login);
        handlers.put(M_USER_INFO, this::userInfo);
        handlers.put(M_IM_SIG, this::imSig);
        handlers.put(M_WALLET, this::wallet);
        handlers.put(M_SEARCH_ROOM, this::searchRoom);
        handlers.put(M_PRIVACY, this::privacy);
        handlers.put(M_PRIVACY_SET, this::setPrivacy);
        handlers.put("getUserInfoHiddenSettings", this::hiddenSettings); // UserSyncViewModel.syncUserInfoHiddenSettings (the me tab's online and ranking notices)
        handlers.put("checkText", this::checkText); // SessionManager3.findBlockedWord (the custom card's text editor, PublishSheetCellViewModel.validateText)
        handlers.put("DgIXABsfGwFPBzkMCBY==", this::diagnosisUpload); // NetworkDiagnosisTask's submitResult (the diagnosis that the IM's 1820/1821 message starts)
        handlers.put(M_FEEDBACK, this::feedback);
        handlers.put(M_SAVE_PROFILE, this::saveProfile);
        handlers.put("uploadAvatar", call -> { // UploadAvatarTask (the sign-up form's picked avatar, Base64 under "avatar"): the session user's avatar (FeedItem.avatarUrl "DgQGWg8d=", as a data URL), which userInfo answers; none is refused
            if (call.get("avatar") == null || call.get("avatar").isEmpty()) throw new Failure(E_BAD_REQUEST, "no avatar");
            call.requireSession().user.profile.addProperty("DgQGWg8d=", "data:image/png;base64," + call.get("avatar"));
            return new JsonObject();
        });
        handlers.put("uploadCover", call -> { // ImageUploadRequest (the profile edit page's cover, Base64 under "image"): the session user's new cover, under review until approved (FeedItem detail's "CxcBTxsDAzFeAh0NOQUKHxc==", as a data URL); none is refused
            if (call.get("image") == null || call.get("image").isEmpty()) throw new Failure(E_BAD_REQUEST, "no image");
            infoDetail(call.requireSession().user.profile).addProperty("CxcBTxsDAzFeAh0NOQUKHxc==", "data:image/png;base64," + call.get("image"));
            return new JsonObject();
        });
        handlers.put(M_CELEBRITY_LIST, this::celebrityList);
        handlers.put(M_LUCKY_NUM, this::luckyNum);
        handlers.put(M_LUCKY_NUM_SET, this::setLuckyNum);
        handlers.put(M_LUCKY_BAG_RECORDS, this::luckyBagRecords);
        handlers.put(M_JOIN_SETTING, this::joinSetting);
        handlers.put(M_JOIN_SETTING_SET, this::setJoinSetting);
        handlers.put(M_REGISTER, this::register);
        handlers.put(M_RESET_PASSWORD, this::resetPassword);
        handlers.put(M_COUNTRY_CHECK, this::countryCheck);
        handlers.put(M_BIND_PHONE, this::bindPhone);
        handlers.put(M_RECRUIT_ANSWER, this::recruitAnswer);
        handlers.put(M_USER_RECRUIT_ANSWER, this::recruitAnswer);
        handlers.put(M_POLICY_RECRUIT_ANSWER, this::recruitAnswer);
        handlers.put(M_INVITE_CODE, this::inviteCode);
        handlers.put(M_BLOCK, call -> block(call, true));
        handlers.put(M_UNBLOCK, call -> block(call, false));
        handlers.put(M_BLACK_LIST, this::blackList);
        handlers.put(M_FOLLOW, this::follow);
        handlers.put(M_FOLLOW_STATUS, this::followStatus);
        handlers.put(M_RELATION, this::relation);
        handlers.put(M_ROOM_JOIN, this::joinRoom);
        handlers.put(M_ROOM_UPDATE, this::lockRoom);
        handlers.put("updateRoomInfo", this::updateRoomInfo);
        handlers.put("HR0IQ0AaBwpPFww3CR4COwpJ=", call -> { // RoomApi.uploadRoomFile (the room settings' cover): room "HRsD=" takes the photo "HxoIWgE==" as its cover (RoomInfo2's "HxsEcRsdGw===")
            call.requireSession();
            heldRoom(call.get("HRsD=")).addProperty("HxsEcRsdGw===", call.get("HxoIWgE=="));
            return new JsonObject();
        });
        handlers.put("HR0IQ0AIEhp6DBkMBSMOHANBAw===", call -> { // E31ASTSeriesDataActivity.fetchRandomTopic (the topic page's random button): the data file's room topics in turn
            com.google.gson.JsonArray topics = data.getAsJsonArray("roomTopics");
            JsonObject out = new JsonObject();
            out.add("GxMLRTEbGB5HAA===", topics.get(topicTurn++ % topics.size()).deepCopy());
            return out;
        });
        handlers.put(M_WHEEL_INFO, this::wheelInfo);
        handlers.put(M_TAKE_SEAT, this::takeSeat);
        handlers.put("LhETRwEBWDxBDAQkFhhBGwlYBxsSJEEKBygPEg===", this::seatAction); // inviteJoinMicRequest (RequestParams.limitRequest, the user card's seat action)
        handlers.put(M_ROOM_GIFT, this::roomGift);
        handlers.put("CBsBWkAIEhp6DBkwFRQdNQ5IGiIWHg===", this::cardGifts); // UserInfoDialog (RequestParams2.buildTypeParams): the gifts the user "Gx0SRwo==" received, for the user card's gift section
        handlers.put("CBsBWkAIEhp7EAwXIRgJBipPHg===", this::giftAtlas); // RecordHistoryViewModel2.doLoad (RequestParams2.buildRangeParams): the gift wall's atlas of the user "Gx0SRwo==", page "HxMASw==="
        handlers.put("CBsBWkAIEhp8BgoADxQZFyBHCBs==", this::accumulatedGifts); // RecordHistoryViewModel2.loadHistory (RequestParams2.buildOrderParams): the gift wall's accumulated gifts of the user "Gx0SRwo=="
        handlers.put("CBsBWkAcGABJJAADEiMOHAw==", this::momentGiftRank); // TransferQueue.loadItemList, GiftRankViewModel.load (RequestParams2.buildScoreParams): the gift senders of the moment "GgEOSg==="
        handlers.put(M_INVITE_SEAT, this::inviteToSeat);
        handlers.put(M_LOCK_SEAT, this::lockSeat);
        handlers.put(M_SWITCH_SEAT, this::switchSeat);
        handlers.put("startCallFans", call -> fansCall(call, true));
        handlers.put("cancelCallFans", call -> fansCall(call, false));
        handlers.put("getApplyMicList", call -> { // ApplyMicListViewModel (RequestFactory.buildApplyMicParams): the applications to room "roomId"'s seats, as VideoPlayerEntry rows (the user, the seat)
            ownerOrAdmin(call, call.get("roomId"));
            com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
            micApplies.getOrDefault(Integer.parseInt(call.get("roomId")), Map.of()).forEach((user, seat) -> {
                JsonObject row = new JsonObject();
                row.addProperty("eventId", user);
                row.addProperty("count", seat);
                rows.add(row);
            });
            JsonObject out = new JsonObject();
            out.add("AxsUWg===", rows);
            return out;
        });
        handlers.put(M_ROOM_INFO, this::roomInfo);
        handlers.put("LhETRwEBWDxBDAQkFhhBFg5dDw0bC2MKCg===", call -> lockSeat(call, "Hx0U=")); // RequestParams.sizeRequest (SeatDialogController.lockSeat/toggleSeatLock: the seat menu's lock and unlock of an empty seat), its seat under "Hx0U="
        handlers.put("LhETRwEBWDxBDAQkFhhBAQJaLQcWHEMgBgsAGAg==", this::switchCounter); // RequestParams.noteRequest (SetRoomCharmRequest: the more menu's calculator and its confirm, the host mode's confirm)
        handlers.put(M_RANK_LIST, call -> { // with the signed-in viewer's own entry of the user ranking ("myself", RankListFragment's own card)
            JsonObject page = fromOffset(call, M_RANK_LIST, "startIndex", 0, "list", "ranklist").getAsJsonObject();
            for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonObject(M_RANK_LIST).getAsJsonArray("list")) {
                if (call.session != null && e.getAsJsonObject().get("uid").getAsInt() == call.session.user.uid) page.add("myself", e.deepCopy());
            }
            return page;
        });
        handlers.put(M_ROOM_RANK_LIST, call -> fromOffset(call, M_ROOM_RANK_LIST, "pageIndex", 1, "entries"));
        handlers.put(M_FRIENDS_IN_ROOM, call -> fromOffset(call, M_FRIENDS_IN_ROOM, "offset", 0, "AxsUWg==="));
        handlers.put(M_LIST_BY_TYPE, call -> roomThemeList(call, byType(call, M_LIST_BY_TYPE, TYPE)));
        handlers.put(M_MEDAL_ALBUM, call -> byType(call, M_MEDAL_ALBUM, "DRsAWhcfEg==="));
        handlers.put("AhcDTwJBEAtaLgwBBx0mHAFB=", call -> { // MedalDialogFragment.showById (ParamsBuilder.createPlayerParams, a luxury gift's luxuryId): the album medal (RecordInfo) of the id "AhcDTwIwHgo=="
            for (Map.Entry<String, JsonElement> album : data.getAsJsonObject("catalogues").entrySet()) {
                if (!album.getKey().startsWith(M_MEDAL_ALBUM)) continue;
                for (JsonElement medal : album.getValue().getAsJsonObject().getAsJsonArray("medal")) {
                    if (medal.getAsJsonObject().get("BhY==").getAsString().equals(call.get("AhcDTwIwHgo=="))) return medal.deepCopy();
                }
            }
            throw new Failure(E_UNKNOWN, "no such medal " + call.get("AhcDTwIwHgo=="));
        });
        handlers.put(M_FAMILY_INFO, this::familyInfo);
        handlers.put(M_FAMILY_UPDATE, this::updateFamily);
        handlers.put("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM==", call -> { // APTableViewBaseCellV2Activity.loadFamilyDetail: the edit form's family "BhY==" (FamilyDetail)
            JsonObject detail = data.getAsJsonObject("catalogues").getAsJsonObject("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM==").deepCopy();
            if (family.get("code").getAsString().equals(call.get("BhY=="))) return detail;
            JsonObject created = createdFamily(call.get("BhY==")).getValue();
            detail.add("cover", created.get("Ax0AQQ==="));
            detail.add("name", created.get("ARMKSw==="));
            detail.add("tags", created.get("tags"));
            detail.add("applyType", created.get("applyType"));
            return detail;
        });
        for (String page : new String[] {"LhETRwEBWChPDgAJH18IFxNoDwIeAlcxBgoL=", "LhETRwEBWChPDgAJH18IFxNjCwIVC1wwAAgWHQo+Dl0a=",
                "LhETRwEBWChPDgAJH18IFxNjAQEDBm8AHQwQFDsdFw===", "LhETRwEBWChPDgAJH18IFxNjAQEDBm0LCBcLJQAC=", "LhETRwEBWChPDgAJH18IFxNjAQEDBnkGCAkSGTsdFw==="}) {
            handlers.put(page, call -> familyPage(call, page)); // FamilyPageFragment (MapFactory.AccountParams.accountByIdB..F): rooms, member strip, rank tops
        }
        handlers.put(M_FAMILY_CREATE, this::createFamily);
        handlers.put("LhETRwEBWChPDgAJH18eBw5aKA4aB0Ia=", call -> { // QuitFamilyCoroutine (the family home's quit confirm): the caller leaves the family they created here, its one member, so it goes; the held family keeps its members (other tests read it)
            if (createdFamilies.remove(call.requireSession().user.uid) == null) throw new Failure(E_BAD_REQUEST, "not in a created family");
            return new com.google.gson.JsonPrimitive(true);
        });
        handlers.put(M_FAMILY_SLOGAN, call -> {
            if (!family.get("code").getAsString().equals(call.get("BhY=="))) throw new Failure(E_UNKNOWN, "no such family");
            if (call.get("HB4ISQ8B=") == null) throw new Failure(E_BAD_REQUEST, "no slogan");
            family.addProperty("note", call.get("HB4ISQ8B="));
            return new com.google.gson.JsonPrimitive(true);
        });
        handlers.put(M_PUBLISH_MOMENT, this::publishMoment);
        handlers.put("DB0KQwsBA0BPBw0mCRwCFwla=", this::commentMoment);
        handlers.put("DB0KQwsBA0BMDB0RChQsHQpDCwEDIkcQHQ===", this::commentList);
        handlers.put("DB0KQwsBA0BKBgUoHzIAHwpLABs==", this::deleteComment);
        handlers.put("DB0KQwsBA0BNDAQIAx8bMQhDAwoZGmIKGhE==", call -> { // HistoryRecordPresenter.loadReplies (orderByRangeWithLimit): comment "HBE4Rwo=="'s replies, newest first, "CBcTcQ0AAgBa=" of them from "HAYGXBo==" (PingsUtils)
            JsonObject out = new JsonObject();
            out.add("ccList", slice(replies(call.get("HBE4Rwo==")), Integer.parseInt(call.get("HAYGXBo==")), Integer.parseInt(call.get("CBcTcQ0AAgBa="))));
            return out;
        });
        handlers.put("DB0KQwsBA0BeEQgMFRQsHQpDCwED=", call -> likeComment(call, true)); // RecordActionDispatcher.updateRecordStatus (orderByOwner): a comment's like
        handlers.put("DB0KQwsBA0BbDRkXBxgcFyRBAwISAFo==", call -> likeComment(call, false)); // toggleFavorite (orderByStatus): its unlike
        handlers.put(M_FAMILY_NOTICE, call -> {
            if (!family.get("code").getAsString().equals(call.get("BhY=="))) throw new Failure(E_UNKNOWN, "no such family");
            family.addProperty("description", call.get("AR0TRw0K=") == null ? "" : call.get("AR0TRw0K="));
            return new com.google.gson.JsonPrimitive(true);
        });
        handlers.put(M_FAMILY_SIGN_IN, call -> { // once a day, for a member of the family (the profile's family id)
            User me = call.requireSession().user;
            JsonObject mine = me.profile.getAsJsonObject("family");
            if (mine == null || !family.get("code").getAsString().equals(mine.get("CRMKRwIWKAdK=").getAsString())) throw new Failure(E_UNKNOWN, "not a member");
            long today = java.time.LocalDate.now().toEpochDay();
            if (Long.valueOf(today).equals(familySignIns.put(me.uid, today))) throw new Failure(E_BAD_REQUEST, "signed in today");
            JsonObject reward = new JsonObject();
            reward.add("AAADSxw==", data.get("familySignReward"));
            return reward;
        });
        handlers.put(M_NEW_USER_PRIZES, call -> { // the prizes the first time a user asks, then none
            if (prizesGranted.add(call.requireSession().user.uid)) return data.getAsJsonObject("catalogues").get(M_NEW_USER_PRIZES).deepCopy();
            JsonObject none = new JsonObject();
            none.add("list", new com.google.gson.JsonArray());
            return none;
        });
        handlers.put(M_USER_HISTORY, this::userHistory);
        handlers.put(M_USER_FAMILY, this::userFamily);
        handlers.put(M_EXIT_ROOMS, this::exitRooms);
        handlers.put("getPushInfoList", this::followedInRooms); // RoomFriendsLoader (PushInfoHelper.getPushInfoList, the party tab's row of followed users in rooms): computed for the session user
        handlers.put("getSomeUserGiftMap", call -> fromOffset(call, forOne(call, "getSomeUserGiftMap", "uid"), "page", 1, "items"));
        handlers.put("getActivityRoomList", call -> fromOffset(call, "getActivityRoomList", "page", 1, "rooms"));
        handlers.put("getRecommendRoomV2", call -> { // RoomViewModel.fetchRecommendRooms: the party tab's room type under "page" (data "roomTypes"; 0, the hot tab, all rooms), from the loaded count "pageSize"
            int type = call.get("page") == null ? 0 : Integer.parseInt(call.get("page"));
            com.google.gson.JsonArray found = new com.google.gson.JsonArray();
            for (JsonElement room : data.getAsJsonObject("catalogues").getAsJsonArray("getRecommendRoomV2")) {
                JsonElement own = data.getAsJsonObject("roomTypes").get(room.getAsJsonObject().get("HRsD=").getAsString());
                if (type == 0 || (own != null && own.getAsInt() == type)) found.add(room);
            }
            return slice(found, call.get("pageSize") == null ? 0 : Integer.parseInt(call.get("pageSize")), -1);
        });
        handlers.put("getRoomBlackList", this::roomBans);
        handlers.put("removeRoomBlackList", this::unban);
        handlers.put("getMomentList", call -> momentList(call));
        handlers.put("DR0TWgIKWQJHCAwnCQUbHgI==", call -> likeMoment(call, true)); // RecordActionDispatcher.reportRecord (MessageParams.ofRange): the feed's and the detail's like
        handlers.put("DR0TWgIKWRtADwAOAzMABhNCCw===", call -> likeMoment(call, false)); // RecordActionDispatcher.updatePrivacy (ofSpan): their unlike
        handlers.put("DB0KQwsBA0BMDB0RChQmHAFBIAoA=", call -> { // TransferQueue.loadCurrentItem (the moment detail, which a notice opens with only the ids): the data's moment "GgEOSg==="; 34567 (the detail's "gone") for none
            for (JsonElement moment : data.getAsJsonObject("catalogues").getAsJsonObject("getMomentList").getAsJsonArray("CxMTTzEGGQhB=")) {
                if (moment.getAsJsonObject().get("GgEOSg===").getAsString().equals(call.get("GgEOSg==="))) return moment.deepCopy();
            }
            throw new Failure(34567, "no such moment " + call.get("GgEOSg==="));
        });
        handlers.put("DR0TWgIKWQpLDwwRAyIAHAA==", call -> { // NetworkManager.requestDelete (a moment's delete, the feed's and the detail's): its author takes moment "BhY==" out of the data's moments
            User me = call.requireSession().user;
            com.google.gson.JsonArray moments = data.getAsJsonObject("catalogues").getAsJsonObject("getMomentList").getAsJsonArray("CxMTTzEGGQhB=");
            for (int i = 0; i < moments.size(); i++) {
                JsonObject moment = moments.get(i).getAsJsonObject();
                if (!moment.get("GgEOSg===").getAsString().equals(call.get("BhY=="))) continue;
                if (moment.get("GhsD=").getAsInt() != me.uid) throw new Failure(E_BAD_SECRET, "not the author");
                moments.remove(i);
                return new JsonObject();
            }
            throw new Failure(E_UNKNOWN, "no such moment " + call.get("BhY=="));
        });
        for (String owned : new String[] {"AhMLQkAIEhp7EAwXJwcOBgZcKB0WA0s==", "AhMLQkAIEhp9DAQAMwIKACRPHCkFD0MG="}) { // the profile's (and AvatarListFragment's, CarParamsFragment's) frames and cars of the user "Gx0SRwo=="
            handlers.put(owned, call -> data.getAsJsonObject("catalogues").get(forOne(call, owned, "Gx0SRwo==")).deepCopy());
        }
        handlers.put("DR0TWgIKWQlLFzwWAwM7GwpLAgYZC2sbJwAR=", call -> { // PageHistoryFragment (MessageParams.ofTextAndIndex, a user's works page): the data's works of the user "Gx0SRwo==", a page "HAYGXBo==" (from 1) of 20
            com.google.gson.JsonArray works = new com.google.gson.JsonArray();
            for (JsonElement work : data.getAsJsonObject("catalogues").getAsJsonArray("DR0TWgIKWQlLFzwWAwM7GwpLAgYZC2sbJwAR=")) {
                if (work.getAsJsonObject().get("GhsD=").getAsString().equals(call.get("Gx0SRwo=="))) works.add(work.deepCopy());
            }
            return slice(works, (call.get("HAYGXBo==") == null ? 0 : Integer.parseInt(call.get("HAYGXBo==")) - 1) * 20, 20);
        });
        handlers.put("Ah0KSwAbWQZHEB0KFAg==", call -> { // the moments under review (RecognizedRecordHistoryFragment, EventHistoryLoader: MapFactory.ItemParams.itemsInRange, page "HxMASw===" from 1): the data's reviewWorks of the session user, all on page 1 (SerializableHolder's "CxMTTzEGGQhB=")
            int me = call.requireSession().user.uid;
            JsonObject out = new JsonObject();
            out.add("CxMTTzEGGQhB=", "1".equals(call.get("HxMASw===")) ? reviewWorks(me) : new com.google.gson.JsonArray());
            return out;
        });
        handlers.put("DR0TWgIKWQlLFyoACAIAAC5ACTokAUAEKgsS=", call -> { // the works page's under-review count (PageHistoryFragment.refreshStatus, MessageParams.empty): the session user's reviewWorks, as "DBcJXQEdNABa="
            JsonObject out = new JsonObject();
            out.addProperty("DBcJXQEdNABa=", reviewWorks(call.requireSession().user.uid).size());
            return out;
        });
        handlers.put("DRMERT4HGBpBTRwVAhAbFzdGARsY=", call -> { // the profile photos' save (PublishCoverEditImportSelectionViewActivity.submitUserInfo): each slot i's state "HAYGWhsc.." (3 deleted) and picture, kept in the session user's info detail ("GhsJSAEwEhZaEQg=="); UserProfile answers the five photos in order
            JsonObject detail = infoDetail(call.requireSession().user.profile), photos = new JsonObject(), out = new JsonObject();
            String[] pictures = {"HxMTRl8==", "HxMTRlw==", "HxMTRl0==", "HxMTRlo==", "HxMTRls=="};
            String[] states = {"HAYGWhscRg===", "HAYGWhscRQ===", "HAYGWhscRA===", "HAYGWhscQw===", "HAYGWhscQg==="};
            String[] names = {"summary", "note", "extra", "hint", "tip"};
            for (int i = 0; i < 5; i++) {
                if ("3".equals(call.get(states[i]))) detail.remove(pictures[i]);
                else if (call.get(states[i]) != null && call.get(pictures[i]) != null) detail.addProperty(pictures[i], call.get(pictures[i]));
            }
            for (int i = 0; i < 5; i++) if (detail.has(pictures[i])) photos.add(names[i], detail.get(pictures[i]));
            out.add("detail", photos);
            return out;
        });
        handlers.put("getTopicDetail", call -> { // RequestParams.buildParams (the topic page): the data's detail of the topic "topicId"
            JsonElement topic = data.getAsJsonObject("catalogues").get("getTopicDetail " + call.get("topicId"));
            if (topic == null) throw new Failure(E_UNKNOWN, "no such topic " + call.get("topicId"));
            return topic.deepCopy();
        });
        handlers.put("getGuardianList", call -> fromOffset(call, forOne(call, "getGuardianList", "uid"), "page", 1, "list"));
        handlers.put(M_USER_MEDALS, call -> data.getAsJsonObject("catalogues").get(forOne(call, M_USER_MEDALS, TARGET_UID)).deepCopy());
        handlers.put(M_USER_MEDAL_COUNT, call -> { // the user's medals as the medal page lists them (HistoryRecord's items and count), and how many of each level
            com.google.gson.JsonArray medals = data.getAsJsonObject("catalogues").getAsJsonArray(forOne(call, M_USER_MEDALS, TARGET_UID)).deepCopy();
            JsonObject out = new JsonObject();
            out.add("AhcDTwI==", medals);
            out.addProperty("DB0SQBo==", medals.size());
            String[] byLevel = {"AxcRSwJe=", "AxcRSwJd=", "AxcRSwJc=", "AxcRSwJb="}; // levels 1 to 4 (MedalLabelAdapter: the rows top, left, height, width show the icons of levels 4 to 1)
            for (int level = 1; level <= 4; level++) {
                int count = 0;
                for (JsonElement medal : medals) if (medal.getAsJsonObject().has("level") && medal.getAsJsonObject().get("level").getAsInt() == level) count++;
                out.addProperty(byLevel[level - 1], count);
            }
            return out;
        });
        handlers.put(M_PRETTY_LIST, this::prettyList);
        handlers.put("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzsHXRc==", call -> {
            String typed = "LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGJE8cCzsHXRc== " + call.get("DBMVSjEbDh5L=");
            if (!data.getAsJsonObject("catalogues").has(typed)) throw new Failure(E_UNKNOWN, "no cards of type " + call.get("DBMVSjEbDh5L="));
            return fromOffset(call, typed, "HxMASw===", 1, "");
        });
        handlers.put("searchUser", call -> { // UserSearchApi: a page (from 1, 20 a page) of the held users whose name holds the keyword, with the caller's follow of each
            String keyword = call.get("keyword") == null ? "" : call.get("keyword").toLowerCase();
            com.google.gson.JsonArray found = new com.google.gson.JsonArray();
            for (User u : users.values()) {
                JsonElement name = u.profile.get("ARsERQ===");
                if (name == null || !name.getAsString().toLowerCase().contains(keyword)) continue;
                JsonObject user = u.profile.deepCopy();
                if (call.session != null) { // the caller's follow ("BgEUWww==" 1: the row offers the chat) and the relation, as userInfo's
                    boolean mine = follows.getOrDefault(call.session.user.uid, java.util.Collections.emptySet()).contains(u.uid);
                    boolean back = follows.getOrDefault(u.uid, java.util.Collections.emptySet()).contains(call.session.user.uid);
                    user.addProperty("BgEUWww==", mine ? "1" : "0");
                    user.addProperty("CQAOSwAL=", String.valueOf(mine ? (back ? 2 : 1) : (back ? 3 : 0)));
                }
                found.add(user);
            }
            JsonObject out = new JsonObject();
            out.add("GgECXB0==", slice(found, (call.get("page") == null ? 0 : Integer.parseInt(call.get("page")) - 1) * 20, 20));
            return out;
        });
        handlers.put(M_BUY_PRETTY, this::buyPretty);
        handlers.put(M_CARD_DETAIL, this::cardDetail);
        handlers.put(M_PARTY_DRESS_SAVE, this::savePartyDress);
        handlers.put(M_PARTY_DRESS, call -> { // DownloadStreamUrlExpiredActivity.loadItems: the data file's dress-up; once the party (room "HRsD=", activity "DhETZwo==") saved one, the pieces it saved, bought ("HBcLSw0b="), and no others
            JsonObject dress = data.getAsJsonObject("catalogues").getAsJsonObject(M_PARTY_DRESS).deepCopy();
            com.google.gson.JsonArray saved = partyDress.get(call.get("HRsD=") + "/" + call.get("DhETZwo=="));
            for (String slot : saved == null ? java.util.List.<String>of() : new java.util.ArrayList<>(dress.keySet())) {
                if (saved.contains(dress.getAsJsonObject(slot).get("BhY=="))) dress.getAsJsonObject(slot).addProperty("HBcLSw0b=", true);
                else dress.remove(slot);
            }
            return dress;
        });
        handlers.put(M_CHAT_STATUS, this::chatStatus);
        handlers.put(M_FRIEND_SEARCH, this::searchFriend);
        handlers.put(M_FRIEND_LIST, call -> slice(data.getAsJsonObject("catalogues").getAsJsonArray(forOne(call, M_FRIEND_LIST)),
                call.get("HAYGXBo==") == null ? 0 : Integer.parseInt(call.get("HAYGXBo==")), 20));
        handlers.put(M_ROCKET_DRAW, this::rocketDraw);
        handlers.put(M_WHEEL_DRAW, this::wheelDraw);
        handlers.put(M_WHEEL_WINNERS, this::wheelWinners);
        handlers.put(M_CP_FRIENDS, this::cpFriends);
        handlers.put(M_CP_BACKGROUND_SAVE, this::saveCpBackground);
        handlers.put(M_CP_BACKGROUNDS, call -> { // the CP house's backgrounds (ProductListFragment, RequestParams3.buildPageParams): the data file's, the one the logged-in user saved in use (status 1, PackProductAdapter's "using")
            JsonObject list = data.getAsJsonObject("catalogues").getAsJsonObject(M_CP_BACKGROUNDS).deepCopy();
            Integer saved = call.session == null ? null : cpBackgrounds.get(call.session.user.uid);
            for (JsonElement e : list.getAsJsonArray("items")) e.getAsJsonObject().addProperty("status", saved != null && saved == e.getAsJsonObject().get("id").getAsInt() ? 1 : 0);
            return list;
        });
        handlers.put("DB0SXgIKWQ1eKwYQFRQ==", call -> { // the CP house (RingRecordViewModel.loadRecord): the data file's, with no CP (count 0) once its couple is dissolved
            JsonObject house = data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==").deepCopy();
            if (cpDissolved.contains(house.get("relationId").getAsInt())) house.addProperty("count", 0);
            return house;
        });
        handlers.put("DB0SXgIKWQ1eMQALAT0GARM==", call -> { // the cave's ring list (RingRecordViewModel.loadRecordList, ItemListParcel2 "HRsJSTEDHh1a="): for a member "Gx0SRwo==" of the house's couple, its ring as the ring store has it, worn ("CBsBWjEBAgM==" 1)
            JsonObject house = data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==");
            String member = call.get("Gx0SRwo==");
            if (cpDissolved.contains(house.get("relationId").getAsInt()) || !house.getAsJsonObject("owner").get("userId").getAsString().equals(member)
                    && !house.getAsJsonObject("partner").get("userId").getAsString().equals(member)) throw new Failure(E_BAD_REQUEST, "no CP for " + member);
            com.google.gson.JsonArray rings = new com.google.gson.JsonArray();
            for (JsonElement cell : data.getAsJsonObject("catalogues").getAsJsonObject(M_RING_LIST).getAsJsonArray("HwAIShsMAx0==")) {
                if (!house.get("name").equals(cell.getAsJsonObject().get("ARMKSw==="))) continue;
                JsonObject ring = cell.getAsJsonObject().deepCopy();
                ring.addProperty("CBsBWjEBAgM==", 1);
                rings.add(ring);
            }
            JsonObject out = new JsonObject();
            out.add("HRsJSTEDHh1a=", rings);
            return out;
        });
        handlers.put("cpStatus", call -> { // the private chat's CP bar (CpRequestClient.fetchCpStatus, CpStatusInfo): for a member of the house's couple, today's check-in open (1) until the member checks in; the days the session user's couple has lasted (memorialDays)
            JsonObject out = new JsonObject();
            out.addProperty("checkInState", cpPartner(call.requireSession().user.uid) != 0 && !cpCheckIns.contains(call.session.user.uid + "/" + java.time.LocalDate.now()) ? 1 : 0);
            out.addProperty("memorialDays", memorialDays(call.session.user.uid));
            return out;
        });
        handlers.put("cpCheckIn", call -> { // the chat's check-in (CpRequestClient.checkIn): a member of the house's couple checks in once a day; the Record the chat sends its partner ("DAI4WwcL="): morning (1) or night (2), and the partner's check-in time if the partner checked in today
            int me = call.requireSession().user.uid, partner = cpPartner(me);
            java.time.LocalDate today = java.time.LocalDate.now();
            if (partner == 0) throw new Failure(E_BAD_REQUEST, "no CP");
            if (!cpCheckIns.add(me + "/" + today)) throw new Failure(E_BAD_REQUEST, "checked in today");
            JsonObject label = new JsonObject(), summary = new JsonObject(), out = new JsonObject();
            label.addProperty("GxcfWg===", "");
            summary.addProperty("GxsKSzEcGwFa=", java.time.LocalTime.now().getHour() < 12 ? 1 : 2);
            summary.addProperty("HBEIXAs==", cpCheckIns.contains(partner + "/" + today) ? System.currentTimeMillis() / 1000 : 0);
            summary.addProperty("DBMVWjEcAw9aFho==", 1);
            out.addProperty("DAI4WwcL=", partner);
            out.add("CxcUTQ===", label);
            out.add("CxMTTw===", summary);
            return out;
        });
        handlers.put("cpRespond", call -> { // the private chat's answer to the user "targetId" (CpRequestClient.respondCp, ActionResponse): to that user's application to end the CP (cpDissolve type 0), "type" 3 agrees and ends it, 1 refuses; else to that user's confession, 1 accepts, 3 refuses
            int me = call.requireSession().user.uid, from = Integer.parseInt(call.get("targetId")), type = Integer.parseInt(call.get("type"));
            if (type != 1 && type != 3) throw new Failure(E_BAD_REQUEST, "no answer " + type);
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            for (int[] apply : cpDissolveApplies) {
                if (apply[0] != from || apply[1] != me || cpPartner(me) != from) continue;
                cpDissolveApplies.remove(apply);
                if (type == 3) cpDissolved.add(data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==").get("relationId").getAsInt());
                return out;
            }
            for (int i = confessions.size() - 1; i >= 0; i--) {
                int[] c = confessions.get(i);
                if (c[0] != from || c[1] != me || confessionAnswers.containsKey(i + 1)) continue;
                confessionAnswers.put(i + 1, type);
                answerConfession(me, from, i + 1, type);
                return out;
            }
            throw new Failure(E_UNKNOWN, "nothing from " + from + " to answer");
        });
        handlers.put("cpDissolve", call -> { // the CP page (NoteScrollContainerViewActivity): a member of the house's couple asks about the other, "targetId"; type 2 pays the house's dissolvePrice and ends the CP, type 0 applies to the partner (the CP stands)
            JsonObject house = data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==");
            int me = call.requireSession().user.uid, target = Integer.parseInt(call.get("targetId")), relation = house.get("relationId").getAsInt();
            int owner = house.getAsJsonObject("owner").get("userId").getAsInt(), partner = house.getAsJsonObject("partner").get("userId").getAsInt();
            if (cpDissolved.contains(relation) || !(me == owner && target == partner || me == partner && target == owner)) throw new Failure(E_BAD_REQUEST, "no CP with " + target);
            if ("2".equals(call.get("type"))) {
                charge(call, house.get("dissolvePrice").getAsLong());
                cpDissolved.add(relation);
            } else {
                cpDissolveApplies.add(new int[] {me, target});
            }
            return new JsonObject();
        });
        handlers.put("DB0SXgIKWR1LDQ03Dx8IQCR+LBYnD00IDBE==", call -> { // RingStoreFragment.requestPurchase (its "send ring" for a user with a CP): the session user gives one of the rings "CBsD=" they bought to their CP "Gx0SRwo==" (the house's couple), who then owns it; the data is an answer of its own (ApiResponse), OK
            JsonObject house = data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==");
            int me = call.requireSession().user.uid, target = Integer.parseInt(call.get("Gx0SRwo=="));
            int owner = house.getAsJsonObject("owner").get("userId").getAsInt(), partner = house.getAsJsonObject("partner").get("userId").getAsInt();
            if (cpDissolved.contains(house.get("relationId").getAsInt()) || !(me == owner && target == partner || me == partner && target == owner)) throw new Failure(E_BAD_REQUEST, "no CP with " + target);
            java.util.List<JsonObject> held = owned.getOrDefault(me, java.util.List.of());
            JsonObject ring = null;
            for (JsonObject item : held) if (item.get("type").getAsInt() == 2 && item.get("id").getAsString().equals(call.get("CBsD="))) ring = item;
            if (ring == null) throw new Failure(E_BAD_REQUEST, "no ring " + call.get("CBsD="));
            int left = (ring.has("count") ? ring.get("count").getAsInt() : 1) - 1;
            if (left > 0) ring.addProperty("count", left); else held.remove(ring);
            JsonObject given = keepOwned(target, storeCell(M_RING_LIST, call.get("CBsD=")), 2);
            given.addProperty("count", (given.has("count") ? given.get("count").getAsInt() : 0) + 1);
            return success(new JsonObject());
        });
        handlers.put("cpRecommend", call -> "1".equals(call.get("page")) // the house without a CP (NotCpCaveFragment, RecommendPresenter): the data file's users, all on page 1
            ? data.getAsJsonObject("catalogues").get("cpRecommend").deepCopy() : new com.google.gson.JsonArray());
        handlers.put("DB0SXgIKWQFAIhoOJR4aAgtL=", call -> { // the confess screen's send (rangeByLabel): the logged-in user's confession to the held user "GxMVSQsbKBtHBw===" with the ring "HRsJSTEGEw===", kept; ActionResponse: status 1 and its id
            int target = Integer.parseInt(call.get("GxMVSQsbKBtHBw==="));
            if (!users.containsKey(target)) throw new Failure(E_UNKNOWN, "no user " + target);
            confessions.add(new int[] {call.requireSession().user.uid, target, Integer.parseInt(call.get("HRsJSTEGEw==="))});
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.addProperty("id", confessions.size());
            return out;
        });
        handlers.put("DB0SXgIKWQFAIgcWERQdMQhbHgMS=", call -> { // CourtingCardDialog.sendCourtingAction (rangeByGrid): the session user answers the confession from "CQAIQzEaHgo==" with the ring "HRsJSTEGEw===", "AAI4WhcfEg===" 1 accept, 3 refuse; the dialog reads its result 1 under the key ""
            int me = call.requireSession().user.uid, from = Integer.parseInt(call.get("CQAIQzEaHgo==")), ring = Integer.parseInt(call.get("HRsJSTEGEw==="));
            int action = Integer.parseInt(call.get("AAI4WhcfEg==="));
            for (int i = confessions.size() - 1; i >= 0; i--) {
                int[] c = confessions.get(i);
                if (c[0] != from || c[1] != me || c[2] != ring || confessionAnswers.containsKey(i + 1)) continue;
                if (action != 1 && action != 3) throw new Failure(E_BAD_REQUEST, "no answer " + action);
                confessionAnswers.put(i + 1, action);
                answerConfession(me, from, i + 1, action);
                JsonObject out = new JsonObject();
                out.addProperty("", 1);
                return out;
            }
            throw new Failure(E_UNKNOWN, "no confession from " + from);
        });
        handlers.put(M_FOLLOW_LIST, call -> followList(call, false));
        handlers.put(M_FANS_LIST, call -> followList(call, true));
        handlers.put(M_UNFOLLOW, this::unfollow);
        handlers.put(M_CARD_VIDEO_UPLOAD, this::uploadCardVideo);
        handlers.put(M_CARD_EDIT, this::editCard);
        handlers.put(M_CARD_DOT, call -> {
            JsonObject out = new JsonObject();
            out.addProperty("HAYGWhsc=", cardNotices.getOrDefault(call.userKey(), 0));
            return out;
        });
        handlers.put(M_CARD_DOT_CANCEL, call -> {
            cardNotices.remove(call.userKey());
            return new com.google.gson.JsonPrimitive(true);
        });
        handlers.put(M_GIFT_LIST, this::giftList);
        handlers.put(M_ROOM_COLLECT, this::collectRoom);
        handlers.put(M_ROOM_PRIVATE, this::setRoomPrivate);
        handlers.put(M_COLLECTED_ROOMS, this::collectedRooms);
        handlers.put("getMyRoom", call -> { // ContextProvider/RequestFactory.getMyRoom (the party tab's "my" page): the logged-in user's own room (the room its profile names), else none (no id: the create entry)
            JsonElement own = call.requireSession().user.profile.get("HRsD=");
            JsonObject room = data.getAsJsonObject("catalogues").getAsJsonObject("getMyRoom");
            return own != null && own.getAsString().equals(room.get("HRsD=").getAsString()) ? room.deepCopy() : new JsonObject();
        });
        handlers.put("getRoomRecords", call -> { // RoomApi.fetchRoomList (the party tab's add icon, the "my" page's create entry): the logged-in user's own room (the room its profile names), which the app joins; a user who owns none is refused, and the app toasts the refusal
            JsonElement own = call.requireSession().user.profile.get("HRsD=");
            if (own == null) throw new Failure(E_UNKNOWN, "You have no room yet");
            return heldRoom(own.getAsString()).deepCopy();
        });
        handlers.put("partyState", call -> party(call, call.get("id"))); // CpRequestClient.fetchMessageState (a private chat's party invitation, 1700): the party "id" and its state
        handlers.put("LhETRwEBWDxBDAQkBQVBFQJaLwwDJ0AFBicfOAs==", call -> party(call, call.get("DhETZwo=="))); // a party post's card (DynamicFeedAdapter.loadPartyInfo, FaceRecordVerifyHandlerModelView.loadRoomDetail, NewGroupEntryViewView.loadDetail): the party "DhETZwo=="
        handlers.put("joinParty", call -> { // the party card's join (DynamicFeedAdapter.joinParty, RequestParams4.buildJoinParams): the session user books party "partyId"
            String id = call.get("partyId");
            party(call, id); // another id is refused
            partyJoiners.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>()).add(call.requireSession().user.uid);
            return new JsonObject();
        });
        handlers.put("getMyVipRoomList", call -> { // ContextProvider.getMyVipRoomList (the party tab's "my" page, its VIP rows): the held rooms whose VIP the logged-in user is
            int me = call.requireSession().user.uid;
            com.google.gson.JsonArray rooms = new com.google.gson.JsonArray();
            for (Map.Entry<String, Map<Integer, Integer>> vips : roomVips.entrySet()) {
                if (vips.getValue().containsKey(me)) rooms.add(heldRoom(vips.getKey()).deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("rooms", rooms);
            out.addProperty("GxoOXAowEA9DBg===", rooms.size()); // RoomInfo.count, as collectedRooms gives it
            return out;
        });
        handlers.put(M_APPLY_LIST, this::applyList);
        handlers.put(M_APPLY_DECIDE, this::decideApply);
        handlers.put(M_VIP_LIST, this::vipList);
        handlers.put(M_VIP_ADMIN, call -> setVipRole(call, true));
        handlers.put(M_VIP_REMOVE, call -> setVipRole(call, false));
        handlers.put(M_VIP_INFO, this::vipInfo);
        handlers.put(M_VIP_JOIN, this::joinVip);
        handlers.put(M_VIP_QUIT_APPLY, this::quitVipApply);
        handlers.put(M_VIP_QUIT, this::quitVip);
        handlers.put(M_VIP_TASKS, this::vipTasks);
        handlers.put("medalParams", call -> { // UserInfoDialog (ContextProvider.medalParams): what user "uid" shows in room "roomId", the room's VIP medal (MedalInfoData's) while a VIP member of it
            String room = String.valueOf(call.get("roomId"));
            JsonObject out = new JsonObject();
            out.addProperty("HRsD=", room);
            JsonElement medal = data.getAsJsonObject("roomVipMedals").get(room);
            if (medal != null && roomVips.getOrDefault(room, java.util.Collections.emptyMap()).containsKey(Integer.parseInt(call.get("uid")))) out.add("GRsXYwsLFgJnDQ8K=", medal.deepCopy());
            return out;
        });
        handlers.put("saveAnnouncement", call -> { // AnnouncementDialog.submitAnnouncement: the owner or an admin of room "roomId" saves its activity's stage rules "text"
            String room = String.valueOf(call.get("roomId"));
            ownerOrAdmin(call, room);
            if (call.get("text") == null || call.get("text").isBlank()) throw new Failure(E_BAD_REQUEST, "no text");
            activityRules.put(room, call.get("text"));
            return new JsonObject();
        });
        handlers.put("getActivityRule", call -> { // ActivityRuleFragment: RecordItem2's secondary label the activity "activityId"'s description (the data's activity rooms), its tertiary the room's saved stage rules
            JsonObject out = new JsonObject();
            for (String list : new String[] {"getHotActivityRoomList", "getActivityRoomList"}) {
                for (JsonElement room : data.getAsJsonObject("catalogues").getAsJsonObject(list).getAsJsonArray("rooms")) {
                    if (room.getAsJsonObject().get("activityId").getAsString().equals(call.get("activityId"))) out.add("DQcLQgsbHgA==", room.getAsJsonObject().get("description"));
                }
            }
            String rules = activityRules.get(String.valueOf(call.get("roomId")));
            if (rules != null) out.addProperty("HQcLSw===", rules);
            return out;
        });
        handlers.put("getHistoryList", call -> { // the member list with the held admins
            JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject("getHistoryList").deepCopy();
            out.add("favorites", familyAdmins.deepCopy());
            if (call.get("sortOrder") != null) { // HistoryListViewModel (the admin picker's "2": the members holding no role)
                out.add("list", familyMembers(call.get("sortOrder").equals("2"), call.get("offset") == null ? 1 : Integer.parseInt(call.get("offset"))));
            }
            return out;
        });
        handlers.put("getHistoryPage", call -> { // HistoryListViewModel.requestPage (a member's remove): the head or an admin takes member "page" out of the data's members
            if (familyRole(call.requireSession().user.uid) == 0) throw new Failure(E_BAD_SECRET, "not the head or an admin");
            com.google.gson.JsonArray members = data.getAsJsonArray("familyMembers");
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getAsJsonObject().get("uid").getAsString().equals(call.get("page"))) {
                    members.remove(i);
                    return new com.google.gson.JsonPrimitive(true);
                }
            }
            throw new Failure(E_UNKNOWN, "not a member " + call.get("page"));
        });
        handlers.put("getHistoryRecords", call -> { // RecordHistoryViewModel5.doLoad: the family's held applications (Album tracks), one page
            JsonObject out = new JsonObject();
            out.add("AxsUWg===", "1".equals(call.get("page")) ? data.getAsJsonArray("familyApplies").deepCopy() : new com.google.gson.JsonArray());
            return out;
        });
        handlers.put("deleteHistory", call -> { // RecordHistoryViewModel5.deleteRecords: "ids" answered, type 2 accepts (a member), 3 refuses
            com.google.gson.JsonArray applies = data.getAsJsonArray("familyApplies");
            for (String id : call.get("ids").split(",")) {
                for (int i = applies.size() - 1; i >= 0; i--) {
                    JsonObject apply = applies.get(i).getAsJsonObject();
                    if (!apply.get("GhsD=").getAsString().equals(id)) continue;
                    applies.remove(i);
                    if ("2".equals(call.get("type"))) {
                        JsonObject member = new JsonObject();
                        member.add("uid", apply.get("GhsD="));
                        member.add("name", apply.get("ARsERQ==="));
                        data.getAsJsonArray("familyMembers").add(member);
                    }
                }
            }
            return new JsonObject();
        });
        handlers.put("addHistory", call -> { // RecordHistoryViewModel4.addRecord: type 2 makes member "id" the admin on slot "index"
            if (!"2".equals(call.get("type"))) throw new Failure(E_BAD_REQUEST, "no such role " + call.get("type"));
            for (JsonElement held : familyAdmins) {
                if (held.getAsJsonObject().get("index").getAsString().equals(call.get("index"))) throw new Failure(E_BAD_REQUEST, "slot held");
            }
            for (JsonElement member : familyMembers(false, 1)) {
                if (member.getAsJsonObject().get("id").getAsString().equals(call.get("id"))) {
                    JsonObject admin = member.getAsJsonObject().deepCopy();
                    admin.addProperty("index", Integer.parseInt(call.get("index")));
                    admin.addProperty("selectState", Integer.parseInt(call.get("index")));
                    admin.addProperty("role", 2);
                    familyAdmins.add(admin);
                    return new JsonObject();
                }
            }
            throw new Failure(E_UNKNOWN, "not a member " + call.get("id"));
        });
        handlers.put("removeHistory", call -> { // RecordHistoryViewModel4.removeRecord: takes the admin "id" off the family's admins
            for (int i = 0; i < familyAdmins.size(); i++) {
                JsonElement id = familyAdmins.get(i).getAsJsonObject().get("id");
                if (id != null && id.getAsString().equals(call.get("id"))) {
                    familyAdmins.remove(i);
                    return new JsonObject();
                }
            }
            throw new Failure(E_UNKNOWN, "no such admin " + call.get("id"));
        });
        handlers.put("getCyList", call -> { // CyListViewModel.loadCyList: the countries of the country list, each a party-list page
            com.google.gson.JsonArray countries = new com.google.gson.JsonArray();
            for (JsonElement group : data.getAsJsonObject("catalogues").getAsJsonArray("getCountryList")) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject country = new JsonObject();
                    country.add("ARMKSw===", e.getAsJsonObject().get("ARMKSw==="));
                    country.addProperty("CxcBTxsDAw===", 0);
                    country.add("DB0SQBodDjFHBw===", e.getAsJsonObject().get("DBE=="));
                    countries.add(country);
                }
            }
            JsonObject out = new JsonObject();
            out.add("AxsUWg===", countries);
            return out;
        });
        handlers.put("getCyRoomList", call -> { // CyRoomListViewModel: the party list's rooms of the country "category" (data "roomCountries"), 20 from "ads"
            com.google.gson.JsonArray found = new com.google.gson.JsonArray();
            for (JsonElement room : data.getAsJsonObject("catalogues").getAsJsonArray("getRecommendRoomV2")) {
                JsonElement country = data.getAsJsonObject("roomCountries").get(room.getAsJsonObject().get("HRsD=").getAsString());
                if (country != null && country.getAsString().equals(call.get("category"))) found.add(room.deepCopy());
            }
            return slice(found, call.get("ads") == null ? 0 : Integer.parseInt(call.get("ads")), 20);
        });
        handlers.put(M_OWNED_LIST, this::ownedList);
        handlers.put(M_OWNED_USE, this::useOwned);
        handlers.put(M_OWNED_RENEW, this::renewOwned);
        handlers.put("getThemeList", this::storeList);
        handlers.put(M_BUY_PRODUCT, this::buyProduct);
        handlers.put(M_GIVE_PRODUCT, this::giveProduct);
        handlers.put(M_GIVE_USERS, this::giveUsers);
        handlers.put(M_THEME_BUY, this::buyRoomTheme);
        handlers.put(M_THEME_USE, this::useRoomTheme);
        handlers.put("buyRoomTheme", this::buyCustomTheme);
        handlers.put(M_ADD_ROLE, call -> setRoomAdmin(call, true));
        handlers.put(M_DEL_ROLE, call -> setRoomAdmin(call, false));
        handlers.put(M_KICK, this::kick);
        handlers.put(M_GROUP_PK_START, this::startGroupPk);
        handlers.put(M_SPEAK, this::setSpeakPermission);
        handlers.put("LhETRwEBWDxBDAQkFhhBHxJaCw===", this::setMic); // RequestParams.filterRequest (TraceFacade.setSpan): the chat input's mic switch, the user card's mic ban and open
        handlers.put(M_ONLINE_LIST, this::onlineList);
        handlers.put(M_RING_BACKPACK, this::ringBackpack);
        handlers.put("getUserIdentity", call -> { // UserSyncViewModel.syncUserIdentity (the me tab's BD and proxy rows): the session user's identity switches (IdentitySettings) as the data file's "identities" hold them, else none
            JsonElement identity = data.getAsJsonObject("identities").get(String.valueOf(call.requireSession().user.uid));
            return identity == null ? new JsonObject() : identity.deepCopy();
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts the stand-in (once; a second call returns the running one) on the port that
     * {@link #PORT_PROPERTY} names, and returns its base URL, e.g. http://127.0.0.1:43123/.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new ApiStub(Integer.getInteger(PORT_PROPERTY, 0));
        }
        return baseUrl();
    }

    /** Stops the stand-in and drops what it kept in memory. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The base URL of the running stand-in, or null when it is not running. */
    public static synchronized String baseUrl() {
        if (running == null) return null;
        return "http://127.0.0.1:" + running.server.getAddress().getPort() + "/";
    }

    /** Runs the stand-in until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null) {
            InputStream in = ApiStub.class.getResourceAsStream("api-stub.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            path = "stubs/org/nown/ciefq/apistub/api-stub.json";
        }
        Path file = Paths.get(path);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, java.util.List<String>> files = new HashMap<>();
            readParams(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type != null && type.startsWith("multipart/")) {
                readParts(body, type, params, files);
            } else if ((type != null && type.contains("json")) || text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                readParams(text, params);
            }
            reply = success(answer(params, files));
        } catch (Failure f) {
            reply = error(f.code, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(E_BAD_REQUEST, String.valueOf(e));
        }
        byte[] out = new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * A multipart form (HttpClient's calls whose values hold files): each text part a parameter; each file part a data
     * URL of its bytes (as uploadCover keeps its picture), all of a key's in files and the last also as the key's
     * parameter. As a server that stores an upload serves it, the URL's type is the one its bytes show, the part's own
     * type only where they show none (a picture under a name with no extension goes as application/octet-stream).
     */
    private static void readParts(byte[] body, String type, Map<String, String> params, Map<String, java.util.List<String>> files) throws IOException {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1); // a char a byte, so a file's bytes come back as sent
        java.util.regex.Pattern nameOf = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"");
        java.util.regex.Pattern typeOf = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]+)");
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue; // what comes before the first part and after the last
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1); // less the line break before the boundary
            java.util.regex.Matcher name = nameOf.matcher(head);
            java.util.regex.Matcher fileType = typeOf.matcher(head);
            if (!name.find()) continue;
            if (!head.contains("filename=")) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                continue;
            }
            String shown = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(content));
            String url = "data:" + (shown != null ? shown : fileType.find() ? fileType.group(1).trim() : "application/octet-stream") + ";base64,"
                    + java.util.Base64.getEncoder().encodeToString(content);
            params.put(name.group(1), url);
            files.computeIfAbsent(name.group(1), key -> new java.util.ArrayList<>()).add(url);
        }
    }

    private JsonElement answer(Map<String, String> params, Map<String, java.util.List<String>> files) throws Failure {
        String method = params.get(METHOD);
        if (method == null || method.isEmpty()) throw new Failure(E_BAD_REQUEST, "no method parameter");
        String token = params.get(TOKEN);
        Call call = new Call(params, token == null ? null : sessions.get(token));
        call.files.putAll(files);
        Handler handler = handlers.get(method);
        if (handler != null) {
            synchronized (this) {
                return handler.handle(call);
            }
        }
        JsonObject catalogues = data.getAsJsonObject("catalogues");
        if (catalogues != null && catalogues.has(method)) {
            return catalogues.get(method).deepCopy();
        }
        throw new Failure(E_UNKNOWN, "unknown method " + method);
    }

    static JsonObject success(JsonElement payload) {
        JsonObject status = new JsonObject();
        status.addProperty(MESSAGE, "");
        JsonObject reply = new JsonObject();
        reply.add(STATUS, status);
        reply.add(DATA, payload);
        return reply;
    }

    static JsonObject error(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty(CODE, code);
        status.addProperty(MESSAGE, message);
        JsonObject reply = new JsonObject();
        reply.add(STATUS, status);
        return reply;
    }

    private User byAccount(String account) {
        if (boundPhones.containsKey(account)) return boundPhones.get(account);
        for (User user : users.values()) {
            if (user.account.equals(account)) return user;
        }
        return null;
    }

    private JsonElement phoneCheck(Call call) throws Failure {
        String phone = call.get(PHONE);
        if (phone == null) throw new Failure(E_BAD_REQUEST, "no phone");
        JsonObject out = new JsonObject();
        out.addProperty(F_REGISTERED, byAccount(phone) != null);
        return out;
    }

    /**
     * Type 4 logs in with the user id as account and the token as secret; any other type with the
     * held account and password; an account not held is first linked to the held user that LINK_UID
     * names, or to a new user when LINK_NEW is 1 (the Facebook link, V55IntValueSelectorActivity). A
     * call with only a token (SessionManager3.doLogin) continues the login that issued it. Each answers
     * the login data: user id, token, IM identifier and signature, and the fixed fields of the data file.
     */
    private JsonElement login(Call call) throws Failure {
        String account = call.get(ACCOUNT);
        String secret = call.get(SECRET);
        Session session;
        if (account != null && secret != null) {
            String type = call.get(TYPE) == null ? "" : call.get(TYPE);
            if (type.equals("4")) {
                session = sessions.get(secret);
                if (session == null || !String.valueOf(session.user.uid).equals(account)) {
                    throw new Failure(E_BAD_SECRET, "token expired");
                }
            } else {
                User user = byAccount(account);
                User held = call.get(LINK_UID) == null ? null : users.get(Integer.valueOf(call.get(LINK_UID)));
                if (user == null && held != null) {
                    boundPhones.put(account, user = new User(held.uid, account, secret, held.profile));
                } else if (user == null && "1".equals(call.get(LINK_NEW))) {
                    user = newUser(account, secret);
                }
                if (user == null) throw new Failure(E_NO_ACCOUNT, "no such account");
                if (!user.password.equals(secret)) throw new Failure(E_BAD_SECRET, "wrong password");
                session = new Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), type);
                sessions.put(session.token, session);
            }
        } else {
            session = call.requireSession();
        }
        JsonObject out = data.getAsJsonObject("loginData").deepCopy();
        out.addProperty(UID, String.valueOf(session.user.uid));
        out.addProperty(TOKEN, session.token);
        out.addProperty(F_IM_ID, String.valueOf(session.user.uid));
        out.addProperty(F_IM_SIG, session.imSig);
        out.addProperty(F_LOGIN_KIND, session.loginKind);
        return out;
    }

    /** Holds a new account: the phone as account, the sent secret as password; a held phone answers 401 (log in instead). */
    private JsonElement register(Call call) throws Failure {
        String phone = call.get(PHONE);
        String secret = call.get(SECRET);
        if (phone == null || secret == null) throw new Failure(E_BAD_REQUEST, "no phone or password");
        if (byAccount(phone) != null) throw new Failure(E_BAD_SECRET, "already registered");
        return newUser(phone, secret).profile.deepCopy();
    }

    private User newUser(String account, String secret) {
        int uid = users.keySet().stream().max(Integer::compare).orElse(100000) + 1;
        JsonObject profile = new JsonObject();
        profile.addProperty(UID, String.valueOf(uid));
        users.put(uid, new User(uid, account, secret, profile));
        return users.get(uid);
    }

    /** Replaces the password of the account that the phone names; a phone with no account answers 409 (BLPreviewURLGeneratorActivity offers to register). */
    private JsonElement resetPassword(Call call) throws Failure {
        String secret = call.get(SECRET);
        User user = byAccount(String.valueOf(call.get(PHONE)));
        if (user == null) throw new Failure(E_NOT_REGISTERED, "not registered");
        if (secret == null) throw new Failure(E_BAD_REQUEST, "no password");
        users.put(user.uid, new User(user.uid, user.account, secret, user.profile));
        return new JsonObject();
    }

    /** True when the country (its code, as the list gives it) is one of the data file's country list (getCountryList). */
    private JsonElement countryCheck(Call call) {
        String country = String.valueOf(call.get("country"));
        for (JsonElement group : data.getAsJsonObject("catalogues").getAsJsonArray("getCountryList")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("items")) {
                if (country.equals(item.getAsJsonObject().get("DBE==").getAsString())) return new com.google.gson.JsonPrimitive(true);
            }
        }
        return new com.google.gson.JsonPrimitive(false);
    }

    /** Binds the phone to the session's user, who can then log in with it and the sent password; a phone that logs in already answers 405. */
    private JsonElement bindPhone(Call call) throws Failure {
        User user = call.requireSession().user;
        String phone = call.get("DRsJSjECGAxHDww==");
        String secret = call.get("DRkWTiXtJh9hZS5==");
        if (phone == null || secret == null) throw new Failure(E_BAD_REQUEST, "no phone or password");
        if (byAccount(phone) != null) throw new Failure(E_ALREADY_BOUND, "phone already bound");
        boundPhones.put(phone, new User(user.uid, phone, secret, user.profile));
        return new JsonObject();
    }

    private JsonElement userInfo(Call call) throws Failure {
        Session session = call.requireSession();
        User user = call.get(TARGET_UID) == null ? session.user : heldTarget(call);
        JsonObject out = user.profile.deepCopy();
        out.addProperty(UID, String.valueOf(user.uid));
        out.addProperty("GRsDSwEwBwZBDQw==", follows.getOrDefault(user.uid, java.util.Collections.emptySet()).size()); // FeedItem.following
        out.addProperty("GR0OTQswBwZBDQw==", users.keySet().stream().filter(u -> follows.getOrDefault(u, java.util.Collections.emptySet()).contains(user.uid)).count()); // FeedItem.followers
        if (user.uid != session.user.uid) { // FeedItem.levelText, the session user's relation: 1 follows, 2 both ways, 3 followed only, 0 none
            boolean mine = follows.getOrDefault(session.user.uid, java.util.Collections.emptySet()).contains(user.uid);
            boolean back = follows.getOrDefault(user.uid, java.util.Collections.emptySet()).contains(session.user.uid);
            out.addProperty("CQAOSwAL=", String.valueOf(mine ? (back ? 2 : 1) : (back ? 3 : 0)));
        }
        if (cpPartner(user.uid) != 0) { // FeedItem.chart: the user's CP partner (ChartData.score), the house's couple
            JsonObject chart = new JsonObject();
            chart.addProperty("DAI4WwcL=", cpPartner(user.uid));
            out.add("DAI4RwAJGA===", chart);
        }
        return out;
    }

    private JsonElement imSig(Call call) throws Failure {
        Session session = call.requireSession();
        JsonObject out = new JsonObject();
        out.addProperty(F_IM_ID, String.valueOf(session.user.uid));
        out.addProperty(F_IM_SIG, session.imSig);
        return out;
    }

    private JsonElement wallet(Call call) {
        return heldWallet(call).deepCopy();
    }

    private JsonObject heldWallet(Call call) {
        String owner = call.session != null ? String.valueOf(call.session.user.uid) : String.valueOf(call.get(UID));
        return wallets.computeIfAbsent(owner, k -> {
            JsonObject w = new JsonObject();
            w.addProperty("coins", 0);
            w.addProperty("diamonds", 0);
            w.addProperty("balance", 0);
            w.addProperty("rechargeCount", 0);
            return w;
        });
    }

    /**
     * The lucky-number options of the data file (RecognitionResult's fields: price options with id and coins, number
     * options with id and count) and the room's choice: the coins and count of the options it last saved, else the
     * data file's.
     */
    private JsonElement luckyNum(Call call) {
        JsonObject out = data.getAsJsonObject("luckyNum").deepCopy();
        String[] chosen = luckyNums.get(String.valueOf(call.get("HRsD=")));
        if (chosen == null) return out;
        JsonObject options = out.getAsJsonObject("DB0JSAcIKAJHEB0==");
        JsonObject summary = out.getAsJsonObject("HR0IQzEMAhxcBgcRORIAHAFHCQ===");
        for (JsonElement e : options.getAsJsonArray("DB0OQA===")) {
            if (e.getAsJsonObject().get("BhY==").getAsString().equals(chosen[0])) summary.add("DB0OQA===", e.getAsJsonObject().get("DB0OQA==="));
        }
        for (JsonElement e : options.getAsJsonArray("AQcKTAsd=")) {
            if (e.getAsJsonObject().get("BhY==").getAsString().equals(chosen[1])) summary.add("AQcKTAsdKANPGw===", e.getAsJsonObject().get("AhMf="));
        }
        return out;
    }

    /** Keeps the room's chosen price and number option ids; answers true. */
    private JsonElement setLuckyNum(Call call) throws Failure {
        String price = call.get("DB0OQDEMGABICg46DxU==");
        String number = call.get("AQcKTAsdKA1BDQ8MAS4GFg===");
        if (price == null || number == null) throw new Failure(E_BAD_REQUEST, "no price or number");
        luckyNums.put(String.valueOf(call.get("HRsD=")), new String[] {price, number});
        return new com.google.gson.JsonPrimitive(true);
    }

    /** Who may join the room's VIP (its join type): the value its owner last set, else the data file's. */
    private JsonElement joinSetting(Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("value", vipJoinType(String.valueOf(call.get("HRsD="))));
        return out;
    }

    /** Keeps who may join the room (1 to 3). */
    private JsonElement setJoinSetting(Call call) throws Failure {
        int value;
        try {
            value = Integer.parseInt(String.valueOf(call.get("GwsXSw===")));
        } catch (NumberFormatException e) {
            throw new Failure(E_BAD_REQUEST, "no setting");
        }
        if (value < 1 || value > 3) throw new Failure(E_BAD_REQUEST, "bad setting " + value);
        joinSettings.put(String.valueOf(call.get("HRsD=")), value);
        return new JsonObject();
    }

    /** The lucky bag "DRsD=" of the data file (SerializedPayload's fields: its sender and its receivers), 20 receivers a page. */
    private JsonElement luckyBagRecords(Call call) throws Failure {
        JsonObject bag = data.getAsJsonObject("luckyBag").getAsJsonObject(String.valueOf(call.get("DRsD=")));
        if (bag == null) throw new Failure(E_UNKNOWN, "no such lucky bag " + call.get("DRsD="));
        bag = bag.deepCopy();
        int page = call.get("HxMASw===") == null ? 0 : Integer.parseInt(call.get("HxMASw==="));
        bag.add("records", slice(bag.getAsJsonArray("records"), page * 20, 20));
        return bag;
    }

    /** The caller's privacy flags (the logged-in user's, else the device's): all off until set. */
    private JsonObject privacyOf(Call call) {
        return privacy.computeIfAbsent(call.userKey(), k -> {
            JsonObject flags = new JsonObject();
            for (String key : new String[] {"ABwLRwAK=", "HRMJRQcBEA===", "HRcBWx0KKA9NAAYWEg===", "DhETcRwOGQVHDQ4=="}) flags.addProperty(key, 0);
            return flags;
        });
    }

    private JsonElement privacy(Call call) {
        return privacyOf(call).deepCopy();
    }

    /** Sets one flag: the type names it (one of the four keys), the status is 1 or 0. */
    private JsonElement setPrivacy(Call call) throws Failure {
        JsonObject flags = privacyOf(call);
        String type = call.get(TYPE);
        String status = call.get("HAYGWhsc=");
        if (type == null || !flags.has(type) || !("1".equals(status) || "0".equals(status))) {
            throw new Failure(E_BAD_REQUEST, "bad privacy flag " + type + "=" + status);
        }
        flags.addProperty(type, Integer.parseInt(status));
        return new JsonObject();
    }

    /** The rooms of the data file (RoomInfo2's fields) whose name holds the keyword, from the offset, in the list field the search page reads. */
    private JsonElement searchRoom(Call call) {
        String keyword = call.get("keyword") == null ? "" : call.get("keyword").toLowerCase();
        int offset = call.get("offset") == null ? 0 : Integer.parseInt(call.get("offset"));
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            JsonElement name = room.getAsJsonObject().get("GxMLRTEbGB5HAA===");
            if (name != null && name.getAsString().toLowerCase().contains(keyword)) found.add(room.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("HR4OXRo==", slice(found, offset, 20));
        return out;
    }

    /**
     * Enters a held room: its IM group, its voice channel (the room) with a token of the stand-in's own, the keep-alive
     * period in seconds, and the own user with its role in the room. The room's group hears the user's entry; the user's
     * own IM session, which joins the group after this answer, hears the room's seats once it is in (roomGroupJoined).
     */
    private JsonElement joinRoom(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = call.get("HRsD=");
        heldRoom(room);
        String password = roomPasswords.getOrDefault(room, "");
        if (!password.isEmpty() && !password.equals(call.get("GhsDXQ==="))) throw new Failure(E_ROOM_PASSWORD, "wrong room password");
        roomAttributes(heldRoom(room));
        JsonObject out = new JsonObject();
        out.addProperty("CAAIWx4mEw===", "room-" + room);
        out.addProperty("DBoGQAAKGyBPDgw==", room);
        out.addProperty("DhUIXA8kEhc==", UUID.randomUUID().toString()); // the voice channel's token (the RTC stand-in checks none)
        out.addProperty("BxcGXBoNEg9a=", 60);
        JsonObject self = roomUser(Integer.parseInt(room), me.uid); // the own user (JoinRoomResponse.userInfo): the room keeps it as its self user
        out.add("GgECXCcBEQE==", self);
        JsonObject entry = new JsonObject();
        entry.add(unnamed.RoomMessageRouter.USER, self.deepCopy());
        roomMessage(room, unnamed.RoomMessageRouter.ENTER, entry);
        return out;
    }

    /** A user joined a room's IM group (the IM's call to the server after a join): the group hears the room's seats, so the one who joined sees who sits. */
    private void roomGroupJoined(String group, String user) {
        if (group.startsWith("room-")) seatsMessage(Integer.parseInt(group.substring("room-".length())), unnamed.RoomMessageRouter.MIC_UPDATE, -1);
    }

    /**
     * Locks a held room with the sent password, or unlocks it with "", or sets its mic mode "AhsEcQMAEws==" (the room's IM
     * group hears both as its room state "HR0IQz0bFhpbEA==="); an announcement ("DQcLQgsbHgA=="), name ("HRwGQws==")
     * or topic ("GxMLRTEbGB5HAA===") sent alone is kept as the room's; the other room settings are not kept.
     */
    private JsonElement lockRoom(Call call) throws Failure {
        call.requireSession();
        String password = call.get("HxMUXRkL=");
        for (String field : new String[] {"DQcLQgsbHgA==", "HRwGQws==", "GxMLRTEbGB5HAA==="}) { // the announcement, name, topic (RoomApi.submitLockPassword, setRoomField, requestRoomName), kept in the room
            if (password == null && call.get(field) != null) {
                heldRoom(call.get("HRsD=")).addProperty(field, call.get(field));
                roomAttributes(heldRoom(call.get("HRsD=")));
                return new JsonObject();
            }
        }
        String room = heldRoom(call.get("HRsD=")).get("HRsD=").getAsString();
        if (password == null && call.get("AhsEcQMAEws==") != null) { // the mic mode (0 free, 1 by application), which the owner or an admin sets
            ownerOrAdmin(call, room);
            int mode = Integer.parseInt(call.get("AhsEcQMAEws=="));
            if (roomMicModes.getOrDefault(room, 0) != mode) changeMode(room, mode);
        } else if (password == null) throw new Failure(E_UNKNOWN, "no password");
        else roomPasswords.put(room, password);
        JsonObject state = new JsonObject(); // the room-state attribute, whence the room learns its password and mic mode (groupAttributesHandler)
        state.addProperty("HxMUXRkL=", roomPasswords.getOrDefault(room, ""));
        state.addProperty("AhsEcQMAEws==", roomMicModes.getOrDefault(room, 0));
        com.tencent.imsdk.v2.InMemoryIm.get().setGroupAttributes("room-" + room, Map.of("HR0IQz0bFhpbEA===", state.toString()));
        return new JsonObject();
    }

    /** The room takes the new mode; its IM group hears its guide info: the mode and the data file's ranks of the room (RoomInfo2's keys). */
    private void changeMode(String room, int mode) throws Failure {
        roomMicModes.put(room, mode);
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.USERS, new com.google.gson.JsonArray());
        for (String rank : new String[] {"Ah0JWgY9FgBF=", "GBcCRTwOGQU=="}) if (heldRoom(room).has(rank)) data.add(rank, heldRoom(room).get(rank));
        data.addProperty("CxMefA8BHA===", mode);
        roomMessage(room, unnamed.RoomMessageRouter.GUIDE_INFO, data);
    }

    /**
     * MicSettingsDialog's confirm (SwitchGameCoroutine, ContextProvider.updateRoomInfo): the owner or an admin of room
     * "roomId" sets its mode "AxsTWgIKKAlPDgw6EggfFw===" (9 the host mode) and seat count "AR0VQw8DKANHADYLExw==". The
     * room's IM group hears them as its game attribute "CBMKSycBEQE==" (whence the room takes its seat count and mic
     * panel), and a changed mode as its guide info.
     */
    private JsonElement updateRoomInfo(Call call) throws Failure {
        String room = heldRoom(String.valueOf(call.get("roomId"))).get("HRsD=").getAsString();
        ownerOrAdmin(call, room);
        JsonObject game = new JsonObject();
        for (String key : new String[] {"CBMKSzEbDh5L=", "AxsTWgIKKAlPDgw6EggfFw===", "AR0VQw8DKANHADYLExw==", "Bx0UWjECHg1xDRwI="}) {
            if (call.get(key) != null) game.addProperty(key, Integer.parseInt(call.get(key)));
        }
        int mode = game.has("AxsTWgIKKAlPDgw6EggfFw===") ? game.get("AxsTWgIKKAlPDgw6EggfFw===").getAsInt() : 0;
        if (roomMicModes.getOrDefault(room, 0) != mode) changeMode(room, mode);
        com.tencent.imsdk.v2.InMemoryIm.get().setGroupAttributes("room-" + room, Map.of("CBMKSycBEQE==", game.toString()));
        return new JsonObject();
    }

    /** A held room's fields, and the owner's role for its owner (the user whose profile names the room). */
    private JsonElement roomInfo(Call call) throws Failure {
        Session session = call.requireSession();
        JsonObject held = heldRoom(call.get("HRsD="));
        JsonObject out = held.deepCopy();
        if (held.get("HRsD=").equals(session.user.profile.get("HRsD="))) out.addProperty("HR0LSw===", "500");
        if (collected.getOrDefault(session.user.uid, java.util.Collections.emptySet()).contains(held.get("HRsD=").getAsString())) out.addProperty("DB0LQgsMAw===", "1");
        out.addProperty("HAYGWhsc=", privateRooms.getOrDefault(held.get("HRsD=").getAsString(), 0));
        return out;
    }

    /** Collects a held room for the user (op "AAI==" 0) or drops it (1). */
    private JsonElement collectRoom(Call call) throws Failure {
        Session session = call.requireSession();
        String room = heldRoom(call.get("HRsD=")).get("HRsD=").getAsString();
        java.util.Set<String> rooms = collected.computeIfAbsent(session.user.uid, k -> new java.util.LinkedHashSet<>());
        if ("0".equals(call.get("AAI=="))) rooms.add(room);
        else if ("1".equals(call.get("AAI=="))) rooms.remove(room);
        else throw new Failure(E_BAD_REQUEST, "no op");
        return new JsonObject();
    }

    /** The held profiles (VipMedalProfile's uid and name) of the users who applied to join a held room, in the order they applied. */
    private JsonElement applyList(Call call) throws Failure {
        call.requireSession();
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int uid : applies.getOrDefault(room, java.util.Collections.emptySet())) {
            if (users.containsKey(uid)) out.add(users.get(uid).profile.deepCopy());
        }
        return out;
    }

    /** Accepts ("accept" 1: the applicant becomes a VIP member) or refuses (0) an application to join a held room: either way it leaves the list. */
    private JsonElement decideApply(Call call) throws Failure {
        call.requireSession();
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        if (!"0".equals(call.get("accept")) && !"1".equals(call.get("accept"))) throw new Failure(E_BAD_REQUEST, "no decision");
        if (!applies.getOrDefault(room, java.util.Collections.emptySet()).remove(Integer.parseInt(call.get("targetUid")))) {
            throw new Failure(E_UNKNOWN, "no such application");
        }
        if ("1".equals(call.get("accept"))) roomVips.computeIfAbsent(room, k -> new java.util.LinkedHashMap<>()).put(Integer.parseInt(call.get("targetUid")), 100); // a VIP member
        return new JsonObject();
    }

    /** The held rooms the user collected, in RoomInfo's "rooms", each marked collected (tier 1, what the page's un-collect menu needs). */
    private JsonElement collectedRooms(Call call) throws Failure {
        Session session = call.requireSession();
        com.google.gson.JsonArray rooms = new com.google.gson.JsonArray();
        for (String room : collected.getOrDefault(session.user.uid, java.util.Collections.emptySet())) {
            JsonObject held = heldRoom(room).deepCopy();
            held.addProperty("DB0LQgsMAw===", "1");
            rooms.add(held);
        }
        JsonObject out = new JsonObject();
        out.add("rooms", rooms);
        out.addProperty("GxoOXAowEA9DBg===", rooms.size()); // RoomInfo.count: the "my" page hides its no-followed-room placeholder when it is above 0
        return out;
    }

    /** Sets a held room's private switch ("HAYGWhsc=": 1 private, 0 not). */
    private JsonElement setRoomPrivate(Call call) throws Failure {
        call.requireSession();
        String room = heldRoom(call.get("HRsD=")).get("HRsD=").getAsString();
        int on = Integer.parseInt(call.get("HAYGWhsc="));
        if (on != 0 && on != 1) throw new Failure(E_BAD_REQUEST, "no switch state");
        privateRooms.put(room, on);
        return new JsonObject();
    }

    /** A page (from 1, "HxMASw===", 20 a page) of a held room's VIP members as VipMedalProfile reads them: id, role, name and the room's VIP medal (the data file's roomVipMedals, as medalParams gives it); "search" keeps those whose name holds it. */
    private JsonElement vipList(Call call) throws Failure {
        String room = heldRoom(call.get("rid")).get("HRsD=").getAsString();
        String search = call.get("search") == null ? "" : call.get("search").toLowerCase();
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (Map.Entry<Integer, Integer> member : roomVips.getOrDefault(room, java.util.Collections.emptyMap()).entrySet()) {
            JsonObject row = users.containsKey(member.getKey()) ? users.get(member.getKey()).profile.deepCopy() : new JsonObject();
            String name = row.has("ARsERQ===") ? row.get("ARsERQ===").getAsString() : "";
            if (!name.toLowerCase().contains(search)) continue;
            row.addProperty(UID, member.getKey());
            row.addProperty("HR0LSw===", member.getValue());
            JsonElement medal = data.getAsJsonObject("roomVipMedals").get(room);
            row.add("GRsXYwsLFgJnDQ8K=", medal == null ? new JsonObject() : medal.deepCopy());
            found.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", slice(found, ((call.get("HxMASw===") == null ? 1 : Integer.parseInt(call.get("HxMASw==="))) - 1) * 20, 20));
        return out;
    }

    /**
     * The room's owner (the user whose profile names the room) or one of its admins makes a member admin (promote), or
     * takes the admin role back ("GwsXSw===" "DhYKRwA==") or the member out (any other type); the target is "CQAIQzscEhxnBw===".
     */
    private JsonElement setVipRole(Call call, boolean promote) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("rid")).get("HRsD=").getAsString();
        Map<Integer, Integer> members = roomVips.computeIfAbsent(room, k -> new java.util.LinkedHashMap<>());
        boolean owner = room.equals(me.profile.has("HRsD=") ? me.profile.get("HRsD=").getAsString() : null);
        if (!owner && members.getOrDefault(me.uid, 0) != 200) throw new Failure(E_BAD_SECRET, "not the owner or an admin");
        int target = Integer.parseInt(call.get("CQAIQzscEhxnBw==="));
        if (!members.containsKey(target)) throw new Failure(E_UNKNOWN, "not a member");
        if (promote) members.put(target, 200);
        else if ("DhYKRwA==".equals(call.get(TYPE))) members.put(target, 100);
        else members.remove(target);
        return new JsonObject();
    }

    /**
     * The user's VIP state in a held room (RoomVipInfoResult): the status (100 member, 10 not), the member's id and
     * whether an application waits, and the room's join type (data "roomVipJoin", 1 when absent) with whether its
     * member count has reached the data's "vipLimit".
     */
    private JsonElement vipInfo(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        boolean member = roomVips.getOrDefault(room, java.util.Collections.emptyMap()).containsKey(me.uid);
        JsonObject status = new JsonObject();
        status.addProperty("status", member ? 100 : 10);
        JsonObject user = new JsonObject();
        user.addProperty("vipId", member ? room + "-" + me.uid : "");
        user.addProperty("applyStatus", vipApplies.getOrDefault(room, java.util.Collections.emptySet()).contains(me.uid) ? 1 : 0);
        JsonObject config = new JsonObject();
        config.addProperty("joinVipType", vipJoinType(room));
        config.addProperty("vipNumIsLimitMax", roomVips.getOrDefault(room, java.util.Collections.emptyMap()).size() >= data.get("vipLimit").getAsInt() ? 1 : 0);
        JsonObject out = new JsonObject();
        out.add("vipStatus", status);
        out.add("userVipInfo", user);
        out.add("roomVipConfig", config);
        return out;
    }

    private int vipJoinType(String room) {
        if (joinSettings.containsKey(room)) return joinSettings.get(room); // what the owner set in the member centre
        JsonElement type = data.getAsJsonObject("roomVipJoin").get(room);
        return type == null ? 1 : type.getAsInt();
    }

    /** Joins the room's VIP as a member (join type 1) or applies (2); a closed (3) or full room refuses. Answers the new state. */
    private JsonElement joinVip(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        Map<Integer, Integer> members = roomVips.computeIfAbsent(room, k -> new java.util.LinkedHashMap<>());
        if (members.containsKey(me.uid)) throw new Failure(E_BAD_REQUEST, "already a member");
        int type = vipJoinType(room);
        if (type == 3 || members.size() >= data.get("vipLimit").getAsInt()) throw new Failure(E_BAD_REQUEST, "not open to join");
        if (type == 2) vipApplies.computeIfAbsent(room, k -> new java.util.LinkedHashSet<>()).add(me.uid);
        else members.put(me.uid, 100);
        return vipInfo(call);
    }

    /** Withdraws the user's waiting VIP application; none waiting is an error. */
    private JsonElement quitVipApply(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        if (!vipApplies.getOrDefault(room, java.util.Collections.emptySet()).remove(me.uid)) throw new Failure(E_UNKNOWN, "no application");
        return vipInfo(call);
    }

    /** The user leaves the room's VIP; a non-member is an error. */
    private JsonElement quitVip(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        if (roomVips.getOrDefault(room, java.util.Collections.emptyMap()).remove(me.uid) == null) throw new Failure(E_UNKNOWN, "not a member");
        return vipInfo(call);
    }

    /** The data file's VIP tasks (MembershipTaskList) for a member of the room, with the member's role; a non-member is an error. */
    private JsonElement vipTasks(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = heldRoom(call.get("roomId")).get("HRsD=").getAsString();
        Integer role = roomVips.getOrDefault(room, java.util.Collections.emptyMap()).get(me.uid);
        if (role == null) throw new Failure(E_UNKNOWN, "not a member");
        JsonObject tasks = data.getAsJsonObject("catalogues").getAsJsonObject(M_VIP_TASKS).deepCopy();
        tasks.addProperty("HR0LSw===", role);
        return tasks;
    }

    /**
     * Keeps a moment of the logged-in user (LessonInfo's fields): a new id ("GgEOSg===", after the data file's moments),
     * the text "CxcUTQ===", the author's name and id and, when sent, the pictures (the file parts "HxoIWgE0Kg===", as
     * "HxoIWgE==" data URLs), the topic "GwIOSg===" and anonymity "HBcJXQcbHhhL=".
     */
    private JsonElement publishMoment(Call call) throws Failure {
        User me = call.requireSession().user;
        if (call.get("CxcUTQ===") == null && call.get("HxoIWgE0Kg===") == null) throw new Failure(E_BAD_REQUEST, "nothing to publish");
        JsonObject moment = new JsonObject();
        moment.addProperty("GgEOSg===", 1000 + published.size());
        moment.addProperty("GwsXSw===", 1);
        moment.addProperty("CxcUTQ===", call.get("CxcUTQ===") == null ? "" : call.get("CxcUTQ==="));
        moment.add("ARMKSw===", me.profile.get("ARsERQ==="));
        moment.addProperty(UID, me.uid); // LessonInfo.userId, the author the row's avatar and chat open
        if (call.files.containsKey("HxoIWgE0Kg===")) {
            com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
            call.files.get("HxoIWgE0Kg===").forEach(photos::add);
            moment.add("HxoIWgE==", photos);
        }
        if (call.get("GwIOSg===") != null) {
            moment.addProperty("GwIOSg===", call.get("GwIOSg==="));
            JsonObject topic = new JsonObject(); // the topic as the feed's rows carry it (LessonInfo), by which a topic's page lists it
            topic.addProperty("BhY==", Integer.parseInt(call.get("GwIOSg===")));
            moment.add("GwIOQAgA=", topic);
        }
        moment.addProperty("HBcJXQcbHhhL=", "1".equals(call.get("HBcJXQcbHhhL=")) ? 1 : 0);
        published.add(moment);
        JsonObject out = new JsonObject();
        out.add("BhwBQQ===", moment.deepCopy());
        return out;
    }

    /**
     * Keeps a comment of the logged-in user on moment "GgEOSg===" (MapFactory.orderDetail: text "DB0JWgsBAw===", the
     * comment replied to "Gx0SRwo==", 0 for none); answers the new comment (Comment: id "BhY==", recordId the comment
     * replied to, its text "HBE4TQEBAwtAFw===", moment "HBE4Wx0GEw===", time "HBE4WgcCEg===" and author "CQAIQzEGGQhB=",
     * by which the comment list shows it and its author deletes it).
     */
    private JsonElement commentMoment(Call call) throws Failure {
        User me = call.requireSession().user;
        if (call.get("GgEOSg===") == null || call.get("DB0JWgsBAw===") == null || call.get("DB0JWgsBAw===").trim().isEmpty()) {
            throw new Failure(E_BAD_REQUEST, "no moment or text");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("BhY==", 1 + comments.size());
        comment.addProperty("recordId", call.get("Gx0SRwo==") == null ? 0 : Long.parseLong(call.get("Gx0SRwo==")));
        comment.addProperty("moment", call.get("GgEOSg==="));
        comment.addProperty("uid", me.uid);
        comment.addProperty("text", call.get("DB0JWgsBAw==="));
        comment.addProperty("HBE4TQEBAwtAFw===", call.get("DB0JWgsBAw==="));
        comment.addProperty("HBE4Wx0GEw===", Long.parseLong(call.get("GgEOSg===")));
        comment.addProperty("HBE4WgcCEg===", System.currentTimeMillis() / 1000);
        JsonObject owner = new JsonObject(); // UserInfo
        owner.addProperty("userId", me.uid);
        owner.add("nickname", me.profile.get("ARsERQ==="));
        comment.add("CQAIQzEGGQhB=", owner);
        comments.add(comment);
        JsonObject out = comment.deepCopy();
        out.remove("moment");
        out.remove("uid");
        out.remove("text");
        return out;
    }

    /** The comment list of moment "GgEOSg===" (HistoryRecordPresenter, MapFactory.orderLine): its kept comments, newest first, a page "HAYGXBo==" (from 1) of 20. */
    private JsonElement commentList(Call call) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonObject comment : comments) {
            if (comment.get("moment").getAsString().equals(call.get("GgEOSg===")) && comment.get("recordId").getAsLong() == 0 && !comment.has("deleted")) {
                JsonObject row = comment.deepCopy(); // RecordBean
                row.remove("moment");
                row.remove("uid");
                row.remove("text");
                java.util.Set<Integer> liked = commentLikes.getOrDefault(comment.get("BhY==").getAsString(), java.util.Set.of());
                row.addProperty("HBE4XhwOHh1L=", liked.size()); // its likes
                row.addProperty("BgE4XhwOHh1L=", call.session != null && liked.contains(call.session.user.uid) ? 1 : 0); // liked by the caller
                com.google.gson.JsonArray replies = replies(comment.get("BhY==").getAsString());
                row.add("DBErRx0b=", slice(replies, 0, 3)); // its three newest replies
                row.addProperty("HBE4TQECGgtAFxo==", replies.size()); // and how many
                found.add(row);
            }
        }
        com.google.gson.JsonArray newest = new com.google.gson.JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) newest.add(found.get(i));
        return slice(newest, (call.get("HAYGXBo==") == null ? 0 : Integer.parseInt(call.get("HAYGXBo==")) - 1) * 20, 20);
    }

    /**
     * The session user likes (or unlikes) comment "HBE4Rwo==" of moment "GgEOSg==="; a second like, or an unlike of a
     * comment not liked, is refused. The data is an answer of its own (ApiResponse), OK.
     */
    private JsonElement likeComment(Call call, boolean like) throws Failure {
        User me = call.requireSession().user;
        String id = call.get("HBE4Rwo==");
        if (comments.stream().noneMatch(c -> c.get("BhY==").getAsString().equals(id) && c.get("moment").getAsString().equals(call.get("GgEOSg===")) && !c.has("deleted"))) {
            throw new Failure(E_UNKNOWN, "no such comment " + id);
        }
        java.util.Set<Integer> liked = commentLikes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        if (like ? !liked.add(me.uid) : !liked.remove(me.uid)) throw new Failure(E_BAD_REQUEST, like ? "liked already" : "not liked");
        return success(new JsonObject());
    }

    /** The kept replies to the comment, newest first (CommentItem: id, text, author, time). */
    private com.google.gson.JsonArray replies(String comment) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject reply = comments.get(i);
            if (!reply.get("recordId").getAsString().equals(comment) || reply.has("deleted")) continue;
            JsonObject item = new JsonObject();
            item.add("startTime", reply.get("BhY=="));
            item.add("title", reply.get("HBE4TQEBAwtAFw==="));
            item.add("owner", reply.get("CQAIQzEGGQhB="));
            item.add("createTime", reply.get("HBE4WgcCEg==="));
            out.add(item);
        }
        return out;
    }

    /** A comment's delete (RecordActionDispatcher.deleteRecord, MapFactory.orderByRange): its author takes comment "HBE4Rwo==" off moment "GgEOSg===". */
    private JsonElement deleteComment(Call call) throws Failure {
        User me = call.requireSession().user;
        for (JsonObject comment : comments) {
            if (!comment.get("moment").getAsString().equals(call.get("GgEOSg===")) || !comment.get("BhY==").getAsString().equals(call.get("HBE4Rwo==")) || comment.has("deleted")) continue;
            if (comment.get("uid").getAsInt() != me.uid) throw new Failure(E_BAD_SECRET, "not the author");
            comment.addProperty("deleted", true);
            return new JsonObject();
        }
        throw new Failure(E_UNKNOWN, "no such comment " + call.get("HBE4Rwo=="));
    }

    /** The data file's room with this id. */
    private JsonObject heldRoom(String room) throws Failure {
        for (JsonElement held : data.getAsJsonArray("rooms")) {
            if (held.getAsJsonObject().get("HRsD=").getAsString().equals(room)) return held.getAsJsonObject();
        }
        throw new Failure(E_UNKNOWN, "no such room " + room);
    }

    /** The data file's recommended rooms (getRecommendRoomV2, RoomItem's fields) but the one being left, in the list the exit sheet reads. */
    private JsonElement exitRooms(Call call) {
        com.google.gson.JsonArray rooms = new com.google.gson.JsonArray();
        for (JsonElement room : data.getAsJsonObject("catalogues").getAsJsonArray("getRecommendRoomV2")) {
            if (!room.getAsJsonObject().get("HRsD=").getAsString().equals(call.get("roomId"))) rooms.add(room.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("AxsUWg===", rooms);
        return out;
    }

    /**
     * The users the session user follows (as followed here: the data file's "follows" and the follows since) who are in a
     * held room now, on one of its seats or in its IM group (joined), in the order followed (RecognizedRecords: each with
     * id, name, avatar, the room "HRsD=", its topic "GxMLRTEbGB5HAA===" and how many are in it "GgECXA0BAw==="); none
     * without a session.
     */
    private JsonElement followedInRooms(Call call) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        java.util.Set<Integer> followed = call.session == null ? java.util.Set.of() : follows.getOrDefault(call.session.user.uid, java.util.Set.of());
        Map<JsonObject, java.util.Set<Integer>> rooms = new java.util.LinkedHashMap<>();
        for (JsonElement held : data.getAsJsonArray("rooms")) rooms.put(held.getAsJsonObject(), inRoom(held.getAsJsonObject().get("HRsD=").getAsString()));
        for (int uid : followed) {
            User user = users.get(uid);
            if (user == null) continue;
            for (Map.Entry<JsonObject, java.util.Set<Integer>> held : rooms.entrySet()) {
                String room = held.getKey().get("HRsD=").getAsString();
                java.util.Set<Integer> inRoom = held.getValue();
                if (!inRoom.contains(uid)) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("GhsD=", uid);
                entry.add("ARsERQ===", user.profile.get("ARsERQ==="));
                entry.addProperty("DgQGWg8d=", user.profile.has("DgQGWg8d=") ? user.profile.get("DgQGWg8d=").getAsString() : "");
                entry.addProperty("HRsD=", Integer.parseInt(room));
                entry.add("GxMLRTEbGB5HAA===", held.getKey().get("GxMLRTEbGB5HAA==="));
                entry.addProperty("GgECXA0BAw===", inRoom.size());
                found.add(entry);
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("DB0SQBo==", found.size());
        out.add("AxsUWg===", found);
        return out;
    }

    /** The users in a room now: those on its seats and the members of its IM group (who joined it). */
    private java.util.Set<Integer> inRoom(String room) {
        java.util.Set<Integer> in = new java.util.LinkedHashSet<>(seats.getOrDefault(Integer.parseInt(room), Map.of()).values());
        for (String member : com.tencent.imsdk.v2.InMemoryIm.get().groupMembers("room-" + room)) {
            try {
                in.add(Integer.parseInt(member));
            } catch (NumberFormatException e) {
                // an IM user who is no user of the app's server
            }
        }
        return in;
    }

    /** party id -> the users who booked it (the party card's join), in the order booked. */
    private final Map<String, java.util.Set<Integer>> partyJoiners = new ConcurrentHashMap<>();

    /**
     * The data file's party (PartyInfo's fields: its content, day and time) with its host, the owner of the room it names
     * (the host's name and avatar), and its state from that room: 2, live, while a user sits on the room's seats, else 0,
     * to come (its join open); "owner" when the session user hosts it; who booked it (joined, their count and avatars).
     * Another id is refused.
     */
    private JsonObject party(Call call, String id) throws Failure {
        JsonElement held = id == null ? null : data.getAsJsonObject("parties").get(id);
        if (held == null) throw new Failure(E_UNKNOWN, "no such party " + id);
        JsonObject party = held.getAsJsonObject().deepCopy();
        String room = party.remove("room").getAsString();
        User host = roomOwner(room);
        int state = seats.getOrDefault(Integer.parseInt(room), Map.of()).isEmpty() ? 0 : 2;
        party.addProperty("id", Integer.parseInt(id));
        party.add("nickname", host == null ? null : host.profile.get("ARsERQ==="));
        party.add("avatar", host == null ? null : host.profile.get("DgQGWg8d="));
        party.addProperty("state", state);
        party.addProperty("status", state);
        party.addProperty("owner", host != null && call.session != null && host.uid == call.session.user.uid);
        java.util.Set<Integer> joiners = partyJoiners.getOrDefault(id, java.util.Set.of());
        party.addProperty("joined", call.session != null && joiners.contains(call.session.user.uid));
        party.addProperty("joinCount", joiners.size());
        com.google.gson.JsonArray users = new com.google.gson.JsonArray();
        for (int uid : joiners) {
            JsonObject one = new JsonObject();
            one.add("avatar", this.users.get(uid).profile.get("DgQGWg8d="));
            users.add(one);
        }
        party.add("joinUsers", users);
        return party;
    }

    /** Puts the user on the seat (leaving the seat they were on); a seat another user holds is refused. A guest asking for themselves in a room of mic mode 1 applies instead. */
    private JsonElement takeSeat(Call call) throws Failure {
        call.requireSession();
        int room, user, seat;
        try {
            room = Integer.parseInt(call.get("HRsD="));
            user = Integer.parseInt(call.get("Hx0U="));
            seat = Integer.parseInt(call.get("BhwRRxoK="));
        } catch (NumberFormatException e) {
            throw new Failure(E_BAD_REQUEST, "no room, user or seat");
        }
        if (user == call.session.user.uid && roomMicModes.getOrDefault(String.valueOf(room), 0) != 0 && roomRole(String.valueOf(room), user) == 0) {
            micApplies.computeIfAbsent(room, k -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>())).put(user, seat);
            applyCountMessage(room);
            applyMessage(room, user, seat);
            return new JsonObject(); // a guest's request in a room by application waits for the owner or an admin
        }
        if (micApplies.getOrDefault(room, new java.util.HashMap<>()).remove(user) != null) applyCountMessage(room);
        Map<Integer, Integer> held = seats.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
        synchronized (held) {
            if (seat < 0) {
                seat = 1;
                while (held.containsKey(seat)) seat++;
            }
            Integer holder = held.get(seat);
            if (holder != null && holder != user) throw new Failure(E_BAD_REQUEST, "seat " + seat + " is taken");
            held.values().remove(user);
            held.put(seat, user);
        }
        seatsMessage(room, unnamed.RoomMessageRouter.MIC_UPDATE, seat);
        return new JsonObject();
    }

    /** Who applies for a seat (-1 any), and their place among the room's applications, as the room's IM group hears it. */
    private void applyMessage(int room, int user, int seat) {
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.USER, roomUser(room, user));
        data.addProperty(unnamed.RoomMessageRouter.SEAT, seat);
        data.addProperty(unnamed.RoomMessageRouter.ORDER, new java.util.ArrayList<>(micApplies.get(room).keySet()).indexOf(user) + 1);
        roomMessage(String.valueOf(room), unnamed.RoomMessageRouter.APPLY, data);
    }

    /**
     * The user card's seat action in room "HRsD=": the user "Gx0SRwo==" leaves their seat "Hx0U=", or with seat -1 takes
     * a free one (the own card's "To seat"); the owner or an admin takes another user off their seat.
     */
    private JsonElement seatAction(Call call) throws Failure {
        int me = call.requireSession().user.uid;
        int room, user, seat;
        try {
            room = Integer.parseInt(call.get("HRsD="));
            user = Integer.parseInt(call.get("Gx0SRwo=="));
            seat = Integer.parseInt(call.get("Hx0U="));
        } catch (NumberFormatException e) {
            throw new Failure(E_BAD_REQUEST, "no room, user or seat");
        }
        if (seat < 0) {
            if (user != me) throw new Failure(E_BAD_REQUEST, "only the user takes a seat for themselves");
            return takeSeat(new Call(Map.of("HRsD=", String.valueOf(room), "Hx0U=", String.valueOf(user), "BhwRRxoK=", "-1"), call.session));
        }
        if (user != me) ownerOrAdmin(call, String.valueOf(room));
        return leaveSeat(room, user, seat);
    }

    /** A user of the room as the join answer gives one: id, name, role in it (the owner's, an admin's or none) and the name of the user's CP. */
    private JsonObject roomUser(int room, int uid) {
        JsonObject user = new JsonObject();
        user.addProperty("GhsD=", uid);
        User known = users.get(uid);
        if (known != null) user.add("ARsERQ===", known.profile.get("ARsERQ==="));
        user.addProperty("HR0LSw===", roomRole(String.valueOf(room), uid));
        User partner = users.get(cpPartner(uid));
        if (partner != null) user.add("DB0SXgIKKABHAAI==", partner.profile.get("ARsERQ==="));
        return user;
    }

    /** The user leaves their seat of the room, and the room's IM group hears it. */
    private JsonElement leaveSeat(int room, int user, int seat) throws Failure {
        if (!seats.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).remove(seat, user)) throw new Failure(E_BAD_REQUEST, "not on seat " + seat);
        seatsMessage(room, unnamed.RoomMessageRouter.MIC_REMOVE, seat);
        return new JsonObject();
    }

    /**
     * The owner or an admin invites the user "Hx0U=" to the seat "AhsEehcfEg===" (-1 any) of room "HRsD=": the
     * room's IM group hears it as a seat action (the card's type "Gx0SRwo=="). Nobody is seated by it.
     */
    private JsonElement inviteToSeat(Call call) throws Failure {
        int room = Integer.parseInt(call.get("HRsD=")), user = Integer.parseInt(call.get("Hx0U="));
        ownerOrAdmin(call, String.valueOf(room));
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.USER, roomUser(room, user));
        data.addProperty(unnamed.RoomMessageRouter.ACTION, call.get("Gx0SRwo==") == null ? 0 : Integer.parseInt(call.get("Gx0SRwo==")));
        data.addProperty(unnamed.RoomMessageRouter.SEAT, Integer.parseInt(call.get("AhsEehcfEg===")));
        roomMessage(String.valueOf(room), unnamed.RoomMessageRouter.SEAT_ACTION, data);
        return new JsonObject();
    }

    /** The owner or an admin locks or unlocks a seat (KroomSeatPanel's lock, sortRequest: its seat under "AhsEehcfEg==="). */
    private JsonElement lockSeat(Call call) throws Failure {
        return lockSeat(call, "AhsEehcfEg===");
    }

    /** The owner or an admin of room "HRsD=" locks ("AAI==" 1) or unlocks the seat named under seatKey; the room hears its seats. */
    private JsonElement lockSeat(Call call, String seatKey) throws Failure {
        String room = call.get("HRsD=");
        ownerOrAdmin(call, room);
        int seat = Integer.parseInt(call.get(seatKey));
        java.util.Set<Integer> locked = seatLocks.computeIfAbsent(Integer.parseInt(room), k -> ConcurrentHashMap.newKeySet());
        if ("1".equals(call.get("AAI=="))) locked.add(seat); else locked.remove(seat);
        seatsMessage(Integer.parseInt(room), unnamed.RoomMessageRouter.MIC_UPDATE, seat);
        return new JsonObject();
    }

    /** The session user, seated, moves to a free seat. */
    private JsonElement switchSeat(Call call) throws Failure {
        int user = call.requireSession().user.uid;
        int room = Integer.parseInt(call.get("HRsD=")), seat = Integer.parseInt(call.get("Hx0U="));
        Map<Integer, Integer> held = seats.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
        synchronized (held) {
            if (!held.containsValue(user)) throw new Failure(E_BAD_REQUEST, "not on a seat");
            if (held.containsKey(seat)) throw new Failure(E_BAD_REQUEST, "seat " + seat + " is taken");
            held.values().remove(user);
            held.put(seat, user);
        }
        seatsMessage(room, unnamed.RoomMessageRouter.MIC_UPDATE, seat);
        return new JsonObject();
    }

    /** The rooms whose charm counter is off (the more menu's calculator turned it off): a gift there counts no charm. */
    private final java.util.Set<String> countersOff = ConcurrentHashMap.newKeySet();

    /**
     * The more menu's calculator (noteRequest): the owner or an admin of room "HRsD=" turns its charm counter off, or on
     * again; either way its counts start anew, and the room hears its counter (charmMessage: type 0 off, 1 on).
     */
    private JsonElement switchCounter(Call call) throws Failure {
        String room = call.get("HRsD=");
        ownerOrAdmin(call, room);
        if (!countersOff.add(room)) countersOff.remove(room);
        charms.remove(room);
        charmMessage(room, new String[0], 0);
        return new JsonObject();
    }

    /** The owner or an admin starts or ends the room's fans call; the room hears it (its count: the fans of the room's owner that it calls). */
    private JsonElement fansCall(Call call, boolean start) throws Failure {
        String room = String.valueOf(call.get("roomId"));
        ownerOrAdmin(call, room);
        JsonObject data = new JsonObject();
        if (start) {
            User owner = roomOwner(room);
            fansCalls.put(room, (int) follows.values().stream().filter(followed -> owner != null && followed.contains(owner.uid)).count());
            data.addProperty("HAcVXgIaBA===", 600); // its countdown: ten minutes
        } else fansCalls.remove(room);
        data.addProperty("HAYGWhsc=", start ? 1 : 0);
        data.addProperty("DRsJSQE==", fansCalls.getOrDefault(room, 0));
        roomMessage(room, unnamed.RoomMessageRouter.FANS_CALL, data);
        return new JsonObject();
    }

    /**
     * The room's seats (each seat up to the last held or locked one: its number, lock, user and the user's mic) as the
     * room's IM group hears them after a change of seat or mic. The room takes a seat by its place in the list
     * (RoomController.isSeatOccupied), so each seat stands at its number.
     */
    private void seatsMessage(int room, int kind, int seat) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        java.util.Set<Integer> locked = seatLocks.getOrDefault(room, java.util.Set.of());
        Map<Integer, Integer> held = seats.getOrDefault(room, Map.of());
        java.util.SortedSet<Integer> numbers = new java.util.TreeSet<>(held.keySet());
        numbers.addAll(locked);
        for (int number = 0; !numbers.isEmpty() && number < numbers.last(); number++) numbers.add(number);
        for (int number : numbers) {
            JsonObject one = new JsonObject();
            one.addProperty(unnamed.RoomMessageRouter.SEAT, number);
            one.addProperty(unnamed.RoomMessageRouter.LOCK, locked.contains(number) ? 1 : 0);
            Integer holder = held.get(number);
            if (holder != null) {
                one.add(unnamed.RoomMessageRouter.USER, roomUser(room, holder));
                one.add(unnamed.RoomMessageRouter.MIC, mic(room, holder));
            }
            list.add(one);
        }
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.SEATS, list);
        data.addProperty(unnamed.RoomMessageRouter.SEAT, seat);
        data.addProperty(unnamed.RoomMessageRouter.TRACE, seatTrace.incrementAndGet());
        roomMessage(String.valueOf(room), kind, data);
    }

    /** How many users apply for a seat, as the room's IM group hears it after an application comes or goes. */
    private void applyCountMessage(int room) {
        JsonObject data = new JsonObject();
        data.addProperty("DRsJSQE==", micApplies.getOrDefault(room, Map.of()).size());
        roomMessage(String.valueOf(room), unnamed.RoomMessageRouter.MIC_APPLY, data);
    }

    /** A room message, as the app's server sends the room's IM group (room- + id) when a call changes the room: its kind (RoomMessageRouter's) named in the description, its JSON the data. */
    private static void roomMessage(String room, int kind, JsonObject data) {
        JsonObject type = new JsonObject();
        type.addProperty("GwsXSw===", kind);
        com.tencent.imsdk.v2.InMemoryIm.get().sendGroupFromServer("room-" + room, com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
                .createCustomMessage(data.toString().getBytes(StandardCharsets.UTF_8), type.toString(), null));
    }

    /** The user whose profile names the room (its owner), or null. */
    private User roomOwner(String room) {
        for (User user : users.values()) if (user.profile.has("HRsD=") && user.profile.get("HRsD=").getAsString().equals(room)) return user;
        return null;
    }

    /** addRole / delRole: the room's owner makes "uid" an admin ("role" "DhYKRwA==") of "roomId", or takes it back. */
    private JsonElement setRoomAdmin(Call call, boolean add) throws Failure {
        User me = call.requireSession().user;
        String room = String.valueOf(call.get("roomId"));
        User owner = roomOwner(room);
        if (owner == null || owner.uid != me.uid) throw new Failure(E_BAD_SECRET, "not the owner");
        if (!"DhYKRwA==".equals(call.get("role"))) throw new Failure(E_BAD_REQUEST, "no such role " + call.get("role"));
        java.util.Set<Integer> admins = roomAdmins.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet());
        int uid = Integer.parseInt(call.get("uid"));
        if (add ? admins.add(uid) : admins.remove(uid)) { // the room's IM group hears the change: the user, the old role and the new (200 an admin, 10 a member)
            JsonObject data = new JsonObject();
            data.add(unnamed.RoomMessageRouter.USER, roomUser(Integer.parseInt(room), uid));
            data.addProperty(unnamed.RoomMessageRouter.FROM, add ? 10 : 200);
            data.addProperty(unnamed.RoomMessageRouter.TYPE, add ? 200 : 10);
            roomMessage(room, unnamed.RoomMessageRouter.ROLE, data);
        }
        return new JsonObject();
    }

    /**
     * The user card's kick: the owner or an admin of room "HRsD=" puts user "Gx0SRwo==" (not the owner) out of it for
     * "GxsKSw===" seconds, -1 forever, and out of the room's IM group (the group joinRoom names), whose members hear it.
     */
    private JsonElement kick(Call call) throws Failure {
        String room = String.valueOf(call.get("HRsD="));
        User me = ownerOrAdmin(call, room);
        User owner = roomOwner(room);
        int target = Integer.parseInt(call.get(TARGET_UID));
        if (owner != null && owner.uid == target) throw new Failure(E_BAD_REQUEST, "the owner can't be kicked");
        long seconds = Long.parseLong(call.get("GxsKSw==="));
        kicked.computeIfAbsent(room, k -> new ConcurrentHashMap<>()).put(target, seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + seconds * 1000);
        com.tencent.imsdk.v2.InMemoryIm.get().kickGroupMembers("room-" + room, java.util.List.of(String.valueOf(target)), String.valueOf(me.uid)); // out of the room's IM group too
        JsonObject heard = new JsonObject(); // then the group's members hear it (its managers show it): the user, the name, the one who kicked
        heard.addProperty(unnamed.RoomMessageRouter.USER_ID, target);
        heard.addProperty("ARsERQ===", nick(users.get(target)));
        heard.addProperty("AAIpRw0E=", nick(me));
        roomMessage(room, unnamed.RoomMessageRouter.KICK, heard);
        java.util.List<JsonObject> rows = bans.computeIfAbsent(room, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        JsonObject row = new JsonObject(); // the room's ban list shows the kick (in place of an earlier ban of the user, named as it was)
        row.add("user", banUser(target));
        for (JsonObject earlier : rows) if (earlier.getAsJsonObject("user").get("uid").getAsInt() == target) row.add("user", earlier.get("user"));
        rows.removeIf(earlier -> earlier.getAsJsonObject("user").get("uid").getAsInt() == target);
        row.add("operator", banUser(me.uid));
        row.addProperty("banTime", System.currentTimeMillis());
        row.addProperty("banDuration", seconds);
        row.addProperty("canUnseal", true);
        rows.add(0, row);
        return new JsonObject();
    }

    /** The room's owner or an admin starts a timed group PK: the room keeps its length, its two sides and its reward text. */
    private JsonElement startGroupPk(Call call) throws Failure {
        String room = String.valueOf(call.get("HRsD="));
        ownerOrAdmin(call, room);
        JsonObject pk = new JsonObject();
        for (String key : new String[] {"GxsKSx0==", "CAAIWx49Ego==", "CAAIWx4tGxtL=", "DB0JWgsBAw==="}) pk.addProperty(key, call.get(key));
        groupPks.put(room, pk);
        int seconds = Integer.parseInt(call.get("GxsKSx0=="));
        pk.addProperty("ends", System.currentTimeMillis() + seconds * 1000L);
        pkMessage(room, pk, 0, seconds); // the room hears it run, and end when its time is up
        PK_TIMER.schedule(() -> {
            if (groupPks.get(room) == pk) pkMessage(room, pk, 2, 0);
        }, seconds, java.util.concurrent.TimeUnit.SECONDS);
        return new JsonObject();
    }

    /**
     * A gift sent in a room: the sender's wallet pays the data file's price of each; each receiver's record of received
     * gifts counts it (their user card's gift section and gift wall); the room's IM group hears the gift and the
     * receivers' charm; while a group PK runs in the room, its value counts for the side that holds the receiver (by
     * name), and the room hears the new totals.
     */
    private JsonElement roomGift(Call call) throws Failure {
        User me = call.requireSession().user;
        String room = call.get("HRsD=");
        int count = Integer.parseInt(call.get("AQcK="));
        String[] receivers = call.get("GhsDXQ===").split(",");
        JsonObject sent = panelGift(call.get("CBsD="));
        if (sent == null) throw new Failure(E_BAD_REQUEST, "no such gift");
        long price = sent.get("price").getAsLong();
        long cost = price * count * receivers.length;
        if (heldWallet(call).get("diamonds").getAsLong() < cost) throw new Failure(102, "balance too low");
        charge(call, cost);
        received(receivers, sent, count);
        JsonObject pk = groupPks.get(room);
        if (pk != null) {
            JsonObject points = pk.has("points") ? pk.getAsJsonObject("points") : new JsonObject();
            pk.add("points", points);
            for (String receiver : receivers) {
                User user = users.get(Integer.parseInt(receiver));
                String name = user != null && user.profile.has("ARsERQ===") ? user.profile.get("ARsERQ===").getAsString() : receiver;
                points.addProperty(name, (points.has(name) ? points.get(name).getAsLong() : 0) + price * count);
            }
            pkMessage(room, pk, 0, (int) Math.max(0, (pk.get("ends").getAsLong() - System.currentTimeMillis()) / 1000));
        }
        giftMessage(room, me.uid, sent, call, count);
        if (!countersOff.contains(room)) charmMessage(room, receivers, price * count); // a room whose counter is off counts none
        return new JsonObject();
    }

    /**
     * The gift as the room's IM group hears it (ShowConfig's fields): the data file's gift (a drawn one's overlayUrl,
     * overlayRatio, weight, distance and picture "GgAL=" among its fields), its name, or the path that a drawn one was
     * drawn along ("CwAGWTY2=", as the send names it), its icon, the count each receiver got, the receivers, and a combo
     * id that the sender's sends of the gift to the same receivers share; the sender, and the receiver when there is one.
     */
    private void giftMessage(String room, int sender, JsonObject gift, Call call, int count) {
        String receivers = call.get("GhsDXQ===");
        JsonObject config = gift.deepCopy();
        config.addProperty("CwAGWTY2=", call.get("CwAGWTY2=") != null ? call.get("CwAGWTY2=") : gift.get("name").getAsString());
        config.add("DB0JWgcBAgFbEA===", gift.get("iconUrl"));
        config.addProperty("BxsDSzEYHgBKDB4==", count);
        config.addProperty("uids", receivers);
        config.addProperty("targetIds", receivers);
        config.addProperty("uniqueId", sender + "-" + gift.get("giftId").getAsString() + "-" + receivers);
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.GIFT_KEY, config);
        data.add(unnamed.RoomMessageRouter.USER, roomUser(Integer.parseInt(room), sender));
        if (!receivers.contains(",")) data.add(unnamed.RoomMessageRouter.TO, roomUser(Integer.parseInt(room), Integer.parseInt(receivers)));
        roomMessage(room, unnamed.RoomMessageRouter.GIFT, data);
    }

    /** room -> receiver -> the charm that the gifts sent to the receiver in the room brought (their value in diamonds). */
    private final Map<String, Map<Integer, Long>> charms = new ConcurrentHashMap<>();

    /**
     * Each receiver's charm in the room grows by the value of the gift; the room's IM group hears the room's charm count
     * (each receiver's ItemHolder: user and charm) as the seats' counter shows it (type 1, the room's counter on; 0 off).
     */
    private void charmMessage(String room, String[] receivers, long value) {
        Map<Integer, Long> counts = charms.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
        for (String receiver : receivers) counts.merge(Integer.parseInt(receiver), value, Long::sum);
        com.google.gson.JsonArray ranks = new com.google.gson.JsonArray();
        counts.forEach((user, charm) -> {
            JsonObject one = new JsonObject();
            one.addProperty("userId", user);
            one.addProperty("value", charm);
            ranks.add(one);
        });
        JsonObject data = new JsonObject();
        data.add(unnamed.RoomMessageRouter.RANKS_KEY, ranks);
        data.addProperty(unnamed.RoomMessageRouter.TYPE, countersOff.contains(room) ? 0 : 1);
        data.addProperty(unnamed.RoomMessageRouter.TEXT, "");
        roomMessage(room, unnamed.RoomMessageRouter.RANKS, data);
    }

    /** user -> gift id -> how many of it the user received through the stand-in's gift sends (the data file's "receivedGifts" at the start). */
    private final Map<Integer, Map<String, Long>> receivedGifts = new ConcurrentHashMap<>();

    /** The gift panel's gift (the data file's "giftList 0") of the id, else null. */
    private JsonObject panelGift(String id) {
        for (JsonElement gift : data.getAsJsonObject("catalogues").getAsJsonArray(M_GIFT_LIST + " 0")) {
            if (gift.getAsJsonObject().get("giftId").getAsString().equals(id)) return gift.getAsJsonObject();
        }
        return null;
    }

    /** Each receiver gets the count of the gift in their record of received gifts. */
    private void received(String[] receivers, JsonObject gift, int count) {
        for (String receiver : receivers) receivedBy(Integer.parseInt(receiver)).merge(gift.get("giftId").getAsString(), (long) count, Long::sum);
    }

    /** The user's record of received gifts: gift id -> count. */
    private Map<String, Long> receivedBy(int uid) {
        return receivedGifts.computeIfAbsent(uid, k -> {
            Map<String, Long> counts = new java.util.LinkedHashMap<>();
            JsonObject start = data.getAsJsonObject("receivedGifts").getAsJsonObject(String.valueOf(uid));
            if (start != null) start.entrySet().forEach(e -> counts.put(e.getKey(), e.getValue().getAsLong()));
            return java.util.Collections.synchronizedMap(counts);
        });
    }

    /** The user "Gx0SRwo==" (else the session user). */
    private static int giftUser(Call call) {
        return Integer.parseInt(call.get(TARGET_UID) != null ? call.get(TARGET_UID) : call.userKey());
    }

    /**
     * The gift panel's gifts ("giftList 0") as atlas cells (GiftAtlasItem's fields) for the user: each its name, icon and
     * price, how many the user received, the diamonds they're worth, lit once received and its level by that count (1
     * from one, 2 from ten, 3 from a hundred); with received only, the gifts the user received only.
     */
    private com.google.gson.JsonArray atlasOf(int uid, boolean receivedOnly) {
        Map<String, Long> counts = receivedBy(uid);
        com.google.gson.JsonArray cells = new com.google.gson.JsonArray();
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonArray(M_GIFT_LIST + " 0")) {
            JsonObject gift = e.getAsJsonObject();
            long count = counts.getOrDefault(gift.get("giftId").getAsString(), 0L);
            if (receivedOnly && count == 0) continue;
            JsonObject cell = new JsonObject();
            cell.add("name", gift.get("name"));
            cell.add("imageUrl", gift.get("iconUrl"));
            cell.add("price", gift.get("price"));
            cell.addProperty("obtainCount", count);
            cell.addProperty("exp", count * gift.get("price").getAsLong());
            cell.addProperty("level", count >= 100 ? 3 : count >= 10 ? 2 : count >= 1 ? 1 : 0);
            cell.addProperty("lit", count > 0);
            cells.add(cell);
        }
        return cells;
    }

    /** The user card's gift section (GiftPageResult): the gifts the user received, and how many different ones. */
    private JsonElement cardGifts(Call call) {
        JsonObject out = new JsonObject();
        out.add("items", atlasOf(giftUser(call), true));
        out.addProperty("total", out.getAsJsonArray("items").size());
        return out;
    }

    /** The gift wall's atlas page "HxMASw===" (from 1, 20 a page; GiftPageResult): the gift panel's gifts, lit where the user received them. */
    private JsonElement giftAtlas(Call call) {
        com.google.gson.JsonArray all = atlasOf(giftUser(call), false);
        int page = call.get("HxMASw===") == null ? 1 : Integer.parseInt(call.get("HxMASw==="));
        JsonObject out = new JsonObject();
        out.add("items", slice(all, (Math.max(page, 1) - 1) * 20, 20));
        out.addProperty("total", all.size());
        return out;
    }

    /** The gift wall's accumulated gifts (ItemListParcel): each gift the user received, its icon "Bh8GSQs==", its count as "rank" and its worth as "score". */
    private JsonElement accumulatedGifts(Call call) {
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (JsonElement e : atlasOf(giftUser(call), true)) {
            JsonObject row = new JsonObject();
            row.add("Bh8GSQs==", e.getAsJsonObject().get("imageUrl"));
            row.add("rank", e.getAsJsonObject().get("obtainCount"));
            row.add("score", e.getAsJsonObject().get("exp"));
            items.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", items.size());
        out.add("items", items);
        return out;
    }

    /**
     * The gift senders of the moment "GgEOSg===" (ItemBundle): each sender once (UserRank's fields, under each name the rank
     * screens read), ranked by the diamonds their gifts to it are worth, the page "HAYGXBo==" (0 or 1 the first) of
     * "CBcTcQ0AAgBa=" rows; their number; the session user's own place "AAUJSxwwBQ9ACA===" (rank 0: sent none). No request
     * of the app sends a gift to a moment (the gift panel sends only the room's gift send, with no moment), so a moment has
     * only the data file's gifts of it ("momentGifts": each its sender "GhsD=", gift "giftId" and "count").
     */
    private JsonElement momentGiftRank(Call call) {
        String moment = call.get("GgEOSg===");
        JsonElement sent = data.getAsJsonObject("momentGifts").get(moment);
        Map<Integer, Long> worth = new java.util.LinkedHashMap<>();
        for (JsonElement e : sent == null ? new com.google.gson.JsonArray() : sent.getAsJsonArray()) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject held = panelGift(gift.get("giftId").getAsString());
            if (held != null) worth.merge(gift.get("GhsD=").getAsInt(), held.get("price").getAsLong() * gift.get("count").getAsLong(), Long::sum);
        }
        java.util.List<Map.Entry<Integer, Long>> ranked = new java.util.ArrayList<>(worth.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        JsonObject own = null;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = senderRank(ranked.get(i).getKey(), i + 1, ranked.get(i).getValue());
            rows.add(row);
            if (String.valueOf(ranked.get(i).getKey()).equals(call.userKey())) own = row;
        }
        if (own == null && !call.userKey().isEmpty()) own = senderRank(Integer.parseInt(call.userKey()), 0, 0);
        int page = call.get("HAYGXBo==") == null ? 1 : Math.max(Integer.parseInt(call.get("HAYGXBo==")), 1);
        int size = call.get("CBcTcQ0AAgBa=") == null ? 20 : Integer.parseInt(call.get("CBcTcQ0AAgBa="));
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("entries", slice(rows, (page - 1) * size, size));
        if (own != null) out.add("AAUJSxwwBQ9ACA===", own);
        return out;
    }

    /** A sender's place (UserRank): the user, their name and avatar, the rank and the diamonds their gifts are worth. */
    private JsonObject senderRank(int uid, int rank, long worth) {
        User user = users.get(uid);
        JsonElement name = user != null && user.profile.has("ARsERQ===") ? user.profile.get("ARsERQ===") : new com.google.gson.JsonPrimitive(String.valueOf(uid));
        JsonElement avatar = user != null && user.profile.has("DgQGWg8d=") ? user.profile.get("DgQGWg8d=") : new com.google.gson.JsonPrimitive("");
        JsonObject row = new JsonObject();
        row.addProperty("userId", uid);
        row.addProperty("rank", rank);
        row.addProperty("position", rank);
        for (String key : new String[] {"userName", "name", "nickname"}) row.add(key, name);
        for (String key : new String[] {"avatarUrl", "avatar"}) row.add(key, avatar);
        for (String key : new String[] {"charm", "charmValue", "score"}) row.addProperty(key, worth);
        return row;
    }

    /** Ends the timed group PKs. */
    private static final java.util.concurrent.ScheduledExecutorService PK_TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "apistub-pk");
        thread.setDaemon(true);
        return thread;
    });

    /** The group PK as the room's IM group hears it: its state (0 running, 2 ended), seconds left, each side's users and their points, its reward text. */
    private static void pkMessage(String room, JsonObject pk, int state, int seconds) {
        JsonObject data = new JsonObject();
        data.addProperty("HAYGWhsc=", state);
        data.addProperty("GxsKSx0==", seconds);
        data.add(unnamed.RoomMessageRouter.RED, pkSide(pk, pk.get("CAAIWx49Ego==").getAsString()));
        data.add(unnamed.RoomMessageRouter.BLUE, pkSide(pk, pk.get("CAAIWx4tGxtL=").getAsString()));
        data.addProperty(unnamed.RoomMessageRouter.TEXT, pk.get("DB0JWgsBAw===").getAsString());
        roomMessage(room, unnamed.RoomMessageRouter.GROUP_PK, data);
    }

    /** A side's users (the names the PK was started with) as StoredRecords, with the points their gifts brought. */
    private static com.google.gson.JsonArray pkSide(JsonObject pk, String names) {
        com.google.gson.JsonArray side = new com.google.gson.JsonArray();
        for (String name : names.split(",")) {
            if (name.isEmpty()) continue;
            JsonObject user = new JsonObject();
            user.addProperty("ARsERQ===", name);
            user.addProperty("value", pk.has("points") && pk.getAsJsonObject("points").has(name) ? pk.getAsJsonObject("points").get(name).getAsLong() : 0);
            side.add(user);
        }
        return side;
    }

    /** room -> who may chat in it (0 all, 1 the owner and the admins), as its owner or an admin last set it. */
    private final Map<String, Integer> roomSpeak = new ConcurrentHashMap<>();

    /**
     * The owner or an admin sets who may chat (0 or 1), or clears the room's chat (2, the more menu's clear screen): the
     * room's IM group hears it in its room state "HR0IQz0bFhpbEA===" ("GxcfWjEMGABICg4==", which groupAttributesHandler
     * hands to the room, whose RoomController clears its chat on a 2). After a clear the state carries the room's kept
     * chat permission again, so the clear does not become it.
     */
    private JsonElement setSpeakPermission(Call call) throws Failure {
        String room = String.valueOf(call.get("HRsD="));
        ownerOrAdmin(call, room);
        int permission = Integer.parseInt(call.get("GwsXSw==="));
        if (permission != 2) roomSpeak.put(room, permission);
        speakState(room, permission);
        if (permission == 2) speakState(room, roomSpeak.get(room));
        return new JsonObject();
    }

    /** The room's IM group hears its room state with its password, mic mode and the chat permission (none: no permission key). */
    private void speakState(String room, Integer permission) {
        JsonObject state = new JsonObject();
        state.addProperty("HxMUXRkL=", roomPasswords.getOrDefault(room, ""));
        state.addProperty("AhsEcQMAEws==", roomMicModes.getOrDefault(room, 0));
        if (permission != null) state.addProperty("GxcfWjEMGABICg4==", permission);
        com.tencent.imsdk.v2.InMemoryIm.get().setGroupAttributes("room-" + room, Map.of("HR0IQz0bFhpbEA===", state.toString()));
    }

    /** room -> the seated users who closed their own mic (the chat input's mic switch). */
    private final Map<Integer, java.util.Set<Integer>> micsClosed = new ConcurrentHashMap<>();
    /** room -> the users whose mic the owner or an admin banned (the user card's mic ban). */
    private final Map<Integer, java.util.Set<Integer>> micsBanned = new ConcurrentHashMap<>();

    /**
     * filterRequest: user "Gx0SRwo==", on a seat of room "HRsD=", has their mic closed ("AAI==" 1) or opened (0). A user's
     * own (the chat input's mic switch) is their own; a banned mic stays closed. Another's is the owner's or an admin's
     * mic ban (the user card's), over a user of a lower role only. The room's IM group hears the seats.
     */
    private JsonElement setMic(Call call) throws Failure {
        User me = call.requireSession().user;
        int room = Integer.parseInt(call.get("HRsD=")), user = Integer.parseInt(call.get("Gx0SRwo=="));
        boolean close = "1".equals(call.get("AAI=="));
        int seat = -1;
        for (Map.Entry<Integer, Integer> one : seats.getOrDefault(room, Map.of()).entrySet()) if (one.getValue() == user) seat = one.getKey();
        if (seat < 0) throw new Failure(E_BAD_REQUEST, "not on a seat");
        java.util.Set<Integer> banned = micsBanned.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet());
        if (user == me.uid && !close && banned.contains(user)) throw new Failure(E_BAD_SECRET, "the mic is banned");
        if (user != me.uid && roomRole(String.valueOf(room), user) >= roomRole(String.valueOf(room), me.uid)) throw new Failure(E_BAD_SECRET, "not the owner or an admin over the user");
        java.util.Set<Integer> changed = user == me.uid ? micsClosed.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet()) : banned;
        if (close) changed.add(user); else changed.remove(user);
        seatsMessage(room, unnamed.RoomMessageRouter.MIC_UPDATE, seat);
        return new JsonObject();
    }

    /** The seated user's mic as the seats message carries it (RoomUserInfo.MicInfo's fields): banned, closed (muteState). */
    private JsonObject mic(int room, int user) {
        JsonObject mic = new JsonObject();
        mic.addProperty("banned", micsBanned.getOrDefault(room, java.util.Set.of()).contains(user) ? 1 : 0);
        mic.addProperty("muteState", micsClosed.getOrDefault(room, java.util.Set.of()).contains(user) ? 1 : 0);
        return mic;
    }

    /** The logged-in user, who must be the owner or an admin of the room. */
    private User ownerOrAdmin(Call call, String room) throws Failure {
        User me = call.requireSession().user;
        if (roomRole(room, me.uid) == 0) throw new Failure(E_BAD_SECRET, "not the owner or an admin");
        return me;
    }

    /** The user's role in the room: 500 its owner, 200 a held admin, else 0. */
    private int roomRole(String room, int uid) {
        User owner = roomOwner(room);
        return owner != null && owner.uid == uid ? 500 : roomAdmins.getOrDefault(room, java.util.Set.of()).contains(uid) ? 200 : 0;
    }

    /** A user as the ban list names one (BanUserInfo): a held user's name, else none. */
    private JsonObject banUser(int uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("avatar", "");
        User held = users.get(uid);
        user.addProperty("nickname", held != null && held.profile.has("ARsERQ===") ? held.profile.get("ARsERQ===").getAsString() : "");
        return user;
    }

    /** FriendSelectViewModel.load (the room settings' black list): a page ("page" from 1, 20 a page) of the room "roomId"'s bans still in force. */
    private JsonElement roomBans(Call call) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (JsonObject row : bans.getOrDefault(String.valueOf(call.get("roomId")), java.util.List.of())) {
            long seconds = row.has("banDuration") ? row.get("banDuration").getAsLong() : -1;
            if (seconds < 0 || row.get("banTime").getAsLong() + seconds * 1000 > System.currentTimeMillis()) rows.add(row.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("AxsUWg===", slice(rows, (call.get("page") == null ? 0 : Integer.parseInt(call.get("page")) - 1) * 20, 20));
        return out;
    }

    /**
     * FriendSelectViewModel.kickOutFriend (the ban list's unseal button): the owner or an admin of room "roomId" lifts the
     * ban of user "uid" ("type" is the row's place, which the server doesn't need): off the list, and its kick ends.
     */
    private JsonElement unban(Call call) throws Failure {
        String room = String.valueOf(call.get("roomId"));
        ownerOrAdmin(call, room);
        int target = Integer.parseInt(call.get("uid"));
        if (!bans.getOrDefault(room, new java.util.ArrayList<>()).removeIf(row -> row.getAsJsonObject("user").get("uid").getAsInt() == target)) throw new Failure(E_UNKNOWN, "not banned");
        kicked.getOrDefault(room, new HashMap<>()).remove(target);
        return new JsonObject();
    }

    /**
     * The room's IM group ("room-" + id, as the join answers) keeps the room's info as the server sets it when the room is
     * entered or changed (groupAttributesHandler reads them): attribute "HR0IQycBEQE==", the held room's fields under
     * the room entry's names, and "AAUJSxwmGQhB=", its owner's uid and name.
     */
    private void roomAttributes(JsonObject held) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("HR0IQycBEQE==", held.toString());
        User owner = roomOwner(held.get("HRsD=").getAsString());
        if (owner != null) {
            JsonObject anchor = new JsonObject();
            anchor.addProperty("GhsD=", owner.uid);
            anchor.addProperty("HR0LSw===", 500); // the owner's role, as the online list gives it
            anchor.add("ARsERQ===", owner.profile.get("ARsERQ==="));
            attributes.put("AAUJSxwmGQhB=", anchor.toString());
        }
        com.tencent.imsdk.v2.InMemoryIm.get().setGroupAttributes("room-" + held.get("HRsD=").getAsString(), attributes);
    }

    /**
     * OnlineUsersFragment's list of room "roomId": the data file's online users less those kicked out of it, each with its
     * "role" (500 the owner, 200 an admin, else 0), from the offset "page"; the noble ("index" > 0) and other users' counts.
     */
    private JsonElement onlineList(Call call) {
        String room = String.valueOf(call.get("roomId"));
        User owner = roomOwner(room);
        Map<Integer, Long> out = kicked.getOrDefault(room, Map.of());
        JsonObject answer = data.getAsJsonObject("catalogues").getAsJsonObject(M_ONLINE_LIST).deepCopy();
        com.google.gson.JsonArray listed = new com.google.gson.JsonArray();
        int nobles = 0;
        for (JsonElement e : answer.getAsJsonArray("GgECXB0==")) {
            JsonObject user = e.getAsJsonObject();
            int uid = user.get("uid").getAsInt();
            if (out.getOrDefault(uid, 0L) > System.currentTimeMillis()) continue;
            user.addProperty("role", owner != null && owner.uid == uid ? 500 : roomAdmins.getOrDefault(room, java.util.Set.of()).contains(uid) ? 200 : 0);
            if (user.get("index").getAsInt() > 0) nobles++;
            listed.add(user);
        }
        answer.addProperty("AR0FQgshAgM==", nobles);
        answer.addProperty("GgECXCAaGg===", listed.size() - nobles);
        answer.add("GgECXB0==", slice(listed, call.get("page") == null ? 0 : Integer.parseInt(call.get("page")), -1));
        return answer;
    }

    /** Tests only: puts diamonds in a user's wallet on the server (billing stays unpaid; no start, setting or data file fills wallets). */
    public static void credit(int uid, long diamonds) {
        JsonObject wallet = running.heldWallet(new Call(Map.of(UID, String.valueOf(uid)), null));
        wallet.addProperty("diamonds", wallet.get("diamonds").getAsLong() + diamonds);
    }

    /** The user on a seat of a room (what the app's seat requests left), or null. */
    public static Integer seatHolder(int room, int seat) {
        ApiStub stub = running;
        Map<Integer, Integer> held = stub == null ? null : stub.seats.get(room);
        return held == null ? null : held.get(seat);
    }

    /** Keeps the user's answer to a recruit card (answer, and the recruiter's id the card carries); a card is answered once. */
    private JsonElement recruitAnswer(Call call) throws Failure {
        Session session = call.requireSession();
        String answer = call.get("HAYGWhsc=");
        String recruiter = call.get("CQAIQzsGEw===");
        if (answer == null || recruiter == null) throw new Failure(E_BAD_REQUEST, "no answer or recruiter");
        if (recruitAnswers.putIfAbsent(session.user.uid + "/" + recruiter, Integer.parseInt(answer)) != null) {
            throw new Failure(E_BAD_REQUEST, "already answered");
        }
        return new JsonObject();
    }

    /**
     * The caller's privacy flags (ScheduleInfo reads the same keys) and the two notices that the me tab shows from them:
     * "ABwLRwAKKB5BExwV=" the online one while online status is hidden, "HRMJRQcBEDFeDBkQFg===" the ranking one while
     * the rank is hidden.
     */
    private JsonElement hiddenSettings(Call call) {
        JsonObject out = privacyOf(call).deepCopy();
        out.add("ABwLRwAKKB5BExwV=", out.get("ABwLRwAK="));
        out.add("HRMJRQcBEDFeDBkQFg===", out.get("HRMJRQcBEA==="));
        return out;
    }

    /** The first of the data file's blocked words that the text "text" holds (any case), as "word"; none: no "word". */
    private JsonElement checkText(Call call) {
        String text = call.get("text") == null ? "" : call.get("text").toLowerCase(java.util.Locale.ROOT);
        JsonObject out = new JsonObject();
        for (JsonElement word : data.getAsJsonArray("blockedWords")) {
            if (text.contains(word.getAsString().toLowerCase(java.util.Locale.ROOT))) {
                out.add("word", word);
                break;
            }
        }
        return out;
    }

    /** user (the logged-in user's id, else the device's "") -> diagnosis id "HBw==" -> the latest log uploaded for it. */
    private final Map<String, Map<String, String>> diagnoses = new ConcurrentHashMap<>();

    /** Keeps a network diagnosis's log "HxsJSQ===" for its id "HBw==" (each upload holds the whole log so far). */
    private JsonElement diagnosisUpload(Call call) throws Failure {
        if (call.get("HBw==") == null || call.get("HxsJSQ===") == null) throw new Failure(E_BAD_REQUEST, "no diagnosis id or log");
        diagnoses.computeIfAbsent(call.userKey(), k -> new ConcurrentHashMap<>()).put(call.get("HBw=="), call.get("HxsJSQ==="));
        return new JsonObject();
    }

    /** The latest network diagnosis log that the user's app uploaded for the diagnosis id, or null. */
    public static String diagnosisLog(int uid, String id) {
        ApiStub stub = running;
        Map<String, String> kept = stub == null ? null : stub.diagnoses.get(String.valueOf(uid));
        return kept == null ? null : kept.get(id);
    }

    /**
     * A code of the data file's inviteCodes gives its reward (ResultData: type 1, coinAmount, diamondAmount) once per
     * user; an unknown code, or a second one, answers type 0 with a prompt.
     */
    private JsonElement inviteCode(Call call) throws Failure {
        Session session = call.requireSession();
        String code = call.get("code");
        if (code == null) throw new Failure(E_BAD_REQUEST, "no code");
        JsonObject codes = data.getAsJsonObject("inviteCodes");
        JsonObject out = new JsonObject();
        if (filledCodes.containsKey(session.user.uid)) {
            out.addProperty("type", 0);
            out.addProperty("promptMessage", "An invitation code has already been filled in");
        } else if (codes == null || !codes.has(code)) {
            out.addProperty("type", 0);
            out.addProperty("promptMessage", "No such invitation code");
        } else {
            filledCodes.put(session.user.uid, code);
            out = codes.getAsJsonObject(code).deepCopy();
            out.addProperty("type", 1);
        }
        return out;
    }

    /**
     * The data file's catalogue answer of the method, its lists from the offset the parameter names (a page number from
     * the first one counts 20 rows a page); an offset past the end gives empty lists.
     */
    private JsonElement fromOffset(Call call, String method, String param, int first, String... lists) {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject(method).deepCopy();
        int from = call.get(param) == null ? 0 : Integer.parseInt(call.get(param)) - first;
        if (first > 0) from *= 20;
        for (String key : lists) out.add(key, slice(out.getAsJsonArray(key), from, first == 0 ? -1 : 20));
        return out;
    }

    /** A page of the data file's moments; with a topic id above 0, only that topic's ("GwIOQAgA=" "BhY=="). */
    private JsonElement momentList(Call call) {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject("getMomentList").deepCopy();
        com.google.gson.JsonArray all = out.getAsJsonArray("CxMTTzEGGQhB=");
        for (JsonObject mine : published) all.add(mine.deepCopy()); // the users' published moments, after the data file's
        int topic = call.get("topicId") == null ? 0 : Integer.parseInt(call.get("topicId"));
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (JsonElement row : all) {
            JsonObject moment = row.getAsJsonObject();
            java.util.Set<Integer> liked = momentLikes.getOrDefault(moment.get("GgEOSg===").getAsString(), java.util.Set.of());
            moment.addProperty("AxsMSx0==", (moment.has("AxsMSx0==") ? moment.get("AxsMSx0==").getAsInt() : 0) + liked.size()); // the likes kept here on top of the data file's
            moment.addProperty("AxsMSzEJGw9J=", call.session != null && liked.contains(call.session.user.uid) ? 1 : 0);
            if (topic <= 0 || moment.has("GwIOQAgA=") && moment.getAsJsonObject("GwIOQAgA=").get("BhY==").getAsInt() == topic) rows.add(moment);
        }
        int page = call.get("page") == null ? 1 : Integer.parseInt(call.get("page"));
        out.add("CxMTTzEGGQhB=", slice(rows, (page - 1) * 20, 20));
        return out;
    }

    /** The session user likes (or unlikes) moment "GgEOSg===" (a data file's or a published one); a second like, or an unlike of a moment not liked, is refused. */
    private JsonElement likeMoment(Call call, boolean like) throws Failure {
        User me = call.requireSession().user;
        String moment = call.get("GgEOSg===");
        boolean held = published.stream().anyMatch(m -> m.get("GgEOSg===").getAsString().equals(moment));
        for (JsonElement m : data.getAsJsonObject("catalogues").getAsJsonObject("getMomentList").getAsJsonArray("CxMTTzEGGQhB=")) {
            held |= m.getAsJsonObject().get("GgEOSg===").getAsString().equals(moment);
        }
        if (!held) throw new Failure(E_UNKNOWN, "no such moment " + moment);
        java.util.Set<Integer> liked = momentLikes.computeIfAbsent(moment, k -> ConcurrentHashMap.newKeySet());
        if (like ? !liked.add(me.uid) : !liked.remove(me.uid)) throw new Failure(E_BAD_REQUEST, like ? "liked already" : "not liked");
        return new JsonObject();
    }

    /** The data file's answer key of the method for the user or room the parameter names (the method, a space and the id), else the method's own (one with none). */
    private String forOne(Call call, String method, String param) {
        String one = method + " " + call.get(param);
        return data.getAsJsonObject("catalogues").has(one) ? one : method;
    }

    /** The data file's answer key of the method for the logged-in user (the method, a space and the user's id), else the method's own (one with none). */
    private String forOne(Call call, String method) {
        String one = method + " " + call.userKey();
        return data.getAsJsonObject("catalogues").has(one) ? one : method;
    }

    /** The data file's answer for the type the parameter names (the method, a space and the type), else its answer for every other type. */
    private JsonElement byType(Call call, String method, String param) throws Failure {
        JsonObject catalogues = data.getAsJsonObject("catalogues");
        String typed = method + " " + call.get(param);
        if (!catalogues.has(typed) && !catalogues.has(method)) throw new Failure(E_UNKNOWN, "nothing of type " + call.get(param));
        return catalogues.get(catalogues.has(typed) ? typed : method).deepCopy();
    }

    /** The rows of the list from the index, at most size of them (-1: all the rest). */
    private static com.google.gson.JsonArray slice(com.google.gson.JsonArray all, int from, int size) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && (size < 0 || i < from + size); i++) rows.add(all.get(i));
        return rows;
    }

    /** The page (from 1, "HxMASzEcHhRL=" a page) of the data file's celebrity list of the user "Gx0SRwo==" (its own, else the plain one); a page past the end is empty. */
    private JsonElement celebrityList(Call call) {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject(forOne(call, M_CELEBRITY_LIST, TARGET_UID)).deepCopy();
        int page = call.get("HxMASw===") == null ? 1 : Integer.parseInt(call.get("HxMASw==="));
        int size = call.get("HxMASzEcHhRL=") == null ? 20 : Integer.parseInt(call.get("HxMASzEcHhRL="));
        out.add("list", slice(out.getAsJsonArray("list"), (page - 1) * size, size));
        return out;
    }

    /** The held user the target ("Gx0SRwo==") names; an unknown or unreadable one is an error. */
    private User heldTarget(Call call) throws Failure {
        User target;
        try {
            target = users.get(Integer.parseInt(String.valueOf(call.get(TARGET_UID))));
        } catch (NumberFormatException e) {
            target = null;
        }
        if (target == null) throw new Failure(E_UNKNOWN, "no such user " + call.get(TARGET_UID));
        return target;
    }

    /** Adds the held user the target names to the session user's blocked users, or removes them. */
    private JsonElement block(Call call, boolean add) throws Failure {
        User user = call.requireSession().user;
        User target = heldTarget(call);
        java.util.Set<Integer> set = blocked.computeIfAbsent(user.uid, k -> new java.util.LinkedHashSet<>());
        if (add) set.add(target.uid);
        else set.remove(target.uid);
        return new JsonObject();
    }

    /**
     * The session user follows a held user. As the app's server does, the followed user hears it over the IM, from the
     * follower (200, action 3: the follower, the followed, the follower's name, the time); a follow from a room (the
     * follower on one of its seats: the follow request names no room) is heard by the room's IM group too.
     */
    private JsonElement follow(Call call) throws Failure {
        User user = call.requireSession().user;
        User target = heldTarget(call);
        follows.computeIfAbsent(user.uid, k -> new java.util.LinkedHashSet<>()).add(target.uid);
        JsonObject notice = new JsonObject();
        notice.addProperty("AgEAehcfEg===", 3);
        notice.addProperty("CQAIQzsGEw===", user.uid);
        notice.addProperty("Gx0yRwo==", target.uid);
        notice.addProperty("ARsERQ===", nick(user));
        notice.addProperty("GxsKSw===", System.currentTimeMillis() / 1000);
        com.tencent.imsdk.v2.InMemoryIm.get().sendFromServer(String.valueOf(user.uid), String.valueOf(target.uid), com.tencent.imsdk.v2.V2TIMManager
                .getMessageManager().createCustomMessage(notice.toString().getBytes(StandardCharsets.UTF_8), "{\"GwsXSw===\":200}", null));
        for (Map.Entry<Integer, Map<Integer, Integer>> room : seats.entrySet()) {
            if (!room.getValue().containsValue(user.uid)) continue;
            JsonObject data = new JsonObject(); // as RoomController.onFollow reads it: the follower and the followed, each with its name
            data.addProperty("CQAIQw===", user.uid);
            data.addProperty("CQAIQyAGFAU==", nick(user));
            data.addProperty("Gx0==", target.uid);
            data.addProperty("Gx0pRw0E=", nick(target));
            roomMessage(String.valueOf(room.getKey()), unnamed.RoomMessageRouter.FOLLOW, data);
        }
        return new JsonObject();
    }

    /** A held user's name ("ARsERQ==="), or "" for none. */
    private static String nick(User user) {
        return user != null && user.profile.has("ARsERQ===") ? user.profile.get("ARsERQ===").getAsString() : "";
    }

    /** The session user stops following a held user. */
    private JsonElement unfollow(Call call) throws Failure {
        User user = call.requireSession().user;
        User target = heldTarget(call);
        follows.getOrDefault(user.uid, new java.util.HashSet<>()).remove(target.uid);
        return new JsonObject();
    }

    /**
     * The users the session user follows (or, for the fans, the users who follow the session user), 20 from the offset
     * "HAYGXBo==", as profiles with their id under "GhsD=" and "AgcTSyEf=" 1 when the other way follows too.
     */
    private JsonElement followList(Call call, boolean fans) throws Failure {
        int me = call.requireSession().user.uid;
        int offset = call.get("HAYGXBo==") == null ? 0 : Integer.parseInt(call.get("HAYGXBo=="));
        java.util.List<Integer> listed = new java.util.ArrayList<>();
        if (fans) {
            for (Integer uid : new java.util.TreeSet<>(users.keySet())) {
                if (follows.getOrDefault(uid, java.util.Collections.emptySet()).contains(me)) listed.add(uid);
            }
        } else {
            listed.addAll(follows.getOrDefault(me, java.util.Collections.emptySet()));
        }
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = offset; i < listed.size() && i < offset + 20; i++) {
            int other = listed.get(i);
            JsonObject profile = users.get(other).profile.deepCopy();
            profile.addProperty(UID, String.valueOf(other));
            boolean back = fans ? follows.getOrDefault(me, java.util.Collections.emptySet()).contains(other)
                    : follows.getOrDefault(other, java.util.Collections.emptySet()).contains(me);
            profile.addProperty("AgcTSyEf=", back ? 1 : 0);
            page.add(profile);
        }
        JsonObject out = new JsonObject();
        out.add("GgECXB0==", page);
        return out;
    }

    /** Each user id of "userIds" -> 1 when the session user follows that user, else 0 (the moment page hides its follow button on 1). */
    private JsonElement followStatus(Call call) throws Failure {
        java.util.Set<Integer> followed = follows.getOrDefault(call.requireSession().user.uid, java.util.Collections.emptySet());
        JsonObject out = new JsonObject();
        for (JsonElement id : JsonParser.parseString(String.valueOf(call.get("userIds"))).getAsJsonArray()) {
            out.addProperty(id.getAsString(), followed.contains(id.getAsInt()) ? 1 : 0);
        }
        return out;
    }

    /** The relation with the user the target names: 1 when the session user blocked them, 2 when they blocked the session user, else 0. */
    private JsonElement relation(Call call) throws Failure {
        int user = call.requireSession().user.uid;
        int other;
        try {
            other = Integer.parseInt(String.valueOf(call.get(TARGET_UID)));
        } catch (NumberFormatException e) {
            throw new Failure(E_BAD_REQUEST, "no user");
        }
        JsonObject out = new JsonObject();
        out.addProperty("BhwFQg8MHAJHEB0==", blocked.getOrDefault(user, java.util.Collections.emptySet()).contains(other) ? 1
                : blocked.getOrDefault(other, java.util.Collections.emptySet()).contains(user) ? 2 : 0);
        return out;
    }

    /** The profiles (uid added) of the session user's blocked users, 20 from the offset. */
    private JsonElement blackList(Call call) throws Failure {
        User user = call.requireSession().user;
        int offset = call.get("HAYGXBo==") == null ? 0 : Integer.parseInt(call.get("HAYGXBo=="));
        java.util.List<Integer> all = new java.util.ArrayList<>(blocked.getOrDefault(user.uid, java.util.Collections.emptySet()));
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = offset; i < all.size() && i < offset + 20; i++) {
            JsonObject profile = users.get(all.get(i)).profile.deepCopy();
            profile.addProperty(UID, String.valueOf(all.get(i)));
            page.add(profile);
        }
        return page;
    }

    /**
     * Keeps the sent tags as the family's tag text (GiftRecord.hint, the home's tag), and the tags, apply type
     * ("BR0OQDEYFhc==") and a new cover ("Ax0AQQ===", its file part's data URL; none keeps the old) in the family detail the edit form
     * reads (FamilyDetail), whose cover the family rows (getFamilyInfo) show too; the home's info has no apply type.
     * The family is the session user's created one, else the data file's.
     */
    private JsonElement updateFamily(Call call) throws Failure {
        if (call.get("GxMA=") == null || call.get("GxMA=").isEmpty()) throw new Failure(E_BAD_REQUEST, "no tags");
        JsonObject own = call.session == null ? null : createdFamilies.get(call.session.user.uid);
        if (own != null) { // the session user's created family (the request names none)
            own.addProperty("tags", call.get("GxMA="));
            if (call.get("BR0OQDEYFhc==") != null) own.addProperty("applyType", Integer.parseInt(call.get("BR0OQDEYFhc==")));
            if (call.get("Ax0AQQ===") != null) own.addProperty("Ax0AQQ===", call.get("Ax0AQQ==="));
            return new com.google.gson.JsonPrimitive(true);
        }
        family.addProperty("hint", call.get("GxMA="));
        JsonObject detail = data.getAsJsonObject("catalogues").getAsJsonObject("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM==");
        detail.addProperty("tags", call.get("GxMA="));
        if (call.get("BR0OQDEYFhc==") != null) detail.addProperty("applyType", Integer.parseInt(call.get("BR0OQDEYFhc==")));
        if (call.get("Ax0AQQ===") != null) detail.addProperty("cover", call.get("Ax0AQQ==="));
        return new com.google.gson.JsonPrimitive(true);
    }

    /**
     * The held family's members (HistoryListViewModel's "list": users whose profile names the family, then the data's
     * "familyMembers" who have no account here), 20 a page (its "offset" is BaseViewModel's page, from 1), each a
     * HistoryItem: id and userId the uid, name and nickname the name, role 1 head, 2 held admin, else 0; only those
     * holding no role when noRole.
     */
    private com.google.gson.JsonArray familyMembers(boolean noRole, int page) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        com.google.gson.JsonArray all = new com.google.gson.JsonArray();
        for (User user : new java.util.TreeMap<>(users).values()) {
            JsonObject mine = user.profile.getAsJsonObject("family");
            if (mine == null || !family.get("code").getAsString().equals(mine.get("CRMKRwIWKAdK=").getAsString())) continue;
            JsonObject member = new JsonObject();
            member.addProperty("uid", user.uid);
            member.add("name", user.profile.get("ARsERQ==="));
            all.add(member);
        }
        all.addAll(data.getAsJsonArray("familyMembers"));
        for (JsonElement e : all) {
            int uid = e.getAsJsonObject().get("uid").getAsInt();
            int role = familyRole(uid);
            if (noRole && role != 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", uid);
            item.addProperty("userId", uid);
            item.addProperty("memberId", uid); // FamilyMemberDeleteDialog's names for the uid and the name
            item.add("nickName", e.getAsJsonObject().get("name"));
            item.add("name", e.getAsJsonObject().get("name"));
            item.add("nickname", e.getAsJsonObject().get("name"));
            item.addProperty("role", role);
            out.add(item);
        }
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        for (int i = (page - 1) * 20; i >= 0 && i < Math.min(out.size(), page * 20); i++) rows.add(out.get(i));
        return rows;
    }

    /** As the app's server does, the answer (606: 1 accepted, 3 refused; the confessor, the answerer, the confession) goes to the confessor over the IM, from the answerer. */
    private static void answerConfession(int answerer, int confessor, int id, int action) {
        com.tencent.imsdk.v2.InMemoryIm.get().sendFromServer(String.valueOf(answerer), String.valueOf(confessor),
                com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(
                        ("{\"HRcT=\":" + action + ",\"CQAIQzEaHgo==\":" + confessor + ",\"Gx04WwcL=\":" + answerer + ",\"DgEMcQcL=\":" + id + "}")
                                .getBytes(StandardCharsets.UTF_8), "{\"GwsXSw===\":606}", null));
    }

    /** The other member of the data file's CP house couple, 0 for anyone else or once the CP is dissolved. */
    private int cpPartner(int uid) {
        JsonObject house = data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==");
        int owner = house.getAsJsonObject("owner").get("userId").getAsInt(), partner = house.getAsJsonObject("partner").get("userId").getAsInt();
        if (cpDissolved.contains(house.get("relationId").getAsInt())) return 0;
        return uid == owner ? partner : uid == partner ? owner : 0;
    }

    /** The days the user's CP (the house's couple) has lasted, from the house's "since" day, its first day counted as 1 (CpStatusInfo.memorialDays; 0, without a CP, hides the chat's memorial-day line). */
    private long memorialDays(int uid) {
        if (cpPartner(uid) == 0) return 0;
        java.time.LocalDate since = java.time.LocalDate.parse(data.getAsJsonObject("catalogues").getAsJsonObject("DB0SXgIKWQ1eKwYQFRQ==").get("since").getAsString());
        return java.time.temporal.ChronoUnit.DAYS.between(since, java.time.LocalDate.now()) + 1;
    }

    /** The user's role in the held family: 1 its head, 2 a held admin, else 0. */
    private int familyRole(int uid) {
        int role = data.getAsJsonObject("catalogues").getAsJsonObject("getHistoryList").getAsJsonObject("info").getAsJsonObject("selected").get("userId").getAsInt() == uid ? 1 : 0;
        for (JsonElement admin : familyAdmins) if (admin.getAsJsonObject().get("userId").getAsInt() == uid) role = 2;
        return role;
    }

    /**
     * The user's role in the family (UserProfile.roleInfo: role under "BhY==", the family's id as page): the data file's
     * member list (getHistoryList) names the head (info.selected), the held admins (favorites) their roles; anyone
     * else holds no role (no roleInfo).
     */
    private JsonElement userHistory(Call call) {
        JsonObject list = data.getAsJsonObject("catalogues").getAsJsonObject("getHistoryList");
        com.google.gson.JsonArray members = familyAdmins.deepCopy();
        members.add(list.getAsJsonObject("info").get("selected"));
        JsonObject out = new JsonObject();
        for (JsonElement member : members) {
            if (member.getAsJsonObject().get("userId").getAsString().equals(call.get("uid"))) {
                JsonObject role = new JsonObject();
                role.add("BhY==", member.getAsJsonObject().get("role"));
                role.add("page", family.get("code"));
                out.add("roleInfo", role);
            }
        }
        return out;
    }

    /**
     * The family home's family of the id "BhY==" (0: the session user's own): the data file's family, or a family a user
     * created (GiftRecord: its tags as the tag text, its level as the tag icon, one active member of its count, no notice
     * or slogan yet); any other id is an error (the home opens its failure page).
     */
    private JsonElement familyInfo(Call call) throws Failure {
        String id = call.get("BhY==");
        if ("0".equals(id) && call.session != null) {
            JsonObject mine = call.session.user.profile.getAsJsonObject("family");
            JsonObject own = createdFamilies.get(call.session.user.uid);
            id = own != null ? own.get("BhY==").getAsString() : mine != null ? mine.get("CRMKRwIWKAdK=").getAsString() : id;
        }
        if (family.get("code").getAsString().equals(id)) return family.deepCopy();
        JsonObject created = createdFamily(id).getValue();
        JsonObject out = new JsonObject();
        out.addProperty("code", id);
        out.addProperty("description", "");
        out.add("detail", family.get("detail").deepCopy());
        out.add("hint", created.get("tags"));
        out.add("owner", created.get("AxcRSwI=="));
        out.addProperty("extra", "1");
        out.addProperty("giftName", created.get("AhcKTAsdKABbDg===").getAsString());
        out.addProperty("note", "");
        return out;
    }

    /** The family a user created with the id (its creator's uid and the family), else an error. */
    private Map.Entry<Integer, JsonObject> createdFamily(String id) throws Failure {
        for (Map.Entry<Integer, JsonObject> created : createdFamilies.entrySet()) {
            if (created.getValue().get("BhY==").getAsString().equals(id)) return created;
        }
        throw new Failure(E_UNKNOWN, "no such family");
    }

    /**
     * A family page list of the family "CRMKRwIWKAdK=": the data file's answer for the held family; a created family has
     * no rooms or rank entries yet, and its head as its one member (the strip's "AxsUWg===").
     */
    private JsonElement familyPage(Call call, String method) throws Failure {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject(method).deepCopy();
        if (family.get("code").getAsString().equals(call.get("CRMKRwIWKAdK="))) return out;
        int head = createdFamily(call.get("CRMKRwIWKAdK=")).getKey();
        for (Map.Entry<String, JsonElement> e : out.entrySet()) if (e.getValue().isJsonArray()) e.setValue(new com.google.gson.JsonArray());
        if (method.equals("LhETRwEBWChPDgAJH18IFxNjCwIVC1wwAAgWHQo+Dl0a=")) {
            JsonObject member = new JsonObject();
            member.addProperty("GhsD=", String.valueOf(head));
            JsonObject profile = users.get(head).profile;
            member.addProperty("DgQGWg8d=", profile.has("DgQGWg8d=") ? profile.get("DgQGWg8d=").getAsString() : "");
            if (profile.has("ARsERQ===")) member.add("ARsERQ===", profile.get("ARsERQ==="));
            out.getAsJsonArray("AxsUWg===").add(member);
        }
        return out;
    }

    /**
     * The family of a member of the family home's member list (RecordData: the family's id, the edit form's name and
     * cover, its tag level, member count and capacity, and the member's role type, 0 for a plain member); a user in no
     * family is an error (the card hides its family row, the profile its family panel).
     */
    private JsonElement userFamily(Call call) throws Failure {
        JsonObject created = createdFamilies.get(Integer.parseInt(call.get("uid")));
        if (created != null) {
            JsonObject out = created.deepCopy();
            out.remove("tags");
            return out;
        }
        JsonObject catalogues = data.getAsJsonObject("catalogues");
        com.google.gson.JsonArray strip = catalogues.getAsJsonObject("LhETRwEBWChPDgAJH18IFxNjCwIVC1wwAAgWHQo+Dl0a=").getAsJsonArray("AxsUWg===");
        boolean member = false;
        for (JsonElement e : strip) member |= e.getAsJsonObject().get(UID).getAsString().equals(call.get("uid"));
        if (!member) throw new Failure(E_UNKNOWN, "not in a family");
        JsonObject detail = catalogues.getAsJsonObject("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM==");
        JsonElement roleInfo = userHistory(call).getAsJsonObject().get("roleInfo");
        JsonObject role = new JsonObject();
        role.addProperty("HR0LSw===", roleInfo == null ? "0" : roleInfo.getAsJsonObject().get("BhY==").getAsString());
        JsonObject out = new JsonObject();
        out.add("BhY==", family.get("code"));
        out.add("ARMKSw===", detail.get("name"));
        out.add("Ax0AQQ===", detail.get("cover"));
        out.add("AxcRSwI==", family.get("owner"));
        out.add("AhcKTAsdKABbDg===", family.get("giftName"));
        out.add("AhcKTAsdKANPGzYLExw==", family.get("capacity"));
        out.add("HR0LSw===", role);
        return out;
    }

    /**
     * The create form's family: a name or tags another family holds is refused (100, 101: the form marks that field), a
     * wallet short of the form's price (diamonds) too (102: the form opens the balance check); else the logged-in user, in
     * no family yet, pays and heads the new family (role 1, as the held family's head), which getFamilyInfo answers for them.
     */
    private JsonElement createFamily(Call call) throws Failure {
        User me = call.requireSession().user;
        if (me.profile.has("family") || createdFamilies.containsKey(me.uid)) throw new Failure(E_BAD_REQUEST, "in a family");
        String name = call.get("ARMKSw==="), tags = call.get("GxMA=");
        if (name == null || tags == null) throw new Failure(E_BAD_REQUEST, "no name or tags");
        JsonObject catalogues = data.getAsJsonObject("catalogues");
        boolean nameTaken = catalogues.getAsJsonObject("LhETRwEBWChPDgAJH18IFxNoDwIeAlcnDBEHGAM==").get("name").getAsString().equals(name);
        boolean tagsTaken = family.get("hint").getAsString().equals(tags);
        for (JsonObject held : createdFamilies.values()) {
            nameTaken |= held.get("ARMKSw===").getAsString().equals(name);
            tagsTaken |= held.get("tags").getAsString().equals(tags);
        }
        if (nameTaken) throw new Failure(100, "name taken");
        if (tagsTaken) throw new Failure(101, "tags taken");
        long price = catalogues.getAsJsonObject("LhETRwEBWChPDgAJH18IFxNtHAoWGkslCAgPHRYxCEcA=").get("DB0OQA===").getAsLong();
        if (heldWallet(call).get("diamonds").getAsLong() < price) throw new Failure(102, "balance too low");
        charge(call, price);
        JsonObject created = new JsonObject();
        created.addProperty("BhY==", String.valueOf(family.get("code").getAsInt() + createdFamilies.size() + 1));
        created.addProperty("ARMKSw===", name);
        created.addProperty("Ax0AQQ===", call.get("Ax0AQQ===") == null ? "" : call.get("Ax0AQQ==="));
        created.add("AxcRSwI==", family.get("owner"));
        created.addProperty("AhcKTAsdKABbDg===", 1);
        created.add("AhcKTAsdKANPGzYLExw==", family.get("capacity"));
        JsonObject role = new JsonObject();
        role.addProperty("HR0LSw===", "1");
        created.add("HR0LSw===", role);
        created.addProperty("tags", tags);
        created.addProperty("applyType", call.get("BR0OQDEYFhc==") == null ? 1 : Integer.parseInt(call.get("BR0OQDEYFhc==")));
        createdFamilies.put(me.uid, created);
        return new com.google.gson.JsonPrimitive(true);
    }

    /**
     * The sign-up profile's fields go into the session user's profile, which userInfo answers: the nickname as its name
     * ("ARsERQ==="), the gender (0 boy, 1 girl) as its "HBcf=" and the birthday as FeedItem.birthDate ("DBoGXAM==");
     * a call without a nickname is refused.
     */
    private JsonElement saveProfile(Call call) throws Failure {
        JsonObject profile = call.requireSession().user.profile;
        if (call.get("nickname") == null || call.get("nickname").isEmpty()) throw new Failure(E_BAD_REQUEST, "no nickname");
        profile.addProperty("ARsERQ===", call.get("nickname"));
        if (call.get("gender") != null) profile.addProperty("HBcf=", call.get("gender"));
        if (call.get("birthday") != null) profile.addProperty("DBoGXAM==", call.get("birthday"));
        return new JsonObject();
    }

    /** Keeps the feedback's type and content; a call without content is refused. */
    private JsonElement feedback(Call call) throws Failure {
        if (call.get("content") == null || call.get("content").isEmpty()) throw new Failure(E_BAD_REQUEST, "no content");
        Map<String, String> kept = new HashMap<>();
        kept.put("type", call.get("type"));
        kept.put("content", call.get("content"));
        feedback.add(kept);
        return new JsonObject();
    }

    /**
     * Sells a number of the store's list to the session user: its price comes off the user's wallet balance (the
     * diamonds the app's balance check reads), and the user's profile shows it (FeedItem.timeInfo: the number and its
     * level). A sold number, or too low a balance, is refused.
     */
    private JsonElement buyPretty(Call call) throws Failure {
        User user = call.requireSession().user;
        String number = String.valueOf(call.get("BhY=="));
        JsonObject item = null;
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonObject(M_PRETTY_LIST).getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) item = e.getAsJsonObject();
        }
        if (item == null) throw new Failure(E_UNKNOWN, "no such number " + number);
        if (soldNumbers.containsKey(number)) throw new Failure(E_BAD_REQUEST, "number " + number + " is sold");
        charge(call, item.get("price").getAsLong());
        soldNumbers.put(number, user.uid);
        JsonObject shown = new JsonObject();
        shown.addProperty("GhsD=", number);
        shown.addProperty("AxcRSwI==", item.get("level").getAsInt());
        user.profile.add("HwACWhoWKBtHBzYMCBcA=", shown);
        return new JsonObject();
    }

    /**
     * GoodNumListFragment: a page (from 1, "HxMASw===", 20 a page) of the store's numbers of the category tab
     * "HAcFcQ0OAwtJDBscORgL=" (a code of the number categories; -1, the page's "no category", keeps them all).
     */
    private JsonElement prettyList(Call call) {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject(M_PRETTY_LIST).deepCopy();
        String category = call.get("HAcFcQ0OAwtJDBscORgL=");
        com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
        for (JsonElement e : out.getAsJsonArray("list")) {
            if ("-1".equals(category) || e.getAsJsonObject().get("category").getAsString().equals(category)) kept.add(e);
        }
        int page = call.get("HxMASw===") == null ? 1 : Integer.parseInt(call.get("HxMASw==="));
        out.add("list", slice(kept, (page - 1) * 20, 20));
        return out;
    }

    /** Takes the price from the session user's wallet balance (the diamonds the app's balance check reads); too low a balance is refused. */
    private void charge(Call call, long price) throws Failure {
        JsonObject wallet = heldWallet(call);
        long balance = wallet.get("diamonds").getAsLong();
        if (balance < price) throw new Failure(E_BAD_REQUEST, "balance too low");
        wallet.addProperty("diamonds", balance - price);
    }

    /** The session user's owned item of the id "BhY=="; another's or an unknown id is refused. */
    private JsonObject ownedItem(Call call) throws Failure {
        for (JsonObject item : owned.getOrDefault(call.requireSession().user.uid, java.util.List.of())) {
            if (item.get("id").getAsString().equals(call.get("BhY=="))) return item;
        }
        throw new Failure(E_UNKNOWN, "no such item " + call.get("BhY=="));
    }

    /** VehicleStoreFragment.loadStoreList (the backpack's tabs): the session user's owned items of the tab's type (StoreListResponse: list of id, name, price, image, and used while in use). */
    private JsonElement ownedList(Call call) throws Failure {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject item : owned.getOrDefault(call.requireSession().user.uid, java.util.List.of())) {
            if (!item.get("type").getAsString().equals(call.get(TYPE))) continue;
            JsonObject shown = new JsonObject();
            for (String key : new String[] {"id", "name", "price", "image", "used"}) if (item.has(key)) shown.add(key, item.get(key));
            list.add(shown);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("count", list.size());
        out.addProperty("limit", list.size());
        return out;
    }

    /** VehicleStoreFragment.useProduct / unuseProduct: "GgECSg===" 1 uses the owned item (the one used of its type), 0 puts it away. */
    private JsonElement useOwned(Call call) throws Failure {
        if ("1".equals(call.get("GgECSg==="))) { // the others of its type are put away
            JsonElement type = ownedItem(call).get("type");
            for (JsonObject other : owned.get(call.requireSession().user.uid)) if (other.get("type").equals(type)) other.addProperty("used", false);
        }
        ownedItem(call).addProperty("used", "1".equals(call.get("GgECSg===")));
        return new JsonObject();
    }

    /**
     * VehicleStoreFragment.redeemItem: renews an owned item for its price, taken from the wallet (refused when too low).
     * RingStoreFragment.checkPurchase sends the same method with a count "AQcK=": it buys that many of the ring store's
     * ring "BhY==" (the ring store's tab, type 2), each at its price, and keeps it among the user's owned items.
     */
    private JsonElement renewOwned(Call call) throws Failure {
        if (call.get("AQcK=") != null) {
            User user = call.requireSession().user;
            JsonObject ring = storeCell(M_RING_LIST, String.valueOf(call.get("BhY==")));
            int count = Integer.parseInt(call.get("AQcK="));
            if (count < 1) throw new Failure(E_BAD_REQUEST, "no count");
            charge(call, cellPrice(ring) * count);
            JsonObject held = keepOwned(user.uid, ring, 2);
            held.addProperty("count", (held.has("count") ? held.get("count").getAsInt() : 0) + count);
            return new JsonObject();
        }
        charge(call, ownedItem(call).get("price").getAsLong());
        return new JsonObject();
    }

    /** The user's info detail ("GhsJSAEwEhZaEQg==", where the photos and the cover under review are kept), made if it is missing. */
    private static JsonObject infoDetail(JsonObject profile) {
        if (!profile.has("GhsJSAEwEhZaEQg==")) profile.add("GhsJSAEwEhZaEQg==", new JsonObject());
        return profile.getAsJsonObject("GhsJSAEwEhZaEQg==");
    }

    /** The data file's works of the user that are under review (copies). */
    private com.google.gson.JsonArray reviewWorks(int uid) {
        com.google.gson.JsonArray works = new com.google.gson.JsonArray();
        for (JsonElement work : data.getAsJsonArray("reviewWorks")) {
            if (work.getAsJsonObject().get("GhsD=").getAsInt() == uid) works.add(work.deepCopy());
        }
        return works;
    }

    /** CardLoadViewModel (a store page, RequestParams.of): the data file's store items of the page's level "page" (their "GwsXSw==="). */
    private JsonElement storeList(Call call) {
        JsonObject out = data.getAsJsonObject("catalogues").getAsJsonObject("getThemeList").deepCopy();
        String level = call.get("page") == null ? "0" : call.get("page");
        out.getAsJsonArray("HwAIShsMAx0==").asList().removeIf(e -> !e.getAsJsonObject().get("GwsXSw===").getAsString().equals(level));
        return out;
    }

    /**
     * BuyProductCoroutine: sells the store's item "productId" to the session user for its price (the discount price
     * "CxsUTQEaGRpxExsMBRQ==" when it has one, else "HwAOTQs==", as the store shows it), taken from the wallet, and keeps
     * it among the user's owned items (the backpack's list: its type "GwsXSw===", name "ARMKSw==="). Too low a balance is refused.
     */
    private JsonElement buyProduct(Call call) throws Failure {
        User user = call.requireSession().user;
        JsonObject cell = storeCell("getThemeList", String.valueOf(call.get("productId")));
        charge(call, cellPrice(cell));
        keepOwned(user.uid, cell, cell.get("GwsXSw===").getAsInt());
        return new JsonObject();
    }

    /**
     * GiveAwayProductAction: the session user pays the store's item "productId" (as buyProduct) and the user "targetUid",
     * one of the give dialog's users, owns it. An unknown user or too low a balance is refused.
     */
    private JsonElement giveProduct(Call call) throws Failure {
        User me = call.requireSession().user;
        JsonObject cell = storeCell("getThemeList", String.valueOf(call.get("productId")));
        int target = givableUser(me, String.valueOf(call.get("targetUid")));
        charge(call, cellPrice(cell));
        keepOwned(target, cell, cell.get("GwsXSw===").getAsInt());
        return new JsonObject();
    }

    /**
     * RoomThemeDialog.buyTheme: the session user buys the room "AAUJSxw==" the theme "BhY==" of the room's theme list for its
     * price "HwAOTQs==" (the dialog's balance check's), taken from the wallet, for its days "DhETRxgKKApPGho==" more (a renewal
     * adds them); too low a balance is refused.
     */
    private JsonElement buyRoomTheme(Call call) throws Failure {
        call.requireSession();
        JsonObject theme = storeCell(M_LIST_BY_TYPE + " 3", call.get("BhY=="));
        charge(call, Long.parseLong(theme.get("HwAOTQs==").getAsString()));
        roomThemesBought.computeIfAbsent(call.get("AAUJSxw=="), k -> new ConcurrentHashMap<>())
                .merge(call.get("BhY=="), Integer.parseInt(theme.get("DhETRxgKKApPGho==").getAsString()), Integer::sum);
        return new JsonObject();
    }

    /**
     * RoomThemeDialog's custom theme upload (RequestBuilder.build: "roomId", "amount" days, the picked photo in Base64
     * under "image"): the session user pays the room theme list's add tile ("BhY==" 0) its price "HwAOTQs==" a day, and
     * the room keeps the photo as its own theme's picture ("GgALcQgdGABa=", as a data URL), under review (group
     * "DAcUWgECHhRL=" 1, label "0"), listed after the room's themes. One without a photo buys days of an approved one
     * (renewCustomTheme).
     */
    private JsonElement buyCustomTheme(Call call) throws Failure {
        call.requireSession();
        int days = Integer.parseInt(call.get("amount"));
        if (call.get("image") == null || call.get("image").isEmpty()) return renewCustomTheme(call, days);
        charge(call, days * Long.parseLong(storeCell(M_LIST_BY_TYPE + " 3", "0").get("HwAOTQs==").getAsString()));
        com.google.gson.JsonArray kept = roomCustomThemes.computeIfAbsent(call.get("roomId"), k -> new com.google.gson.JsonArray());
        JsonObject theme = new JsonObject();
        theme.addProperty("BhY==", String.valueOf(1000 + kept.size()));
        theme.addProperty("ARMKSw===", "My photo");
        theme.addProperty("DAcUWgECHhRL=", 1);
        theme.addProperty("DAcUWgECHhRLPBoRBwUaAQ===", "0");
        theme.addProperty("DhETRxgKKApPGho==", String.valueOf(days));
        theme.addProperty("GgALcQgdGABa=", "data:image/png;base64," + call.get("image"));
        kept.add(theme);
        return new JsonObject();
    }

    /**
     * The same upload without a photo (RoomThemeDialog: a listed own theme, its id under "token"): the room's own theme of
     * that id, once approved (label "DAcUWgECHhRLPBoRBwUaAQ===" "1"), gets "amount" days more ("AxcBWgoODg==="), each at its
     * price "HwAOTQs=="; another is refused.
     */
    private JsonElement renewCustomTheme(Call call, int days) throws Failure {
        for (JsonElement e : roomCustomThemes.getOrDefault(call.get("roomId"), new com.google.gson.JsonArray())) {
            JsonObject theme = e.getAsJsonObject();
            if (!theme.get("BhY==").getAsString().equals(call.get("token")) || !"1".equals(theme.get("DAcUWgECHhRLPBoRBwUaAQ===").getAsString())) continue;
            charge(call, days * Long.parseLong(theme.get("HwAOTQs==").getAsString()));
            theme.addProperty("AxcBWgoODg===", (theme.has("AxcBWgoODg===") ? theme.get("AxcBWgoODg===").getAsInt() : 0) + days);
            return new JsonObject();
        }
        throw new Failure(E_BAD_REQUEST, "no approved theme " + call.get("token"));
    }

    /** RoomThemeDialog.useTheme: the room "AAUJSxw==" uses the theme "BhY==" (0: its own background), a free one ("DB0UWjEbDh5L=" 2), one bought for it or its own with days. */
    private JsonElement useRoomTheme(Call call) throws Failure {
        call.requireSession();
        String room = call.get("AAUJSxw=="), theme = call.get("BhY==");
        if (!"0".equals(theme) && !ownThemeWithDays(room, theme) && !"2".equals(String.valueOf(storeCell(M_LIST_BY_TYPE + " 3", theme).get("DB0UWjEbDh5L=")))
                && !roomThemesBought.getOrDefault(room, Map.of()).containsKey(theme)) throw new Failure(E_BAD_REQUEST, "theme " + theme + " not bought");
        roomThemes.put(room, theme);
        return new JsonObject();
    }

    /** ThemeMoreFragment's list (list-by-type type 3, the room "HRsD="): the days "AxcBWgoODg===" of each theme bought for the room, and "GgECSg===" 1 on the one it uses; the custom themes bought for it follow. */
    private JsonElement roomThemeList(Call call, JsonElement list) {
        String room = call.get("HRsD=");
        if (!"3".equals(call.get(TYPE)) || room == null) return list;
        for (JsonElement e : list.getAsJsonObject().getAsJsonArray("HwAIShsMAx0==")) {
            String id = e.getAsJsonObject().get("BhY==").getAsString();
            if (roomThemesBought.getOrDefault(room, Map.of()).containsKey(id)) e.getAsJsonObject().addProperty("AxcBWgoODg===", roomThemesBought.get(room).get(id));
            if (id.equals(roomThemes.get(room))) e.getAsJsonObject().addProperty("GgECSg===", 1);
        }
        if (roomCustomThemes.containsKey(room)) list.getAsJsonObject().getAsJsonArray("HwAIShsMAx0==").addAll(roomCustomThemes.get(room).deepCopy());
        if (ownThemeWithDays(room, roomThemes.get(room))) list.getAsJsonObject().getAsJsonArray("HwAIShsMAx0==").forEach(e -> {
            if (e.getAsJsonObject().get("BhY==").getAsString().equals(roomThemes.get(room))) e.getAsJsonObject().addProperty("GgECSg===", 1);
        });
        return list;
    }

    /** Whether the room's own theme of the id has days ("AxcBWgoODg===", bought once approved). */
    private boolean ownThemeWithDays(String room, String id) {
        for (JsonElement e : roomCustomThemes.getOrDefault(room, new com.google.gson.JsonArray())) {
            if (e.getAsJsonObject().get("BhY==").getAsString().equals(id) && e.getAsJsonObject().has("AxcBWgoODg===")) return true;
        }
        return false;
    }

    /** GiveGoodsDialog.loadUsers: the friend list catalogue's users other than the session user (ItemGroup: "AxsUWg===" of uid, name, avatar), all on page 1. */
    private JsonElement giveUsers(Call call) throws Failure {
        User me = call.requireSession().user;
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonArray(M_FRIEND_LIST)) {
            if (e.getAsJsonObject().get(UID).getAsInt() != me.uid && "1".equals(call.get("HxMASw==="))) items.add(e.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("AxsUWg===", items);
        return out;
    }

    /** The id of a user of the give dialog's list (the friend list catalogue's, not the session user); another is refused. */
    private int givableUser(User me, String uid) throws Failure {
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonArray(M_FRIEND_LIST)) {
            int id = e.getAsJsonObject().get(UID).getAsInt();
            if (id != me.uid && String.valueOf(id).equals(uid)) return id;
        }
        throw new Failure(E_UNKNOWN, "no such user " + uid);
    }

    /** The data file's store item of the id "BhY==" in the list of the catalogue; an unknown id is refused. */
    private JsonObject storeCell(String catalogue, String id) throws Failure {
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonObject(catalogue).getAsJsonArray("HwAIShsMAx0==")) {
            JsonElement held = e.getAsJsonObject().get("BhY==");
            if (held != null && held.getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Failure(E_UNKNOWN, "no such item " + id);
    }

    /** A store item's price: the discount price when it is a non-zero number, else the price. */
    private static long cellPrice(JsonObject cell) {
        JsonElement discount = cell.get("CxsUTQEaGRpxExsMBRQ==");
        return discount != null && Long.parseLong(discount.getAsString()) != 0 ? Long.parseLong(discount.getAsString()) : Long.parseLong(cell.get("HwAOTQs==").getAsString());
    }

    /** Keeps a store item among the user's owned items (id, type, name, price), once; answers the kept item. */
    private JsonObject keepOwned(int uid, JsonObject cell, int type) {
        java.util.List<JsonObject> held = owned.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        for (JsonObject item : held) if (item.get("id").getAsString().equals(cell.get("BhY==").getAsString())) return item;
        JsonObject item = new JsonObject();
        item.addProperty("id", cell.get("BhY==").getAsString());
        item.addProperty("type", type);
        if (cell.has("ARMKSw===")) item.add("name", cell.get("ARMKSw==="));
        item.addProperty("price", cellPrice(cell));
        held.add(item);
        return item;
    }

    /**
     * BackpackFragment: the session user's rings (owned items of the ring store's type 2, as the ring purchase keeps them),
     * each with the ring store's name "ARMKSw===" and picture "GgALcQgdGABa=" and the count bought (List of name, iconUrl, count).
     */
    private JsonElement ringBackpack(Call call) throws Failure {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject item : owned.getOrDefault(call.requireSession().user.uid, java.util.List.of())) {
            if (!item.get("type").getAsString().equals("2")) continue;
            JsonObject ring = storeCell(M_RING_LIST, item.get("id").getAsString());
            JsonObject shown = new JsonObject();
            shown.add("name", ring.get("ARMKSw==="));
            shown.add("iconUrl", ring.get("GgALcQgdGABa="));
            shown.addProperty("count", item.has("count") ? item.get("count").getAsInt() : 1);
            list.add(shown);
        }
        return list;
    }

    /** The custom card of the data file's card lists with the id "BhY==": its id, name, image and text counts and its slots. */
    private JsonElement cardDetail(Call call) throws Failure {
        JsonObject held = heldCard(call);
        JsonObject out = new JsonObject();
        out.add("BhY==", held.get("id"));
        out.add("ARMKSw===", held.get("title"));
        for (String key : new String[] {"Bh8GSQssGBtAFw===", "GxcfWi0AAgBa=", "GRMXZB0AGT1cAA==="}) out.add(key, held.get(key));
        return out;
    }

    /**
     * The data file's gifts of the tab "tabId" ("giftList 0": the gifts tab); the user's commonly used (-3) and backpack
     * (-5) gifts are none, since the stand-in holds no sent or owned gifts.
     */
    private JsonElement giftList(Call call) {
        JsonElement gifts = data.getAsJsonObject("catalogues").get(M_GIFT_LIST + " " + call.get("tabId"));
        return gifts == null ? new com.google.gson.JsonArray() : gifts.deepCopy();
    }

    /** The card of the data file's card lists that "BhY==" names; an unknown one is an error. */
    private JsonObject heldCard(Call call) throws Failure {
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("catalogues").entrySet()) {
            if (!list.getKey().startsWith(M_CARD_LIST + " ")) continue;
            for (JsonElement card : list.getValue().getAsJsonObject().getAsJsonArray("")) {
                if (card.getAsJsonObject().get("id").getAsString().equals(call.get("BhY=="))) return card.getAsJsonObject();
            }
        }
        throw new Failure(E_UNKNOWN, "no such card " + call.get("BhY=="));
    }

    /** Takes a held card's video ("GSEIWxwMEh11Pg===", as sent) and answers the url it is kept under. */
    private JsonElement uploadCardVideo(Call call) throws Failure {
        heldCard(call);
        if (call.get("GSEIWxwMEh11Pg===") == null) throw new Failure(E_BAD_REQUEST, "no video");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/video/" + UUID.randomUUID() + ".mp4";
        cardVideos.add(url);
        return new com.google.gson.JsonPrimitive(url);
    }

    /**
     * Keeps the caller's (the logged-in user's, else the device's) edit of a held card: its texts
     * ("AhMTSxwGFgJxFwwdEg==="), pictures ("HB0SXA0KBDVz=") and video url ("GRsDSwEwAhxC=", empty or one the upload
     * answered); answers true.
     */
    private JsonElement editCard(Call call) throws Failure {
        JsonObject card = heldCard(call);
        String video = call.get("GRsDSwEwAhxC=") == null ? "" : call.get("GRsDSwEwAhxC=");
        if (!video.isEmpty() && !cardVideos.contains(video)) throw new Failure(E_BAD_REQUEST, "video not uploaded");
        Map<String, String> kept = new HashMap<>();
        for (String key : new String[] {"AhMTSxwGFgJxFwwdEg===", "HB0SXA0KBDVz="}) kept.put(key, call.get(key));
        kept.put("GRsDSwEwAhxC=", video);
        cardEdits.put(call.userKey() + "/" + card.get("id").getAsString(), kept);
        cardNotices.merge(call.userKey(), 1, Integer::sum);
        return new com.google.gson.JsonPrimitive(true);
    }

    /**
     * Keeps the party's ("HRsD=" room, "DhETZwo==" party) decoration pieces "BhYU=" of the party's dress-up; the pieces
     * the dress-up doesn't give yet ("HBcLSw0b=" false) cost their price ("HwAOTQs==") from the session user's wallet
     * balance (diamonds). An unknown piece, or too low a balance, is refused.
     */
    private JsonElement savePartyDress(Call call) throws Failure {
        call.requireSession();
        JsonObject dress = data.getAsJsonObject("catalogues").getAsJsonObject(M_PARTY_DRESS);
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        long cost = 0;
        for (String id : String.valueOf(call.get("BhYU=")).split(",")) {
            if (id.isEmpty()) continue;
            JsonObject piece = null;
            for (Map.Entry<String, JsonElement> held : dress.entrySet()) {
                if (held.getValue().getAsJsonObject().get("BhY==").getAsString().equals(id)) piece = held.getValue().getAsJsonObject();
            }
            if (piece == null) throw new Failure(E_UNKNOWN, "no such piece " + id);
            boolean bought = partyDress.getOrDefault(call.get("HRsD=") + "/" + call.get("DhETZwo=="), new com.google.gson.JsonArray()).contains(piece.get("BhY=="));
            if (!piece.get("HBcLSw0b=").getAsBoolean() && !bought && piece.has("HwAOTQs==")) cost += piece.get("HwAOTQs==").getAsLong();
            ids.add(Integer.parseInt(id));
        }
        charge(call, cost);
        partyDress.put(call.get("HRsD=") + "/" + call.get("DhETZwo=="), ids);
        return ids.deepCopy();
    }

    /** 1005 when the session user blocked the user "HRsD=", 1004 when that user blocked them, else 1000 (write freely). */
    private JsonElement chatStatus(Call call) throws Failure {
        int user = call.requireSession().user.uid;
        int other;
        try {
            other = Integer.parseInt(String.valueOf(call.get("HRsD=")));
        } catch (NumberFormatException e) {
            throw new Failure(E_BAD_REQUEST, "no user");
        }
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", blocked.getOrDefault(user, java.util.Collections.emptySet()).contains(other) ? 1005
                : blocked.getOrDefault(other, java.util.Collections.emptySet()).contains(user) ? 1004 : 1000);
        return out;
    }

    /** The profiles of the data file's friend list whose name ("ARsERQ===") holds the keyword sent under the same key. */
    private JsonElement searchFriend(Call call) {
        String keyword = call.get("ARsERQ===") == null ? "" : call.get("ARsERQ===").toLowerCase();
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement friend : data.getAsJsonObject("catalogues").getAsJsonArray(forOne(call, M_FRIEND_LIST))) {
            JsonElement name = friend.getAsJsonObject().get("ARsERQ===");
            if (name != null && name.getAsString().toLowerCase().contains(keyword)) found.add(friend.deepCopy());
        }
        return found;
    }

    /** One prize drawn at random from the data file's rocket prizes, once per user and rocket launch ("rocketNum", "rocketTime"). */
    private JsonElement rocketDraw(Call call) throws Failure {
        User user = call.requireSession().user;
        if (call.get("rocketNum") == null || call.get("rocketTime") == null) throw new Failure(E_BAD_REQUEST, "no rocket");
        if (!rocketDraws.add(user.uid + "/" + call.get("rocketNum") + "/" + call.get("rocketTime"))) {
            throw new Failure(E_BAD_REQUEST, "rocket already drawn");
        }
        com.google.gson.JsonArray prizes = data.getAsJsonArray("rocketPrizes");
        com.google.gson.JsonArray won = new com.google.gson.JsonArray();
        won.add(prizes.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(prizes.size())).deepCopy());
        JsonObject out = new JsonObject();
        out.add("AxsUWg===", won);
        return out;
    }

    /**
     * The wheel of the data file, with the draws the logged-in user has left ("GwcVQBoOFQJLNwAIAwI==", HistoryRecord4.level).
     * A type ("DRMAehcfEg===") that has its own answer in the data file gets that: the first-charge gift boxes (2 party,
     * 3 game) answer theirs, the flash sale (5) its packs.
     */
    private JsonElement wheelInfo(Call call) {
        JsonElement typed = data.getAsJsonObject("catalogues").get(M_WHEEL_INFO + " " + call.get("DRMAehcfEg==="));
        if (typed != null) return typed.deepCopy();
        JsonObject wheel = data.getAsJsonObject("catalogues").getAsJsonObject(M_WHEEL_INFO).deepCopy();
        if (call.session != null) {
            wheel.addProperty("GwcVQBoOFQJLNwAIAwI==", wheel.get("GwcVQBoOFQJLNwAIAwI==").getAsInt()
                    - wheelDraws.getOrDefault(call.session.user.uid, 0));
        }
        return wheel;
    }

    /**
     * One draw of the wheel's prizes ("HwAOVAsjHh1a="), while the user has draws left; then 10500, which the page
     * reads as "recharge for more draws". Answers LotteryResult: the prize's index, picture ("Bh8GSQs==") and count ("AQcK=").
     */
    private JsonElement wheelDraw(Call call) throws Failure {
        User user = call.requireSession().user;
        JsonObject wheel = data.getAsJsonObject("catalogues").getAsJsonObject(M_WHEEL_INFO);
        int made = wheelDraws.getOrDefault(user.uid, 0);
        if (made >= wheel.get("GwcVQBoOFQJLNwAIAwI==").getAsInt()) throw new Failure(10500, "no draws left");
        wheelDraws.put(user.uid, made + 1);
        com.google.gson.JsonArray prizes = wheel.getAsJsonArray("HwAOVAsjHh1a=");
        int index = java.util.concurrent.ThreadLocalRandom.current().nextInt(prizes.size());
        JsonObject prize = prizes.get(index).getAsJsonObject();
        wheelWins.add(0, new int[] {user.uid, index});
        JsonObject out = new JsonObject();
        out.addProperty("index", index);
        out.addProperty("giftImage", prize.get("Bh8GSQs==").getAsString());
        out.addProperty("giftNum", prize.get("AQcK=").getAsInt());
        return out;
    }

    /** The 20 newest wins as SerialHolder's lines (its key ""): "NAME won PRIZE xCOUNT", the winner's held name (else the id) and the wheel's prize. */
    private JsonElement wheelWinners(Call call) {
        com.google.gson.JsonArray prizes = data.getAsJsonObject("catalogues").getAsJsonObject(M_WHEEL_INFO).getAsJsonArray("HwAOVAsjHh1a=");
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        for (int[] win : wheelWins) {
            if (lines.size() == 20) break;
            User winner = users.get(win[0]);
            String name = winner != null && winner.profile.has("ARsERQ===") ? winner.profile.get("ARsERQ===").getAsString() : String.valueOf(win[0]);
            JsonObject prize = prizes.get(win[1]).getAsJsonObject();
            lines.add(name + " won " + prize.get("ARMKSw===").getAsString() + " x" + prize.get("AQcK=").getAsInt());
        }
        JsonObject out = new JsonObject();
        out.add("", lines);
        return out;
    }

    /**
     * The logged-in user's friend list (its users other than that user), as MatchListData reads them (plain names: uid, userName,
     * avatar), with the data file's CP limit ("cpLimit", how many CPs a user may have).
     */
    private JsonElement cpFriends(Call call) throws Failure {
        User me = call.requireSession().user;
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonArray(forOne(call, M_FRIEND_LIST))) {
            JsonObject friend = e.getAsJsonObject();
            if (friend.get(UID).getAsInt() == me.uid) continue;
            JsonObject item = new JsonObject();
            item.addProperty("uid", friend.get(UID).getAsInt());
            item.addProperty("userName", friend.get("ARsERQ===").getAsString());
            item.addProperty("avatar", friend.has("DgQGWg8d=") ? friend.get("DgQGWg8d=").getAsString() : "");
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("limit", data.get("cpLimit").getAsInt());
        out.add("items", items);
        return out;
    }

    /** Keeps the background "CBsD=" of the backgrounds list as the user's (the list marks it in use); an unknown id is an error. Callers read only success. */
    private JsonElement saveCpBackground(Call call) throws Failure {
        User user = call.requireSession().user;
        String id = call.get("CBsD=");
        for (JsonElement e : data.getAsJsonObject("catalogues").getAsJsonObject(M_CP_BACKGROUNDS).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                cpBackgrounds.put(user.uid, Integer.parseInt(id));
                return new JsonObject();
            }
        }
        throw new Failure(E_UNKNOWN, "no background " + id);
    }
}
