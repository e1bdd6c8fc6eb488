package unnamed;

import android.widget.TextView;

/** Restyles a confirm dialog's two buttons (cancel at the start, confirm at the end) once it shows. */
public interface ButtonStyle {
    void applyStyle(TextView startView, TextView endView);
}
