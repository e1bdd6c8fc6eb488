package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import unnamed.LessonInfo;

/**
 * J52: a moment's photo page plays its author's avatar frame (the frame url the feed row shows) on the author's avatar
 * as it opens; its download button loads the photo and saves it, telling the user it is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentPhotoDownloadTest {
  @Test
  public void thePagePlaysTheAuthorsFrameAndDownloadSavesThePhoto() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the moments feed
    File photo = new File(feed.getCacheDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    LessonInfo moment = new Gson().fromJson("{\"DgQGWg8dKAhcAgQA=\":\"frame.svga\"}", LessonInfo.class); // as the feed's answer parses
    moment.setUserId(100002);
    moment.setPhotos(new ArrayList<>(List.of(photo.getAbsolutePath())));
    TLSModalHostViewInteractorActivity.start(feed, moment, 0); // as DynamicFeedAdapter opens it
    TLSModalHostViewInteractorActivity page = Robolectric.buildActivity(TLSModalHostViewInteractorActivity.class,
        shadowOf(feed).getNextStartedActivity()).setup().get();
    assertEquals("frame.svga", page.avatarView.currentKey); // the key the avatar plays, and replays when shown again

    page.downloadButton.performClick();
    String saved = page.getString(R.string.mihaa_moment_pic_download_success);
    Idle.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(saved, ShadowToast.getTextOfLatestToast());
  }
}
