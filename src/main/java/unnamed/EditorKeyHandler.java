/*
 * Turns Android key events into text-editing KeyCommand values for word, paragraph and line
 * movement and deletion. Each call reads the modifier flags, converts the key code with
 * Key_androidKt.Key and compares it with MappedKeys.INSTANCE entries through j42.o. Only the first
 * branch whose modifier test passes is tried, so an event with Ctrl and Alt held is judged only by
 * the Ctrl list. The only state is the fallback reference, so one instance can serve any number of
 * calls.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.KeyMapping;
import androidx.compose.foundation.text.MappedKeys;

/**
 * Maps combinations built on isCtrlPressed, isShiftPressed and isAltPressed and delegates every unmapped event to the
 * wrapped handler.
 */
public final class EditorKeyHandler implements KeyMapping {
    /**
     * Consulted only when no branch below assigns a command; its result, possibly null, is
     * returned as it is.
     */
    public final KeyMapping fallback;

    public EditorKeyHandler(KeyMapping keyEventHandler) {
        this.fallback = keyEventHandler;
    }

    @Override
    public KeyCommand a(KeyEvent keyEvent) {
        // Stays null when a modifier branch matches but its key does not, for example Ctrl with an
        // unlisted key, and that sends the event to the fallback.
        KeyCommand action = null;
        // The combined check must come before the single isCtrlPressed and isShiftPressed branches, or the
        // selection-by-word actions could never be reached.
        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
            // The Android key code becomes a Compose key value so it can be compared with the
            // MappedKeys entries.
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            MappedKeys keys = MappedKeys.INSTANCE;
            if (j42.o(key, keys.i())) {
                action = KeyCommand.SELECT_LEFT_WORD;
            } else if (j42.o(key, keys.j())) {
                action = KeyCommand.SELECT_RIGHT_WORD;
            } else if (j42.o(key, keys.k())) {
                action = KeyCommand.SELECT_PREV_PARAGRAPH;
            } else if (j42.o(key, keys.h())) {
                action = KeyCommand.SELECT_NEXT_PARAGRAPH;
            }
        } else if (keyEvent.isCtrlPressed()) {
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            MappedKeys keys = MappedKeys.INSTANCE;
            if (j42.o(key, keys.i())) {
                action = KeyCommand.LEFT_WORD;
            } else if (j42.o(key, keys.j())) {
                action = KeyCommand.RIGHT_WORD;
            } else if (j42.o(key, keys.k())) {
                action = KeyCommand.PREV_PARAGRAPH;
            } else if (j42.o(key, keys.h())) {
                action = KeyCommand.NEXT_PARAGRAPH;
            } else if (j42.o(key, keys.m())) {
                // With Ctrl held, the m() key maps to DELETE_PREV_CHAR, while the c() key further
                // down maps to DELETE_PREV_WORD.
                action = KeyCommand.DELETE_PREV_CHAR;
            } else if (j42.o(key, keys.g())) {
                action = KeyCommand.DELETE_NEXT_WORD;
            } else if (j42.o(key, keys.c())) {
                action = KeyCommand.DELETE_PREV_WORD;
            } else if (j42.o(key, keys.b())) {
                action = KeyCommand.DESELECT;
            }
        } else if (keyEvent.isShiftPressed()) {
            // Shift alone handles only the p() and o() keys here; every other Shift combination
            // reaches the fallback.
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            MappedKeys keys = MappedKeys.INSTANCE;
            if (j42.o(key, keys.p())) {
                action = KeyCommand.SELECT_LINE_START;
            } else if (j42.o(key, keys.o())) {
                action = KeyCommand.SELECT_LINE_END;
            }
        } else if (keyEvent.isAltPressed()) {
            // Alt is checked last, so it counts only when neither Ctrl nor Shift is held; c() and
            // g() then delete up to the line start or end instead of one character.
            long key = Key_androidKt.Key(keyEvent.getKeyCode());
            MappedKeys keys = MappedKeys.INSTANCE;
            if (j42.o(key, keys.c())) {
                action = KeyCommand.DELETE_FROM_LINE_START;
            } else if (j42.o(key, keys.g())) {
                action = KeyCommand.DELETE_TO_LINE_END;
            }
        }
        // Unhandled combinations go to the wrapped handler.
        return action == null ? fallback.a(keyEvent) : action;
    }
}
