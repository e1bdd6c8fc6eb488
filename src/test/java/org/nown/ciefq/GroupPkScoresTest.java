package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import org.nown.ciefq.apistub.ApiStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import unnamed.GiftPickerPopup;
import unnamed.SeatDialogController;
import unnamed.UserInfoDialog;
import unnamed.WalletManager;

/**
 * J26: while a timed group PK runs, the room's PK bar shows the round's label and the two sides' totals (a gift to a
 * side's user counts for it); when its time is up, the room tells who won. All come from the stand-in's calls (the
 * start, the gift), through the room's IM group.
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

  @Test
  public void aGiftToASideCountsForIt() throws Exception {
    opening = RoomJob.enter("200001"); // Tester
    View room = opening.get().getWindow().getDecorView();
    ApiStub.credit(100001, 520);
    WalletManager.getInstance().requestBalance(null);
    Idle.expect(() -> WalletManager.getInstance().getDiamonds() >= 520);
    startPk("60", "Round 2");
    Idle.expect(() -> Views.find(room, "Round 2") != null);

    // Tester gives Knight a sports car from Knight's user card (its gift panel, as UserCardSendGiftTest opens it)
    SeatDialogController.getInstance().showUserCard(100002);
    shadowOf(Looper.getMainLooper()).idle();
    UserInfoDialog card = SeatDialogController.getInstance().gameSheet;
    Idle.expect(() -> card.userNameText != null && card.userNameText.getText().length() > 0);
    card.requireView().findViewById(R.id.mihaa_tvSentGift).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    GiftPickerPopup panel = SeatDialogController.getInstance().popupWindow;
    RoomJob.pickGift(panel, "Sports car");
    panel.sendGiftButton.performClick();
    Idle.expect(() -> Views.find(room, "520 : 0") != null); // red: Knight's side
    WalletManager.getInstance().requestBalance(null); // paid: the wallet is empty again for later tests
    Idle.expect(() -> WalletManager.getInstance().getDiamonds() == 0);
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The room 200001's owner starts a timed group PK (seconds, reward text) between Knight (red) and Tester (blue), as GroupSettingDialog's turn-on sends it. */
  static void startPk(String seconds, String text) throws Exception {
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBARNPHBsjB0MKBwI2OigACFse=", "Gx0MSwA==", owner(), "HRsD=", "200001", "GxsKSx0==", seconds,
        "CAAIWx49Ego==", "Knight", "CAAIWx4tGxtL=", "Tester", "DB0JWgsBAw===", text);
  }

  /** The token of Knight, the room 200001's owner. */
  static String owner() throws Exception {
    return LoginJob.token("RA===86Qg===13800000002", "654321");
  }
}
