package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.ClickHandlerHost;
import unnamed.UserSession;

/** J66: a new user's main screen opens the gift pack the server grants, and the open button reveals its prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NewUserPackTest {
  private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(25);
    }
  }

  @After
  public void signOut() {
    UserSession.userId = 0;
  }

  @Test
  public void aNewUsersMainScreenOpensThePackWithItsPrizes() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // A new account (the pack is the server's to grant, once a user), logged in as LoginJob logs in the held one.
    String phone = "RA===86Qg===13900000066", password = "123456";
    LoginJob.ask("LhETRwEBWC9eCkcXAxYGARNLHDACHUsRNgcfLhwfFHEFBgM==", "Ah0FRwIK=", phone, "HxMUXRkL=", password);
    LoginJob.signIn(phone, password);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClickHandlerHost));
    ClickHandlerHost pack = (ClickHandlerHost) main.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof ClickHandlerHost).findFirst().orElse(null);
    assertNotNull("the pack didn't open", pack);

    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    View open = pack.requireView().findViewById(R.id.mihaa_tvOpen);
    int[] at = new int[2];
    open.getLocationInWindow(at);
    assertTrue("the open button is off the screen", open.getHeight() > 0 && at[1] + open.getHeight() <= open.getRootView().getHeight());
    open.performClick();
    RecyclerView prizes = pack.requireView().findViewById(R.id.mihaa_recyclerView);
    idleUntil(() -> prizes.getAdapter() != null);
    assertEquals(2, prizes.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, pack.requireView().findViewById(R.id.mihaa_ctlContent).getVisibility());
    Idle.close(controller);
  }
}
