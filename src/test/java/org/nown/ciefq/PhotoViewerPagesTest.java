package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.dete.talent.NovelNetUtilActivity;
import unnamed.AlbumItem;

/** J40: the full-screen photo viewer opens on the tapped photo of the album and counts pages as the user swipes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = HiddenColors.class)
public class PhotoViewerPagesTest {
  @Test
  public void opensOnTheGivenPhotoAndCountsPages() {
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

    assertEquals(1, viewer.pager.getCurrentItem());
    TextView title = viewer.getToolbar().findViewById(R.id.mihaa_toolbar_title);
    assertEquals("2/3", title.getText().toString());
    viewer.pager.setCurrentItem(2);
    shadowOf(Looper.getMainLooper()).idle();
    title = viewer.getToolbar().findViewById(R.id.mihaa_toolbar_title);
    assertEquals("3/3", title.getText().toString());
  }
}
