package org.nown.ciefq;

import static org.junit.Assert.assertSame;

import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.envolope.lbus.OneCirclePageCell;

/** J77: the image target that reports a download's progress stands over the image view it loads into. */
@RunWith(RobolectricTestRunner.class)
public class ProgressImageTargetTest {
  @Test
  public void theTargetHoldsItsImageView() {
    ImageView image = new ImageView(RuntimeEnvironment.getApplication());
    assertSame(image, new OneCirclePageCell(image) {}.getView());
  }
}
