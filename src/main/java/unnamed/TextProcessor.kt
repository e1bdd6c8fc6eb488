package unnamed

import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Prepares a typed secret for sending: it is URL-encoded in the given charset (UTF-8 when the
 * runtime knows no charset of that name).
 */
object TextProcessor {

    @JvmStatic
    fun process(text: String, charsetName: String): String {
        val charset = runCatching { Charset.forName(charsetName) }.getOrDefault(Charsets.UTF_8)
        return URLEncoder.encode(text, charset.name())
    }
}
