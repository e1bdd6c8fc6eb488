package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.AlbumCheckInTipsCellActivity;
import unnamed.DialogUtils;
import unnamed.UpdateDialog;

/** J70: About's update row (the label "Check new version" is in it) asks the server for the latest release and, with a newer one, shows the update dialog with its changelog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class AboutUpdateCheckTest {
  @Test
  public void checkUpdateShowsTheNewReleasesChangelog() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    DialogUtils.dismissLoading();
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    AlbumCheckInTipsCellActivity about = Robolectric.buildActivity(AlbumCheckInTipsCellActivity.class).setup().get();
    View row = Views.find(about.getWindow().getDecorView(), "Check new version"); // the row's label, which the user taps
    while (row != null && !row.hasOnClickListeners()) row = row.getParent() instanceof View ? (View) row.getParent() : null;
    assertNotNull("the label is in no tappable row", row);
    row.performClick();
    Idle.until(() -> about.getSupportFragmentManager().findFragmentByTag("") instanceof UpdateDialog);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    UpdateDialog dialog = (UpdateDialog) about.getSupportFragmentManager().findFragmentByTag("");
    assertEquals("Faster rooms\nNew gifts",
        ((TextView) dialog.requireView().findViewById(R.id.mihaa_tv_update_content)).getText().toString());
  }
}
