package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;
import unnamed.UserInfoDialog;

/**
 * J18: a user card shows the family row of a user who is in a family, with the family's name; the row opens the family;
 * a tap on the card's top closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class UserCardFamilyTest {
  @Test
  public void theFamilyRowShowsTheUsersFamily() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount(); // the card's profile request needs a session
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UserInfoDialog card = UserInfoDialog.newInstance(100002, null); // as SeatDialogController.showUserCard
    card.show(room.getSupportFragmentManager(), "card");
    Idle.until(() -> card.familyNameText != null && card.familyNameText.getText().length() > 0);

    assertEquals("Stars", card.familyNameText.getText().toString());
    assertEquals(View.VISIBLE, card.familyContainer.getVisibility());
    assertTrue("the family row has no size", card.familyContainer.getHeight() > 0);
    Idle.until(() -> card.userInfo.family != null); // the profile names the family the row opens
    card.familyContainer.performClick();
    assertEquals(7, shadowOf(room).getNextStartedActivity().getIntExtra(ChameleonProxyActivity.EXTRA_ENTRY_TYPE, 0));

    Views.tap(card.requireView().findViewById(R.id.mihaa_rl_bg)); // the card's top closes it
    assertFalse("the card is still shown", card.isAdded());
  }
}
