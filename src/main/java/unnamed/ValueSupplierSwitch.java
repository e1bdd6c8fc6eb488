package unnamed;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.launguage.bach.securing.AccountGuest;
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.GiftShowHolder;
import kotlin.jvm.functions.Function0;

/**
 * Holds an $id chosen at construction, and each invoke() calls the factory or getter picked by
 * that id.
 */
public final class ValueSupplierSwitch implements Function0<Object> {
    public final int $id;

    public ValueSupplierSwitch(int i) {
        this.$id = i;
    }

    @Override // unnamed.VariableSource0
    public final Object invoke() {
        // Ids are positional. Renumbering a case changes what existing callers with that id get.
        switch (this.$id) {
            case 0:
                return RoomRankAdapter.shouldShowTips();
            case 1:
                return InviteToMicFragment.newAdapter();
            case 2:
                return AccountGuest.createNotifyBanner();
            case 3:
                return AccountGuest.createGameBanner();
            case 4:
                return AccountGuest.createLuckyBagBanner();
            case 5:
                return AccountGuest.createRocketBanner();
            case 6:
                return AccountGuest.createSingleAvatarBanner();
            case 7:
                return AccountGuest.createHeartBeatBanner();
            case 8:
                return AccountGuest.createCoinProTimesBanner();
            case 9:
                return AccountGuest.createHallOfFameBanner();
            case 10:
                return AccountGuest.createBannerInfo();
            case 11:
                return ((AccountGuest.NotifyBannerHolder) null).createContentView();
            case 12:
                return ((AccountGuest.HeartBeatBannerHolder) null).createAnimationView();
            case 13:
                return ActionCardLiveRelatedConversationModel.getWinColor();
            case 14:
                return ActionCardLiveRelatedConversationModel.getLoseColor();
            case 15:
                return GiftShowHolder.defaultRequestOptions();
            case 16:
                return GiftShowHolder.defaultIconSpan();
            case 17:
                return GiftTagAdapter.defaultImageOptions();
            case 18:
                return RoomListAdapter2.provideLoadIconOptions();
            case 19:
                return RoomListAdapter2.provideCoverOptions();
            case 20:
                return RoomListAdapter2.provideRichTextConfig();
            case 21:
                return new java.util.ArrayList();
            case 22:
                return RoomListAdapter2.ActivityBannerHolder.newCoverAdapter();
            case 23:
                return RoomListAdapter2.HotPartyBannerHolder.createBannerItem();
            case 24:
                return UserSession.getSessionPrefix();
            case 25:
                return UserSession.getUserKey();
            case 26:
                return UserSession.getAccountTag();
            case 27:
                return UserSession.getPasswordTag();
            case 28:
                return AudioKit6AKDripActivity.accessHandler();
            // Every id outside 0..28, including negatives, lands here.
            default:
                return AudioKit6AKDripActivity.accessUserInfo();
        }
    }
}
