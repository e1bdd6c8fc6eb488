/*
 * Single-argument function that sends its input to one of five static ProfileFragment handlers,
 * chosen by caseIndex. It passes the stored fragment and the argument, cast to that handler's
 * type, and returns the handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubscriptionCallback implements Function1 {
    public final subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment fragment;
    public final int caseIndex;

    public SubscriptionCallback(subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 to 3 pick fixed handlers, and any other value, negatives included, reaches
        // onCarData; an argument of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment.onCelebrityListResult(this.fragment, (CelebrityListResult) obj);
            case 1:
                return subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment.onRecordListResponse(this.fragment, (RecordListResponse) obj);
            case 2:
                return subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment.onRecordData(this.fragment, (RecordData) obj);
            case 3:
                return subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment.onHistoryRecord(this.fragment, (HistoryRecord) obj);
            default:
                return subarea.filepath.axis.dete.talent.subscriptions.ProfileFragment.onCarData(this.fragment, (CarData) obj);
        }
    }
}
