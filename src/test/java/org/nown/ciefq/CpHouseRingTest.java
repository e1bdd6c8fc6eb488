package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.punch.supplement.fileengine.NoteScrollContainerViewActivity;
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity;
import unnamed.CpCaveFragment;
import unnamed.FirstRechargeDialog;
import unnamed.RingDetail;
import unnamed.UserSession;

/**
 * J46: the CP house's cave asks once for the CP info (partners, start time, days) when it opens, and shows the ring the
 * house loaded (its flash mark for a ring of price 1). Its CP page dissolves the CP only after a second confirm.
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

  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void dissolveAsksTheServerOnlyAfterTheSecondConfirm() throws Exception {
    try (StandInCounter dissolves = new StandInCounter(query -> query.contains("cpDissolve") && query.contains("targetId=100002")
        && query.contains("type=2"))) {
      UserSession.userId = LoginJob.signInHeldAccount().getInt("GhsD=");
      AppCompatActivity house = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      RingDetail cp = new RingDetail(); // the house's CP info for its member (the stand-in holds no couple)
      cp.relationId = 9;
      cp.owner = new RingDetail.User();
      cp.owner.userId = UserSession.userId;
      cp.partner = new RingDetail.User();
      cp.partner.userId = 100002;
      NoteScrollContainerViewActivity.LAUNCHER.start(house, cp, 1); // as the house's "more" menu starts it
      shadowOf(Looper.getMainLooper()).idle();
      NoteScrollContainerViewActivity page = Robolectric.buildActivity(NoteScrollContainerViewActivity.class,
          shadowOf(house).getNextStartedActivity()).setup().get();
      Views.tap(page.getTvDissolveCp());
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_cancel).performClick(); // "resolutely lift"
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, dissolves.count.get());
      ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // its confirm
      Idle.expect(() -> dissolves.count.get() == 1 && (page.isFinishing() // the answer handled: done, or the top-up offer
          || page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FirstRechargeDialog)));
    }
  }
}
