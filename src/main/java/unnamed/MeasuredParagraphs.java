/*
 * Splits a TextContent into paragraph ranges, builds one paragraph through ParagraphFactory for
 * each range, and stores each paragraph with its start and end offsets. A paragraph keeps its own
 * settings unless its alignment is the default, in which case the alignment of the FontContext's
 * overall settings is used. As a ScaleProvider it reports the largest scaleX and scaleY among its
 * paragraphs, each computed on first read and then cached, and it is enabled when any paragraph
 * is. The lazy values read paragraphs, which the constructor assigns last, but they only run on
 * first access, after construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import androidx.compose.ui.text.font.FontFamily;

public final class MeasuredParagraphs implements ScaleProvider {
    public final TextContent layout;
    /**
     * Largest scaleX among the paragraphs, computed once and returned by getScaleX.
     */
    public final Lazy maxAscent$delegate;
    /**
     * Largest scaleY among the paragraphs, computed once and returned by getScaleY.
     */
    public final Lazy maxDescent$delegate;
    /**
     * One ParagraphInfo per paragraph range, in range order; elements are cast to ParagraphInfo
     * when read.
     */
    public final ArrayList paragraphs;
    /**
     * Span ranges over the whole text; each paragraph gets only the slice that falls inside its
     * own range.
     */
    public final List<TextContent.LayoutRange<SpanStyle2>> spans;

    public MeasuredParagraphs(TextContent layout, FontContext fontContext, List<TextContent.LayoutRange<SpanStyle2>> list, DensityScope density, FontFamily.Resolver resultKey) {
        this.layout = layout;
        this.spans = list;
        // NONE mode takes no lock, so the cached value is only guarded when the first read happens
        // on a single thread.
        this.maxAscent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Float>() {
            @Override
            public final Float invoke() {
                Object next2;
                // Runs on first getValue, by which time the constructor has assigned paragraphs.
                Iterator it = MeasuredParagraphs.this.getParagraphs().iterator();
                // With no paragraphs next2 stays null, and the result falls back to 0.
                if (!it.hasNext()) {
                    next2 = null;
                } else {
                    next2 = it.next();
                    float scaleX = ((ParagraphInfo) next2).getScaleProvider().getScaleX();
                    while (it.hasNext()) {
                        Object next3 = it.next();
                        float scaleX2 = ((ParagraphInfo) next3).getScaleProvider().getScaleX();
                        // A strict less-than keeps the first of equal maxima: for scales 1.0, 1.5
                        // and 1.5 the second paragraph is chosen and 1.5 is returned.
                        if (Float.compare(scaleX, scaleX2) < 0) {
                            next2 = next3;
                            scaleX = scaleX2;
                        }
                    }
                }
                ParagraphInfo paragraphInfo = (ParagraphInfo) next2;
                ScaleProvider scaleProvider;
                // Gives 0 when there is no paragraph or the chosen one has no scale provider.
                if (paragraphInfo == null || (scaleProvider = paragraphInfo.getScaleProvider()) == null) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(scaleProvider.getScaleX());
            }
        });
        // The same maximum search as above, done on scaleY.
        this.maxDescent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Float>() {
            @Override
            public final Float invoke() {
                Object next2;
                Iterator it = MeasuredParagraphs.this.getParagraphs().iterator();
                if (!it.hasNext()) {
                    next2 = null;
                } else {
                    next2 = it.next();
                    float scaleY = ((ParagraphInfo) next2).getScaleProvider().getScaleY();
                    while (it.hasNext()) {
                        Object next3 = it.next();
                        float scaleY2 = ((ParagraphInfo) next3).getScaleProvider().getScaleY();
                        if (Float.compare(scaleY, scaleY2) < 0) {
                            next2 = next3;
                            scaleY = scaleY2;
                        }
                    }
                }
                ParagraphInfo paragraphInfo = (ParagraphInfo) next2;
                ScaleProvider scaleProvider;
                if (paragraphInfo == null || (scaleProvider = paragraphInfo.getScaleProvider()) == null) {
                    return Float.valueOf(0.0f);
                }
                return Float.valueOf(scaleProvider.getScaleY());
            }
        });
        // These overall settings both drive the paragraph split and supply the fallback alignment.
        ParagraphSettings textStyle = fontContext.getParagraphSettings();
        // Each range's item holds that paragraph's own settings.
        List<TextContent.LayoutRange<ParagraphSettings>> c = ParagraphUtils.paragraphRanges(layout, textStyle);
        // Sized up front to the range count, since exactly one entry is added per range.
        ArrayList paragraphs = new ArrayList(c.size());
        int size = c.size();
        for (int i = 0; i < size; i++) {
            TextContent.LayoutRange<ParagraphSettings> item = c.get(i);
            // Cuts this paragraph's text and style ranges out of the full content.
            TextContent paragraphText = ParagraphUtils.substring(layout, item.getStart(), item.getEnd());
            // For example, a paragraph with default alignment inside text whose overall settings
            // are centered gets a centered copy.
            ParagraphSettings paragraphStyle = resolveSpanStyle(this, item.getItem(), textStyle);
            // The factory gets the font context merged with the paragraph settings, the density,
            // the font resolver and only the spans sliced to this paragraph's start and end.
            List styleRanges = paragraphText.getStyleRanges();
            // a paragraph without style ranges gets an empty list
            ParagraphInfo paragraphInfo = new ParagraphInfo(ParagraphFactory.create(paragraphText.getText(), fontContext.merge(paragraphStyle), styleRanges == null ? CollectionsKt.emptyList() : styleRanges, density, resultKey, AnnotatedTextUtils.sliceRanges(getSpans(), item.getStart(), item.getEnd())), item.getStart(), item.getEnd());
            paragraphs.add(paragraphInfo);
        }
        // Assigned last; the lazy fields above depend on it but do not run until they are read.
        this.paragraphs = paragraphs;
    }

    /**
     * Static bridge that lets the constructor reach the private merge.
     */
    public static final ParagraphSettings resolveSpanStyle(MeasuredParagraphs measuredParagraphs, ParagraphSettings textStyle, ParagraphSettings textStyle2) {
        return measuredParagraphs.mergeSpanStyle(textStyle, textStyle2);
    }

    /**
     * Non-default alignment wins outright; otherwise the result is a copy of textStyle with only
     * its alignment taken from textStyle2.
     */
    private final ParagraphSettings mergeSpanStyle(ParagraphSettings textStyle, ParagraphSettings textStyle2) {
        if (!TextAlignUtils.equalsValue(textStyle.getAlign(), TextAlignUtils.TextAlign.getDefault())) {
            return textStyle;
        }
        return ParagraphSettings.copy(textStyle, 0, textStyle2.getAlign(), 0L, null, null, null, 0, 0, null, 509, null);
    }

    @Override
    public float getScaleX() {
        // The first call runs the scaleX search, and later calls return the cached value.
        return ((Number) this.maxAscent$delegate.getValue()).floatValue();
    }

    @Override
    public float getScaleY() {
        return ((Number) this.maxDescent$delegate.getValue()).floatValue();
    }

    @Override
    public boolean isEnabled() {
        // Stops at the first enabled paragraph, and an empty list gives false.
        ArrayList paragraphs = this.paragraphs;
        int size = paragraphs.size();
        boolean any = false;
        for (int i = 0; i < size; i++) {
            if (((ParagraphInfo) paragraphs.get(i)).getScaleProvider().isEnabled()) {
                any = true;
                break;
            }
        }
        return any;
    }

    public final TextContent getLayout() {
        return this.layout;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<ParagraphInfo> getParagraphs() {
        return this.paragraphs;
    }

    public final List<TextContent.LayoutRange<SpanStyle2>> getSpans() {
        return this.spans;
    }
}
