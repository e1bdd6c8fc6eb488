package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FixPopoverController;
import unnamed.MicSettingsDialog;
import unnamed.TraceFacade;

/** J15: in a room, the mic settings sheet lists the room modes and each mode's seat counts, marks the room's count; picking a count and confirming applies it and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class MicSeatCountTest {
  @Test
  public void picksModeAndSeatCount() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // In room 200001: entering a room sets this session (TraceFacade.enterRoom).
    TraceFacade.session = new FixPopoverController(200001);
    try {
      AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      // As SeatDialogController.showVipSheet shows it.
      MicSettingsDialog sheet = MicSettingsDialog.companion.createInstance();
      sheet.show(room.getSupportFragmentManager(), "mode");
      room.getSupportFragmentManager().executePendingTransactions();
      idle();
      RecyclerView modes = sheet.getBinding().modeRecy;
      RecyclerView seats = sheet.getBinding().numberRecy;
      assertEquals(2, modes.getAdapter().getItemCount());
      assertEquals(6, seats.getAdapter().getItemCount());
      assertEquals(8, sheet.partyModeAdapter.getSelectedId());

      int[] at = new int[2];
      sheet.getBinding().mihaaTvAction.getLocationInWindow(at);
      assertTrue("a list or the confirm button has no size or is off the sheet", seats.getWidth() > 0
          && sheet.getBinding().mihaaTvAction.getWidth() > 0 && at[1] < seats.getRootView().getHeight());
      tap(modes, 1); // the host mode offers 4 counts
      assertEquals(4, seats.getAdapter().getItemCount());
      tap(modes, 0);
      assertEquals(6, seats.getAdapter().getItemCount());
      tap(seats, 2);
      assertEquals(12, sheet.partyModeAdapter.getSelectedId());

      sheet.getBinding().mihaaTvAction.performClick();
      idle();
      assertFalse(sheet.isAdded());
    } finally {
      TraceFacade.session = null;
    }
  }

  private static void tap(RecyclerView list, int position) throws InterruptedException {
    list.scrollToPosition(position);
    idle();
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  private static void idle() throws InterruptedException {
    Thread.sleep(100);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
