package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FixPopoverController;
import unnamed.LuckyNumDialog;
import unnamed.TraceFacade;

/** J27: in a room, the lucky-number dialog offers the draw prices and numbers with the room's choice checked; saving another choice closes it, and it opens on that choice next time. */
@RunWith(RobolectricTestRunner.class)
public class SetLuckyNumberTest {
  @Test
  public void savesTheChosenPriceAndNumber() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // In room 200001: entering a room sets this session (TraceFacade.enterRoom).
    TraceFacade.session = new FixPopoverController(1);
    TraceFacade.session.eventBus.setCount(200001);
    try {
      AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      LuckyNumDialog dialog = open(host);
      RadioGroup prices = dialog.getView().findViewById(R.id.mihaa_radio_set_price);
      RadioGroup numbers = dialog.getView().findViewById(R.id.mihaa_radio_set_num);
      assertEquals(3, prices.getChildCount());
      assertTrue(((RadioButton) prices.getChildAt(0)).isChecked());
      assertTrue(((RadioButton) numbers.getChildAt(0)).isChecked());

      prices.getChildAt(2).performClick();
      numbers.getChildAt(1).performClick();
      dialog.getView().findViewById(R.id.mihaa_tv_save).performClick();
      for (int i = 0; i < 50 && dialog.isAdded(); i++) idle();
      assertFalse(dialog.isAdded());

      LuckyNumDialog again = open(host);
      assertTrue(((RadioButton) ((RadioGroup) again.getView().findViewById(R.id.mihaa_radio_set_price)).getChildAt(2)).isChecked());
      assertTrue(((RadioButton) ((RadioGroup) again.getView().findViewById(R.id.mihaa_radio_set_num)).getChildAt(1)).isChecked());
    } finally {
      TraceFacade.session = null;
    }
  }

  /** Shown as SeatDialogController.showPollSheet shows it; waits for the options to load. */
  private static LuckyNumDialog open(AppCompatActivity host) throws InterruptedException {
    LuckyNumDialog dialog = new LuckyNumDialog();
    dialog.show(host.getSupportFragmentManager(), "lucky-num");
    host.getSupportFragmentManager().executePendingTransactions();
    RadioGroup prices = dialog.getView().findViewById(R.id.mihaa_radio_set_price);
    for (int i = 0; i < 50 && prices.getChildCount() == 0; i++) idle();
    return dialog;
  }

  private static void idle() throws InterruptedException {
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
