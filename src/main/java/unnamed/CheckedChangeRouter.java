/*
 * Forwards a compound button's checked-state changes to one of four handlers. The handler is
 * picked by a kind fixed at construction, and the stored target is passed along with the button
 * and new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects onScaleModeChanged, 1 onSoundModeChanged, 2 onOriginalSoundChanged, and any other
     * value Chip.j.
     */
    public final int kind;
    /**
     * Must suit kind: a GiftCustomVideoFragment for 0 to 2, and a Chip otherwise. A mismatched
     * pair makes the cast throw ClassCastException on the first change.
     */
    public final Object target;

    public CheckedChangeRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                GiftCustomVideoFragment.onScaleModeChanged((GiftCustomVideoFragment) this.target, compoundButton, z);
                return;
            case 1:
                GiftCustomVideoFragment.onSoundModeChanged((GiftCustomVideoFragment) this.target, compoundButton, z);
                return;
            case 2:
                GiftCustomVideoFragment.onOriginalSoundChanged((GiftCustomVideoFragment) this.target, compoundButton, z);
                return;
            default:
                Chip.j((Chip) this.target, compoundButton, z);
                return;
        }
    }
}
