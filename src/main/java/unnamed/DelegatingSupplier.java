package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 class for fifteen card click handlers. Index picks the handler, and the order does
 * not follow item order: 0 is the second settings item and 2 is the first. Any index other than
 * 0–13 runs openCpCave.
 */
public final class DelegatingSupplier implements Function0 {

    public final int index;

    public final Function1 function;

    public DelegatingSupplier(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsCardContent.onSecondItemClick(this.function);
            case 1:
                return SettingsCardContent.onThirdItemClick(this.function);
            case 2:
                return SettingsCardContent.onFirstItemClick(this.function);
            case 3:
                return MemberCardContent.onEighthItemClick(this.function);
            case 4:
                return MemberCardContent.onNinthItemClick(this.function);
            case 5:
                return MemberCardContent.onSeventhItemClick(this.function);
            case 6:
                return MemberCardContent.onTenthItemClick(this.function);
            case 7:
                return MemberCardContent.onSixthItemClick(this.function);
            case 8:
                return ProfileShortcutsCard.openStore(this.function);
            case 9:
                return ProfileShortcutsCard.openCustomCenter(this.function);
            case 10:
                return ProfileShortcutsCard.openTask(this.function);
            case 11:
                return ProfileShortcutsCard.openStageProperty(this.function);
            case 12:
                return ProfileShortcutsCard.openHonorMedal(this.function);
            case 13:
                return FamilyShortcutsCard.openFamily(this.function);
            default:
                return FamilyShortcutsCard.openCpCave(this.function);
        }
    }
}
