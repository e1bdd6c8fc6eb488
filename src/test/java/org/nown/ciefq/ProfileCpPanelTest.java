package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

/** J38: the profile of a user with a CP shows the CP panel with the pair's intimacy, from the CP object of the user's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileCpPanelTest {
  @Test
  public void showsTheCpPanelWithTheIntimacy() throws Exception {
    // The user's info holds a CP object under the keys the user card reads (shown, partner, avatar, love value, level).
    String cp = "{\"GhsD=\":\"100088\",\"DAI4RwAJGA===\":{\"DAI4Rwo==\":7,\"DAI4WwcL=\":100002,\"DAI4TxgOAw9c=\":\"cp.png\","
        + "\"HAUCSxowAQ9CFgw==\":520,\"DAI4QhgwHgBIDA===\":{\"AwQ==\":3}}}";
    // The other calls answer empty (the gift wall reads its items as a list).
    AtomicInteger calls = new AtomicInteger();
    try (LocalApi api = new LocalApi(call -> {
      calls.incrementAndGet();
      return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":"
          + (call.contains("GgECXEAIEhp7EAwXDx8JHQ") ? cp : call.contains("getSomeUserGiftMap") ? "{\"items\":[]}" : "{}") + "}";
    })) {
      AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      AudioKit6AKDripActivity.start(from, 100088); // a user no other test holds (profiles stay cached)
      shadowOf(Looper.getMainLooper()).idle();
      AudioKit6AKDripActivity profile =
          Robolectric.buildActivity(AudioKit6AKDripActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
      Idle.until(() -> calls.get() >= 9); // the user's info and the page's eight sections are answered within the test
      Idle.until(() -> profile.findViewById(R.id.mihaa_cp_panel) != null
          && profile.findViewById(R.id.mihaa_cp_panel).getVisibility() == View.VISIBLE);
      View panel = profile.findViewById(R.id.mihaa_cp_panel);
      assertNotNull("intimacy", Views.find(panel, "520"));
      assertEquals(View.VISIBLE, panel.getVisibility());
    }
  }
}
