package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A LinearLayout that the layouts and bindings name; subclasses set their orientation. */
public class DownloadModelTransferLayout extends LinearLayout {

    public DownloadModelTransferLayout(Context context) {
        super(context);
    }

    public DownloadModelTransferLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadModelTransferLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows a small spinning progress at the end of the layout (once), as a button waits for its request. */
    public void showLoading() {
        if (findViewWithTag(ProgressBar.class) == null) {
            ProgressBar progress = new ProgressBar(getContext());
            progress.setTag(ProgressBar.class);
            progress.setIndeterminate(true);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        findViewWithTag(ProgressBar.class).setVisibility(VISIBLE);
    }
}
