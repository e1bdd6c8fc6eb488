package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.BuyGoodsDialogFragment;

/**
 * J47: buying a ring asks for a quantity (never below one) and hands the count and the ring on.
 * Shown as RingStoreFragment shows it; the store's ring rows stop on a hidden button colour under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class RingBuyDialogTest {
  @Test
  public void buyHandsOnTheChosenCountAndCancelCloses() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<int[]> bought = new ArrayList<>();
    BuyGoodsDialogFragment dialog = new BuyGoodsDialogFragment();
    dialog.showBuyDialog(host.getSupportFragmentManager().beginTransaction(),
        (number, itemId) -> bought.add(new int[] {number, itemId}), 31, "");
    host.getSupportFragmentManager().executePendingTransactions();

    assertEquals(host.getString(R.string.mihaa_buy), dialog.buyView.getText().toString());
    shadowOf(Looper.getMainLooper()).idle();
    for (int control : new int[] {R.id.mihaa_iv_remove_goods, R.id.mihaa_iv_add_goods, R.id.mihaa_tv_buy_goods}) {
      assertTrue("a control has no size", dialog.getView().findViewById(control).getHeight() > 0);
    }
    dialog.getView().findViewById(R.id.mihaa_iv_remove_goods).performClick();
    dialog.getView().findViewById(R.id.mihaa_iv_add_goods).performClick();
    dialog.getView().findViewById(R.id.mihaa_iv_add_goods).performClick();
    assertEquals("3", ((TextView) dialog.getView().findViewById(R.id.mihaa_tv_count)).getText().toString());
    dialog.buyView.performClick();
    assertEquals(1, bought.size());
    assertEquals(3, bought.get(0)[0]);
    assertEquals(31, bought.get(0)[1]);

    dialog.cancelView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(dialog.getDialog());
  }
}
