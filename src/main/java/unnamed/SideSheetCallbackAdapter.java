/*
 * Lets one object act either as an accessibility command on a side sheet or as an item painter on
 * a chat adapter. target is cast on each call, so it must be a SideSheetBehavior for perform and a
 * ChatMessageAdapter for paint.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class SideSheetCallbackAdapter implements AccessibilityViewCommand, ItemPainter {
    public final Object target;
    public final int index;

    public SideSheetCallbackAdapter(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * Moves the sheet to the state held in index and reports the action as handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior<?>) target).setState(index);
        return true;
    }

    @Override
    public void paint(DialogCallback callback, int code) {
        // Passes index on to onResendConfirm together with the callback and code.
        ChatMessageAdapter.onResendConfirm((ChatMessageAdapter) target, index, callback, code);
    }
}
