package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.YodaParamsModelActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import unnamed.UserSession;

/** J38: the profile's car header opens the user's cars page, titled with the user's name, which lists each car with its days left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileCarsTitleNameTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theCarsPageIsTitledWithTheUsersName() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the profile is asked for with the session's token
    AudioKit6AKDripActivity profile = ProfileFamilyPanelTest.openProfile();
    Intent next = tapHeader(profile, profile.getString(R.string.mihaa_car));
    assertNotNull("the cars page opens", next);
    YodaParamsModelActivity cars = Robolectric.buildActivity(YodaParamsModelActivity.class, next).setup().get();
    assertNotNull("title with the name",
        Views.find(cars.getWindow().getDecorView(), cars.getString(R.string.mihaa_the_car, "Tester")));
    String daysLeft = cars.getString(R.string.mihaa_car_leftday, "7"); // the data file's Sports car, 7 days left
    Idle.until(() -> Views.find(cars.getWindow().getDecorView(), daysLeft) != null);
    assertNotNull("each car with its days left", Views.find(cars.getWindow().getDecorView(), daysLeft));
  }

  /** Taps the section header (scrolled into view) until the loaded profile lets it open its page; the page's start. */
  static Intent tapHeader(AudioKit6AKDripActivity profile, String header) throws InterruptedException {
    RecyclerView list = Views.recycler(profile.getWindow().getDecorView());
    Intent[] next = {null};
    Idle.until(() -> {
      for (int p = 0; next[0] == null && p < list.getAdapter().getItemCount(); p++) {
        list.scrollToPosition(p);
        shadowOf(Looper.getMainLooper()).idle();
        View row = Views.find(list, header);
        if (row != null) {
          while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
          row.performClick();
          next[0] = shadowOf(profile).getNextStartedActivity();
        }
      }
      return next[0] != null;
    });
    return next[0];
  }
}
