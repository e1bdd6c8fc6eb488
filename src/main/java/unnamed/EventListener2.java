/*
 * Callback interface whose one method receives a Compose ContentDrawScope.
 */
package unnamed;

import androidx.annotation.Keep;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * 回调
 */

@Keep
public interface EventListener2 {

    void onEvent(ContentDrawScope message);
}
