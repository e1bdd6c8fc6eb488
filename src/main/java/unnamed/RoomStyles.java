package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

/** Applies the style of a room row: its background colour; an empty style keeps the layout's own. */
public final class RoomStyles {
    private RoomStyles() {
    }

    public static void applyTo(View view, String style) {
        if (!TextUtils.isEmpty(style)) {
            view.setBackgroundColor(Color.parseColor(style));
        }
    }
}
