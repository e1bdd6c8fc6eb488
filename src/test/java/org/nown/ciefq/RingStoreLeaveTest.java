package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.RingStoreFragment;
import unnamed.UserSession;
import unnamed.WalletManager;

/** J47: the ring store, once left with back, no longer shows the wallet's later balance. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingStoreLeaveTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void aLeftRingStoreHearsNoLaterBalance() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.findViewById(R.id.mihaa_tvRingAction) != null);
    house.findViewById(R.id.mihaa_tvRingAction).performClick();
    RingStoreFragment[] store = new RingStoreFragment[1];
    Idle.expect(() -> (store[0] = RingStoreListTest.find(house.getSupportFragmentManager())) != null
        && store[0].recyclerView.getAdapter().getItemCount() == 2);
    String shown = store[0].discountPriceView.getText().toString();
    store[0].getParentFragmentManager().popBackStackImmediate(); // back

    ApiStub.credit(100001, 7);
    AtomicBoolean answered = new AtomicBoolean();
    WalletManager.getInstance().requestBalance((coins, diamonds, balance, count, message) -> answered.set(true));
    Idle.expect(answered::get);
    ApiStub.credit(100001, -7);
    assertEquals(shown, store[0].discountPriceView.getText().toString());
  }
}
