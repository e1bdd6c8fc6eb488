/*
 * Builds one set of display options at construction. They center-crop images to the shared size
 * and use the same drawable as placeholder, error and loading image. getDisplayOptions returns
 * that one final instance on every call.
 */
package unnamed;

import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImageOptionsHolder {
    public final DisplayOptions displayOptions;

    public final DisplayOptions getDisplayOptions() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return displayOptions;
    }

    public ImageOptionsHolder() {
        displayOptions = new DisplayOptions.Builder()
                .imageSize(Dimens2.imageSize)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .placeholderImage(R.drawable.mihaa_default_diagram_logo)
                .errorImage(R.drawable.mihaa_default_diagram_logo)
                .loadingImage(R.drawable.mihaa_default_diagram_logo)
                .build();
    }
}
