package subarea.filepath.axis.deadline.hugging.toprk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.RouteRecord;

/**
 * The full-screen gift animation view (GiftOverlayController). Stand-in renderer: it shows the gift's thumbnail and
 * reports start and end to the play listener; it draws no animation frames.
 */
public class AUGToStringView extends ImageView {
    private PlayListener playListener;

    public AUGToStringView(Context context) {
        super(context);
    }

    public AUGToStringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in plays each animation once, whatever the mode. */
    public void setPlayMode(int mode) {
    }

    public void setPlayListener(PlayListener listener) {
        playListener = listener;
    }

    /** Shows the record's thumbnail, reports the start, and the end on the next frame. */
    public void play(RouteRecord record) {
        post(() -> {
            setImageBitmap(record.thumbnail);
            if (playListener != null) {
                playListener.onStart(this);
                playListener.onEnd(this);
            }
        });
    }

    public void stop() {
        setImageBitmap(null);
    }

    public interface PlayListener {
        void onStart(AUGToStringView view);

        void onEnd(AUGToStringView view);
    }
}
