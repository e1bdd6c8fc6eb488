/*
 * Adapts two FamilyApplyFragment static callbacks to one androidx Consumer; the id fixed at
 * construction decides which one gets every accepted value.
 */
package unnamed;

import androidx.core.util.Consumer;

/// Forwards values to the fragment: id 0 handles action visibility, any other id vacancy updates.
public final class ConsumerAdapter implements Consumer {
    public final int id;
    public final FamilyApplyFragment fragment;

    public ConsumerAdapter(FamilyApplyFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) {
        // The cast follows the id: id 0 needs a Boolean, and a null there fails on unboxing; other
        // ids need a RecordHistoryInfo.
        switch(this.id) {
        case 0:
            boolean visible = (Boolean)item;
            FamilyApplyFragment.dispatchDeleteResult(this.fragment, visible);
            return;
        default:
            RecordHistoryResponse.RecordHistoryInfo vacancy = (RecordHistoryResponse.RecordHistoryInfo)item;
            FamilyApplyFragment.onVacancyUpdate(this.fragment, vacancy);
            return;
        }
    }
}
