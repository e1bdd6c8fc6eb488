/*
 * Converts a Compose AnnotatedString into an Android SpannableString by turning its span styles,
 * TTS annotations, URL annotations and link annotations into platform spans over the same
 * character ranges. buildSpannable copies the text once and then layers spans onto that one
 * SpannableString in a fixed order: styles, then TTS, then URLs, then links. It calls applyStyle
 * once per style range. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range edge
 * does not pick up the span. URL and clickable spans come from the URLSpanCache the caller passes
 * in.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.InternalTextApi
import androidx.compose.ui.text.platform.URLSpanCache

object AnnotatedStringBuilder {

     /**
      * Adds platform spans for one style over the range [start, end). Color, font size, locale and
      * background are always passed to SpanApplier, whatever their values. Weight/style, family,
      * decoration and the geometric transform add a span only when they are set.
      */
     private fun applyStyle(
                string: SpannableString,
                style: SpanStyle,
                start: Int,
                end: Int,
                density: Density,
                fontFamilyResolver: FontFamily.Resolver
        ) {
        style.color.let { color -> SpanApplier.setColor(string, color, start, end) }

        SpanApplier.setFontSize(string, style.fontSize, density, start, end)

        if (style.fontWeight != null || style.fontStyle != null) {
            // A missing weight or style falls back to Normal, so a style that sets only
            // FontWeight.Bold still gets one StyleSpan, resolved with FontStyle.Normal.
            string.setSpan(
                    StyleSpan(TypefaceStyleResolver.resolve(style.fontWeight ?: FontWeight.Normal, style.fontStyle ?: FontStyle.Normal)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (style.fontFamily != null) {
            // Generic families become a TypefaceSpan by family name. Other families are resolved
            // to a Typeface only on API 28 (P) and above, and below that no family span is added.
            if (style.fontFamily is GenericFontFamily) {
                string.setSpan(TypefaceSpan((style.fontFamily as GenericFontFamily).name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Font synthesis defaults to All when the style leaves it unset, and the
                // resolver's value is cast to Typeface.
                string.setSpan(
                        TypefaceSpanFactory.create(fontFamilyResolver.resolve(style.fontFamily, fontSynthesis = style.fontSynthesis ?: FontSynthesis.All).value as Typeface),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (style.textDecoration != null) {
            // Underline and LineThrough are checked separately, so a combined decoration adds both
            // an UnderlineSpan and a StrikethroughSpan over the same range.
            if (style.textDecoration!!.contains(TextDecoration.Underline)) {
                string.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (style.textDecoration!!.contains(TextDecoration.LineThrough)) {
                string.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Only scaleX of the transform is carried over into a span.
        style.textGeometricTransform?.let { transform ->
            string.setSpan(ScaleXSpan(transform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        SpanApplier.setLocale(string, style.localeList, start, end)

        SpanApplier.setBackground(string, style.background, start, end)
    }

    @OptIn(InternalTextApi::class, ExperimentalTextApi::class)
    fun buildSpannable(
            content: AnnotatedString,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            spanFactory: URLSpanCache
    ): SpannableString {
        val string = SpannableString(content.text)

        // The font family is cleared before each call, so the family branch of applyStyle never
        // runs for styles passed in from here.
        content.spanStyles?.fastForEach {
            applyStyle(
                    string,
                    // styles are applied without their font family
                    it.item.copy(fontFamily = null),
                    it.start,
                    it.end,
                    density,
                    fontFamilyResolver
            )
        }

        content.getTtsAnnotations(0, content.length).fastForEach {
            string.setSpan(
                    TtsSpanFactory.create(it.item),
                    it.start,
                    it.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        content.getUrlAnnotations(0, content.length).fastForEach {
            string.setSpan(
                    spanFactory.toURLSpan(it.item),
                    it.start,
                    it.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A zero-length range such as (5, 5) is skipped, so no span is set for it.
        content.getLinkAnnotations(0, content.length).fastForEach {
            if (it.start == it.end) {
                return@fastForEach
            }

            // Url links without an interaction listener get a link span built from the range
            // retyped to Url; any other annotation goes to annotationSpan.
            if (it.item is LinkAnnotation.Url && it.item.linkInteractionListener == null) {
                // toUrlRange rewraps the range with its item typed as Url, because toURLSpan takes
                // a Url range.
                string.setSpan(
                        spanFactory.toURLSpan(it.toUrlRange()),
                        it.start,
                        it.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                string.setSpan(
                        spanFactory.toClickableSpan(it),
                        it.start,
                        it.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return string
    }

     /**
      * The cast throws ClassCastException unless the item is a LinkAnnotation.Url, so callers must
      * check the type first, as buildSpannable does.
      */
     private fun AnnotatedString.Range<LinkAnnotation>.toUrlRange() =
        AnnotatedString.Range(item as LinkAnnotation.Url, start, end)
}
