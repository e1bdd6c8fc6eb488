package org.nown.ciefq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import unnamed.CacheUtils;
import unnamed.DynamicFeedAdapter;
import unnamed.LessonInfo;
import unnamed.MediaFile;
import unnamed.MomentFragment;
import unnamed.PhotoSelectAdapter;
import unnamed.UserSession;

/**
 * J53: a moment published with a picture from the album (the app's copy, named with no extension) reaches the moments
 * feed with that one picture, the bytes sent, not a path, and its row draws it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentPublishedPictureTest {
  private ActivityController<TimonDelegateActivity> main;

  @After
  public void signOut() throws Exception {
    if (main != null) Idle.close(main);
    StandInState.<java.util.List<?>>held("published").clear(); // later tests' feeds list the data file's moments
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void publishedPictureReachesTheFeed() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    ActivityController<LiveAnchorEndReasonConstActivity> publisher = MomentPublishPictureCellsTest.opened(); // no picture yet
    RecyclerView cells = Views.recycler(publisher.get().getWindow().getDecorView());
    PictureJob.albumPicture(publisher.get(), cells.getChildAt(0)); // the add cell
    Idle.expect(() -> cells.getAdapter().getItemCount() == 2);
    String copy = ((MediaFile) ((PhotoSelectAdapter) cells.getAdapter()).getItem(0)).path; // the app's copy, named with no extension
    ((EditText) publisher.get().findViewById(R.id.mihaa_et_moment_text)).setText("ceo sea picture");
    publisher.get().findViewById(R.id.mihaa_btn_moment_publish).performClick();
    Idle.expect(publisher.get()::isFinishing);
    Idle.close(publisher); // it listens to the shared NetworkManager until then

    main = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    main.get().tabBar.getTabAt(1).performClick();
    MomentFragment moments = (MomentFragment) main.get().getSupportFragmentManager().findFragmentByTag("moments");
    Idle.expect(() -> MomentPublishTest.listed(moments, "ceo sea picture") != null);
    LessonInfo moment = MomentPublishTest.listed(moments, "ceo sea picture");
    java.util.List<String> photos = moment.getPhotos();
    assertNotNull("the moment came without pictures", photos);
    assertEquals(1, photos.size());
    assertTrue(photos.get(0), photos.get(0).startsWith("data:image/"));
    // the publisher sends the picture's compressed copy, which it writes under the name of the app's copy
    byte[] sent = Files.readAllBytes(new File(CacheUtils.getThumbDir(), new File(copy).getName()).toPath());
    assertArrayEquals(sent, Base64.getDecoder().decode(photos.get(0).substring(photos.get(0).indexOf(',') + 1)));
    // the feed row draws it: its picture view ends with the picture, not the placeholder that stays where a load fails
    RecyclerView rows = Views.recycler(moments.getView());
    int at = moments.adapter2.getData().indexOf(moment);
    rows.scrollToPosition(at);
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView pictures = ((DynamicFeedAdapter.DynamicViewHolder) rows.findViewHolderForAdapterPosition(at)).rvPic;
    ImageView shown = pictures.getChildAt(0).findViewById(R.id.mihaa_riv_pic);
    assertTrue("the feed row shows no picture", Idle.until(() -> shown.getDrawable() != null
        && shadowOf(shown.getDrawable()).getCreatedFromResId() != R.drawable.mihaa_default_diagram_logo));
  }
}
