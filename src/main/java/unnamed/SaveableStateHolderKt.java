/*
 * Composable helper that returns a SaveableStateHolderImpl, kept across recomposition and
 * saved-state restore by rememberSaveable, then linked to the current LocalSaveableStateRegistry.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class SaveableStateHolderKt {
    public static final SaveableStateHolder rememberSaveableStateHolder(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, $changed, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:56)");
        }
        $composer.startReplaceGroup(-796079677);
        // The empty inputs array means no input change forces a new holder. The factory runs only
        // when nothing is remembered or restored.
        SaveableStateHolderImpl holder = RememberSaveableKt.rememberSaveable(new Object[0], SaveableStateHolderImpl.Companion.getSaver(), null, SaveableStateHolderFactory.INSTANCE, $composer, 3072, 4);
        // Runs on every recomposition, so the holder follows any change of parent registry.
        holder.setParentSaveableStateRegistry($composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry()));
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return holder;
    }
}
