package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.remainder.C34OperatorActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import unnamed.RushingDialogFragment;

/**
 * J59: the flash sale lists the server's packs with the first one not yet had chosen and its tip, and stays open on it;
 * a tapped pack is chosen instead; its recharge button opens the wallet's web page and closes the sale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FlashSaleRechargeTest {
  @Test
  public void listsThePacksAndRechargeOpensTheWalletPage() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    C34OperatorActivity wallet = Robolectric.buildActivity(C34OperatorActivity.class).setup().get();
    RushingDialogFragment.Launcher.showIn(wallet);
    Idle.expect(() -> {
      RushingDialogFragment shown = Views.resumed(wallet.getSupportFragmentManager(), RushingDialogFragment.class);
      return shown != null && shown.getAdapter().getItemCount() > 0;
    });
    shadowOf(Looper.getMainLooper()).idle(); // the list lays out its packs, the chosen one among them
    RushingDialogFragment sale = Views.resumed(wallet.getSupportFragmentManager(), RushingDialogFragment.class);
    assertNotNull("the sale closed on its own", sale);
    assertEquals(2, sale.getAdapter().getItemCount()); // api-stub.json's flash sale packs
    assertEquals(0, sale.getAdapter().selectedIndex);
    TextView tip = sale.requireView().findViewById(R.id.mihaa_tvAction);
    assertEquals("$0.99", tip.getText().toString()); // the chosen pack's tip
    assertNull(shadowOf(wallet).getNextStartedActivity());
    RecyclerView packs = Views.recycler(sale.requireView());
    packs.findViewHolderForAdapterPosition(1).itemView.performClick(); // another pack is chosen
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, sale.getAdapter().selectedIndex);
    assertEquals("$4.99", tip.getText().toString());
    assertNull(shadowOf(wallet).getNextStartedActivity());

    Views.tap(Views.find(sale.requireView(), wallet.getString(R.string.mihaa_recharge_to_get)));
    Intent next = shadowOf(wallet).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), next.getComponent().getClassName());
    assertFalse(sale.isAdded());
  }
}
