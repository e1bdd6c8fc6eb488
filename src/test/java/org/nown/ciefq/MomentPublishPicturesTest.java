package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import unnamed.MediaFile;

/** J53: the publisher opened with a picture (as the feed's publish cell hands its first one) shows it, then the cell that adds more. */
@RunWith(RobolectricTestRunner.class)
public class MomentPublishPicturesTest {
  @Test
  public void showsThePictureHandedInAndTheAddCell() {
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ArrayList<MediaFile> picked = new ArrayList<>();
    picked.add(new MediaFile("http://127.0.0.1/sea.png"));
    LiveAnchorEndReasonConstActivity.start(feed, picked, null);
    ActivityController<LiveAnchorEndReasonConstActivity> publisher =
        Robolectric.buildActivity(LiveAnchorEndReasonConstActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
    RecyclerView pictures = Views.recycler(publisher.get().getWindow().getDecorView());
    pictures.measure(0, 0);
    pictures.layout(0, 0, 1000, 300);
    assertEquals(2, pictures.getAdapter().getItemCount());
    assertEquals("the picture, which can be taken out", View.VISIBLE,
        pictures.getChildAt(0).findViewById(R.id.mihaa_ivDelete).getVisibility());
    assertEquals("the add cell", View.GONE, pictures.getChildAt(1).findViewById(R.id.mihaa_ivDelete).getVisibility());
    Idle.close(publisher); // it listens to the shared NetworkManager until then
  }
}
