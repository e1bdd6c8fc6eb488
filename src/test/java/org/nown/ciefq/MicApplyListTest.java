package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.InviteToMicFragment;
import unnamed.SeatDialogController;

/**
 * J15: in a room by application, a guest's seat request waits in the room's apply list, and an admin's room hears who
 * applies for which seat; the admin opens the list from the room bar's apply count (MicSheet holding
 * InviteToMicFragment) and puts the applicant on the seat applied for; the list then loads again without them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicApplyListTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomLockMenuTest.knightSets("delRole");
    RoomJob.leave(opening);
  }

  @Test
  public void anAdminPutsAnApplicantOnTheSeat() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account: an admin of 200001
    String knight = LoginJob.token("RA===86Qg===13800000002", "654321");
    LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "Gx0MSwA==", knight, "HRsD=", "200001", "AhsEcQMAEws==", "1"); // mic by application
    try {
      opening = RoomJob.enter("200001");
      StBatchTicketQueryRspActivity screen = opening.get();
      // Luna (100003), a guest, asks for seat 5 as the room's seat request (RequestParams.rangeRequest) does; the room
      // hears the apply count from the stand-in.
      LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", LoginJob.token("RA===86Qg===13800000003", "111111"),
          "HRsD=", "200001", "Hx0U=", "100003", "BhwRRxoK=", "5", "AhsEehcfEg===", "0", "Gx0SRwo==", "0");
      assertNull("a guest took a seat without applying", ApiStub.seatHolder(200001, 5));
      String applies = screen.getString(R.string.mihaa_apply_mic_num, "6"); // the admin's room hears who applies, for which seat (from 1)
      Idle.expect(() -> Views.find(screen.getWindow().getDecorView(), applies) != null);
      View count = screen.findViewById(R.id.mihaa_tvApplyCount);
      Idle.expect(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return count.getVisibility() == View.VISIBLE;
      });
      count.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      InviteToMicFragment list = Views.resumed(
          SeatDialogController.getInstance().detailSheet.getChildFragmentManager(), InviteToMicFragment.class);
      RecyclerView rows = list.requireView().findViewById(R.id.mihaa_recyclerview);
      Idle.expect(() -> {
        shadowOf(Looper.getMainLooper()).idle();
        return rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1;
      });
      rows.getChildAt(0).findViewById(R.id.mihaa_tvAction).performClick();
      Idle.expect(() -> ApiStub.seatHolder(200001, 5) != null);
      assertEquals(Integer.valueOf(100003), ApiStub.seatHolder(200001, 5));
      View none = list.requireView().findViewById(R.id.mihaa_noDataView); // the list loads again half a second on
      Idle.expect(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return none.getVisibility() == View.VISIBLE;
      });
      assertEquals(0, rows.getAdapter().getItemCount());
    } finally {
      LoginJob.ask("HR0NY1PoCofYRau4OM8OVafWLB===", "Gx0MSwA==", knight, "HRsD=", "200001", "AhsEcQMAEws==", "0"); // free mic
    }
  }
}
