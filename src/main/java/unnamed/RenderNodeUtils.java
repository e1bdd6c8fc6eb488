/*
 * Static one-line forwarders to android.graphics.RenderNode setters, plus two
 * Paint.getTextRunCursor helpers and a Window status-bar switch. Each method passes its arguments
 * straight through, so callers get the platform's behavior. RenderNode and
 * Window.setStatusBarContrastEnforced need API level 29, so these methods must only be reached on
 * such devices.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public final class RenderNodeUtils {
  public static void setClipToOutline(RenderNode node, boolean clipToOutline) {
    node.setClipToOutline(clipToOutline);
  }

  public static void setSpotShadowColor(RenderNode node, int spotShadowColor) {
    node.setSpotShadowColor(spotShadowColor);
  }

  public static void setRotationZ(RenderNode node, float rotationZ) {
    node.setRotationZ(rotationZ);
  }

  public static void setRotationY(RenderNode node, float rotationY) {
    node.setRotationY(rotationY);
  }

  public static void setRotationX(RenderNode node, float rotationX) {
    node.setRotationX(rotationX);
  }

  public static void setAlpha(RenderNode node, float alpha) {
    node.setAlpha(alpha);
  }

  public static void setClipToBounds(RenderNode node, boolean clipToBounds) {
    node.setClipToBounds(clipToBounds);
  }

  public static void setCameraDistance(RenderNode node, float cameraDistance) {
    node.setCameraDistance(cameraDistance);
  }

  public static void setOutline(RenderNode node, Outline outline) {
    node.setOutline(outline);
  }

  public static void setPivotX(RenderNode node, float pivotX) {
    node.setPivotX(pivotX);
  }

  public static void setPivotY(RenderNode node, float pivotY) {
    node.setPivotY(pivotY);
  }

  // Cursor option 2 is Paint.CURSOR_BEFORE
  public static int getTextRunCursorBefore(TextPaint paint, CharSequence text, int contextEnd, int offset) {
    // The context always starts at 0 and isRtl is false, so the text is treated as a left-to-right
    // run over [0, contextEnd). offset must lie within that range, and the platform returns -1
    // when there is no valid cursor position.
    return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
  }

  // Cursor option 0 is Paint.CURSOR_AFTER
  public static int getTextRunCursorAfter(TextPaint paint, CharSequence text, int contextEnd, int offset) {
    return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
  }

  public static void enableCompositingLayer(RenderNode node) {
    // A null paint asks for a layer with default compositing. The disable variant below passes
    // false with the same null paint.
    node.setUseCompositingLayer(true, null);
  }

  public static void disableCompositingLayer(RenderNode node) {
    node.setUseCompositingLayer(false, null);
  }

  public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
    // The boolean returned by RenderNode.setPosition is dropped, so callers cannot tell whether
    // the position changed.
    node.setPosition(left, top, right, bottom);
  }

  public static void disableStatusBarContrastEnforced(Window window) {
    // With false, the system stops adding its contrast scrim behind a transparent status bar.
    window.setStatusBarContrastEnforced(false);
  }

  public static void enableOverlappingRendering(RenderNode node) {
    // This tells the renderer the content may overlap itself, so alpha below 1 may be applied
    // through an offscreen buffer.
    node.setHasOverlappingRendering(true);
  }

  public static void disableOverlappingRendering(RenderNode node) {
    node.setHasOverlappingRendering(false);
  }

  public static void setTranslationY(RenderNode node, float translationY) {
    node.setTranslationY(translationY);
  }

  public static void setScaleX(RenderNode node, float scaleX) {
    node.setScaleX(scaleX);
  }

  public static void resetPivot(RenderNode node) {
    // This clears any explicit pivot, so the pivot falls back to the center of the node's bounds.
    node.resetPivot();
  }
}
