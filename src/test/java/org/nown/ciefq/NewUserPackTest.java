package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import unnamed.ClickHandlerHost;
import unnamed.DialogQueueManager;

/** J66: the new-user gift pack loads its prizes, opens as a dialog, and the open button reveals the prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NewUserPackTest {
  public static class Host extends NewDiscoveryViewControllerActivity {}

  private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(25);
    }
  }

  @Test
  public void openingThePackShowsItsPrizes() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Host main = Robolectric.buildActivity(Host.class).setup().get();
    ClickHandlerHost.Companion.show(null, main, DialogQueueManager.Companion.create());
    idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClickHandlerHost));
    ClickHandlerHost pack = (ClickHandlerHost) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ClickHandlerHost).findFirst().orElse(null);
    assertNotNull("the pack didn't open", pack);

    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    pack.requireView().findViewById(R.id.mihaa_tvOpen).performClick();
    RecyclerView prizes = pack.requireView().findViewById(R.id.mihaa_recyclerView);
    idleUntil(() -> prizes.getAdapter() != null);
    assertEquals(2, prizes.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, pack.requireView().findViewById(R.id.mihaa_ctlContent).getVisibility());
  }
}
