/*
 * Wraps a composable call as a two-argument function. invoke casts its arguments to a Composer and
 * an Integer, then calls LanguageSetting with the target, the first value turned into changed
 * flags, and the second value.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction implements Function2 {
    public final Object target;
    public final int first;
    public final int kind;
    public final int second;

    public SwitchFunction(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int intArg = (Integer) arg2;
        switch (kind) {
            // Every kind treats target as a Pair.
            default:
                // The low bit is set before updateChangedFlags runs, so a first value of 6 is
                // passed in as 7, while 7 stays 7.
                LanguageSettingKt.LanguageSetting((Pair) this.target, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.first | 1), this.second); return kotlin.Unit.INSTANCE;
        }
    }
}
