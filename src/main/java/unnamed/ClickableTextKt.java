/*
 * Draws two clickable text cells in Jetpack Compose, each a box layout node holding one centered
 * text. RecordCell draws a preset background and a 1 dp border in the theme's text color behind
 * its text. PaddedCell fills a shape with a caller or theme button color and adds 10 dp padding.
 * Both follow the same composable protocol: pack per-argument change flags into dirty, skip when
 * no argument changed, resolve theme defaults between startDefaults and endDefaults, emit the
 * node, then register a restart lambda that re-enters with the resolved values. The click goes
 * through a composed modifier that remembers one Sneaker value and wraps onClick.
 */
package unnamed;

import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableTextKt {
    /**
     * Flags in changed and dirty use three bits per argument starting at bit 1: text 1–3, modifier
     * 4–6, textColor 7–9, textStyle 10–12, onClick 13–15, with bit 0 as the force bit. A set
     * defaultMask bit (1, 2, 4, 8, 16 in argument order) marks an omitted argument; only modifier,
     * textColor and textStyle get replacement values below.
     */
    public static final void RecordCell(String text, androidx.compose.ui.Modifier modifier, long textColor, TextStyle textStyle,
            Function0<Unit> onClick, Composer composer, int changed, int defaultMask) {
        // dirty starts as the caller's flags and gains a compared result for every field the
        // caller left at zero.
        int dirty = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The restart group opened here is closed by endRestartGroup at the end, so every path
        // between must leave groups balanced.
        Composer restartComposer = composer.startRestartGroup(155566295);
        // Record which arguments changed since the last composition.
        if ((defaultMask & 1) != 0) {
            // An omitted text is marked static (6), so it never counts as changed.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The caller gave no answer for text, so the composer compares it with the stored
            // value: 4 when different, 2 when the same.
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        // Kept for the defaults step, where a set bit replaces the modifier with
        // Modifier.Companion.
        int modifierDefault = defaultMask & 2;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            // 0x30 is the static value for the modifier field.
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            // 32 when the modifier differs from the last composition, 16 when it is equal.
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // textColor field: 256 when changed, 128 when equal; an omitted color reports 128 without
        // asking the composer, since the defaults step supplies it.
        if ((changed & 0x180) == 0) {
            int colorFlag;
            if ((defaultMask & 4) == 0 && restartComposer.changed(textColor)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        TextStyle actualStyle;
        // Same pattern for textStyle: 2048 when changed, 1024 when equal or omitted.
        if ((changed & 0xc00) == 0) {
            int styleFlag;
            if ((defaultMask & 8) == 0) {
                actualStyle = textStyle;
                if (restartComposer.changed(textStyle)) {
                    styleFlag = 2048;
                } else {
                    styleFlag = 1024;
                }
            } else {
                actualStyle = textStyle;
                styleFlag = 1024;
            }
            dirty |= styleFlag;
        } else {
            actualStyle = textStyle;
        }
        // An omitted onClick is static (0x6000).
        if ((defaultMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // changedInstance compares by instance, so a new lambda object counts as changed even
            // if it does the same thing: 16384 versus 8192.
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Nothing changed: skip the body.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            // Example: no defaults and all five arguments equal gives 2+16+128+1024+8192 = 9362,
            // which passes the mask test. If text changed, its 4 replaces 2, bit 1 is clear, the
            // masked value is 9360, and the body runs. A set force bit also breaks the match, and
            // a composer that is not skipping always runs the body.
            restartComposer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the default-value step so the composer can
            // skip it on a restart.
            restartComposer.startDefaults();
            // Bit 0 is the force bit added by restartRecordCell. While the composer still trusts
            // the earlier defaults, the group is skipped. The color and style captured in the
            // restart lambda are then reused instead of being read from the theme again.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    // Clearing a defaulted field to 0 marks it uncertain, so the text call
                    // compares the value itself rather than trusting a result that was never
                    // computed.
                    dirty &= ~0x380;
                }
                dirty = (defaultMask & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                // First composition, or defaults marked invalid: compute each omitted argument.
                if (modifierDefault != 0) {
                    actualModifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaultMask & 4) != 0) {
                    // An omitted color becomes the theme's current text color, and its dirty field
                    // is cleared for the same reason as on restart.
                    textColor = Theme.colors.getCurrent(restartComposer, 0).getText();
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    actualStyle = Theme.colors.getCurrentStyle(restartComposer, 0).getBody();
                    dirty &= ~0x1c00;
                }
            }
            restartComposer.endDefaults();
            // The preset background comes first in the chain, then a 1 dp border with the default
            // shape. The border color is always the theme's text color, not the textColor
            // argument.
            androidx.compose.ui.Modifier bordered = DescriptionTest.border(
                    ComposeJava.background(actualModifier, ColorUtils2.presets.getBackground(), null, 2, null),
                    Dimens.dp(1), Theme.colors.getCurrent(restartComposer, 0).getText(),
                    MaterialBase.getDefaultShape());
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Click handling is added as a composed modifier, so the value it remembers is kept in
            // the composition that materializes the modifier.
            androidx.compose.ui.Modifier clickableModifier = bordered.then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(),
                    new RecognizedRecordHistoryCellDelegate2() {
                        public final androidx.compose.ui.Modifier composeModifier(androidx.compose.ui.Modifier receiver,
                                Composer innerComposer, int innerChanged) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            Object remembered = ComposeOutlines.startComposed(receiver, "$this$composed", innerComposer,
                                    777935203, 453290944);
                            // A new Sneaker value is made only when the slot equals
                            // Composer.Companion.getEmpty(). Otherwise the value from the earlier composition
                            // is reused.
                            if (remembered == Composer.Companion.getEmpty()) {
                                remembered = Sneaker.create();
                                innerComposer.updateRememberedValue(remembered);
                            }
                            // The cast relies on the slot holding the value from Sneaker.create();
                            // any other stored type would throw ClassCastException.
                            SuspendableCallback suspendableCallback = (SuspendableCallback) remembered;
                            innerComposer.endReplaceGroup();
                            // A new wrapper around onClick is built on each run of this factory
                            // and handed to clickable.
                            ComposedClickWrapper composedClickWrapper = new ComposedClickWrapper(onClick);
                            androidx.compose.ui.Modifier result = ComposeJava.clickable(receiver,
                                    suspendableCallback, null, true, null, null, composedClickWrapper);
                            innerComposer.endReplaceGroup();
                            return result;
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2, Object obj3) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return composeModifier((androidx.compose.ui.Modifier) obj, (Composer) obj2,
                                    ((Number) obj3).intValue());
                        }
                    }));
            Alignment.Companion alignments = Alignment.Companion;
            // The box policy is built from top-start alignment and false; the text aligns itself
            // to the center below.
            LayoutPolicy policy = BoxComposables.policyFor(alignments.getTopStart(), false);
            // The composite key hash identifies this position in the composition and is written to
            // the node only when needed.
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap locals = restartComposer.getCurrentCompositionLocalMap();
            // Composed elements such as the click modifier are resolved with this composer before
            // the modifier is set on the node.
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            UiNode.Hooks nodeHooks = UiNode.HOOKS;
            Function0<UiNode> nodeFactory = nodeHooks.factory();
            // The node below can only be applied through an Applier.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Every path through startReusableNode must reach the endNode after the text, or the
            // node tree goes out of balance.
            restartComposer.startReusableNode();
            // While inserting, a fresh node comes from the factory; on recomposition the existing
            // node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = restartComposer;
            // Applies the measure policy and composition locals to the node and returns the setter
            // that applyCompositeKeyHash uses.
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeHooks, nodeComposer, policy, nodeComposer, locals);
            // Writes the key hash when the node is new or the remembered hash differs, so an
            // unchanged position costs no write.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash);
            }
            ComposeJava.set(nodeComposer, materialized, nodeHooks.modifierSetter());
            // dirty & 0x38e keeps the text bits 1–3 and color bits 7–9 as the first flags word.
            // dirty << 9 & 0x380000 moves the style bits 10–12 to bits 19–21 of the second word.
            // Example: an unchanged style gives 1024 << 9 = 524288, inside 0x380000.
            TextComposables.text(text, androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierCompanion, alignments.getCenter()),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, actualStyle,
                    restartComposer, dirty & 0x38e, dirty << 9 & 0x380000, 65528);
            restartComposer.endNode();
        }
        // A null scope means this group needs no restart lambda, so none is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier, color and style, so a restart sees the defaults
            // computed in this run rather than the raw arguments.
            androidx.compose.ui.Modifier finalModifier = actualModifier;
            long finalColor = textColor;
            TextStyle finalStyle = actualStyle;
            // The lambda keeps the original changed and defaultMask; restartRecordCell adds the
            // force bit.
            scope.updateScope((nextComposer, force) -> restartRecordCell(text, finalModifier, finalColor, finalStyle,
                    onClick, changed, defaultMask, (Composer) nextComposer, (int) force));
        }
    }

    /**
     * Restart entry point that repeats the null checks and calls RecordCell with the force bit set
     * through updateChangedFlags(changed | 1). This makes the skip test fail and lets the defaults
     * group be skipped.
     */
    private static final Unit restartRecordCell(String text, androidx.compose.ui.Modifier modifier, long textColor,
            TextStyle textStyle, Function0 onClick, int changed, int defaultMask, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        RecordCell(text, modifier, textColor, textStyle, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Same flag layout as RecordCell with one more argument: backgroundColor in bits 13–15 and
     * onClick in bits 16–18. defaultMask bits 1, 2, 4, 8, 16 and 32 follow argument order. Omitted
     * textColor and backgroundColor come from the theme's button text and button background
     * colors.
     */
    public static final void PaddedCell(String text, androidx.compose.ui.Modifier modifier, long textColor,
            TextStyle textStyle, long backgroundColor, Function0<Unit> onClick, Composer composer, int changed,
            int defaultMask) {
        int dirty = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-657308500);
        // Record which arguments changed since the last composition.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        int modifierDefault = defaultMask & 2;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            int colorFlag;
            if ((defaultMask & 4) == 0 && restartComposer.changed(textColor)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            dirty |= colorFlag;
        }
        TextStyle actualStyle;
        if ((changed & 0xc00) == 0) {
            int styleFlag;
            if ((defaultMask & 8) == 0) {
                actualStyle = textStyle;
                if (restartComposer.changed(textStyle)) {
                    styleFlag = 2048;
                } else {
                    styleFlag = 1024;
                }
            } else {
                actualStyle = textStyle;
                styleFlag = 1024;
            }
            dirty |= styleFlag;
        } else {
            actualStyle = textStyle;
        }
        // backgroundColor field: 16384 when changed, 8192 when equal or omitted.
        if ((changed & 0x6000) == 0) {
            int backgroundFlag;
            if ((defaultMask & 0x10) == 0 && restartComposer.changed(backgroundColor)) {
                backgroundFlag = 16384;
            } else {
                backgroundFlag = 8192;
            }
            dirty |= backgroundFlag;
        }
        // onClick is static (0x30000) when omitted, otherwise 131072 for a new instance and 65536
        // for the same one.
        if ((defaultMask & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 131072 : 65536;
        }
        // Nothing changed: skip the body.
        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            // Example: six unchanged arguments give 2+16+128+1024+8192+65536 = 74898, which passes
            // the mask 0x12493. A new onClick lambda gives 131072 instead of 65536, clearing bit
            // 16, so the body runs.
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                // On restart the background field is cleared to 0 like color and style, since its
                // value was a default.
                if ((defaultMask & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaultMask & 4) != 0) {
                    // The default text color here is the theme's button text color, not the plain
                    // text color RecordCell uses.
                    textColor = Theme.colors.getCurrent(restartComposer, 0).getButtonText();
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    actualStyle = Theme.colors.getCurrentStyle(restartComposer, 0).getBody();
                    dirty &= ~0x1c00;
                }
                if ((defaultMask & 0x10) != 0) {
                    // The default background is the theme's button background color.
                    backgroundColor = Theme.colors.getCurrent(restartComposer, 0).getButtonBackground();
                    dirty &= ~0xe000;
                }
            }
            restartComposer.endDefaults();
            // Background comes before padding in the chain, so the filled shape also covers the
            // padded area.
            androidx.compose.ui.Modifier filled = ComposeJava.background(actualModifier, backgroundColor,
                    MaterialBase.getDefaultShape());
            float horizontalPadding = 10;
            // horizontalPadding supplies the two 10 dp values; the two 0.0F values leave the other
            // sides unpadded.
            androidx.compose.ui.Modifier padded = ComposeJava.padding(filled, Dimens.dp(horizontalPadding),
                    0.0F, Dimens.dp(horizontalPadding), 0.0F, 10, null);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier clickableModifier = padded.then(androidx.compose.ui.ComposedModifierKt.composed(modifierCompanion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(),
                    new RecognizedRecordHistoryCellDelegate2() {
                        public final androidx.compose.ui.Modifier composeModifier(androidx.compose.ui.Modifier receiver,
                                Composer innerComposer, int innerChanged) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            Object remembered = ComposeOutlines.startComposed(receiver, "$this$composed", innerComposer,
                                    777935203, 453290944);
                            // Same single creation as in RecordCell: a Sneaker value is made on
                            // first use and reused afterwards.
                            if (remembered == Composer.Companion.getEmpty()) {
                                remembered = Sneaker.create();
                                innerComposer.updateRememberedValue(remembered);
                            }
                            SuspendableCallback suspendableCallback = (SuspendableCallback) remembered;
                            innerComposer.endReplaceGroup();
                            // PaddedClickWrapper forwards to onClick as ComposedClickWrapper does
                            // for RecordCell.
                            PaddedClickWrapper paddedClickWrapper = new PaddedClickWrapper(onClick);
                            androidx.compose.ui.Modifier result = ComposeJava.clickable(receiver,
                                    suspendableCallback, null, true, null, null, paddedClickWrapper);
                            innerComposer.endReplaceGroup();
                            return result;
                        }

                        @Override
                        public Object invoke(Object obj, Object obj2, Object obj3) {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            return composeModifier((androidx.compose.ui.Modifier) obj, (Composer) obj2,
                                    ((Number) obj3).intValue());
                        }
                    }));
            Alignment.Companion alignments = Alignment.Companion;
            LayoutPolicy policy = BoxComposables.policyFor(alignments.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap locals = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            UiNode.Hooks nodeHooks = UiNode.HOOKS;
            Function0<UiNode> nodeFactory = nodeHooks.factory();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = restartComposer;
            Function2 setKeyHash = MathUtils.applyMeasurePolicyAndLocals(nodeHooks, nodeComposer, policy, nodeComposer, locals);
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                MathUtils.applyCompositeKeyHash(keyHash, nodeComposer, keyHash, setKeyHash);
            }
            ComposeJava.set(nodeComposer, materialized, nodeHooks.modifierSetter());
            // Flags are forwarded exactly as in RecordCell; the background and onClick fields are
            // not passed because the text call does not receive those values.
            TextComposables.text(text, androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifierCompanion, alignments.getCenter()),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, actualStyle,
                    restartComposer, dirty & 0x38e, dirty << 9 & 0x380000, 65528);
            restartComposer.endNode();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = actualModifier;
            long finalColor = textColor;
            TextStyle finalStyle = actualStyle;
            long finalBackground = backgroundColor;
            // The resolved background is captured too, so a restart keeps a theme-derived default.
            scope.updateScope((nextComposer, force) -> restartPaddedCell(text, finalModifier, finalColor, finalStyle,
                    finalBackground, onClick, changed, defaultMask, (Composer) nextComposer, (int) force));
        }
    }

    /**
     * Restart entry point for PaddedCell, adding the force bit like restartRecordCell.
     */
    private static final Unit restartPaddedCell(String text, androidx.compose.ui.Modifier modifier, long textColor,
            TextStyle textStyle, long backgroundColor, Function0 onClick, int changed, int defaultMask,
            Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        PaddedCell(text, modifier, textColor, textStyle, backgroundColor, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
