package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Maps combinations built on isCtrlPressed, isShiftPressed and isAltPressed and delegates every unmapped event to the
 * wrapped handler.
 */
public final class EditorKeyHandler implements z42 {
    public final z42 fallback;

    public EditorKeyHandler(z42 keyEventHandler) {
        this.fallback = keyEventHandler;
    }

    @Override
    public n42 a(KeyEvent keyEvent) {
        n42 action = null;
        // The combined check must come before the single isCtrlPressed and isShiftPressed branches, or the
        // selection-by-word actions could never be reached.
        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            xp2 keys = xp2.a;
            if (j42.o(key, keys.i())) {
                action = n42.SELECT_LEFT_WORD;
            } else if (j42.o(key, keys.j())) {
                action = n42.SELECT_RIGHT_WORD;
            } else if (j42.o(key, keys.k())) {
                action = n42.SELECT_PREV_PARAGRAPH;
            } else if (j42.o(key, keys.h())) {
                action = n42.SELECT_NEXT_PARAGRAPH;
            }
        } else if (keyEvent.isCtrlPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            xp2 keys = xp2.a;
            if (j42.o(key, keys.i())) {
                action = n42.LEFT_WORD;
            } else if (j42.o(key, keys.j())) {
                action = n42.RIGHT_WORD;
            } else if (j42.o(key, keys.k())) {
                action = n42.PREV_PARAGRAPH;
            } else if (j42.o(key, keys.h())) {
                action = n42.NEXT_PARAGRAPH;
            } else if (j42.o(key, keys.m())) {
                action = n42.DELETE_PREV_CHAR;
            } else if (j42.o(key, keys.g())) {
                action = n42.DELETE_NEXT_WORD;
            } else if (j42.o(key, keys.c())) {
                action = n42.DELETE_PREV_WORD;
            } else if (j42.o(key, keys.b())) {
                action = n42.DESELECT;
            }
        } else if (keyEvent.isShiftPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            xp2 keys = xp2.a;
            if (j42.o(key, keys.p())) {
                action = n42.SELECT_LINE_START;
            } else if (j42.o(key, keys.o())) {
                action = n42.SELECT_LINE_END;
            }
        } else if (keyEvent.isAltPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            xp2 keys = xp2.a;
            if (j42.o(key, keys.c())) {
                action = n42.DELETE_FROM_LINE_START;
            } else if (j42.o(key, keys.g())) {
                action = n42.DELETE_TO_LINE_END;
            }
        }
        // Unhandled combinations go to the wrapped handler.
        return action == null ? fallback.a(keyEvent) : action;
    }
}
