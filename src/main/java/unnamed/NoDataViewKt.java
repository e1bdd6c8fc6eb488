/*
 * Composes an empty-list placeholder: a centered column holding a no-data image, an 8dp gap and a
 * centered, hint-colored line of text. NoDataContent handles Compose's changed and default
 * bitmasks by hand. Bit 0 of i2 marks the modifier as defaulted and bit 1 the text; the defaults
 * are the empty Modifier and the mihaa_no_data string resource. NoDataView, through
 * NoDataViewInternal, is what the restart lambda reruns.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class NoDataViewKt {
    /**
     * Adapts NoDataViewInternal to the Unit-returning shape the restart lambda calls.
     */
    public static Unit NoDataView(Modifier modifier, String str, int i, int i2, Composer composer, int i3) {
        Unit NoDataViewInternal;
        NoDataViewInternal = NoDataViewInternal(modifier, str, i, i2, composer, i3);
        return NoDataViewInternal;
    }

    /**
     * i carries the caller's change state, with the modifier in bits 1 to 3 and the text in bits 4
     * to 6. i2 carries the default bits.
     */
    public static final void NoDataContent(Modifier modifier, String noDataStr, Composer composer, int i, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer startRestartGroup = composer.startRestartGroup(1171700581);
        int defaultModifier = i2 & 1;
        int dirty;
        Modifier modifier2;
        if (defaultModifier != 0) {
            // A defaulted modifier is marked static (6), so it never blocks skipping.
            dirty = i | 6;
            modifier2 = modifier;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            // The caller gave no state for the modifier, so the composer is asked: 4 means
            // changed, 2 means same.
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier2 = modifier;
            dirty = i;
        }
        String noDataStr2;
        if ((i & 48) == 0) {
            int textChanged;
            // The text works the same way: 32 means changed, 16 means same, and a defaulted text
            // counts as same.
            if ((i2 & 2) == 0) {
                noDataStr2 = noDataStr;
                if (startRestartGroup.changed(noDataStr)) {
                    textChanged = 32;
                } else {
                    textChanged = 16;
                }
            } else {
                noDataStr2 = noDataStr;
                textChanged = 16;
            }
            dirty |= textChanged;
        } else {
            noDataStr2 = noDataStr;
        }
        // Mask 19 keeps bit 0 plus the low bit of each parameter's state, and 18 means no forced
        // run with both inputs same or static. Example: 2 | 16 = 18 skips when the composer allows
        // it. A changed text gives 2 | 32 = 34, and 34 & 19 = 2, so the body runs.
        if ((dirty & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // With bit 0 of i set and valid defaults, defaults are not resolved again and the
            // passed arguments are kept. The text's change bits are still dropped if it was
            // defaulted.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((2 & i2) != 0) {
                    dirty &= -113;
                }
            } else {
                // On first composition, or when defaults are invalid, the defaults are resolved
                // here.
                if (defaultModifier != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((2 & i2) != 0) {
                    noDataStr2 = StringResources_androidKt.stringResource(R.string.mihaa_no_data, startRestartGroup, 0);
                    // -113 clears bits 4 to 6, because a text read from resources has no change
                    // state from the caller.
                    dirty &= -113;
                }
            }
            startRestartGroup.endDefaults();

            // Adds 16dp padding on every side of the caller's modifier, then fills the width.
            Modifier columnModifier = SizeKt.fillMaxWidth(ComposeJava.padding(modifier2, Dimens.dp(16)), 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), startRestartGroup, 54);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            // Checks that the composer has an Applier before a node is emitted.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // While inserting, a new layout node is built from the factory. On recomposition the
            // existing node is reused instead.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }
            Function2 keyHashSetter = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, startRestartGroup, measurePolicy, startRestartGroup, localMap);
            // The composite key hash is written on insertion, or when it differs from the
            // remembered value, so unchanged recompositions skip the write.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), compositeKeyHash)) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, startRestartGroup, compositeKeyHash, keyHashSetter);
            }
            ComposeJava.set(startRestartGroup, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;

            // Only a 50dp top padding is given; mask 13 leaves start, end and bottom at their
            // defaults.
            Modifier imageModifier = SizeKt.fillMaxWidth(ComposeJava.padding(companion, 0.0f, Dimens.dp(50), 0.0f, 0.0f, 13, null), 1.0f);

            // The image carries no content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.mihaa_load_no_data, startRestartGroup, 0), null, imageModifier, null, null, 0.0F, null, startRestartGroup, 432, 120);
            SpacerKt.Spacer(ComposeJava.height(companion, Dimens.dp(8)), startRestartGroup, 6);

            Modifier textViewModifier = SizeKt.fillMaxWidth(companion, 1.0f);

            Object textAlign = ComposeJava.TEXT_ALIGN_CENTER;
            TextStyle textStyle = AppTheme.INSTANCE.typography(startRestartGroup, 0).bodyStyle();

            // (dirty >> 3) & 14 moves the text's change bits from bits 4 to 6 into Text's
            // first-parameter bits 1 to 3. For example, a changed text (32) becomes 4.
            ComposeJava.Text(noDataStr2, textViewModifier, AppColors.hintText(), 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, startRestartGroup,
                    (dirty >> 3) & 14 | 432, 0, 65016);
            startRestartGroup.endNode();
        }

        // Non-null when this group can be recomposed later. The lambda stored there reruns the
        // whole function with the resolved modifier and text and the original bitmasks.
        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new NoDataContentRestart(modifier2, noDataStr2, i, i2));
        }
    }

    private static final Unit NoDataViewInternal(Modifier modifier, String str, int i, int i2, Composer composer, int i3) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // i | 1 sets the bit that tells NoDataContent to keep defaults it already resolved.
        // Carried into dirty, that bit also makes the skip test fail, so a restart always runs the
        // body.
        NoDataContent(modifier, str, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /** The restart lambda of NoDataContent: reruns it through NoDataView with the resolved modifier and text. */
    static final class NoDataContentRestart implements Function2<Composer, Integer, Unit> {
        private final Modifier modifier;
        private final String noDataStr;
        private final int changed;
        private final int defaults;

        NoDataContentRestart(Modifier modifier, String noDataStr, int changed, int defaults) {
            this.modifier = modifier;
            this.noDataStr = noDataStr;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Unit invoke(Composer composer, Integer force) {
            return NoDataView(modifier, noDataStr, changed, defaults, composer, force);
        }
    }
}
