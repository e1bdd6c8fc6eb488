package org.nown.ciefq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import unnamed.CacheUtils;
import unnamed.MediaFile;
import unnamed.MomentFragment;
import unnamed.UserSession;

/** J53: a moment published with a picture reaches the moments feed with that one picture: the bytes sent, not a path. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentPublishedPictureTest {
  @After
  public void signOut() throws Exception {
    StandInState.<java.util.List<?>>held("published").clear(); // later tests' feeds list the data file's moments
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void publishedPictureReachesTheFeed() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AppCompatActivity feedPage = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ArrayList<MediaFile> picked = new ArrayList<>();
    picked.add(new MediaFile(picture.getPath())); // as the feed's publish cell hands its first picture
    LiveAnchorEndReasonConstActivity.start(feedPage, picked, null);
    ActivityController<LiveAnchorEndReasonConstActivity> publisher = Robolectric.buildActivity(
        LiveAnchorEndReasonConstActivity.class, shadowOf(feedPage).getNextStartedActivity()).setup();
    ((EditText) publisher.get().findViewById(R.id.mihaa_et_moment_text)).setText("ceo sea picture");
    publisher.get().findViewById(R.id.mihaa_btn_moment_publish).performClick();
    Idle.expect(publisher.get()::isFinishing);
    Idle.close(publisher); // it listens to the shared NetworkManager until then

    ActivityController<TimonDelegateActivity> main = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    main.get().tabBar.getTabAt(1).performClick();
    MomentFragment moments = (MomentFragment) main.get().getSupportFragmentManager().findFragmentByTag("moments");
    Idle.expect(() -> MomentPublishTest.listed(moments, "ceo sea picture") != null);
    java.util.List<String> photos = MomentPublishTest.listed(moments, "ceo sea picture").getPhotos();
    Idle.close(main);
    assertNotNull("the moment came without pictures", photos);
    assertEquals(1, photos.size());
    assertTrue(photos.get(0), photos.get(0).startsWith("data:image/"));
    // the publisher sends the picture's compressed copy, which it writes under the picture's name
    byte[] sent = Files.readAllBytes(new File(CacheUtils.getThumbDir(), picture.getName()).toPath());
    assertArrayEquals(sent, Base64.getDecoder().decode(photos.get(0).substring(photos.get(0).indexOf(',') + 1)));
  }
}
