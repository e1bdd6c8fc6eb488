package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.FeedItem;
import unnamed.UserInfoDialog;
import unnamed.UserMention;

/** J18: a user card recreated with its room (a rotation) closes, as its send-gift listener can't come back with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardRecreateTest {
  @Test
  public void aRecreatedCardCloses() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount(); // the card's profile request needs a session
    ActivityController<AppCompatActivity> room = Robolectric.buildActivity(AppCompatActivity.class).setup();
    UserInfoDialog.newInstance(100002, new UserInfoDialog.UserInfoListener() { // as SeatDialogController.showUserCard
      public void onMentionClick(UserMention mention) {
      }

      public void onProfileLoaded(FeedItem profile) {
      }
    }).show(room.get().getSupportFragmentManager(), "card");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(room.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserInfoDialog));

    room.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the recreated card stayed open without its listener",
        room.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof UserInfoDialog));
  }
}
