package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;

/** J41: a user's medal page lists that user's medals by name, not another user's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MedalPageListTest {
  @Test
  public void listsTheUsersMedals() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    QAvatarPendantDIYManagerProtocolActivity.start(from, 100002); // Knight's medals, as the profile's medal header
    shadowOf(Looper.getMainLooper()).idle();
    QAvatarPendantDIYManagerProtocolActivity medals = Robolectric.buildActivity(QAvatarPendantDIYManagerProtocolActivity.class,
        shadowOf(from).getNextStartedActivity()).setup().get();
    View page = medals.getWindow().getDecorView();
    Idle.until(() -> Views.find(page, "Night watch") != null);
    assertNotNull(Views.find(page, "Night watch"));
    assertNull(Views.find(page, "Star singer")); // Luna's
  }
}
