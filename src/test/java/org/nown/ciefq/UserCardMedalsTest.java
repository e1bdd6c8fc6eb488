package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FeedItem;
import unnamed.UserInfoDialog;

/** J18: a user card shows the user's medals, each medal's image in the card's medal strip. */
@RunWith(RobolectricTestRunner.class)
public class UserCardMedalsTest {
  @Test
  public void theMedalStripLoadsEachMedalsImage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UserInfoDialog card = UserInfoDialog.newInstance(100002, null); // as SeatDialogController.showUserCard
    card.show(room.getSupportFragmentManager(), "card");
    Idle.until(() -> card.userNameText != null && card.userNameText.getText().length() > 0);

    // The profile as the server answers it for a user with a medal (the stand-in's users wear none).
    card.bindUserInfo(FeedItem.parseProfile(new JSONObject(
        "{\"GhsD=\":\"100002\",\"ARsERQ===\":\"Knight\",\"AhcDTwI==\":[\"medal-star.png\"],\"AhcDTwI9Eh0==\":[\"Star\"]}")), 0);
    Idle.until(() -> card.medalRecycler.getChildCount() > 0);

    View medal = card.medalRecycler.getChildAt(0);
    Object request = medal.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    assertTrue(String.valueOf(request), String.valueOf(request).contains("model=medal-star.png"));
  }
}
