/*
 * Wraps another TransformationMethod, or none, and passes its output through EmojiCompat; focus
 * changes are forwarded to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * 表情变换方法
 */
public final class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    public TransformationMethod getWrapped() {
        return this.wrapped;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // Layout previews get the raw text, which skips both the wrapped method and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        CharSequence transformation = transformationMethod != null ? transformationMethod.getTransformation(charSequence, view) : charSequence;
        // EmojiCompat processes the text only once its load state is 1, the succeeded state;
        // before that, or when the result is null, the wrapped output is returned unchanged.
        return (transformation == null || androidx.emoji2.text.EmojiCompat.get().getLoadState() != 1) ? transformation : androidx.emoji2.text.EmojiCompat.get().process(transformation);
    }

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        // With no wrapped method there is nothing to notify.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
