package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The user row at the top of the medal list: the avatar, then the name over a description.
 */
public class MedalUserHeaderView extends LinearLayout {
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView descText;

    public MedalUserHeaderView(Context context) {
        this(context, null);
    }

    public MedalUserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = Dimens2.dpToPx(48f);
        avatarImage = new ImageView(context);
        addView(avatarImage, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameText = new TextView(context);
        descText = new TextView(context);
        texts.addView(nameText);
        texts.addView(descText);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMarginStart(Dimens2.dpToPx(8f));
        addView(texts, textParams);
    }

    /** Loads the avatar at url, cut to a circle. */
    public void setAvatar(String url) {
        Glide.with(this).load(url).circleCrop().into(avatarImage);
    }

    public void setUserInfo(CharSequence name, CharSequence description) {
        nameText.setText(name);
        descText.setText(description);
    }
}
