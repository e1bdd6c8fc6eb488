package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;
import kotlin.jvm.functions.Function1;

/**
 * Two-layer key map. The handler built by createKeyHandler maps plain keys and shortcut-key
 * combinations, and EditorKeyHandler is placed in front of it.
 */
public final class KeyBindings {
    /**
     * EditorKeyHandler's bindings are checked first; anything it leaves unmapped goes to the base
     * handler built with the CtrlPressedFunction predicate.
     */
    public static final EditorKeyHandler defaultHandler = new EditorKeyHandler(createKeyHandler(CtrlPressedFunction.INSTANCE));

    // Builds the base key handler; the predicate decides which modifier counts as the shortcut key.
    public static final z42 createKeyHandler(final Function1<? super q42, Boolean> function) {
        return new z42() {
            @Override
            public n42 a(KeyEvent keyEvent) {
                n42 action = null;
                // With both the predicate and the isShiftPressed check true, only the xp2.a.y() key maps,
                // to REDO. Other keys in this combination return null rather than trying the list
                // below.
                if (function.invoke(q42.a(keyEvent)).booleanValue() && keyEvent.isShiftPressed()) {
                    if (j42.o(Key_androidKt.Key(keyEvent.getKeyCode()), xp2.a.y())) {
                        action = n42.REDO;
                    }
                } else if (function.invoke(q42.a(keyEvent)).booleanValue()) {
                    long key = Key_androidKt.Key(keyEvent.getKeyCode());
                    xp2 keys = xp2.a;
                    // Two different keys both map to COPY here.
                    if (j42.o(key, keys.d()) || j42.o(key, keys.n())) {
                        action = n42.COPY;
                    } else if (j42.o(key, keys.v())) {
                        action = n42.PASTE;
                    } else if (j42.o(key, keys.w())) {
                        action = n42.CUT;
                    } else if (j42.o(key, keys.a())) {
                        action = n42.SELECT_ALL;
                    } else if (j42.o(key, keys.x())) {
                        action = n42.REDO;
                    } else if (j42.o(key, keys.y())) {
                        action = n42.UNDO;
                    }
                } else if (!keyEvent.isCtrlPressed()) {
                    if (keyEvent.isShiftPressed()) {
                        long key = Key_androidKt.Key(keyEvent.getKeyCode());
                        xp2 keys = xp2.a;
                        if (j42.o(key, keys.i())) {
                            action = n42.SELECT_LEFT_CHAR;
                        } else if (j42.o(key, keys.j())) {
                            action = n42.SELECT_RIGHT_CHAR;
                        } else if (j42.o(key, keys.k())) {
                            action = n42.SELECT_UP;
                        } else if (j42.o(key, keys.h())) {
                            action = n42.SELECT_DOWN;
                        } else if (j42.o(key, keys.s())) {
                            action = n42.SELECT_PAGE_UP;
                        } else if (j42.o(key, keys.r())) {
                            action = n42.SELECT_PAGE_DOWN;
                        } else if (j42.o(key, keys.p())) {
                            action = n42.SELECT_LINE_START;
                        } else if (j42.o(key, keys.o())) {
                            action = n42.SELECT_LINE_END;
                        } else if (j42.o(key, keys.n())) {
                            action = n42.PASTE;
                        }
                    } else {
                        long key = Key_androidKt.Key(keyEvent.getKeyCode());
                        xp2 keys = xp2.a;
                        if (j42.o(key, keys.i())) {
                            action = n42.LEFT_CHAR;
                        } else if (j42.o(key, keys.j())) {
                            action = n42.RIGHT_CHAR;
                        } else if (j42.o(key, keys.k())) {
                            action = n42.UP;
                        } else if (j42.o(key, keys.h())) {
                            action = n42.DOWN;
                        } else if (j42.o(key, keys.s())) {
                            action = n42.PAGE_UP;
                        } else if (j42.o(key, keys.r())) {
                            action = n42.PAGE_DOWN;
                        } else if (j42.o(key, keys.p())) {
                            action = n42.LINE_START;
                        } else if (j42.o(key, keys.o())) {
                            action = n42.LINE_END;
                        } else if (j42.o(key, keys.l()) || j42.o(key, keys.q())) {
                            action = n42.NEW_LINE;
                        } else if (j42.o(key, keys.c())) {
                            action = n42.DELETE_PREV_CHAR;
                        } else if (j42.o(key, keys.g())) {
                            action = n42.DELETE_NEXT_CHAR;
                        } else if (j42.o(key, keys.t())) {
                            action = n42.PASTE;
                        } else if (j42.o(key, keys.f())) {
                            action = n42.CUT;
                        } else if (j42.o(key, keys.e())) {
                            action = n42.COPY;
                        } else if (j42.o(key, keys.u())) {
                            action = n42.TAB;
                        }
                    }
                }
                // Null means the event has no binding here.
                return action;
            }
        };
    }

    public static final z42 getDefaultHandler() {
        return defaultHandler;
    }
}
