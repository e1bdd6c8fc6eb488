package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;

/**
 * J26: while a timed group PK runs, the room's PK bar shows the round's label and the two sides' totals; when its time
 * is up, the room tells who won. Both come from the stand-in's start, through the room's IM group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GroupPkScoresTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() throws Exception {
    StandInState.<java.util.Map<String, ?>>held("groupPks").remove("200001"); // ended: the next PK starts anew
    RoomJob.leave(opening);
  }

  @Test
  public void aRunningPkShowsItsTotalsAndItsEnd() throws Exception {
    opening = RoomJob.enter("200001");
    startPk("2", "Round 1"); // two seconds
    Idle.expect(() -> Views.find(opening.get().getWindow().getDecorView(), "Round 1") != null);
    assertNotNull("no totals", Views.find(opening.get().getWindow().getDecorView(), "0 : 0"));
    String tie = opening.get().getString(R.string.mihaa_pk_time_res_tie); // no gift given: neither side leads
    Idle.expect(() -> Views.find(opening.get().getWindow().getDecorView(), tie) != null);
  }

  /** The room 200001's owner starts a timed group PK (seconds, reward text) between Luna and Tester, as GroupSettingDialog's turn-on sends it. */
  static void startPk(String seconds, String text) throws Exception {
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBARNPHBsjB0MKBwI2OigACFse=", "Gx0MSwA==", owner(), "HRsD=", "200001", "GxsKSx0==", seconds,
        "CAAIWx49Ego==", "Luna", "CAAIWx4tGxtL=", "Tester", "DB0JWgsBAw===", text);
  }

  /** The token of Knight, the room 200001's owner. */
  static String owner() throws Exception {
    return LoginJob.ask("Ax0ARwBBFA9CDw===", "DhEEQRsBAw===", "RA===86Qg===13800000002", "HxMUXRkL=", "654321").getString("Gx0MSwA==");
  }
}
