/*
 * Stable value object holding one URL string as a text annotation callback, compared and hashed by
 * that string alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;


@StableValue
public final class UrlAnnotation implements TextContent.Callback {
    public final String url;

    public UrlAnnotation(String str) {
        this.url = str;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAnnotation)) {
            return false;
        }
        // Intrinsics.areEqual treats two null urls as equal.
        if (!Intrinsics.areEqual(this.url, ((UrlAnnotation) obj).url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Requires a non-null url; equal urls give equal hashes, as equals requires.
        return this.url.hashCode();
    }

    public String toString() {
        // Produces text such as UrlAnnotation(url=abc).
        return HashUtils2.appendAndClose(new StringBuilder("UrlAnnotation(url="), this.url, ')');
    }
}
