/*
 * Builds the base text-editing key mapping and exposes one shared default instance.
 * createKeyHandler returns a stateless KeyMapping that uses the supplied predicate to decide
 * whether the shortcut key is held. The default passes CtrlPressedFunction, which makes Ctrl the
 * shortcut key, and wraps the result in EditorKeyHandler. That way word and paragraph commands are
 * tried first, and these clipboard, undo, movement and editing commands act as the fallback. Each
 * call converts the Android key code with Key_androidKt.Key and compares it with
 * MappedKeys.INSTANCE entries through j42.o, returning null when nothing matches.
 */
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.KeyMapping;
import androidx.compose.foundation.text.MappedKeys;
import kotlin.jvm.functions.Function1;

public final class KeyBindings {
    /**
     * Built once when the class loads; getDefaultHandler returns this same object on every call.
     */
    public static final EditorKeyHandler defaultHandler = new EditorKeyHandler(createKeyHandler(CtrlPressedFunction.INSTANCE));

    // Builds the base key handler; the predicate decides which modifier counts as the shortcut key.
    public static final KeyMapping createKeyHandler(final Function1<? super androidx.compose.ui.input.key.KeyEvent, Boolean> function) {
        // The predicate gets the event re-wrapped as a Compose KeyEvent through KeyEvent.a. It can
        // run twice per event, once in each of the first two conditions, so it should have no side
        // effects.
        return new KeyMapping() {
            @Override
            public KeyCommand a(KeyEvent keyEvent) {
                KeyCommand action = null;
                // With both the predicate and the isShiftPressed check true, only the MappedKeys.INSTANCE.y() key maps,
                // to REDO. Other keys in this combination return null rather than trying the list
                // below.
                if (function.invoke(androidx.compose.ui.input.key.KeyEvent.a(keyEvent)).booleanValue() && keyEvent.isShiftPressed()) {
                    if (j42.o(Key_androidKt.Key(keyEvent.getKeyCode()), MappedKeys.INSTANCE.y())) {
                        action = KeyCommand.REDO;
                    }
                } else if (function.invoke(androidx.compose.ui.input.key.KeyEvent.a(keyEvent)).booleanValue()) {
                    long key = Key_androidKt.Key(keyEvent.getKeyCode());
                    MappedKeys keys = MappedKeys.INSTANCE;
                    // Both d() and n() give COPY, so shortcut plus n() copies, while Shift plus
                    // n() further down pastes.
                    if (j42.o(key, keys.d()) || j42.o(key, keys.n())) {
                        action = KeyCommand.COPY;
                    } else if (j42.o(key, keys.v())) {
                        action = KeyCommand.PASTE;
                    } else if (j42.o(key, keys.w())) {
                        action = KeyCommand.CUT;
                    } else if (j42.o(key, keys.a())) {
                        action = KeyCommand.SELECT_ALL;
                    } else if (j42.o(key, keys.x())) {
                        // In this branch x() gives REDO and y() gives UNDO, whereas shortcut plus
                        // Shift plus y() above gives REDO.
                        action = KeyCommand.REDO;
                    } else if (j42.o(key, keys.y())) {
                        action = KeyCommand.UNDO;
                    }
                } else if (!keyEvent.isCtrlPressed()) {
                    // Reached only when the predicate is false; if Ctrl is still held, as with a
                    // predicate that tests another modifier, the method returns null.
                    if (keyEvent.isShiftPressed()) {
                        long key = Key_androidKt.Key(keyEvent.getKeyCode());
                        MappedKeys keys = MappedKeys.INSTANCE;
                        if (j42.o(key, keys.i())) {
                            action = KeyCommand.SELECT_LEFT_CHAR;
                        } else if (j42.o(key, keys.j())) {
                            action = KeyCommand.SELECT_RIGHT_CHAR;
                        } else if (j42.o(key, keys.k())) {
                            action = KeyCommand.SELECT_UP;
                        } else if (j42.o(key, keys.h())) {
                            action = KeyCommand.SELECT_DOWN;
                        } else if (j42.o(key, keys.s())) {
                            action = KeyCommand.SELECT_PAGE_UP;
                        } else if (j42.o(key, keys.r())) {
                            action = KeyCommand.SELECT_PAGE_DOWN;
                        } else if (j42.o(key, keys.p())) {
                            action = KeyCommand.SELECT_LINE_START;
                        } else if (j42.o(key, keys.o())) {
                            action = KeyCommand.SELECT_LINE_END;
                        } else if (j42.o(key, keys.n())) {
                            action = KeyCommand.PASTE;
                        }
                    } else {
                        // Alt is not tested here, so Alt with any of these keys maps the same as
                        // the key alone.
                        long key = Key_androidKt.Key(keyEvent.getKeyCode());
                        MappedKeys keys = MappedKeys.INSTANCE;
                        if (j42.o(key, keys.i())) {
                            action = KeyCommand.LEFT_CHAR;
                        } else if (j42.o(key, keys.j())) {
                            action = KeyCommand.RIGHT_CHAR;
                        } else if (j42.o(key, keys.k())) {
                            action = KeyCommand.UP;
                        } else if (j42.o(key, keys.h())) {
                            action = KeyCommand.DOWN;
                        } else if (j42.o(key, keys.s())) {
                            action = KeyCommand.PAGE_UP;
                        } else if (j42.o(key, keys.r())) {
                            action = KeyCommand.PAGE_DOWN;
                        } else if (j42.o(key, keys.p())) {
                            action = KeyCommand.LINE_START;
                        } else if (j42.o(key, keys.o())) {
                            action = KeyCommand.LINE_END;
                        } else if (j42.o(key, keys.l()) || j42.o(key, keys.q())) {
                            action = KeyCommand.NEW_LINE;
                        } else if (j42.o(key, keys.c())) {
                            action = KeyCommand.DELETE_PREV_CHAR;
                        } else if (j42.o(key, keys.g())) {
                            action = KeyCommand.DELETE_NEXT_CHAR;
                        } else if (j42.o(key, keys.t())) {
                            action = KeyCommand.PASTE;
                        } else if (j42.o(key, keys.f())) {
                            action = KeyCommand.CUT;
                        } else if (j42.o(key, keys.e())) {
                            action = KeyCommand.COPY;
                        } else if (j42.o(key, keys.u())) {
                            action = KeyCommand.TAB;
                        }
                    }
                }
                // Null means no binding; EditorKeyHandler passes it on unchanged when its own
                // lists also miss.
                return action;
            }
        };
    }

    public static final KeyMapping getDefaultHandler() {
        return defaultHandler;
    }
}
