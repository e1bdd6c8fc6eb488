/*
 * Text span that paints characters with a shader built from a ShaderSource, at a fixed alpha. The
 * size is kept in Compose snapshot state and the shader is a derived state read from it, so after
 * setSize the next updateDrawState gets a shader built for the new size. While the size stays the
 * same, the derived value is reused.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ShaderTextSpan extends CharacterStyle implements UpdateAppearance {
   public final ShaderSource brush;
   public final float alpha;
   public final MutableState sizeState;
   public final State<android.graphics.Shader> shaderState;

   public ShaderTextSpan(ShaderSource brush, float alpha) {
      this.brush = brush;
      this.alpha = alpha;
      // Structural equality means that setting a size equal to the current one does not invalidate
      // the derived shader.
      this.sizeState = SnapshotStateKt.mutableStateOf(Vec2Packer.box(Vec2Packer.Companion.getUnspecified()), SnapshotStateKt.structuralEqualityPolicy());
      this.shaderState = SnapshotStateKt.derivedStateOf(new ShaderProvider());
   }

   public final ShaderSource getBrush() {
      return this.brush;
   }

   public final long getSize() {
      return ((Vec2Packer)this.sizeState.getValue()).unbox();
   }

   public final void setSize(long size) {
      this.sizeState.setValue(Vec2Packer.box(size));
   }

   @Override
   public void updateDrawState(TextPaint textPaint) {
      TextPaintUtils.setAlpha(textPaint, this.alpha);
      // When ShaderProvider yields null, setShader(null) removes any shader from the paint, and
      // the text draws in the paint's plain color.
      textPaint.setShader(this.shaderState.getValue());
   }

   // Builds the shader for the current size; 0x7FC000007FC00000 packs two NaN halves
   final class ShaderProvider extends Lambda<Shader> implements Function0<Shader> {
      ShaderProvider() {
         super(0);
      }

      @Override
      public final Shader invoke() {
         // Yields null when the size equals the packed constant or Vec2Packer reports it empty;
         // otherwise the brush builds a shader sized to it.
         return ShaderTextSpan.this.getSize() != 9205357640488583168L && !Vec2Packer.isEmpty(ShaderTextSpan.this.getSize()) ? ShaderTextSpan.this.getBrush().createShader(ShaderTextSpan.this.getSize()) : null;
      }
   }
}
