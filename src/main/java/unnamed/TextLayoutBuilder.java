/*
 * Creates BoringLayout objects and their metrics, using the sr helpers on API 33 and later and the
 * ur helpers below it. Width arguments are checked before a layout is built.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutBuilder {
    public static final TextLayoutBuilder instance = new TextLayoutBuilder();

    private TextLayoutBuilder() {
    }

    public final boolean isPlatformBoringLayout(BoringLayout boringLayout) {
        // Below API 33 the answer is always false.
        if (Build.VERSION.SDK_INT >= 33) {
            return sr.c(boringLayout);
        }
        return false;
    }

    public final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // A negative width or ellipsized width is reported through fw1.a with a message; the build
        // call follows either way unless that call throws.
        if (!(width >= 0)) {
            fw1.a("negative width");
        }
        if (!(ellipsizedWidth >= 0)) {
            fw1.a("negative ellipsized width");
        }
        // Line spacing is fixed at multiplier 1.0 and extra 0; fallbackLineSpacing reaches only
        // the API 33 path.
        return Build.VERSION.SDK_INT >= 33 ? sr.a(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, fallbackLineSpacing, ellipsize, ellipsizedWidth) : ur.a(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth);
    }

    public final BoringLayout.Metrics createMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return Build.VERSION.SDK_INT >= 33 ? sr.b(text, paint, textDir) : ur.b(text, paint, textDir);
    }
}
