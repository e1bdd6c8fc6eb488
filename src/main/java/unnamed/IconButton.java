/*
 * Draws an icon button as a Compose composable. It resolves defaulted parameters, then chains
 * modifiers for the minimum touch target, container size, clip shape, container color and a
 * clickable ripple. It then emits a centred Box layout node whose content sees the resolved
 * content color. Change tracking packs a 3-bit slot per parameter into dirty, so the body can be
 * skipped when nothing changed. A restart lambda registered at the end lets Compose re-run the
 * call with the same resolved arguments.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.tokens.IconButtonTokens;

public final class IconButton {
    public static final void IconButton(Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled, TwoToneColors colors,
            SuspendableCallback interactionSource, Function2<? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        // Slot masks in dirty: onClick 0x6, modifier 0x30, enabled 0x180, colors 0xc00,
        // interactionSource 0x6000, content 0x30000. Within a slot, the lower flag means the value
        // is unchanged and the next one up means it changed.
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1142896114);
        // Default for enabled when bit 4 of defaults is set.
        boolean enabledValue = true;
        // Each parameter whose defaults bit is set gets its whole slot marked as known, so no
        // change check is made for it.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.changed(enabled) ? 256 : 128;
        }
        TwoToneColors colorsValue;
        if ((changed & 0xc00) == 0) {
            int colorsFlag;
            if ((defaults & 8) == 0) {
                colorsValue = colors;
                if (composerStartRestartGroup.changed(colors)) {
                    colorsFlag = 2048;
                } else {
                    colorsFlag = 1024;
                }
            } else {
                colorsValue = colors;
                colorsFlag = 1024;
            }
            dirty |= colorsFlag;
        } else {
            colorsValue = colors;
        }
        int sourceDefault = defaults & 0x10;
        SuspendableCallback sourceValue;
        if (sourceDefault != 0) {
            dirty |= 0x6000;
            sourceValue = interactionSource;
        } else if ((changed & 0x6000) == 0) {
            sourceValue = interactionSource;
            dirty |= composerStartRestartGroup.changed(interactionSource) ? 16384 : 8192;
        } else {
            sourceValue = interactionSource;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 131072 : 65536;
        }
        // Skips only when bit 0 (forced) is clear and every slot holds its unchanged flag. For
        // example 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
        if ((0x12493 & dirty) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            composerStartRestartGroup.startDefaults();
            // Bit 0 set in changed marks a restart call. If defaults are still valid, the defaults
            // group is skipped, and the colors slot is cleared when colors was defaulted.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = androidx.compose.ui.Modifier.Companion;
                }
                if (enabledDefault == 0) {
                    enabledValue = enabled;
                }
                if ((defaults & 8) != 0) {
                    // A defaulted colors value is replaced by iconButtonColors. Its slot bits are
                    // cleared because they no longer describe the value passed in.
                    colorsValue = IconButtonDefaults.INSTANCE.iconButtonColors(composerStartRestartGroup, 6);
                    dirty &= ~0x1c00;
                }
                if (sourceDefault != 0) {
                    // A defaulted interaction source becomes null, and null is what clickable
                    // receives.
                    sourceValue = null;
                }
                enabled = enabledValue;
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1142896114, dirty, -1, "androidx.compose.material3.IconButton (IconButton.kt:88)");
            }
            // Modifier order matters here: the touch target is widened first, then sized, clipped
            // to the state-layer shape, and finally filled with resolveStartColor(enabled).
            androidx.compose.ui.Modifier modifierMinimumInteractiveModifier = MinimumTouchTargetKt.minimumInteractiveModifier(modifierValue);
            IconButtonTokens iconButtonTokens = IconButtonTokens.INSTANCE;
            androidx.compose.ui.Modifier backgroundModifier = ComposeJava.background(ClipModifiers.clip(ComposeJava.size(modifierMinimumInteractiveModifier,
                    iconButtonTokens.getContainerSize()), ShapeTokens.resolve(iconButtonTokens.getStateLayerShape(), composerStartRestartGroup, 6)), colorsValue.resolveStartColor(enabled), null, 2, null);
            int buttonRole = Role.Companion.getButton();
            // The ripple is unbounded, with a radius of half the container size. The click carries
            // the Button role and is disabled when enabled is false.
            androidx.compose.ui.Modifier clickableModifier = ComposeJava.clickable(backgroundModifier, sourceValue,
                    RippleDefaults.rememberRipple(false, Dimens.dp(iconButtonTokens.getContainerSize() / 2), 0L, composerStartRestartGroup, 54, 4), enabled, null, Role.box(buttonRole), onClick, 8, null);
            // Children are centred, and minimum constraints are not passed down to them.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap localValueMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerStartRestartGroup, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.INSTANCE;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Goes through invalidApplier when the composer's applier is not an Applier.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // When inserting, a new layout node is created; otherwise the existing node is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerUpdater = composerStartRestartGroup;
            Function2 node = MathUtils.applyMeasurePolicyAndLocals(nodeCompanion, composerUpdater, boxMeasurePolicy, composerUpdater, localValueMap);
            // The composite key hash is written only on insert or when it differs from the
            // remembered one.
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), compositeKeyHash)) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, composerUpdater, compositeKeyHash, node);
            }
            ComposeJava.set(composerUpdater, materializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The content color comes from resolveEndColor(enabled), so the content is tinted
            // differently when disabled.
            long contentColor = colorsValue.resolveEndColor(enabled);
            // Shifting dirty right by 12 moves content's slot (0x30000) into the second-parameter
            // slot (0x30) of provide.
            ContentColorProvider.provide(ContentColorLocal.getLocal().provides(ComposeJava.boxColor(contentColor)), content, composerStartRestartGroup, dirty >> 12 & 0x70 | 8);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is needed, and then nothing is
        // registered.
        ScopeUpdateScope xiEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (xiEndRestartGroup != null) {
            // The restart captures the already resolved values, but it passes the original
            // defaults mask, so defaulted parameters are resolved again.
            androidx.compose.ui.Modifier finalModifier = modifierValue;
            boolean finalEnabled = enabled;
            TwoToneColors finalColors = colorsValue;
            SuspendableCallback finalSource = sourceValue;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer3, int force) {
                    // OR-ing 1 marks the rerun as forced, so it cannot be skipped as unchanged.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int defaultsMask = defaults;
                    IconButton(onClick, finalModifier, finalEnabled, finalColors, finalSource, content, composer3, updatedFlags, defaultsMask);
                }
            }
            xiEndRestartGroup.updateScope(new Restart());
        }
    }
}
