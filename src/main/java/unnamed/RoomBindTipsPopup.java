/*
 * Builds a popup that shows the bind-to-country tips layout with no animation style; touches
 * outside don't dismiss it, and its tips text is set from a string resource at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.nown.ciefq.R;
import kotlin.jvm.internal.Intrinsics;

public final class RoomBindTipsPopup extends BasePopupWindow {
    public RoomBindTipsPopup(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(LayoutInflater.from(context).inflate(R.layout.mihaa_pop_bind_to_country_tips, null));
        setAnimationStyle(0);
        setOutsideDismiss(false);
        TextView textView = (TextView) getContentView().findViewById(R.id.mihaa_tvTips);
        textView.setText(ResourceStrings.getString(R.string.mihaa_bind_to_country_tips0));
    }
}
