package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;
import subarea.filepath.axis.dete.talent.KeyViewActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.FeedItem;
import unnamed.ProfileCacheManager;
import unnamed.RingStoreFragment;
import unnamed.UserSession;
import unnamed.WalletManager;

/**
 * J47: with the ring's price in the wallet (the server's, a test's credit), the ring store's buy takes it and its send-ring button opens the CP friend picker with the bought ring;
 * with too few, the buy dialog closes and nothing is bought; a store left with back no longer shows the wallet's later balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingStoreBuySendsRingTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void buyTakesThePriceAndSendRingPicksAFriendWithTheRing() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    ApiStub.credit(100001, 520);
    FeedItem cached = ProfileCacheManager.getInstance().getCurrentRecord();
    if (cached != null) cached.chart = null; // the buy's path for a user without a CP (the stand-in's Tester has Luna)
    RingStoreFragment store = buyMoonRing(me);
    store.purchaseDialog.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();

    Intent picker = shadowOf(store.requireActivity()).getNextStartedActivity();
    assertEquals(KeyViewActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals(3, picker.getIntExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_FROM_ID, 0));
    assertEquals(0, LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds"));
  }

  @Test
  public void tooFewDiamondsBuyNothingAndCloseTheBuyDialog() throws Exception {
    // the purchase (its method's '+' as the query may carry it)
    try (StandInCounter buys = new StandInCounter(query -> query.contains("AhMLQkANAhd%2BEQYBExIb") || query.contains("AhMLQkANAhd+EQYBExIb"))) {
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      LoginJob.signInHeldAccount();
      UserSession.userId = 100001;
      ApiStub.credit(100001, -LoginJob.ask("walletBalance", "Gx0MSwA==", UserSession.getToken()).getLong("diamonds")); // empty
      RingStoreFragment store = tapBuy(me);
      Idle.expect(() -> store.loadingDialog.getDialog() == null); // the balance check's answer closed the buy dialog
      assertEquals(0, buys.count.get());
    }
  }

  /** J47: the ring store, once left with back, no longer shows the wallet's later balance. */
  @Test
  public void aLeftRingStoreHearsNoLaterBalance() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    RingStoreFragment store = openStore(me);
    String shown = store.discountPriceView.getText().toString();
    store.getParentFragmentManager().popBackStackImmediate(); // back

    ApiStub.credit(100001, 7);
    AtomicBoolean answered = new AtomicBoolean();
    WalletManager.getInstance().requestBalance((coins, diamonds, balance, count, message) -> answered.set(true));
    Idle.expect(answered::get);
    ApiStub.credit(100001, -7);
    assertEquals(shown, store.discountPriceView.getText().toString());
  }

  /** A signed-in user's CP house: its ring button, the ring store's buy and the buy dialog's buy, until the purchase's dialog shows. */
  static RingStoreFragment buyMoonRing(AppCompatActivity me) throws InterruptedException {
    RingStoreFragment store = tapBuy(me);
    Idle.until(() -> ShadowDialog.getLatestDialog() == store.purchaseDialog && store.purchaseDialog.isShowing());
    return store;
  }

  /** The CP house's ring button, the ring store's buy and the buy dialog's buy. */
  static RingStoreFragment tapBuy(AppCompatActivity me) throws InterruptedException {
    RingStoreFragment store = openStore(me);
    store.buyButton.performClick();
    Idle.expect(() -> store.loadingDialog.buyView != null);
    store.loadingDialog.buyView.performClick();
    return store;
  }

  /** The CP house's ring button, until the ring store lists its two rings. */
  static RingStoreFragment openStore(AppCompatActivity me) throws InterruptedException {
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.findViewById(R.id.mihaa_tvRingAction) != null);
    // hidden: it shows for the user's own CP (CpCaveFragment.selfCp), which the CP info's date stops here (README "Known limits")
    house.findViewById(R.id.mihaa_tvRingAction).performClick();
    RingStoreFragment[] store = new RingStoreFragment[1];
    Idle.expect(() -> (store[0] = RingStoreListTest.find(house.getSupportFragmentManager())) != null
        && store[0].recyclerView.getAdapter().getItemCount() == 2);
    return store[0];
  }
}
