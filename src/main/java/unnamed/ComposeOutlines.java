package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared opening of a composed { } modifier factory: checks the receiver, opens the factory's group and the
 * remember group inside it, and returns the remembered slot. The caller closes both groups.
 */
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static Object startComposed(Modifier modifier, String name, Composer composer, int factoryKey, int rememberKey) {
        Intrinsics.checkNotNullParameter(modifier, name);
        composer.startReplaceGroup(factoryKey);
        composer.startReplaceGroup(rememberKey);
        return composer.rememberedValue();
    }

    /** The string resource resId read inside its own replace group (key), as a branch of a composable reads it. */
    public static String replaceGroupString(Composer composer, int key, int resId, Composer resComposer, int changed) {
        composer.startReplaceGroup(key);
        String value = StringResources_androidKt.stringResource(resId, resComposer, changed);
        composer.endReplaceGroup();
        return value;
    }
}
