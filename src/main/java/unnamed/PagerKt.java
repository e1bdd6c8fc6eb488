/*
 * Provides pager scrolling helpers and shared defaults. Animated page scrolling calls the given
 * callback with the target page. It may snap near a distant target, then animates the remaining
 * distance by feeding deltas to the scope's scrollBy. The next and previous helpers go through
 * PagerScrollState instead. Two layout calculations read the main-axis viewport from packed layout
 * info and clamp a snap position into it. rememberPagerState builds a DefaultPagerScrollState
 * through rememberSaveable and writes the latest page-count lambda into it on each composition,
 * while the static block builds the empty layout result and unit density returned by the getters.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.layout.AlignmentLine;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.foundation.pager.PagerLayoutInfo;
import kotlin.collections.MapsKt;

public final class PagerKt {

    public static final float defaultSize;

    /**
     * One empty layout result, built once and returned by getEmptyLayoutInfo. It has no pages,
     * zero sizes and counts, horizontal orientation and Start snapping. Its measure result is 0 by
     * 0 with no alignment lines, and its placeChildren places nothing.
     */
    public static final PagerLayoutResult emptyLayoutInfo;

    /**
     * Reports a density and font scale of 1; each conversion passes this object to the shared
     * converters, so they work with those factors.
     */
    public static final DefaultDensity defaultDensity;

    static {
        float size = Dimens.dp(56);
        defaultSize = size;
        emptyLayoutInfo = new PagerLayoutResult(CollectionsKt.emptyList(), 0, 0, 0, Orientation.Horizontal, 0, 0, false, 0, null, null, 0.0f, 0, false, PagerSnap.Start.INSTANCE, new MeasureResult() {

            public final Map<AlignmentLine, Integer> alignmentLines = MapsKt.emptyMap();

            @Override
            public void placeChildren() {
            }

            @Override
            public final Function1 getRulers() {
                return TransformFactory.createNoopTransform(this);
            }

            @Override
            public Map<AlignmentLine, Integer> getAlignmentLines() {
                return this.alignmentLines;
            }

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public int getWidth() {
                return 0;
            }
        }, false, null, null, CoroutineScopes.createScope(EmptyContext.INSTANCE), 393216, null);
        defaultDensity = new DefaultDensity();
    }

    /**
     * Hands every argument unchanged to animateScrollToPage and returns its result, which is the
     * suspension marker while the animation is suspended.
     */
    public static final Object scrollToPage(PageScrollScope scrollScope, int page, float offset, ValueMapper valueMapper, Function2 function2, Continuation continuation2) {
        return animateScrollToPage(scrollScope, page, offset, valueMapper, function2, continuation2);
    }

    public static final long access$getPageOffset(PagerLayoutResult layoutResult, int page) {
        return calculatePageOffset(layoutResult, page);
    }

    public static final DefaultDensity getDefaultDensity() {
        return defaultDensity;
    }

    /**
     * function2 runs with the scope and the target page before any position is read; the animated
     * distance is the distance to page plus offset.
     */
    private static final Object animateScrollToPage(final PageScrollScope scrollScope, final int page, final float offset, ValueMapper<Float> valueMapper, Function2<? super ScrollingScope, ? super Integer, Unit> function2, Continuation<? super Unit> continuation2) {
        function2.invoke(scrollScope, Boxing.boxInt(page));
        final boolean forward = page > scrollScope.getFirstVisibleItemIndex();
        int visibleCount = (scrollScope.getLastVisibleItemIndex() - scrollScope.getFirstVisibleItemIndex()) + 1;
        // Jump close to the target first when it is far outside the visible range
        if (((forward && page > scrollScope.getLastVisibleItemIndex()) || (!forward && page < scrollScope.getFirstVisibleItemIndex())) && Math.abs(page - scrollScope.getFirstVisibleItemIndex()) >= 3) {
            // Snaps to visibleCount pages short of the target without moving the first page the
            // wrong way. Example: first 0, last 2 and page 10 give visibleCount 3; the target lies
            // past the last page and 10 away, so it snaps to max(7, 0) = 7. Going back from first
            // 20 to page 2 snaps to min(5, 20) = 5. Targets fewer than 3 pages from the first
            // visible page are never snapped.
            scrollScope.snapToItem(forward ? RangesKt.coerceAtLeast(page - visibleCount, scrollScope.getFirstVisibleItemIndex()) : RangesKt.coerceAtMost(page + visibleCount, scrollScope.getFirstVisibleItemIndex()), 0);
        }
        // Measured after any snap, so it covers only the remaining way.
        float distance = PageScrollScopes.distanceTo$default(scrollScope, page, 0, 2, null) + offset;
        final FloatHolder offsetRef = new FloatHolder();
        final class ScrollAnimation extends Lambda implements Function2 {
            public ScrollAnimation() {
                super(2);
            }

            /**
             * Each frame requests the gap between the animated value and what scrollBy has
             * consumed so far, and adds only what it reports consumed, so any shortfall is
             * requested again next frame. Example: value 50 with 30 consumed asks for 20; if 15 is
             * consumed the total becomes 45, and value 60 then asks for 15. The velocity is
             * ignored.
             */
            public final void step(float value, float velocity) {
                FloatHolder ref = offsetRef;
                float consumed = scrollScope.scrollBy(value - ref.value);
                ref.value += consumed;
            }

            @Override
            public Object invoke(Object value, Object velocity) {
                step(((Number) value).floatValue(), ((Number) velocity).floatValue());
                return Unit.INSTANCE;
            }
        }
        Object result = Animations.animate$default(0.0f, distance, 0.0f, valueMapper, new ScrollAnimation(), continuation2, 4, null);
        return result == CoroutineUtils3.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    /**
     * Scrolls forward one page only when a next page exists; on the last page, or with no pages,
     * it returns Unit at once.
     */
    public static final Object scrollToNextPage(PagerScrollState pagerState, Continuation<? super Unit> continuation2) {
        if (pagerState.getCurrentPage() + 1 < pagerState.getPageCount()) {
            Object result = PagerScrollState.animateScrollToPage$default(pagerState, pagerState.getCurrentPage() + 1, 0.0f, null, continuation2, 6, null);
            if (result == CoroutineUtils3.getCoroutineSuspended()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Scrolls back one page only from page 1 onward; on page 0 it returns Unit at once.
     */
    public static final Object scrollToPreviousPage(PagerScrollState pagerState, Continuation<? super Unit> continuation2) {
        if (pagerState.getCurrentPage() - 1 >= 0) {
            Object result = PagerScrollState.animateScrollToPage$default(pagerState, pagerState.getCurrentPage() - 1, 0.0f, null, continuation2, 6, null);
            if (result == CoroutineUtils3.getCoroutineSuspended()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the largest scroll offset: the content length minus the stretch of viewport after the
     * last page's snap point, never below 0. Example: 3 pages of 100 with spacing 10 and no
     * padding give 3 * 110 - 10 = 320; a viewport of 100 with the last page snapping at 0 gives
     * 320 - 100 = 220.
     */
    public static final long getPageScrollOffset(PagerLayoutInfo layoutInfo, int pageCount) {
        int spacing = layoutInfo.getPageSpacing();
        // Spacing is added per page and one is taken back, since it falls only between pages; the
        // long multiply keeps large page counts from overflowing int.
        long contentSize = (long) pageCount * (layoutInfo.getPageSize() + spacing) + layoutInfo.getBeforeContentPadding() + layoutInfo.getAfterContentPadding() - layoutInfo.getPageSpacing();
        // The packed viewport size keeps the horizontal extent in the upper 32 bits and the
        // vertical extent in the lower 32, so orientation picks the main-axis half.
        int viewportSize = (int) (layoutInfo.getOrientation() == Orientation.Horizontal ? layoutInfo.getViewportSize() >> 32 : layoutInfo.getViewportSize() & 4294967295L);
        return RangesKt.coerceAtLeast(contentSize - (viewportSize - RangesKt.coerceIn(layoutInfo.getSnapPosition().position(viewportSize, layoutInfo.getPageSize(), layoutInfo.getBeforeContentPadding(), layoutInfo.getAfterContentPadding(), pageCount - 1, pageCount), 0, viewportSize)), 0L);
    }

    /**
     * Asks the snap position for index 0 with page as the count, over the main-axis viewport as in
     * getPageScrollOffset, and clamps it into 0..viewport.
     */
    private static final long calculatePageOffset(PagerLayoutResult layoutResult, int page) {
        int viewportSize = (int) (layoutResult.getOrientation() == Orientation.Horizontal ? layoutResult.getViewportSize() >> 32 : layoutResult.getViewportSize() & 4294967295L);
        return RangesKt.coerceIn(layoutResult.getSnapPosition().position(viewportSize, layoutResult.getPageSize(), layoutResult.getBeforeContentPadding(), layoutResult.getAfterContentPadding(), 0, page), 0, viewportSize);
    }

    public static final float getDefaultSize() {
        return defaultSize;
    }

    public static final PagerLayoutResult getEmptyLayoutInfo() {
        return emptyLayoutInfo;
    }

    /**
     * Bits 1 and 2 of defaultFlags reset initialPage and initialOffset to 0. changedFlags holds
     * one bit group per argument under masks 14, 112 and 896. Unless a group already settles it,
     * composer.changed is asked, and the pattern 4, 32 or 256 under mask 6, 48 or 384 counts as
     * changed outright.
     */
    public static final PagerScrollState rememberPagerState(int initialPage, float initialOffset, Function0<Integer> pageCount, Composer composer, int changedFlags, int defaultFlags) {
        if ((defaultFlags & 1) != 0) {
            initialPage = 0;
        }
        if ((defaultFlags & 2) != 0) {
            initialOffset = 0.0f;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1210768637, changedFlags, -1, "androidx.compose.foundation.pager.rememberPagerState (PagerState.kt:87)");
        }
        Object[] inputs = new Object[0];
        Saver saver = DefaultPagerScrollState.Companion.getSaver();
        boolean pageChanged = (((changedFlags & 14) ^ 6) > 4 && composer.changed(initialPage)) || (changedFlags & 6) == 4;
        boolean offsetChanged = (((changedFlags & 112) ^ 48) > 32 && composer.changed(initialOffset)) || (changedFlags & 48) == 32;
        boolean countChanged = (((changedFlags & 896) ^ 384) > 256 && composer.changed(pageCount)) || (changedFlags & 384) == 256;
        Object rememberedValue = composer.rememberedValue();
        // The initializer lambda is rebuilt and remembered when any argument changed or the slot
        // is empty, so it captures the current page, offset and pageCount.
        if (pageChanged || offsetChanged || countChanged || rememberedValue == Composer.Companion.getEmpty()) {
            final int page = initialPage;
            final float offset = initialOffset;
            final class PagerStateInitializer extends Lambda<DefaultPagerScrollState> implements Function0<DefaultPagerScrollState> {
                public PagerStateInitializer() {
                    super(0);
                }

                @Override
                public final DefaultPagerScrollState invoke() {
                    return new DefaultPagerScrollState(page, offset, pageCount);
                }
            }
            rememberedValue = new PagerStateInitializer();
            composer.updateRememberedValue(rememberedValue);
        }
        DefaultPagerScrollState pagerState = (DefaultPagerScrollState) SaveableRemember.rememberSaveable(inputs, saver, null, (Function0) rememberedValue, composer, 0, 4);
        // Runs on every composition, so a kept or restored state reads the latest pageCount
        // lambda.
        pagerState.getPageCountState().setValue(pageCount);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return pagerState;
    }

    public static final class DefaultDensity implements DensityScope {
        @Override
        public float getFontScale() {
            return 1.0f;
        }

        @Override
        public final float toPx(float value) {
            return UnitConvertersKt.toPx(this, value);
        }

        @Override
        public final long pxToSp(float value) {
            return FontSizeConverter.pxToSp(this, value);
        }

        @Override
        public final long toDpSize(long value) {
            return UnitConvertersKt.toDpSize(this, value);
        }

        @Override
        public final int roundToPx(float value) {
            return UnitConvertersKt.roundToPx(this, value);
        }

        @Override
        public float getDensity() {
            return 1.0f;
        }

        @Override
        public final float spToPx(long value) {
            return FontSizeConverter.spToPx(this, value);
        }

        @Override
        public final long toSize(long value) {
            return UnitConvertersKt.toSize(this, value);
        }

        @Override
        public final float toPx(long value) {
            return UnitConvertersKt.toPx(this, value);
        }

        @Override
        public final long toSp(float value) {
            return UnitConvertersKt.toSp(this, value);
        }

        @Override
        public final float toDp(int value) {
            return UnitConvertersKt.toDp(this, value);
        }

        @Override
        public final float toDp(float value) {
            return UnitConvertersKt.toDp(this, value);
        }
    }
}
