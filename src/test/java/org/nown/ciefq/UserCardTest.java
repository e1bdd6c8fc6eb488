package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.UserInfoDialog;
import unnamed.UserSession;

/** J18: another user's card in a room loads that user's profile from the server and shows the name; its follow button follows them and turns to "followed". */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {
  @Test
  public void showsTheUserAndFollowsThem() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Behind the login: no app login ends under test (EventTracker's hidden date pattern), so the held
    // account's token is taken from the server's login answer and kept as the app keeps it.
    LoginJob.signInHeldAccount();

    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // As SeatDialogController.showUserCard shows it (the room's mention/gift listener aside).
    UserInfoDialog card = UserInfoDialog.newInstance(100002, null);
    card.show(room.getSupportFragmentManager(), "card");
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    assertEquals("Knight", card.userNameText.getText().toString());
    assertEquals(R.drawable.mihaa_kroom_un_follow_bg, followMark(card));

    card.requireView().findViewById(R.id.mihaa_flFollow).performClick();
    Idle.until(() -> followMark(card) == R.drawable.mihaa_kroom_follow_bg);
    assertEquals(R.drawable.mihaa_kroom_follow_bg, followMark(card));
  }

  private static int followMark(UserInfoDialog card) {
    return shadowOf(card.followText.getCompoundDrawablesRelative()[0]).getCreatedFromResId();
  }
}
