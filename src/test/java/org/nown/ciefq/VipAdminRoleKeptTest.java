package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import unnamed.MemberAdminFragment;
import unnamed.UserSession;
import unnamed.VipMedalProfile;

/** J21: a room admin makes a VIP member admin; the member centre opened again lists them as admin, and taking the role back lists them as a member. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class VipAdminRoleKeptTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void madeAdminIsListedAsAdminWhenReopened() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession(); // Tester, an admin of room 200001's VIP

    MemberAdminFragment first = openVipList();
    tapAndConfirm(first, 1); // the member's admin mark: make admin
    Idle.until(() -> level(first, 1) == 200);

    MemberAdminFragment again = openVipList();
    assertEquals(200, level(again, 1));
    tapAndConfirm(again, 1); // now the admin's mark: take the role back
    Idle.until(() -> level(again, 1) == 100);
    assertEquals(100, level(openVipList(), 1));
  }

  @Test
  public void eachRowShowsTheRoomsVipMedal() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    RecyclerView rows = Views.recycler(openVipList().requireView());
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 1920);
    for (int row = 0; row < 2; row++) { // the data file's medal of room 200001
      assertEquals("Star fans", ((TextView) rows.getChildAt(row).findViewById(R.id.mihaa_layoutMembership)).getText().toString());
    }
  }

  /** The member centre of room 200001 (its VIP list, type 500), as the room opens it, once its list has loaded. */
  private static MemberAdminFragment openVipList() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 200001)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), 500);
    TrainPickCommonViewDelegateActivity screen = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    MemberAdminFragment list = Views.resumed(screen.getSupportFragmentManager(), MemberAdminFragment.class);
    Idle.until(() -> list.adapter.getData().size() == 2);
    return list;
  }

  private static int level(MemberAdminFragment list, int row) {
    return ((VipMedalProfile) list.adapter.getData().get(row)).getLevel();
  }

  private static void tapAndConfirm(MemberAdminFragment list, int row) {
    RecyclerView rows = Views.recycler(list.requireView());
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(row).findViewById(R.id.mihaa_ivAccept).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
  }
}
