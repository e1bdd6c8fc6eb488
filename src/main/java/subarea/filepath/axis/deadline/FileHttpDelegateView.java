/*
 * Shows a family level label and an experience bar inflated from a layout resource. setFamilyLevel
 * writes the level text. setExperience writes "experience/target" and shortens the bar through its
 * end margin by the share of experience still missing.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import unnamed.Dimens2;
import unnamed.ResourceStrings;
import unnamed.UserBadgeUtils;

public class FileHttpDelegateView extends RelativeLayout {
    public TextView levelText;
    public ImageView expBar;
    public TextView expText;

    public FileHttpDelegateView(Context context) {
        this(context, null);
    }

    public FileHttpDelegateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileHttpDelegateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children directly to this view; bindViews
        // must run after inflation so findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.mihaa_family_level_view, this);
        bindViews();
    }

    private void bindViews() {
        levelText = findViewById(R.id.mihaa_tv_next_level);
        RelativeLayout progressBarLay = findViewById(R.id.mihaa_iv_lexperience_bg);
        expBar = findViewById(R.id.mihaa_iv_lexperience);
        expText = findViewById(R.id.mihaa_tv_lexperience);
    }

    public void reset() {

    }

    public float progressFor(long pg) {
        return 1.0F;
    }

    /**
     * 设置家族等级
     */
    public void setFamilyLevel(int level, int nextLevel) {
        // Only nextLevel is formatted into the string; level is not used in the text.
        levelText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_family_level), nextLevel));
    }

    /**
     * 同步当前经验值
     */
    public void setExperience(long experience, long target) {
        expText.setText(experience + "/" + target);
        // pg is the missing share of the target. Experience 30 of 120 gives 90/120 = 0.75, so the
        // end margin is 0.75 of toPx(146) and the bar fills a quarter. Experience at or above
        // target gives 0, a full bar, and also keeps a zero target from being a divisor.
        float pg = experience >= target ? 0 : (target - experience) / (float) target;
        ((RelativeLayout.LayoutParams) expBar.getLayoutParams()).setMarginEnd((int) (Dimens2.toPx(146) * pg));
    }
}
