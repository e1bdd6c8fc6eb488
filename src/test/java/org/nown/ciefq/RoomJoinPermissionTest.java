package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.RoomMemberSettingDialog;

/** J20: the room owner's join permission: the sheet marks who may join now; picking "approval to join" saves it and marks it, and the sheet opens on it next time. */
@RunWith(RobolectricTestRunner.class)
public class RoomJoinPermissionTest {
  @After
  public void openAgain() throws Exception {
    StandInState.<Map<String, Integer>>held("joinSettings").remove("200001"); // the room's VIP open to join again, as the other tests find it
  }

  @Test
  public void approvalToJoinIsSavedAndMarked() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity admins = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Fragment sheet = open(admins.getSupportFragmentManager());
    waitUntilMarked(sheet, R.id.mihaa_tvOpenToJoin);
    assertNull(mark(sheet, R.id.mihaa_tvApprovalToJoin));

    sheet.requireView().findViewById(R.id.mihaa_llApprovalToJoin).performClick();
    waitUntilMarked(sheet, R.id.mihaa_tvApprovalToJoin);
    assertNull(mark(sheet, R.id.mihaa_tvOpenToJoin));

    sheet.requireView().findViewById(R.id.mihaa_llCancel).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    waitUntilMarked(open(admins.getSupportFragmentManager()), R.id.mihaa_tvApprovalToJoin);
  }

  @Test
  public void aPickAfterTheScreenTurnsIsSavedForTheRoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ActivityController<AppCompatActivity> admins = Robolectric.buildActivity(AppCompatActivity.class).setup();
    waitUntilMarked(open(admins.get().getSupportFragmentManager()), R.id.mihaa_tvOpenToJoin);
    Fragment sheet = admins.recreate().get().getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof RoomMemberSettingDialog).findFirst().get(); // the sheet as the turned screen restores it
    waitUntilMarked(sheet, R.id.mihaa_tvOpenToJoin);
    sheet.requireView().findViewById(R.id.mihaa_llApprovalToJoin).performClick();
    waitUntilMarked(sheet, R.id.mihaa_tvApprovalToJoin);
    assertEquals(Integer.valueOf(2), StandInState.<Map<String, Integer>>held("joinSettings").get("200001"));
  }

  /** As TrainPickCommonViewDelegateActivity.showManageDialog opens it, for room 200001. */
  private static Fragment open(FragmentManager fm) {
    RoomMemberSettingDialog.companion.show(fm, 200001);
    fm.executePendingTransactions();
    return fm.getFragments().stream().filter(f -> f instanceof RoomMemberSettingDialog && !f.isRemoving()).reduce((a, b) -> b).get();
  }

  private static Object mark(Fragment sheet, int row) {
    return ((TextView) sheet.requireView().findViewById(row)).getCompoundDrawablesRelative()[0];
  }

  private static void waitUntilMarked(Fragment sheet, int row) throws InterruptedException {
    for (int i = 0; i < 50 && mark(sheet, row) == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(mark(sheet, row));
  }
}
