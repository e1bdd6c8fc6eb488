/*
 * Declares one hook that accepts content as a lambda taking a Compose Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 內容宿主
 */
public interface ContentHolder {
    void setContent(Function2<? super Composer, ? super Integer, Unit> content);
}
