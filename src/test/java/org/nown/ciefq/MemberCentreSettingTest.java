package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import unnamed.RoomMemberSettingDialog;

/** J21: the member centre's top bar: the owner (500) has the member settings button, which opens the join settings; an admin (200) has none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MemberCentreSettingTest {
  @Test
  public void onlyTheOwnerOpensTheMemberSettings() throws Exception {
    TrainPickCommonViewDelegateActivity owner = open(500);
    View setting = owner.mAction.getMenu().findItem(R.id.mihaa_menu_room_member).getActionView().findViewById(R.id.mihaa_room_member_setting);
    Views.tap(setting);
    Idle.expect(() -> Views.resumed(owner.getSupportFragmentManager(), RoomMemberSettingDialog.class) != null);

    TrainPickCommonViewDelegateActivity admin = open(200);
    assertEquals(View.GONE, admin.mAction.getMenu().findItem(R.id.mihaa_menu_room_member).getActionView()
        .findViewById(R.id.mihaa_room_member_setting).getVisibility());
  }

  private static TrainPickCommonViewDelegateActivity open(int type) throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 200001)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), type);
    TrainPickCommonViewDelegateActivity screen = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Idle.expect(() -> screen.mAction.getMenu().findItem(R.id.mihaa_menu_room_member) != null);
    return screen;
  }
}
