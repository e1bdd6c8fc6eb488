/*
 * Compose content for HistoryDialogFragment. On each composition that is not skipped, it reads the
 * loader's page state and passes it, with eight remembered callbacks, to
 * GiftCustomScreenKt.GiftCustomSection. Each callback is a HistoryActions or HistoryItemActions
 * object that holds the fragment and a selector. Invoking one runs a private on... handler, which
 * forwards to a static HistoryDialogFragment entry point and returns Unit. Remembering keeps the
 * same callback objects across recompositions, so the section gets stable arguments while the
 * fragment instance stays the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * The fragment whose view model and actions the content uses; each remembered callback is also
     * checked against it.
     */
    public final HistoryDialogFragment fragment;

    public ScreenContentLambda(HistoryDialogFragment historyDialogFragment) {
        this.fragment = historyDialogFragment;
    }

    /**
     * Public wrappers over the private handlers below, each returning Unit.INSTANCE so they match
     * Kotlin function types.
     */
    public static Unit showSheet(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        return onShowSheet(historyDialogFragment, item);
    }

    public static Unit showDialog(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        return onShowDialog(historyDialogFragment, item);
    }

    public static Unit openRecords(HistoryDialogFragment historyDialogFragment) {
        return onOpenRecords(historyDialogFragment);
    }

    public static Unit openLink(HistoryDialogFragment historyDialogFragment) {
        return onOpenLink(historyDialogFragment);
    }

    public static Unit addItem(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        return onAddItem(historyDialogFragment, item);
    }

    /**
     * reload forwards to onReload, which calls the loader's refresh(), not loadMore().
     */
    public static Unit reload(HistoryDialogFragment historyDialogFragment) {
        return onReload(historyDialogFragment);
    }

    public static Unit pickContacts(HistoryDialogFragment historyDialogFragment, int type) {
        return onPickContacts(historyDialogFragment, type);
    }

    public static Unit loadMore(HistoryDialogFragment historyDialogFragment) {
        return onLoadMore(historyDialogFragment);
    }

    /**
     * The loader's loadMore() loads from the first page again (reset); onReload's refresh() asks
     * for the next page.
     */
    private static final Unit onLoadMore(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.viewModelOf(historyDialogFragment).loadMore();
        return Unit.INSTANCE;
    }

    /**
     * Ends in PreviewDelegate.onPreview through HistoryDialogFragment.showItemSheet.
     */
    private static final Unit onShowSheet(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.showItemSheetFor(historyDialogFragment, item);
        return Unit.INSTANCE;
    }

    /**
     * Ends in PreviewDelegate.onCheck; no reload follows.
     */
    private static final Unit onAddItem(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.addItemFor(historyDialogFragment, item);
        return Unit.INSTANCE;
    }

    /**
     * Ends in PreviewDelegate.onOriginPreview on the fragment's child fragment manager.
     */
    private static final Unit onShowDialog(HistoryDialogFragment historyDialogFragment, GiftItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.showItemDialogFor(historyDialogFragment, item);
        return Unit.INSTANCE;
    }

    private static final Unit onReload(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.viewModelOf(historyDialogFragment).refresh();
        return Unit.INSTANCE;
    }

    /**
     * Opens the link activity with the temp-directory and scale extras.
     */
    private static final Unit onOpenLink(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.startLinkActivityFor(historyDialogFragment);
        return Unit.INSTANCE;
    }

    /**
     * Opens the records activity with no extras.
     */
    private static final Unit onOpenRecords(HistoryDialogFragment historyDialogFragment) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.startRecordsActivityFor(historyDialogFragment);
        return Unit.INSTANCE;
    }

    /**
     * Besides opening the picker, this marks the fragment to reload on its next onResume.
     */
    private static final Unit onPickContacts(HistoryDialogFragment historyDialogFragment, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HistoryDialogFragment.launchContactPickerFor(historyDialogFragment, type);
        return Unit.INSTANCE;
    }

    /**
     * Generic entry point Compose uses for setContent content. It unboxes the flags to int and
     * always returns Unit; arguments of the wrong type fail with ClassCastException.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * i carries Compose's changed bits for this call, and only its low two bits are read here.
     */
    public final void invoke(Composer composer, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // When bits 0-1 of i equal 2 and the composer is skipping, nothing is built.
        // Any other combination always rebuilds the section.
        if ((i & 3) == 2 && composer.getSkipping()) {
            // For example, i = 6 (binary 110) gives 6 & 3 = 2, so a skipping composer keeps this
            // group's previous output. i = 1 gives 1, so the section is rebuilt.
            composer.skipToGroupEnd();
        } else {
            HistoryDialogFragment historyDialogFragment = this.fragment;
            // Read on every composition that is not skipped, so a new pageState reaches the
            // section.
            GiftCardsViewModel pageState = HistoryDialogFragment.viewModelOf(historyDialogFragment).getPageState();
            // each callback is created once and reused until the fragment instance changes
            composer.startReplaceGroup(-2066908275);
            // changedInstance compares the fragment by identity with the value stored for this
            // slot, so only a different fragment object forces a new callback.
            boolean changed = composer.changedInstance(historyDialogFragment);
            Object rememberedAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty marks a slot that has never been written, as on the first composition; in that
            // case the callback is built and stored.
            if (changed || rememberedAction == companion.getEmpty()) {
                rememberedAction = new HistoryActions(historyDialogFragment, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 action = (Function0) rememberedAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066905010);
            boolean changed2 = composer.changedInstance(historyDialogFragment);
            Object rememberedSecondAction = composer.rememberedValue();
            if (changed2 || rememberedSecondAction == companion.getEmpty()) {
                rememberedSecondAction = new HistoryActions(historyDialogFragment, 2);
                composer.updateRememberedValue(rememberedSecondAction);
            }
            Function0 secondAction = (Function0) rememberedSecondAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066901819);
            boolean changed3 = composer.changedInstance(historyDialogFragment);
            Object rememberedThirdAction = composer.rememberedValue();
            if (changed3 || rememberedThirdAction == companion.getEmpty()) {
                rememberedThirdAction = new HistoryActions(historyDialogFragment, 3);
                composer.updateRememberedValue(rememberedThirdAction);
            }
            Function0 thirdAction = (Function0) rememberedThirdAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066898612);
            boolean changed4 = composer.changedInstance(historyDialogFragment);
            Object rememberedFourthAction = composer.rememberedValue();
            if (changed4 || rememberedFourthAction == companion.getEmpty()) {
                rememberedFourthAction = new HistoryActions(historyDialogFragment, 4);
                composer.updateRememberedValue(rememberedFourthAction);
            }
            Function0 fourthAction = (Function0) rememberedFourthAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066895306);
            boolean changed5 = composer.changedInstance(historyDialogFragment);
            Object rememberedItemAction = composer.rememberedValue();
            if (changed5 || rememberedItemAction == companion.getEmpty()) {
                // Item callbacks are Function1: selector 0 receives an int type, and selectors 1
                // to 3 receive a GiftItem.
                rememberedItemAction = new HistoryItemActions(historyDialogFragment, 0);
                composer.updateRememberedValue(rememberedItemAction);
            }
            Function1 itemAction = (Function1) rememberedItemAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066891791);
            boolean changed6 = composer.changedInstance(historyDialogFragment);
            Object rememberedSecondItemAction = composer.rememberedValue();
            if (changed6 || rememberedSecondItemAction == companion.getEmpty()) {
                rememberedSecondItemAction = new HistoryItemActions(historyDialogFragment, 1);
                composer.updateRememberedValue(rememberedSecondItemAction);
            }
            Function1 secondItemAction = (Function1) rememberedSecondItemAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066888497);
            boolean changed7 = composer.changedInstance(historyDialogFragment);
            Object rememberedThirdItemAction = composer.rememberedValue();
            if (changed7 || rememberedThirdItemAction == companion.getEmpty()) {
                rememberedThirdItemAction = new HistoryItemActions(historyDialogFragment, 2);
                composer.updateRememberedValue(rememberedThirdItemAction);
            }
            Function1 thirdItemAction = (Function1) rememberedThirdItemAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2066885001);
            boolean changed8 = composer.changedInstance(historyDialogFragment);
            Object rememberedFourthItemAction = composer.rememberedValue();
            if (changed8 || rememberedFourthItemAction == companion.getEmpty()) {
                rememberedFourthItemAction = new HistoryItemActions(historyDialogFragment, 3);
                composer.updateRememberedValue(rememberedFourthItemAction);
            }
            Function1 fourthItemAction = (Function1) rememberedFourthItemAction;
            composer.endReplaceGroup();
            // Arguments are positional: four Function0 values, then four Function1 values, each in
            // selector order. Swapping two arguments of the same type still compiles but wires
            // them to the wrong buttons.
            GiftCustomScreenKt.GiftCustomSection(pageState, action, secondAction, thirdAction, fourthAction, itemAction, secondItemAction, thirdItemAction, fourthItemAction, composer, 0, 0);
        }
    }


    /**
     * The section's plain callbacks, in GiftCustomSection's order: 1 refresh (onClick: onLoadMore, the loader's reset
     * load), 2 next page (onRetry: onReload, the loader's next page), 3 the
     * about icon (onDismiss: the link page), 4 the "more" link (onLongClick: the records page).
     */
    static final class HistoryActions implements Function0 {
        /**
         * Captured when the callback is remembered, so a new fragment needs a new instance, which
         * the changedInstance checks provide.
         */
        final HistoryDialogFragment fragment;
        final int selector;

        HistoryActions(HistoryDialogFragment fragment, int selector) {
            this.fragment = fragment;
            this.selector = selector;
        }

        @Override
        public Object invoke() {
            // Selector 4, and any value other than 1 to 3, opens the records page.
            switch (this.selector) {
                case 1:
                    return onLoadMore(this.fragment);
                case 2:
                    return onReload(this.fragment);
                case 3:
                    return onOpenLink(this.fragment);
                default:
                    return onOpenRecords(this.fragment);
            }
        }
    }

    /**
     * The section's item callbacks, in GiftCustomSection's order: 0 onItemSelect(type) (the contact picker), 1 the
     * preview button (showItemSheet), 2 the check button (addItem), 3 the gift image (showItemDialog, the original
     * preview).
     */
    static final class HistoryItemActions implements Function1 {
        final HistoryDialogFragment fragment;
        final int selector;

        HistoryItemActions(HistoryDialogFragment fragment, int selector) {
            this.fragment = fragment;
            this.selector = selector;
        }

        @Override
        public Object invoke(Object arg) {
            switch (this.selector) {
                case 0:
                    // Selector 0 expects a boxed number and unboxes it; passing a GiftItem here
                    // fails with ClassCastException.
                    return onPickContacts(this.fragment, ((Number) arg).intValue());
                case 1:
                    return onShowSheet(this.fragment, (GiftItem) arg);
                case 2:
                    return onAddItem(this.fragment, (GiftItem) arg);
                // Selector 3, and any value outside 0 to 2, goes to onShowDialog.
                default:
                    return onShowDialog(this.fragment, (GiftItem) arg);
            }
        }
    }
}
