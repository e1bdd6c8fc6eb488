package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.github.chrisbanes.photoview.PhotoView;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.NovelNetUtilActivity;
import unnamed.AlbumItem;
import unnamed.ImageDetailFragment;

/**
 * J40: the full-screen photo viewer opens on the tapped photo of the album and counts pages as the user swipes; its
 * picture zooms with a double tap, and a single tap reaches the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = HiddenColors.class)
public class PhotoViewerPagesTest {
  @Test
  public void opensOnTheGivenPhotoAndCountsPages() {
    NovelNetUtilActivity viewer = openOnTheSecondOfThree();

    assertEquals(1, viewer.pager.getCurrentItem());
    TextView title = viewer.getToolbar().findViewById(R.id.mihaa_toolbar_title);
    assertEquals("2/3", title.getText().toString());
    viewer.pager.setCurrentItem(2);
    shadowOf(Looper.getMainLooper()).idle();
    title = viewer.getToolbar().findViewById(R.id.mihaa_toolbar_title);
    assertEquals("3/3", title.getText().toString());
  }

  @Test
  public void aDoubleTapZoomsThePictureASecondBringsItBackAndASingleTapReachesTheViewer() throws InterruptedException {
    NovelNetUtilActivity viewer = openOnTheSecondOfThree();
    PhotoView photo = ((ImageDetailFragment) viewer.pagerAdapter.getItem(1)).photoView;
    assertNotNull("no picture shown", photo.getDrawable());
    Request load = new DrawableImageViewTarget(photo).getRequest();
    Idle.expect(() -> load == null || !load.isRunning()); // the load's end sets the picture again, which fits it anew
    float fitted = scaleOf(photo);

    doubleTap(photo);
    assertTrue("not zoomed", scaleOf(photo) > fitted * 1.5f);
    doubleTap(photo);
    assertEquals(fitted, scaleOf(photo), 0.001f);

    tap(photo, SystemClock.uptimeMillis());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a single tap is known once no second one comes
    assertEquals(View.INVISIBLE, viewer.getToolbar().getVisibility()); // the viewer's click hides its bar
  }

  private static float scaleOf(PhotoView photo) {
    float[] values = new float[9];
    photo.getImageMatrix().getValues(values);
    return values[Matrix.MSCALE_X];
  }

  private static void doubleTap(PhotoView photo) {
    long now = SystemClock.uptimeMillis();
    tap(photo, now);
    tap(photo, now + 100);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static void tap(PhotoView photo, long at) {
    float x = photo.getWidth() / 3f, y = photo.getHeight() / 3f;
    photo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
    photo.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, x, y, 0));
  }

  private static NovelNetUtilActivity openOnTheSecondOfThree() {
    SnsCapaAlbumExport.counter = 1; // opened from the profile's album, which is started
    ArrayList<AlbumItem> album = new ArrayList<>();
    for (String url : new String[] {"a.png", "b.png", "c.png"}) {
      AlbumItem item = new AlbumItem();
      item.url = "file:///" + url;
      album.add(item);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelNetUtilActivity.class)
        .putExtra(NovelNetUtilActivity.EXTRA_IMAGES, album).putExtra(NovelNetUtilActivity.EXTRA_INDEX, 1);
    NovelNetUtilActivity viewer = Robolectric.buildActivity(NovelNetUtilActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return viewer;
  }
}
