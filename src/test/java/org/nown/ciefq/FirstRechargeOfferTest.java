package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FirstRechargeDialog;

/** J59: the first-recharge offer lists the server's tiers as pages with their gifts, names the chosen tier and sends the buyer to recharge. */
@RunWith(RobolectricTestRunner.class)
public class FirstRechargeOfferTest {
  @Test
  public void pagesTheTiersAndOpensTheRechargePage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FirstRechargeDialog dialog = new FirstRechargeDialog();
    dialog.showDialog(host.getSupportFragmentManager(), false);
    host.getSupportFragmentManager().executePendingTransactions();

    ViewPager pager = dialog.getView().findViewById(R.id.mihaa_vp_recharge_list);
    for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertEquals(2, pager.getAdapter().getCount());
    RecyclerView gifts = Views.recycler(pager); // the first tier's gifts (api-stub.json: "Rose")
    gifts.measure(0, 0);
    gifts.layout(0, 0, 600, 600);
    assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.mihaa_tv_recharge_gift)).getText().toString());
    pager.setCurrentItem(1);
    TextView tip = dialog.getView().findViewById(R.id.mihaa_tv_first_recharge_tip);
    assertEquals(host.getString(R.string.mihaa_first_recharge_tip, "$4.99"), tip.getText().toString());

    View buy = dialog.getView().findViewById(R.id.mihaa_tv_first_recharge);
    int[] at = new int[2];
    buy.getLocationInWindow(at);
    assertTrue("the recharge button is off the dialog", buy.getHeight() > 0 && at[1] < buy.getRootView().getHeight());
    buy.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(shadowOf(host).getNextStartedActivity());
    assertNull(dialog.getDialog());
  }
}
