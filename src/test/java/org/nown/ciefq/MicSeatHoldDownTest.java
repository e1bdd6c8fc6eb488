package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.ApiParams;
import unnamed.HttpClient;
import unnamed.RoomController;
import unnamed.UserInfoDialog;

/**
 * J15: a room admin's card of a seated member offers "Hold down seat", and its tap (the card's seat action) takes the
 * member off the seat; a member who is no admin is refused taking another off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MicSeatHoldDownTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    RoomJob.leave(opening);
    RoomLockMenuTest.knightSets("delRole"); // the held account no admin again
  }

  @Test
  public void anAdminsHoldDownTakesTheMemberOff() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    RoomLockMenuTest.knightSets("addRole"); // the held account an admin of the room, as the join then names it
    opening = RoomJob.enter("200001");
    memberSits(4);

    UserInfoDialog card = RoomJob.tapSeatAvatar(opening.get(), 100003);
    assertEquals(opening.get().getString(R.string.mihaa_hold_down_seat), card.micActionText.getText().toString());
    card.micActionText.performClick();
    Idle.expect(() -> RoomController.getInstance().getSeats().stream().noneMatch(seat -> seat.getUserId() == 100003));

    assertNull(ApiStub.seatHolder(200001, 4));
  }

  @Test
  public void aMemberCannotTakeAnotherOff() throws Exception {
    opening = RoomJob.enter("200001"); // the held account, no admin
    memberSits(4);

    // the card's seat action for the member on seat 4, from the held account's session
    HashMap<String, Object> params = ApiParams.buildParams("LhETRwEBWDxBDAQkFhhBGwlYBxsSJEEKBygPEg===");
    params.put("HRsD=", 200001);
    params.put("Gx0SRwo==", 100003);
    params.put("Hx0U=", 4);
    params.put("AhsEehcfEg===", 0);
    AtomicReference<String> answer = new AtomicReference<>();
    HttpClient.request(params, (HttpClient.TextCallback) (code, body, id, extra) -> answer.set(body));
    Idle.expect(() -> answer.get() != null);

    assertTrue(answer.get(), answer.get().contains("not the owner or an admin"));
    assertEquals(Integer.valueOf(100003), ApiStub.seatHolder(200001, 4));
  }

  /** The member 100003 takes the seat from their own session, and the room hears it. */
  private static void memberSits(int seat) throws Exception {
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", LoginJob.token("RA===86Qg===13800000003", "111111"),
        "HRsD=", "200001", "Hx0U=", "100003", "BhwRRxoK=", String.valueOf(seat));
    Idle.expect(() -> RoomController.getInstance().getSeats().stream().anyMatch(card -> card.getUserId() == 100003));
  }
}
