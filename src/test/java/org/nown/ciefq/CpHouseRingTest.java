package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.nown.ciefq.apistub.ApiStub;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.frames.punch.supplement.fileengine.NoteScrollContainerViewActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.BalanceCheckFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.CpCaveFragment;
import unnamed.RecordParcel;
import unnamed.NotCpCaveFragment;
import unnamed.UserSession;

/**
 * J46: the CP house's cave asks once for the CP info (partners, start time, days) when it opens, and shows the ring the
 * house loaded (its flash mark for a ring of price 1). A member opens the CP page from the house's menu; it dissolves the CP
 * (paid from the wallet) only after a second confirm, then opens the chat with the former partner; a short wallet opens the
 * balance check instead, and "apply to dissolve" only sends an application and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpHouseRingTest {
  @Test
  public void caveAsksOnceForTheCpInfoAndShowsTheRingTheHouseLoaded() throws Exception {
    // the CP info request (RingRecordViewModel.loadMembers); the stand-in answers it with an error, so nothing binds
    try (StandInCounter cpInfo = new StandInCounter(query -> query.contains("DB0SXgIKWQlLFyoVNBQCGwlK"))) {
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
      SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
          shadowOf(me).getNextStartedActivity()).setup().get();
      Idle.until(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof CpCaveFragment);
      View flash = house.findViewById(R.id.mihaa_svgaRingFlash);
      Idle.until(() -> flash.getVisibility() == View.VISIBLE && cpInfo.count.get() > 0);
      assertEquals(View.VISIBLE, flash.getVisibility());
      assertEquals(1, cpInfo.count.get());
    }
  }

  /** J46: the cave's ring pager shows the couple's ring, the one they wear. */
  @Test
  public void caveShowsTheCouplesRing() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001); // Tester's house (the couple Tester and Luna)
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.expect(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof CpCaveFragment
        && house.findViewById(R.id.mihaa_viewPager2) != null);
    BaseRecyclerAdapter<?, ?> rings = (BaseRecyclerAdapter<?, ?>) ((ViewPager2) house.findViewById(R.id.mihaa_viewPager2)).getAdapter();
    Idle.until(() -> rings.getDataSize() > 0);
    assertEquals(1, rings.getDataSize());
    assertEquals("Moon ring", ((RecordParcel) rings.getItem(0)).title);
  }

  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void theHouseMenusCpPageDissolvesTheCoupleAfterTheSecondConfirm() throws Exception {
    try (StandInCounter dissolves = new StandInCounter(query -> query.contains("cpDissolve") && query.contains("targetId=100003")
        && query.contains("type=2"))) {
      UserSession.userId = LoginJob.signInHeldAccount().getInt("GhsD="); // Tester, in the stand-in's couple with Luna
      ApiStub.credit(UserSession.userId, 520); // the house's dissolve price
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SpaceStageHandleProtocolActivity.LAUNCHER.start(me, UserSession.userId);
      SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
          shadowOf(me).getNextStartedActivity()).setup().get();
      Idle.until(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof CpCaveFragment);
      house.actionMenu.getMenu().performIdentifierAction(R.id.mihaa_action_desc, 0); // the "more" menu: a member's CP page
      NoteScrollContainerViewActivity page = Robolectric.buildActivity(NoteScrollContainerViewActivity.class,
          shadowOf(house).getNextStartedActivity()).setup().get();
      Views.tap(page.getTvDissolveCp());
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_cancel).performClick(); // "resolutely lift"
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, dissolves.count.get());
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // its confirm
      Idle.until(page::isFinishing);
      assertEquals(1, dissolves.count.get());
      assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
      assertEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(),
          shadowOf(page).getNextStartedActivity().getComponent().getClassName()); // the chat with the former partner
      assertEquals(0, LoginJob.ask("DB0SXgIKWQ1eKwYQFRQ==", "Gx0SRwo==", "100001").getInt("count")); // the house holds no CP now
    } finally {
      StandInState.<java.util.Set<Integer>>held("cpDissolved").clear(); // the couple stands again for later tests
    }
  }

  @Test
  public void aHouseWithoutCpRecommendsUsersToChatWith() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    StandInState.<java.util.Set<Integer>>held("cpDissolved").add(3); // the stand-in's couple (relation 3) dissolved
    try {
      AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      SpaceStageHandleProtocolActivity.LAUNCHER.start(me, 100001);
      SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
          shadowOf(me).getNextStartedActivity()).setup().get();
      Idle.until(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof NotCpCaveFragment);
      NotCpCaveFragment none = (NotCpCaveFragment) house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer);
      Idle.expect(() -> none.adapter.getItemCount() == 2); // Knight, Luna
      View luna = none.recyclerView.findViewHolderForAdapterPosition(1).itemView;
      Views.tap(luna.findViewById(R.id.mihaa_tvAction)); // her "private message"
      Intent chat = shadowOf(house).getNextStartedActivity();
      assertEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(), chat.getComponent().getClassName());
      assertEquals(100003, chat.getIntExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 0));
    } finally {
      StandInState.<java.util.Set<Integer>>held("cpDissolved").clear();
    }
  }

  @Test
  public void aShortWalletsDissolveOpensTheBalanceCheckAndKeepsThePage() throws Exception {
    try (StandInCounter dissolves = new StandInCounter(query -> query.contains("cpDissolve") && query.contains("type=2"))) {
      NoteScrollContainerViewActivity page = openCpPage();
      java.util.Map<String, Object> wallets = StandInState.held("wallets");
      Object wallet = wallets.remove(String.valueOf(UserSession.userId)); // an empty wallet, short of the price 520
      try {
        AtomicBoolean checked = new AtomicBoolean();
        page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            if (f instanceof BalanceCheckFragment) checked.set(true);
          }
        }, false);
        Views.tap(page.getTvDissolveCp());
        ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_cancel).performClick(); // "resolutely lift"
        ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // its confirm
        Idle.until(checked::get);
        assertTrue("no balance check for a short wallet", checked.get());
        assertEquals(1, dissolves.count.get());
        assertFalse("the page closed unpaid", page.isFinishing());
      } finally {
        if (wallet != null) wallets.put(String.valueOf(UserSession.userId), wallet);
      }
    }
  }

  @Test
  public void applyingToDissolveSendsAnApplicationAndClosesThePageWithoutResult() throws Exception {
    try (StandInCounter applies = new StandInCounter(query -> query.contains("cpDissolve") && query.contains("targetId=100003")
        && query.contains("type=0"))) {
      NoteScrollContainerViewActivity page = openCpPage();
      Views.tap(page.getTvDissolveCp());
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // "apply to dissolve"
      Idle.until(page::isFinishing);
      assertEquals(1, applies.count.get());
      assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode()); // the house keeps its CP: no RESULT_OK
      for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) { // no chat opened
        assertNotEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(), next.getComponent().getClassName());
      }
    } finally {
      StandInState.<java.util.List<int[]>>held("cpDissolveApplies").clear();
    }
  }

  /** Tester (in the stand-in's couple with Luna) opens the house and its "more" menu's CP page. */
  private static NoteScrollContainerViewActivity openCpPage() throws Exception {
    UserSession.userId = LoginJob.signInHeldAccount().getInt("GhsD=");
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SpaceStageHandleProtocolActivity.LAUNCHER.start(me, UserSession.userId);
    SpaceStageHandleProtocolActivity house = Robolectric.buildActivity(SpaceStageHandleProtocolActivity.class,
        shadowOf(me).getNextStartedActivity()).setup().get();
    Idle.until(() -> house.getSupportFragmentManager().findFragmentById(R.id.mihaa_flContainer) instanceof CpCaveFragment);
    house.actionMenu.getMenu().performIdentifierAction(R.id.mihaa_action_desc, 0);
    return Robolectric.buildActivity(NoteScrollContainerViewActivity.class, shadowOf(house).getNextStartedActivity()).setup().get();
  }
}
