package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** GiftCustomPopup's lazy content: kind 0 inflates its binding. */
public final class PopupContentFactory implements Function0 {
    public final Context context;
    public final int kind;

    public PopupContentFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return GiftCustomPopup.createBinding(context);
    }
}
