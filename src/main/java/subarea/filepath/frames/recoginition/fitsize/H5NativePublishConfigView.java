/*
 * An image view that sets auto-mirroring on each drawable it shows. The flag defaults to
 * UserBadgeUtils.isRtlLayout(), can be overridden by the first RtlMirroreImageView attribute, and
 * is fixed at construction. Each of the three image setters reapplies it to the current drawable.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import org.nown.ciefq.R;
import unnamed.UserBadgeUtils;

public final class H5NativePublishConfigView extends AppCompatImageView {

    /**
     * Fixed at construction and passed to setAutoMirrored for each drawable.
     */
    public final boolean mirrored;

    @Override
    public void setImageDrawable(Drawable drawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setImageDrawable(drawable);

        if (drawable != null) {
            drawable.setAutoMirrored(this.mirrored);
        }
    }

    /**
     * Reads back whatever drawable super produced, so the flag is applied however the resource is
     * loaded; setImageURI does the same.
     */
    @Override
    public void setImageResource(int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setImageResource(resId);

        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            drawable.setAutoMirrored(this.mirrored);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setImageURI(uri);

        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            drawable.setAutoMirrored(this.mirrored);
        }
    }

    public H5NativePublishConfigView(Context context) {
        this(context, null, 0);
    }

    public H5NativePublishConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * If super(...) sets an image from XML, the overrides run while mirrored still holds false, so
     * the drawable is flagged again below once the final value is known.
     */
    public H5NativePublishConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean mirrored = UserBadgeUtils.isRtlLayout();
        // Uses defStyleAttr and no default style resource; index 0 must match the attribute order
        // in that declaration.
        TypedArray typedArray =
            this.getContext().obtainStyledAttributes(attrs, R.styleable.RtlMirroreImageView, defStyleAttr, 0);

        mirrored = typedArray.getBoolean(0, mirrored);

        typedArray.recycle();

        this.mirrored = mirrored;
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            drawable.setAutoMirrored(this.mirrored);
        }
    }

}
