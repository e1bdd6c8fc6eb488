package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container of GiveGoodsDialog's user list (mihaa_rl_user_list); the dialog hides it once a
 * user is picked.
 */
public class UserListLayout extends RelativeLayout {

    public UserListLayout(Context context) {
        super(context);
    }

    public UserListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
