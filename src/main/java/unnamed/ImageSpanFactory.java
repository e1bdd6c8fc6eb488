package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * Builds a one-character text that shows an image in place of the character, drawn at width x
 * height. The source is a drawable resource id or an image address; while an address loads, the
 * placeholder (a resource id or a Drawable) is shown.
 */
public final class ImageSpanFactory {
    private ImageSpanFactory() {
    }

    public static CharSequence create(Object source, int width, int height, Object placeholder) {
        return build(source, width, height, placeholder, false, false);
    }

    /**
     * As create/4, drawn mirrored when mirrored is true (right-to-left layouts).
     */
    public static SpannableString create(Object source, int width, int height, Object placeholder, boolean mirrored) {
        return build(source, width, height, placeholder, mirrored, false);
    }

    /** As create/4, typed as the Spannable the gift panel keeps. */
    public static SpannableString imageSpan(Object source, int width, int height, Object placeholder) {
        return build(source, width, height, placeholder, false, false);
    }

    /**
     * An image address drawn at width x height, cut to a circle when circle is set. The border the
     * gift panel asks for (width, color) is not drawn.
     */
    public static SpannableString urlImageSpan(Object url, int width, int height, boolean circle, Object placeholder,
                                               int borderWidth, int borderColor) {
        return build(url, width, height, placeholder, false, circle);
    }

    /**
     * The avatar at the options' size, cut to a circle when the options ask for one.
     */
    public static CharSequence avatarSpan(Object avatar, Object placeholder, DisplayOptions.Builder options) {
        DisplayOptions built = options.build();
        return build(avatar, built.overrideWidth, built.overrideHeight, placeholder, false, built.circleCrop);
    }

    private static SpannableString build(Object source, int width, int height, Object placeholder,
                                         boolean mirrored, boolean circle) {
        Context context = SnsCapaAlbumExport.requireInstance();
        Drawable shown = source instanceof Integer ? ContextCompat.getDrawable(context, (Integer) source) : toDrawable(context, placeholder);
        DrawableWrapperCompat drawable = new DrawableWrapperCompat(shown != null ? shown : new ColorDrawable(Color.TRANSPARENT)) {
            @Override
            public void draw(@NonNull Canvas canvas) {
                if (!mirrored) {
                    super.draw(canvas);
                    return;
                }
                Rect bounds = getBounds();
                int saved = canvas.save();
                canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY());
                super.draw(canvas);
                canvas.restoreToCount(saved);
            }
        };
        drawable.setBounds(0, 0, width, height);
        if (source != null && !(source instanceof Integer)) {
            RequestBuilder<Drawable> request = Glide.with(context).load(source);
            if (circle) {
                request = request.circleCrop();
            }
            request.into(new CustomTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(drawable.getBounds());
                    drawable.setDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable cleared) {
                }
            });
        }
        SpannableString text = new SpannableString(" ");
        text.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * A one-character text that carries the given span, built for the drawable resource.
     */
    public static CharSequence create(int drawableRes, Object span) {
        SpannableString text = new SpannableString(" ");
        text.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static Drawable toDrawable(Context context, Object placeholder) {
        if (placeholder instanceof Drawable) {
            return (Drawable) placeholder;
        }
        return placeholder instanceof Integer ? ContextCompat.getDrawable(context, (Integer) placeholder) : null;
    }
}
