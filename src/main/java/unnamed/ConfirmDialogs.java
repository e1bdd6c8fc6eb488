/*
 * Dialog composables for text input and confirmation. MihaaInputField and MihaaConfirmDialog fold
 * their arguments into a dirty bit mask and skip when nothing changed. Otherwise they resolve
 * omitted arguments to defaults and show a platform Dialog: an InputFieldContent, or an inline
 * column of title, message and buttons. Both register a restart lambda that calls them again with
 * bit 0 of changed set, so defaults resolved earlier are reused. MihaaPreview and ClickableOutline
 * show fixed content from ComposableSingletons$ConfirmDialogsKt, and the small static methods
 * expose private lambdas that only return Unit.
 */
package unnamed;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.unit.Dp;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;

public final class ConfirmDialogs {
    /**
     * The default no-op callbacks, as the lazy factories hand them out.
     */
    public static Unit defaultOnAction() {
        return MihaaInputField$lambda$0();
    }

    public static Unit defaultOnCancel() {
        return MihaaConfirmDialog$lambda$0();
    }

    public static Unit defaultOnConfirm() {
        return MihaaConfirmDialog$lambda$5();
    }

    public static Unit defaultOnDismiss() {
        return MihaaConfirmDialog$lambda$6();
    }

    public static Unit defaultOnClear() {
        return MihaaInputField$lambda$3();
    }

    public static Unit defaultOnValueChange() {
        return MihaaInputField$lambda$4();
    }

    public static Unit defaultOnAction2() {
        return MihaaPreview$lambda$0();
    }

    /**
     * The access$ methods are public bridges to the private lambdas below. Each one only forwards
     * its arguments and returns the lambda's result.
     */
    public static Unit access$MihaaPreview$lambda$0() {
        return MihaaPreview$lambda$0();
    }

    /**
     * Passes changed, the composer and force straight through; the target lambda uses changed and
     * the composer and ignores force.
     */
    public static Unit access$MihaaPreview$lambda$1(int changed, Composer composer, int force) {
        return MihaaPreview$lambda$1(changed, composer, force);
    }

    public static Unit access$MihaaConfirmDialog$lambda$6() {
        return MihaaConfirmDialog$lambda$6();
    }

    public static Unit access$MihaaConfirmDialog$lambda$5() {
        return MihaaConfirmDialog$lambda$5();
    }

    public static Unit access$ClickableOutline$lambda$4(int changed, Composer composer, int force) {
        return ClickableOutline$lambda$4(changed, composer, force);
    }

    public static Unit access$MihaaInputField$lambda$3() {
        return MihaaInputField$lambda$3();
    }

    public static Unit access$MihaaInputField$lambda$4() {
        return MihaaInputField$lambda$4();
    }

    public static Unit access$MihaaConfirmDialog$lambda$0() {
        return MihaaConfirmDialog$lambda$0();
    }

    public static Unit access$MihaaInputField$lambda$0() {
        return MihaaInputField$lambda$0();
    }

