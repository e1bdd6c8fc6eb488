package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.BalanceCheckFragment;
import unnamed.FirstRechargeDialog;

/** J58: a balance check asks the server for the wallet; below the price it reports a shortfall and prompts a top-up. */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceCheckTest {
  public static class Host extends NewDiscoveryViewControllerActivity {}

  private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void reportsShortfallAndPromptsTopUp() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // The wallet screen's own toolbar parses a hidden colour (ToolbarHelper), so a plain host of
    // the same base runs the balance check that the gift panel and the rooms run.
    // A screen already runs (the base restarts from the launcher when none does).
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Host wallet = Robolectric.buildActivity(Host.class).setup().get();
    AtomicReference<Boolean> enough = new AtomicReference<>();
    BalanceCheckFragment.newInstance(wallet, 0, 100L, (ok, balance) -> {
      enough.set(ok);
      return Unit.INSTANCE;
    });
    await(() -> enough.get() != null);
    assertEquals(Boolean.FALSE, enough.get());
    assertTrue(wallet.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof FirstRechargeDialog));
  }
}
