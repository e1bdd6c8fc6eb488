/*
 * A single Function1 class that routes invoke to one of five static PartyRankFragment handlers,
 * chosen by the selector fixed at construction.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DelegatingFunction implements Function1 {
    public final int selector;
    public final PartyRankFragment owner;

    public DelegatingFunction(PartyRankFragment partyRankFragment, int selectorValue) {
        this.selector = selectorValue;
        this.owner = partyRankFragment;
    }

    @Override
    public final Object invoke(Object param) {
        // Selectors 0 to 3 each pick a fixed handler, and any other value, such as 4 or -1, falls
        // through to setupDataObservation. The argument is cast to that handler's type, so a value
        // of the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return PartyRankFragment.updateTabTitleIndicator(this.owner, (List) param);
            case 1:
                return PartyRankFragment.applyRecognizedRecordTopThree(this.owner, (TopThreeRecord) param);
            case 2:
                return PartyRankFragment.onTeamNameDataReceived(this.owner, (List) param);
            case 3:
                return PartyRankFragment.updateBannerList(this.owner, (List) param);
            default:
                return PartyRankFragment.setupDataObservation(this.owner, (List) param);
        }
    }

}
