package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.UserInfoDialog;

/** J18: a user card shows the user's received gifts: the gift section, its count and at most three gifts. */
@RunWith(RobolectricTestRunner.class)
public class UserCardGiftsTest {
  @Test
  public void theGiftSectionShowsTheUsersGifts() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UserInfoDialog card = UserInfoDialog.newInstance(100002, null); // as SeatDialogController.showUserCard
    card.show(room.getSupportFragmentManager(), "card");
    Idle.until(() -> card.giftContainer != null && card.giftAdapter.getItemCount() > 0);

    assertEquals(View.VISIBLE, card.giftContainer.getVisibility());
    assertEquals(room.getString(R.string.mihaa_x_num, "2"), card.giftAtlasText.getText().toString());
    assertEquals(2, card.giftAdapter.getItemCount());
  }
}
