package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import unnamed.FeedItem;
import unnamed.UserInfoDialog;

/**
 * J18: a user card shows the family row of a user who is in a family, with the family's name; the row opens the family.
 * It shows the user's received gifts (the gift section, its count and at most three gifts; none: no section) and the user's medals, each
 * medal's image in the card's medal strip; a tap on the card's top closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardFamilyTest {
  @Test
  public void theCardShowsTheUsersFamilyGiftsAndMedals() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount(); // the card's profile request needs a session
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UserInfoDialog card = UserInfoDialog.newInstance(100002, null); // as SeatDialogController.showUserCard
    card.show(room.getSupportFragmentManager(), "card");
    Idle.until(() -> card.familyNameText != null && card.familyNameText.getText().length() > 0);

    assertEquals("Stars", card.familyNameText.getText().toString());
    assertEquals(View.VISIBLE, card.familyContainer.getVisibility());
    assertTrue("the family row has no size", card.familyContainer.getHeight() > 0);
    Idle.expect(() -> card.userInfo.family != null); // the profile names the family the row opens
    card.familyContainer.performClick();
    assertEquals(7, shadowOf(room).getNextStartedActivity().getIntExtra(ChameleonProxyActivity.EXTRA_ENTRY_TYPE, 0));

    Idle.until(() -> card.giftAdapter.getItemCount() > 0);
    assertEquals(View.VISIBLE, card.giftContainer.getVisibility());
    assertEquals(room.getString(R.string.mihaa_x_num, "2"), card.giftAtlasText.getText().toString());
    assertEquals(2, card.giftAdapter.getItemCount());
    // The profile as the server answers it for a user with a medal (the stand-in's users wear none).
    card.bindUserInfo(FeedItem.parseProfile(new JSONObject(
        "{\"GhsD=\":\"100002\",\"ARsERQ===\":\"Knight\",\"AhcDTwI==\":[\"medal-star.png\"],\"AhcDTwI9Eh0==\":[\"Star\"]}")), 0);
    Idle.expect(() -> card.medalRecycler.getChildCount() > 0);
    Object request = card.medalRecycler.getChildAt(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    assertTrue(String.valueOf(request), String.valueOf(request).contains("model=medal-star.png"));

    Views.tap(card.requireView().findViewById(R.id.mihaa_rl_bg)); // the card's top closes it
    assertFalse("the card is still shown", card.isAdded());
  }

  /** J18: the card's gift section shows the gifts the user received in a room; a user who received none has no gift section. */
  @Test
  public void theCardShowsTheGiftsTheUserReceived() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ApiStub.credit(100002, 100);
    RoomJob.sendGift(GroupPkScoresTest.owner(), "200001", "100003", "3", "1"); // Knight gives Luna a lucky clover
    UserInfoDialog luna = UserInfoDialog.newInstance(100003, null);
    luna.show(room.getSupportFragmentManager(), "luna");
    Idle.expect(() -> luna.giftAdapter.getItemCount() > 0);
    assertEquals(View.VISIBLE, luna.giftContainer.getVisibility());
    assertEquals(room.getString(R.string.mihaa_x_num, "1"), luna.giftAtlasText.getText().toString());
    luna.dismiss();

    UserInfoDialog orion = UserInfoDialog.newInstance(100005, null); // received none
    orion.show(room.getSupportFragmentManager(), "orion");
    Idle.expect(() -> orion.giftContainer != null && orion.giftContainer.getVisibility() == View.GONE);
    assertEquals(0, orion.giftAdapter.getItemCount());
  }
}
