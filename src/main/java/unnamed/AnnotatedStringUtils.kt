/*
 * Rebuilds an annotation range as a string range that keeps its start, end and tag; an item that
 * is not a StringAnnotation fails the cast.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.StringAnnotation

fun copyStringAnnotation(range: AnnotatedString.Range<out AnnotatedString.Annotation>): androidx.compose.ui.text.AnnotatedString.Range<String> {
    return androidx.compose.ui.text.AnnotatedString.Range((range.item as StringAnnotation).value, range.start, range.end, range.tag)
}
