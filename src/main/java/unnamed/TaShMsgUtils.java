package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The nickname checks of the profile screen, made by PromptHelper's word list: checkNick tells whether the
 * nickname holds a listed word; confirmNick answers the nickname with each listed word masked.
 */
public final class TaShMsgUtils {
    private TaShMsgUtils() {
    }

    public static void checkNick(String nick, Function2<String, Boolean, Unit> callback) {
        PromptHelper.check(nick, callback);
    }

    public static void confirmNick(String nick, Function2<String, Boolean, Unit> callback) {
        PromptHelper.confirm(nick, callback);
    }
}
