package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 class for fifteen card click handlers: each index is the row that builds it (0-2 reward record,
 * feedback, setting; 3-7 invite, anchor data, union, proxy, bd; 8-12 honor medal, custom center, task, store, stage
 * property; 13 family). Any other index runs the cp cave row's handler.
 */
public final class DelegatingSupplier implements Function0 {

    public final int index;

    public final Function1 function;

    public DelegatingSupplier(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsCardContent.openRewardRecord(this.function);
            case 1:
                return SettingsCardContent.openFeedback(this.function);
            case 2:
                return SettingsCardContent.openSetting(this.function);
            case 3:
                return MemberCardContent.openInviteNewUser(this.function);
            case 4:
                return MemberCardContent.openAnchorData(this.function);
            case 5:
                return MemberCardContent.openUnion(this.function);
            case 6:
                return MemberCardContent.openProxy(this.function);
            case 7:
                return MemberCardContent.openBd(this.function);
            case 8:
                return ProfileShortcutsCard.access$dispatchHonorMedal$lambda$14(this.function);
            case 9:
                return ProfileShortcutsCard.access$dispatchCustomCenter$lambda$8(this.function);
            case 10:
                return ProfileShortcutsCard.access$dispatchTask$lambda$10(this.function);
            case 11:
                return ProfileShortcutsCard.access$dispatchStore$lambda$6(this.function);
            case 12:
                return ProfileShortcutsCard.access$dispatchStageProperty$lambda$12(this.function);
            case 13:
                return FamilyShortcutsCard.access$composeFamilyCard$lambda$1(this.function);
            default:
                return FamilyShortcutsCard.access$composeFamilyCard$lambda$3(this.function);
        }
    }
}
