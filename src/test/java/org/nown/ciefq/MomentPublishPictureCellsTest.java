package org.nown.ciefq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import subarea.filepath.frames.registery.spalsh.mosss.V2TXLivePusherStatisticsActivity;
import unnamed.MediaFile;
import unnamed.PhotoSelectAdapter;

/** J53: the publisher's picture cells: the add cell picks a picture from the album, which joins the cells; a picture's delete takes it out; a tap on a picture opens its preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class) // the preview's hidden colours
public class MomentPublishPictureCellsTest {
  private ActivityController<LiveAnchorEndReasonConstActivity> publisher;

  @After
  public void close() {
    Idle.close(publisher); // it listens to the shared NetworkManager until then
  }

  @Test
  public void aPictureFromTheAddCellJoinsTheCells() throws Exception {
    RecyclerView pictures = open("http://127.0.0.1/sea.png");
    File picked = PictureJob.albumPicture(publisher.get(), pictures.getChildAt(1));
    Idle.expect(() -> pictures.getAdapter().getItemCount() == 3);
    String joined = ((MediaFile) ((PhotoSelectAdapter) pictures.getAdapter()).getItem(1)).path; // the app's copy of it
    assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(Paths.get(joined)));
  }

  @Test
  public void aDeleteTakesThePictureOut() {
    RecyclerView pictures = open("http://127.0.0.1/sea.png", "http://127.0.0.1/sky.png");
    Views.tap(pictures.getChildAt(0).findViewById(R.id.mihaa_ivDelete));
    assertEquals(2, pictures.getAdapter().getItemCount());
    assertEquals("http://127.0.0.1/sky.png", ((MediaFile) ((PhotoSelectAdapter) pictures.getAdapter()).getItem(0)).path);
  }

  @Test
  public void aTapOnAPictureOpensItsPreview() {
    RecyclerView pictures = open("http://127.0.0.1/sea.png", "http://127.0.0.1/sky.png");
    Views.tap(pictures.getChildAt(1));
    ActivityController<V2TXLivePusherStatisticsActivity> preview = Robolectric.buildActivity(
        V2TXLivePusherStatisticsActivity.class, shadowOf(publisher.get()).getNextStartedActivity()).setup();
    assertEquals(1, preview.get().pager.getCurrentItem());
    assertEquals("http://127.0.0.1/sky.png", preview.get().mediaList.get(1).path);
    Idle.close(preview);
  }

  @Test
  public void aTurnedPreviewKeepsItsPictures() {
    RecyclerView pictures = open("http://127.0.0.1/sea.png", "http://127.0.0.1/sky.png");
    Views.tap(pictures.getChildAt(1));
    ActivityController<V2TXLivePusherStatisticsActivity> preview = Robolectric.buildActivity(
        V2TXLivePusherStatisticsActivity.class, shadowOf(publisher.get()).getNextStartedActivity()).setup();
    preview.recreate(); // the device is turned
    assertFalse(preview.get().isFinishing());
    assertEquals("http://127.0.0.1/sky.png", preview.get().mediaList.get(1).path);
    Idle.close(preview);
  }

  private RecyclerView open(String... paths) {
    publisher = opened(paths);
    return Views.recycler(publisher.get().getWindow().getDecorView());
  }

  /** The publisher opened with these pictures (as the feed's publish cell hands them), its cells laid out. */
  static ActivityController<LiveAnchorEndReasonConstActivity> opened(String... paths) {
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ArrayList<MediaFile> media = new ArrayList<>();
    for (String path : paths) media.add(new MediaFile(path));
    LiveAnchorEndReasonConstActivity.start(feed, media, null);
    ActivityController<LiveAnchorEndReasonConstActivity> publisher =
        Robolectric.buildActivity(LiveAnchorEndReasonConstActivity.class, shadowOf(feed).getNextStartedActivity()).setup();
    RecyclerView pictures = Views.recycler(publisher.get().getWindow().getDecorView());
    pictures.measure(0, 0);
    pictures.layout(0, 0, 1000, 300);
    return publisher;
  }
}
