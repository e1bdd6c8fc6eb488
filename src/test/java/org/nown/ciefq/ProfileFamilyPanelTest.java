package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

/** J38: the profile page of a family's head shows the family panel: the family's name and the user's role in it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileFamilyPanelTest {
  @Test
  public void showsTheFamilyAndTheRole() throws Exception {
    AudioKit6AKDripActivity profile = openProfile();
    View page = profile.getWindow().getDecorView();
    Idle.until(() -> Views.find(page, "Stars") != null);
    assertNotNull("family name", Views.find(page, "Stars"));
    assertNotNull("role", Views.find(page, profile.getString(R.string.mihaa_family_role, profile.getString(R.string.mihaa_family_role_head))));
  }

  /** The profile page of the held user 100001, opened from a screen as the app opens it (AudioKit6AKDripActivity.start). */
  static AudioKit6AKDripActivity openProfile() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AudioKit6AKDripActivity.start(from, 100001);
    shadowOf(Looper.getMainLooper()).idle();
    return Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
  }
}
