package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.remainder.C34OperatorActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import unnamed.RechargeGiftBoxDialog;

/**
 * J59: the party's first-charge gift box (as a low balance's check opens it for a party spend, type 2) shows the server's
 * party gift box: its prizes and the golds it gives; its first-recharge button opens the wallet's web page and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RechargeGiftBoxPrizesTest {
  @Test
  public void partyGiftBoxShowsItsPrizesAndGolds() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    C34OperatorActivity wallet = Robolectric.buildActivity(C34OperatorActivity.class).setup().get();
    RechargeGiftBoxDialog box = RechargeGiftBoxDialog.newInstance(false, 2);
    box.show(wallet.getSupportFragmentManager(), "");
    Idle.expect(() -> box.rechargeAdapter != null && box.rechargeAdapter.getItemCount() > 0);
    assertEquals(2, box.rechargeAdapter.getItemCount()); // api-stub.json's party gift box
    assertEquals(wallet.getString(R.string.mihaa_first_charge_gift_box_desc, "3000"), box.desc.getText().toString());

    box.firstRechargeButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    Idle.until(() -> !box.isAdded());
    assertFalse(box.isAdded());
  }
}
