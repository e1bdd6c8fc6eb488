/*
 * Holds eight Compose UI slots: one that only null-checks a list, two that draw progress
 * indicators, one that draws a centred title, and four that draw small images. Each slot is a
 * stateless nested class with one shared INSTANCE. The static block wraps each INSTANCE once in a
 * ComposableLambda, and each getter returns that wrapper typed as a Kotlin Function2 or Function3.
 * A caller invokes the returned function with a Composer and a flags int, and a Function3 slot
 * also takes a leading argument. Each invoke casts its arguments, calls the typed render method
 * and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;

import org.nown.ciefq.R;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecordHistoryCellComposables {
    /**
     * Every static field here is assigned exactly once in the static block, so all of them are
     * non-null once the class has been initialised.
     */
    public static final RecordHistoryCellComposables INSTANCE;
    public static final ComposableLambda listLambda;
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambda altPlaceholderLambda;
    public static final ComposableLambda emptyArrowLambda;
    public static final ComposableLambda titleLambda;
    /**
     * giftIconLambda holds the GiftIconPreviewComposable wrapper and giftIconPreviewLambda holds
     * the GiftIconComposable one. Both classes draw the same drawable at the same size.
     */
    public static final ComposableLambda giftIconLambda;
    public static final ComposableLambda giftIconPreviewLambda;
    public static final ComposableLambda noPassIconLambda;

    /**
     * A three-argument slot taking the list, the composer and the flags. It only passes the list
     * to Intrinsics.checkNotNullParameter and draws nothing.
     */
    public static final class HistoryListLambda implements Function3 {
        public static final HistoryListLambda INSTANCE = new HistoryListLambda();

        public HistoryListLambda() {
        }

        /**
         * Throws from checkNotNullParameter when list is null. A non-null list returns without any
         * call on the composer.
         */
        public final void handleList(List<?> list, Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(list, "it");
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // obj3 must be a boxed Number. A wrong type fails the cast, and a null obj3 fails on
            // intValue(), before handleList runs.
            handleList((List) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * A two-argument slot that draws a circular progress indicator when the flags do not let it skip.
     */
    public static final class DefaultSlotComposable implements Function2 {
        public static final DefaultSlotComposable INSTANCE = new DefaultSlotComposable();

        public DefaultSlotComposable() {
        }

        public final void renderDefault(Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Only flags whose low two bits equal 2, together with composer.getSkipping(), take the
            // composer.skipToGroupEnd() branch. For example, i = 6 qualifies (6 & 3 = 2), while i = 3 always
            // draws.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The colour is a fixed constant and is not read from a theme. AltSlotComposable
                // passes the same value.
                ComposeJava.circularProgress(androidx.compose.ui.graphics.ColorKt.Color(2164260863L), composer, 6);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The same cast rules apply as in HistoryListLambda.invoke: obj2 must be a non-null
            // Number.
            renderDefault((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Uses the same flag rule as DefaultSlotComposable. It differs only in calling linearProgress
     * instead of circularProgress with the same colour.
     */
    public static final class AltSlotComposable implements Function2 {
        public static final AltSlotComposable INSTANCE = new AltSlotComposable();

        public AltSlotComposable() {
        }

        public final void renderAlt(Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // This repeats DefaultSlotComposable's colour literal, so the colour must be
                // changed in both places to keep the two placeholders matching.
                ComposeJava.linearProgress(androidx.compose.ui.graphics.ColorKt.Color(2164260863L), composer, 6);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderAlt((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class EmptyArrowIconComposable implements Function3 {
        public static final EmptyArrowIconComposable INSTANCE = new EmptyArrowIconComposable();

        public EmptyArrowIconComposable() {
        }

        public final void renderEmptyArrow(String str, Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(str, "it");
            // Three-argument slots test mask 17 (bits 0 and 4) against 16. With i = 16 or 18 the
            // slot may take composer.skipToGroupEnd(), while i = 17 or 0 always draws.
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // For any non-null string the same image is drawn: a fixed drawable with an empty
                // content description, sized through ComposeJava.size with 16 dp.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_custom_center_empty_arrow, composer, 0), "", ComposeJava.size(androidx.compose.ui.Modifier.Companion, Dimens.dp(16)), null, null, 0.0f, null, composer, 432, 120);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderEmptyArrow((String) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class TitleTextComposable implements Function2 {
        public static final TitleTextComposable INSTANCE = new TitleTextComposable();

        public TitleTextComposable() {
        }

        public final void renderTitle(Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The title text comes from a string resource, so it follows the app's localized
                // resources and not any argument.
                String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mihaa_custom_center_title, composer, 0);
                // Passes 0 and 270 dp as the width bounds, so long titles are held to at most that
                // width.
                androidx.compose.ui.Modifier modifier = ComposeJava.requiredWidthIn(androidx.compose.ui.Modifier.Companion, 0.0f, Dimens.dp(270), 1, null);
                // The text is centre-aligned, 18 sp and medium weight, with a fixed colour. The
                // other Text parameters are passed as zero, null or false.
                ComposeJava.Text(title, modifier, 0L, 0L, null, null, null, 0L, null, ComposeJava.TEXT_ALIGN_CENTER, 0L, 0, false, 0, 0, null, ComposeJava.textStyle(androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(18), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 0L), composer, 48, 0, 65020);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderTitle((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class GiftIconPreviewComposable implements Function3 {
        public static final GiftIconPreviewComposable INSTANCE = new GiftIconPreviewComposable();

        public GiftIconPreviewComposable() {
        }

        public final void renderGiftPreview(String str, Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(str, "it");
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Draws the gift preview drawable at 11 dp. The string only has to pass the null
                // check and does not change the image.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_custom_gift_icon_preview, composer, 0), "", ComposeJava.size(androidx.compose.ui.Modifier.Companion, Dimens.dp(11)), null, null, 0.0f, null, composer, 432, 120);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderGiftPreview((String) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class GiftIconComposable implements Function3 {
        public static final GiftIconComposable INSTANCE = new GiftIconComposable();

        public GiftIconComposable() {
        }

        public final void renderGiftPreviewAlt(String str, Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(str, "it");
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // This matches renderGiftPreview exactly: the same drawable, the same 11 dp size
                // and the same trailing arguments.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_custom_gift_icon_preview, composer, 0), "", ComposeJava.size(androidx.compose.ui.Modifier.Companion, Dimens.dp(11)), null, null, 0.0f, null, composer, 432, 120);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderGiftPreviewAlt((String) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class GiftNoPassIconComposable implements Function3 {
        public static final GiftNoPassIconComposable INSTANCE = new GiftNoPassIconComposable();

        public GiftNoPassIconComposable() {
        }

        public final void renderNoPassIcon(String str, Composer composer, int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(str, "it");
            if ((i & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Uses the same size and arguments as the gift icons, with the no-pass drawable
                // instead.
                androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.mihaa_custom_gift_icon_no_pass, composer, 0), "", ComposeJava.size(androidx.compose.ui.Modifier.Companion, Dimens.dp(11)), null, null, 0.0f, null, composer, 432, 120);
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            renderNoPassIcon((String) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    static {
        // INSTANCE is set before the lambdas. Each nested class's INSTANCE is created when that
        // class is first touched on the lines below.
        INSTANCE = new RecordHistoryCellComposables();
        // Each slot passes its own integer key to ComposableLambdaKt.composableLambdaInstance, and no two keys are equal.
        listLambda = ComposableLambdaKt.composableLambdaInstance(-1256700885, false, HistoryListLambda.INSTANCE);
        placeholderLambda = ComposableLambdaKt.composableLambdaInstance(1903221045, false, DefaultSlotComposable.INSTANCE);
        altPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(2036807956, false, AltSlotComposable.INSTANCE);
        emptyArrowLambda = ComposableLambdaKt.composableLambdaInstance(-421367066, false, EmptyArrowIconComposable.INSTANCE);
        titleLambda = ComposableLambdaKt.composableLambdaInstance(1091675218, false, TitleTextComposable.INSTANCE);
        // The class wrapped here does not match the field name: giftIconLambda gets
        // GiftIconPreviewComposable and the next line gives giftIconPreviewLambda
        // GiftIconComposable.
        giftIconLambda = ComposableLambdaKt.composableLambdaInstance(35151197, false, GiftIconPreviewComposable.INSTANCE);
        giftIconPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1914677820, false, GiftIconComposable.INSTANCE);
        noPassIconLambda = ComposableLambdaKt.composableLambdaInstance(-500762853, false, GiftNoPassIconComposable.INSTANCE);
    }

    public RecordHistoryCellComposables() {
    }

    /**
     * Returns the same wrapper on every call. The cast relies on ComposableLambda also
     * implementing Kotlin's Function3, and the generic types are not checked at run time.
     */
    public final Function3<List<?>, Composer, Integer, Unit> getListLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<List<?>, Composer, Integer, Unit>) (Function3) listLambda;
    }

    /**
     * Follows the same pattern as getListLambda, typed for the two-argument slots that take only a
     * composer and flags.
     */
    public final Function2<Composer, Integer, Unit> getPlaceholderLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function2<Composer, Integer, Unit>) (Function2) placeholderLambda;
    }

    public final Function2<Composer, Integer, Unit> getAltPlaceholderLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function2<Composer, Integer, Unit>) (Function2) altPlaceholderLambda;
    }

    /**
     * The wrapper's invoke expects String, Composer and Integer. A non-String first argument fails
     * in the nested class's cast only when the slot is called.
     */
    public final Function3<String, Composer, Integer, Unit> getEmptyArrowLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<String, Composer, Integer, Unit>) (Function3) emptyArrowLambda;
    }

    public final Function2<Composer, Integer, Unit> getTitleLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function2<Composer, Integer, Unit>) (Function2) titleLambda;
    }

    public final Function3<String, Composer, Integer, Unit> getGiftIconLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<String, Composer, Integer, Unit>) (Function3) giftIconLambda;
    }

    public final Function3<String, Composer, Integer, Unit> getGiftIconPreviewLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<String, Composer, Integer, Unit>) (Function3) giftIconPreviewLambda;
    }

    public final Function3<String, Composer, Integer, Unit> getNoPassIconLambda() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function3<String, Composer, Integer, Unit>) (Function3) noPassIconLambda;
    }
}
