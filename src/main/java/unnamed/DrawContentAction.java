/*
 * A shared, stateless draw callback that only draws the layout's own content; drawContentLayer
 * passes its single INSTANCE to onDrawWithContent, so nothing else is drawn.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawContentAction extends Lambda implements Function1 {
    public static final DrawContentAction INSTANCE = new DrawContentAction();

    public DrawContentAction() {
        super(1);
    }

    public final void invoke(ContentDrawScope message2) {
        message2.drawContent();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ContentDrawScope) obj);
        return Unit.INSTANCE;
    }
}
