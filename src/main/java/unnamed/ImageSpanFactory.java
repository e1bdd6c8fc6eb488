package unnamed;

import android.content.Context;
import android.graphics.Color;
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
        Context context = SnsCapaAlbumExport.requireInstance();
        Drawable shown = source instanceof Integer ? ContextCompat.getDrawable(context, (Integer) source) : toDrawable(context, placeholder);
        DrawableWrapperCompat drawable = new DrawableWrapperCompat(shown != null ? shown : new ColorDrawable(Color.TRANSPARENT));
        drawable.setBounds(0, 0, width, height);
        if (source != null && !(source instanceof Integer)) {
            Glide.with(context).load(source).into(new CustomTarget<Drawable>(width, height) {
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