    /**
     * In defaults, bit i marks argument i as omitted: 1 for text, 2 for hint, 4 for label, 8 for
     * helper, 0x10 for maxLength, 0x20 for onClear, 0x40 for onAction, 0x80 for onValueChange and
     * 0x100 for onDismiss. In changed, each argument has a 3-bit slot starting at bit 1, and bit 0
     * marks a restart.
     */
    public static final void MihaaInputField(String text, String hint, String label, String helper, int maxLength,
            Function0<Unit> onClear, Function0<Unit> onAction, Function1<? super String, Unit> onValueChange,
            Function0<Unit> onDismiss, Composer composer, int changed, int defaults) {
        // Starts from the caller's flags and fills in each argument slot the caller left at zero.
        // A slot gets 6 when the argument was omitted, 4 when changed() sees a value different
        // from the last composition, and 2 when the value is the same.
        int dirty = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // onValueChange is the one argument with no replacement default, so a null value throws
        // here, before any group is started.
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer restartComposer = composer.startRestartGroup(954944308);
        int textDefault = defaults & 1;
        if (textDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        int hintDefault = defaults & 2;
        if (hintDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(hint) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        if (labelDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(label) ? 256 : 128;
        }
        String helperValue;
        // helper is handled differently from the other arguments. When it is omitted, its slot is
        // marked 1024, the same value as "unchanged", rather than the 0xc00 omitted pattern. Its
        // real default is read from resources in the defaults block below, which then clears the
        // whole slot with ~0x1c00.
        if ((changed & 0xc00) == 0) {
            int helperFlag;
            if ((defaults & 8) == 0) {
                helperValue = helper;
                if (restartComposer.changed(helper)) {
                    helperFlag = 2048;
                } else {
                    helperFlag = 1024;
                }
            } else {
                helperValue = helper;
                helperFlag = 1024;
            }
            dirty |= helperFlag;
        } else {
            helperValue = helper;
        }
        int maxLengthDefault = defaults & 0x10;
        if (maxLengthDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(maxLength) ? 16384 : 8192;
        }
        // Callbacks are checked with changedInstance, which compares by identity. A new lambda
        // object passed on each composition therefore counts as changed even if it behaves the
        // same way.
        int onClearDefault = defaults & 0x20;
        Function0 onClearValue;
        if (onClearDefault != 0) {
            dirty |= 0x30000;
            onClearValue = onClear;
        } else if ((0x30000 & changed) == 0) {
            onClearValue = onClear;
            dirty |= restartComposer.changedInstance(onClear) ? 131072 : 65536;
        } else {
            onClearValue = onClear;
        }
        int onActionDefault = defaults & 0x40;
        if (onActionDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(onAction) ? 1048576 : 524288;
        }
        // Bit 0x80 only marks the onValueChange slot as 6. No replacement value is ever computed
        // for it.
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onValueChange) ? 8388608 : 4194304;
        }
        int onDismissDefault = defaults & 0x100;
        if (onDismissDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(onDismiss) ? 67108864 : 33554432;
        }
        String text2;
        String hint2;
        String label2;
        Function0 onDismiss2;
        String helper2;
        Function0 onAction2;
        // The mask 0x2492493 keeps bit 0 plus the lowest bit of each of the nine slots. Values 2
        // and 6 set that bit, but 4 does not. The result equals 0x2492492 (38347922) only when no
        // argument reported a change and bit 0 is clear. For example, all nine slots at 2 give
        // exactly 0x2492492, but a single slot at 4 breaks the match.
        if ((dirty & 0x2492493) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            text2 = text;
            hint2 = hint;
            label2 = label;
            onDismiss2 = onDismiss;
            helper2 = helperValue;
            onAction2 = onAction;
        } else {
            // startDefaults and endDefaults bracket the evaluation of defaults. This lets the
            // composer report later, through getDefaultsInvalid, whether the defaults must be
            // computed again.
            restartComposer.startDefaults();
            Function0 onActionValue;
            // The restart lambda passes changed | 1, and in that case the arguments already hold
            // the defaults resolved on the previous run. While those defaults stay valid, the
            // arguments are used as given, and only helper's slot is cleared if helper was
            // defaulted.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                hint2 = hint;
                onActionValue = onAction;
                onDismiss2 = onDismiss;
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                text2 = text;
                label2 = label;
            } else {
                if (textDefault != 0) {
                    text2 = null;
                } else {
                    text2 = text;
                }
                // An omitted hint and an omitted label both become "", and an omitted text becomes
                // null.
                label2 = "";
                hint2 = hintDefault != 0 ? "" : hint;
                if (labelDefault == 0) {
                    label2 = label;
                }
                if ((defaults & 8) != 0) {
                    // An omitted helper becomes the mihaa_confirm string resource, read during
                    // this composition.
                    helperValue = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_confirm,
                            restartComposer, 0);
                    dirty &= ~0x1c00;
                }
                // For example, defaults = 0x30 gives maxLength 15 and turns onClear into
                // LazyFactoryDispatcher(20). All other arguments keep their passed values.
                maxLength = maxLengthDefault != 0 ? 15 : maxLength;
                // Each omitted callback becomes a LazyFactoryDispatcher with its own id: 20 for
                // onClear, 21 for onAction and 22 for onDismiss.
                onClearValue = onClearDefault != 0 ? new LazyFactoryDispatcher(20) : onClearValue;
                onActionValue = onActionDefault != 0 ? new LazyFactoryDispatcher(21) : onAction;
                if (onDismissDefault != 0) {
                    onDismiss2 = new LazyFactoryDispatcher(22);
                } else {
                    onDismiss2 = onDismiss;
                }
            }
            restartComposer.endDefaults();
            // The first two flags keep their declared defaults (true); only the third is set to
            // false.
            DialogProperties properties = new DialogProperties(true, true, false);
            // Arguments reach the InputFieldContent constructor in this order. hint becomes the
            // field value and helper becomes the button label. onClear becomes the button action,
            // text becomes the title, onAction becomes the close-icon action, and label becomes
            // the placeholder.
            InputFieldContent content;
            content = new InputFieldContent(hint2, maxLength, onValueChange, helper2 = helperValue, onClearValue, text2,
                    onAction2 = onActionValue, label2);
            // onDismiss2 is passed as the dismiss request. dirty >> 24 & 0xe moves onDismiss's
            // slot (bits 25 to 27) into the Dialog's first slot. The 0x1b0 puts the 6 pattern into
            // its second and third slots, for properties and content.
            AndroidDialog_androidKt.Dialog(onDismiss2, properties,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1270652021, true, content, restartComposer, 54),
                    restartComposer, dirty >> 24 & 0xe | 0x1b0, 0);
        }
        // A null scope means nothing will restart this call, so no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // These effectively final copies freeze the values used on this run. A later restart
            // then passes them back together with changed | 1.
            String finalText = text2;
            String finalHint = hint2;
            String finalLabel = label2;
            String finalHelper = helper2;
            int finalMaxLength = maxLength;
            Function0 finalOnClear = onClearValue;
            Function0 finalOnAction = onAction2;
            Function0 finalOnDismiss = onDismiss2;
            scope.updateScope((restarted, force) -> MihaaInputField$lambda$1(finalText, finalHint, finalLabel,
                    finalHelper, finalMaxLength, finalOnClear, finalOnAction, onValueChange, finalOnDismiss, changed,
                    defaults, restarted, (int) force));
        }
    }

    private static final Unit MihaaInputField$lambda$0() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    /**
     * Called when the composer restarts this scope. It reruns MihaaInputField with the original
     * defaults mask and with changed | 1 passed through updateChangedFlags, which sends the run
     * down the branch that reuses the already resolved arguments.
     */
    private static final Unit MihaaInputField$lambda$1(String text, String hint, String label, String helper,
            int maxLength, Function0 onClear, Function0 onAction, Function1 onValueChange, Function0 onDismiss,
            int changed, int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
        MihaaInputField(text, hint, label, helper, maxLength, onClear, onAction, onValueChange, onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing but return Unit; defaultOnClear hands this lambda out.
     */
    private static final Unit MihaaInputField$lambda$3() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit MihaaInputField$lambda$4() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    /**
     * Only content is required. An omitted title becomes null, which hides it. Omitted cancel and
     * confirm labels become the mihaa_cancel and mihaa_confirm string resources. Omitted callbacks
     * become LazyFactoryDispatcher objects 16, 17 and 18. A label passed explicitly as null hides
     * its button.
     */
    public static final void MihaaConfirmDialog(String content, String title, String cancelText, String confirmText,
            Function0<Unit> onCancel, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // content has no default and is read in the dialog body, so a null value throws here.
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(648582398);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(content) ? 4 : 2) | changed;
        }
        int titleDefault = defaults & 2;
        String title2;
        if (titleDefault != 0) {
            dirty |= 0x30;
            title2 = title;
        } else if ((changed & 0x30) == 0) {
            title2 = title;
            dirty |= restartComposer.changed(title) ? 32 : 16;
        } else {
            title2 = title;
        }
        // cancelText and confirmText follow the same scheme as helper in MihaaInputField. When
        // omitted, their slots are marked "unchanged" (128 and 1024), and the defaults block
        // clears those slots once the resource is read.
        String cancelText2;
        if ((changed & 0x180) == 0) {
            int cancelFlag;
            if ((defaults & 4) == 0) {
                cancelText2 = cancelText;
                if (restartComposer.changed(cancelText)) {
                    cancelFlag = 256;
                } else {
                    cancelFlag = 128;
                }
            } else {
                cancelText2 = cancelText;
                cancelFlag = 128;
            }
            dirty |= cancelFlag;
        } else {
            cancelText2 = cancelText;
        }
        String confirmText2;
        if ((changed & 0xc00) == 0) {
            int confirmFlag;
            if ((defaults & 8) == 0) {
                confirmText2 = confirmText;
                if (restartComposer.changed(confirmText)) {
                    confirmFlag = 2048;
                } else {
                    confirmFlag = 1024;
                }
            } else {
                confirmText2 = confirmText;
                confirmFlag = 1024;
            }
            dirty |= confirmFlag;
        } else {
            confirmText2 = confirmText;
        }
        int onCancelDefault = defaults & 0x10;
        Function0 onCancel2;
        if (onCancelDefault != 0) {
            dirty |= 0x6000;
            onCancel2 = onCancel;
        } else if ((changed & 0x6000) == 0) {
            onCancel2 = onCancel;
            dirty |= restartComposer.changedInstance(onCancel) ? 16384 : 8192;
        } else {
            onCancel2 = onCancel;
        }
        int onConfirmDefault = defaults & 0x20;
        Function0 onConfirm2;
        if (onConfirmDefault != 0) {
            dirty |= 0x30000;
            onConfirm2 = onConfirm;
        } else if ((0x30000 & changed) == 0) {
            onConfirm2 = onConfirm;
            dirty |= restartComposer.changedInstance(onConfirm) ? 131072 : 65536;
        } else {
            onConfirm2 = onConfirm;
        }
        int onDismissDefault = defaults & 0x40;
        Function0 onDismiss2;
        if (onDismissDefault != 0) {
            dirty |= 0x180000;
            onDismiss2 = onDismiss;
        } else if ((0x180000 & changed) == 0) {
            onDismiss2 = onDismiss;
            dirty |= restartComposer.changedInstance(onDismiss) ? 1048576 : 524288;
        } else {
            onDismiss2 = onDismiss;
        }
        // The mask 0x92493 keeps bit 0 and the lowest bit of each of the seven slots. 599186
        // (0x92492) is that mask with bit 0 cleared, so the call skips only when no argument
        // reported 4 and the call is not a restart.
        if ((0x92493 & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a restart whose defaults are still valid, the labels already hold their resource
            // strings, so only their slots are cleared.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (titleDefault != 0) {
                    title2 = null;
                }
                if ((defaults & 4) != 0) {
                    cancelText2 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_cancel,
                            restartComposer, 0);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    confirmText2 = StringResources_androidKt.stringResource(org.nown.ciefq.R.string.mihaa_confirm,
                            restartComposer, 0);
                    dirty &= ~0x1c00;
                }
                if (onCancelDefault != 0) {
                    onCancel2 = new LazyFactoryDispatcher(16);
                }
                if (onConfirmDefault != 0) {
                    onConfirm2 = new LazyFactoryDispatcher(17);
                }
                if (onDismissDefault != 0) {
                    onDismiss2 = new LazyFactoryDispatcher(18);
                }
            }
            restartComposer.endDefaults();
            // These copies are what the anonymous body captures. Reassigning the originals after
            // this point would not reach the dialog content.
            String shownTitle = title2;
            String shownCancel = cancelText2;
            String shownConfirm = confirmText2;
            Function0 cancelAction = onCancel2;
            Function0 confirmAction = onConfirm2;
            // Same dialog properties as in MihaaInputField. dirty >> 18 & 0xe moves onDismiss's
            // slot (bits 19 to 21) into the Dialog's first slot.
            AndroidDialog_androidKt.Dialog(onDismiss2, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-531589689, true, new Function2() {
                // Builds a column 310 dp wide with a rounded background. It holds the optional
                // title, the content text, and a row with up to two buttons.
                public final void invoke(Composer groupComposer, int groupChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    if ((groupChanged & 3) == 2 && groupComposer.getSkipping()) {
                        groupComposer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(
                                ComposeJava.width(companion, Dimens.dp(310)), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        androidx.compose.ui.Modifier background = ComposeJava.background(sized,
                                ComposeJava.surfaceContainerHigh(theme.getColorScheme(groupComposer, 0)), theme.getShapes(groupComposer, 0).getLarge());
                        // The same 30 dp is used above and below, while the horizontal padding
                        // comes from DialogDimens.
                        float verticalPadding = 30;
                        float top = Dimens.dp(verticalPadding);
                        float bottom = Dimens.dp(verticalPadding);
                        androidx.compose.ui.Modifier padded = ComposeJava.padding(background,
                                DialogDimens.horizontalPadding(), top, DialogDimens.horizontalPadding(), bottom);
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Horizontal horizontal = alignment.getCenterHorizontally();
                        Arrangement arrangement = Arrangement.INSTANCE;
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontal,
                                groupComposer, 48);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
                        CompositionLocalMap columnLocals = groupComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt
                                .materializeModifier(groupComposer, padded);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> columnFactory = node.getConstructor();
                        // The node can only be built under an Applier, so any other applier stops
                        // here through invalidApplier.
                        if (!(groupComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        // A node is created on first insertion and reused on later compositions.
                        // Both paths leave the node open until the matching endNode.
                        groupComposer.startReusableNode();
                        if (groupComposer.getInserting()) {
                            groupComposer.createNode(columnFactory);
                        } else {
                            groupComposer.useNode();
                        }
                        Composer columnUpdater = groupComposer;
                        Function2 columnKeyHashSetter = MathUtils.applyMeasurePolicyAndLocals(node, columnUpdater,
                                columnPolicy, columnUpdater, columnLocals);
                        // The composite key hash is written only on insertion or when it differs
                        // from the remembered one, which avoids a write on every recomposition.
                        if (columnUpdater.getInserting()
                                || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            MathUtils.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash,
                                    columnKeyHashSetter);
                        }
                        ComposeJava.set(columnUpdater, columnModifier, node.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                        // The title is optional, so it has its own replace group. Showing or
                        // hiding the title therefore leaves the slots of the text and buttons
                        // below in place.
                        groupComposer.startReplaceGroup(231954238);
                        String titleText = shownTitle;
                        if (titleText != null) {
                            androidx.compose.ui.Modifier titleModifier = ComposeJava.padding(
                                    companion, 0.0F, 0.0F, 0.0F, Dimens.dp(7), 7, null);
                            TextStyle titleStyle = theme.getTypography(groupComposer, 0).getTitleLarge();
                            FontWeight titleWeight = FontWeight.Companion.getBold();
                            ComposeJava.Text(titleText, titleModifier, ComposeJava.onSurface(theme.getColorScheme(groupComposer, 0)), 0L, null,
                                    titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                                    groupComposer, 196656, 0, 65496);
                        }
                        groupComposer.endReplaceGroup();
                        TextStyle contentStyle = theme.getTypography(groupComposer, 0).getBodyLarge();
                        long contentColor = ComposeJava.onSurface(theme.getColorScheme(groupComposer, 0));
                        // The message text always shows, in bodyLarge with the onSurface color.
                        ComposeJava.Text(content, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, contentStyle, groupComposer, 0, 0, 65530);
                        float rowTop = Dimens.dp(20);
                        // The button row is full width, with the dialog's horizontal padding and a
                        // 20 dp gap above it.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                                ComposeJava.padding(companion,
                                        DialogDimens.horizontalPadding(), rowTop, DialogDimens.horizontalPadding(),
                                        0.0F, 8, null), 1.0f);
                        // Buttons are centered in the row. With both present, each takes weight 1
                        // and so half the remaining width.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), alignment.getTop(),
                                groupComposer, 6);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(groupComposer, 0);
                        CompositionLocalMap rowLocals = groupComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt
                                .materializeModifier(groupComposer, rowModifier);
                        Function0<ComposeUiNode> rowFactory = node.getConstructor();
                        if (!(groupComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        groupComposer.startReusableNode();
                        if (groupComposer.getInserting()) {
                            groupComposer.createNode(rowFactory);
                        } else {
                            groupComposer.useNode();
                        }
                        Composer rowUpdater = groupComposer;
                        Function2 rowKeyHashSetter = MathUtils.applyMeasurePolicyAndLocals(node, rowUpdater,
                                rowPolicy, rowUpdater, rowLocals);
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            MathUtils.applyCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, rowKeyHashSetter);
                        }
                        ComposeJava.set(rowUpdater, rowMaterialized, node.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        // Each optional piece of the row has its own replace group with a distinct
                        // key. Toggling one of them leaves the slots of the others in place.
                        groupComposer.startReplaceGroup(-1072647922);
                        String cancelLabel = shownCancel;
                        if (cancelLabel != null) {
                            DialogButtons.secondaryButton(cancelLabel, ComposeJava.height(
                                    rowScope.weight(companion, 1.0F, true), Dimens.dp(44)), 0L, null, cancelAction,
                                    groupComposer, 0, 12);
                        }
                        groupComposer.endReplaceGroup();
                        groupComposer.startReplaceGroup(-1072638057);
                        String confirmLabel = shownConfirm;
                        // The 9 dp spacer appears only when both buttons show. With only one
                        // label, that button fills the row alone.
                        if (cancelLabel != null && confirmLabel != null) {
                            SpacerKt.Spacer(ComposeJava.height(
                                    ComposeJava.width(companion, Dimens.dp(9)), Dimens.dp(1)),
                                    groupComposer, 6);
                        }
                        groupComposer.endReplaceGroup();
                        groupComposer.startReplaceGroup(-1072629562);
                        if (confirmLabel != null) {
                            DialogButtons.primaryButton(confirmLabel, ComposeJava.height(
                                    rowScope.weight(companion, 1.0F, true), Dimens.dp(44)), 0L, null, 0L, confirmAction,
                                    groupComposer, 0, 28);
                        }
                        groupComposer.endReplaceGroup();
                        // The first endNode closes the row and the second closes the column, the
                        // reverse of the order they were opened.
                        groupComposer.endNode();
                        groupComposer.endNode();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty >> 18 & 0xe | 0x1b0, 0);
        }
        // Final copies captured by the restart lambda, so a restart sees the values resolved on
        // this run.
        String finalConfirm = confirmText2;
        Function0 finalOnCancel = onCancel2;
        Function0 finalOnConfirm = onConfirm2;
        Function0 finalOnDismiss = onDismiss2;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            String finalTitle = title2;
            String finalCancel = cancelText2;
            // The restart lambda reruns MihaaConfirmDialog with the same content and defaults
            // mask. MihaaConfirmDialog$lambda$3 adds bit 0 to changed.
            scope.updateScope((restarted, force) -> MihaaConfirmDialog$lambda$3(content, finalTitle, finalCancel,
                    finalConfirm, finalOnCancel, finalOnConfirm, finalOnDismiss, changed, defaults, restarted,
                    (int) force));
        }
    }

    private static final Unit MihaaConfirmDialog$lambda$0() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit MihaaConfirmDialog$lambda$5() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit MihaaConfirmDialog$lambda$6() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit MihaaConfirmDialog$lambda$3(String content, String title, String cancelText,
            String confirmText, Function0 onCancel, Function0 onConfirm, Function0 onDismiss, int changed,
            int defaults, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(content, "$content");
        MihaaConfirmDialog(content, title, cancelText, confirmText, onCancel, onConfirm, onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Takes no arguments. It draws unless changed is 0 and the composer allows skipping.
     */
    public static final void MihaaPreview(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer restartComposer = composer.startRestartGroup(35233434);
        if (changed != 0 || !restartComposer.getSkipping()) {
            // The flag value 438 is 6 | 0x30 | 0x180, the 6 pattern in each of the first three
            // slots.
            AndroidDialog_androidKt.Dialog(new LazyFactoryDispatcher(19), new DialogProperties(true, true, false),
                    ComposableSingletons$ConfirmDialogsKt.INSTANCE.getPreviewDialogContent(), restartComposer, 438, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Registers a RecomposeLambda built from changed and the tag 3, so the composer can
            // rerun this call when the scope is invalidated.
            scope.updateScope(new RecomposeLambda(changed, 3));
        }
    }

    private static final Unit MihaaPreview$lambda$0() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Unit.INSTANCE;
    }

    private static final Unit MihaaPreview$lambda$1(int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MihaaPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the outline content from ComposableSingletons$ConfirmDialogsKt inside an
     * AnimatedVisibility that is always visible. A clickable modifier that does nothing is
     * attached, so the content fades in and reacts to touch without any effect.
     */
    public static final void ClickableOutline(Composer composer, int changed) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Composer restartComposer = composer.startRestartGroup(-2068811305);
        if (changed != 0 || !restartComposer.getSkipping()) {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            AnimatedVisibilityKt.AnimatedVisibility(true, companion.then(androidx.compose.ui.ComposedModifierKt.composed(
                    companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new Function3() {
                public final androidx.compose.ui.Modifier invoke(androidx.compose.ui.Modifier modifier,
                        Composer groupComposer, int groupChanged) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // This follows the same remember-once pattern as ComposedClickModifier. The
                    // interaction source is created on the first pass and reused on later ones.
                    Object remembered = ComposeOutlines.startComposed(modifier, "$this$composed", groupComposer,
                            777935203, 453290944);
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        groupComposer.updateRememberedValue(remembered);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
                    groupComposer.endReplaceGroup();
                    // The click runs NoOpAction, so tapping triggers only the clickable's own
                    // handling.
                    NoOpAction onClick = new NoOpAction();
                    androidx.compose.ui.Modifier clickable = ComposeJava.clickable(modifier,
                            interactionSource, null, true, (String) null, (Role) null, onClick);
                    groupComposer.endReplaceGroup();
                    return clickable;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return invoke((androidx.compose.ui.Modifier) o, (Composer) o1, ((Number) o2).intValue());
                }
            })), androidx.compose.animation.EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0.0f), null, null,
                    ComposableSingletons$ConfirmDialogsKt.INSTANCE.getOutlineContent(), restartComposer, 196998, 24);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Registers a RecomposeLambda built from changed and the tag 2, so the composer can
            // rerun this call on invalidation.
            scope.updateScope(new RecomposeLambda(changed, 2));
        }
    }

    private static final Unit ClickableOutline$lambda$4(int changed, Composer composer, int force) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ClickableOutline(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
