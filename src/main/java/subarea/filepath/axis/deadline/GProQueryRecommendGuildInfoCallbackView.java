/*
 * A transparent loading overlay whose frame animation comes from the icon's background. Views are
 * built in the one-argument constructor, or in onFinishInflate when created from XML. The
 * two-argument constructor alone builds nothing. show and hide switch visibility together with the
 * animation. showMessage switches to a dark background and shows a text line.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

public class GProQueryRecommendGuildInfoCallbackView extends RelativeLayout implements View.OnClickListener {
    public ImageView loadingIcon;
    public TextView loadingText;
    public View loadingLayout;
    public AnimationDrawable loadingAnim;

    public GProQueryRecommendGuildInfoCallbackView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(getContext().getColor(R.color.mihaa_transparent));
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_loading_dialog, this);
        loadingLayout = findViewById(R.id.mihaa_loading_layout);
        loadingLayout.setBackgroundColor(getContext().getColor(R.color.mihaa_transparent));
        loadingIcon = findViewById(R.id.mihaa_loading_iv);
        loadingText = findViewById(R.id.mihaa_loading_tv);
        // The icon's background in the layout must be an AnimationDrawable, or this cast throws.
        loadingAnim = (AnimationDrawable) loadingIcon.getBackground();
        // Registering a listener makes the overlay clickable, so touches on it are consumed even
        // though onClick is empty.
        setOnClickListener(this);
    }

    public void resetState() {
    }

    public void show() {
        setVisibility(VISIBLE);
        // Skipping start when already running keeps a repeated show from restarting the frames.
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    public void hide() {
        setVisibility(GONE);
        // Tolerates a view whose views were never built, such as one made with the two-argument
        // constructor outside inflation.
        if (loadingAnim != null) {
            loadingAnim.stop();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Forces left-to-right layout before the children are inflated on the XML path.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        initViews();
    }

    public GProQueryRecommendGuildInfoCallbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {

    }

    public void showMessage(String message) {
        // Does not change visibility or the animation; it only switches the background and reveals
        // the text.
        loadingLayout.setBackgroundResource(R.drawable.mihaa_shape_loading_bg_black);
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(message);
    }
}
