package org.nown.ciefq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's decor view into a PNG under target/screenshots/, and prints a view tree. */
final class Screenshots {
  private Screenshots() {}

  static File save(Activity activity, String name) throws IOException {
    View decor = activity.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
    dir.mkdirs();
    File out = new File(dir, name + ".png");
    // compressed into memory: Robolectric's native Bitmap can't compress into a file stream
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.PNG, 100, bytes);
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bytes.writeTo(fos);
    }
    return out;
  }

  /** One line a view: class, id name and text, indented by depth; only views that are shown. */
  static String tree(View view) {
    StringBuilder sb = new StringBuilder();
    append(sb, view, 0);
    return sb.toString();
  }

  private static void append(StringBuilder sb, View view, int depth) {
    if (view.getVisibility() != View.VISIBLE) return;
    sb.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException ignored) {
        sb.append(" #").append(view.getId());
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      sb.append(" \"").append(((TextView) view).getText()).append('"');
    }
    sb.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) append(sb, group.getChildAt(i), depth + 1);
    }
  }
}
