package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppSettings;
import unnamed.HideAnimFragment;

/** J20: the room's more menu sheet hides entry (car) animations: the switch turns on and the room's entry effects read it as hidden. */
@RunWith(RobolectricTestRunner.class)
public class HideRoomAnimationsTest {
  @Test
  public void carSwitchHidesEntryEffects() {
    AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HideAnimFragment sheet = new HideAnimFragment();
    sheet.show(room.getSupportFragmentManager(), "");
    room.getSupportFragmentManager().executePendingTransactions();

    View car = sheet.getView().findViewById(R.id.mihaa_iv_hide_car_anim);
    assertFalse(car.isSelected());
    try {
      car.performClick();
      assertTrue(car.isSelected());
      assertTrue(AppSettings.getInstance().isEntryEffectHidden());
      assertFalse(AppSettings.getInstance().isGiftEffectHidden());
    } finally {
      AppSettings.getInstance().setHideCarAnim(false);
    }
  }
}
