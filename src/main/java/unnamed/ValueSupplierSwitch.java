package unnamed;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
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
            case 13:
                return ActionCardLiveRelatedConversationModel.logTag();
            case 14:
                return ActionCardLiveRelatedConversationModel.getLogPrefix();
            case 15:
                return GiftShowHolder.newRequestOptions();
            case 16:
                return GiftShowHolder.newIconSpan();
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
            // Ids 0, 1, 13 to 16 and 18 to 27 are the ones constructed. Any other id, negatives included, gives null.
            default:
                return null;
        }
    }
}
