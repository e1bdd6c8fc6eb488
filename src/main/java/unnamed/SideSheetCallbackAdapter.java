package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class SideSheetCallbackAdapter implements AccessibilityAction2, ItemPainter {
    public final Object target;
    public final int index;

    public SideSheetCallbackAdapter(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean perform(View view, AccessibilityAction2.CommandArguments arguments) {
        return SideSheetBehavior.E((SideSheetBehavior<?>) target, index, view, arguments);
    }

    @Override
    public void paint(DialogCallback callback, int code) {
        ChatMessageAdapter.onResendConfirm((ChatMessageAdapter) target, index, callback, code);
    }
}
