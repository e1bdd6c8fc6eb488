package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import unnamed.MemberAdminFragment;
import unnamed.VipMedalProfile;

/** J21: in the VIP member list the owner removes an admin, who stays listed as a plain member, and removes a member, who leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomMemberRolesTest {
  @Test
  public void removedAdminStaysAsMemberAndRemovedMemberLeaves() throws Exception {
    // The API stand-in holds no room roles: this server holds the room's VIP list (an admin, level 200, and a member,
    // level 100), answers its first page, and takes each role taken away (an admin's back to member, else out of it).
    Map<Integer, Integer> levels = Collections.synchronizedMap(new LinkedHashMap<>(Map.of(42, 200)));
    levels.put(43, 100);
    try (LocalApi api = new LocalApi(call -> {
      Matcher uid = Pattern.compile("CQAIQzscEhxnBw%3D%3D%3D=(\\d+)").matcher(call);
      if (call.contains("HR0IQ0ALEgJ8DAUA") && uid.find()) {
        int id = Integer.parseInt(uid.group(1));
        if (call.contains("GwsXSw%3D%3D%3D=DhYKRwA")) levels.put(id, 100); else levels.remove(id);
      }
      StringBuilder rows = new StringBuilder();
      if (call.contains("HR0IQ0AIEhp4ChkpDwIb") && call.contains("&HxMASw%3D%3D%3D=1&")) {
        synchronized (levels) {
          levels.forEach((id, level) -> rows.append(rows.length() > 0 ? "," : "")
              .append("{\"GhsD=\":").append(id).append(",\"HR0LSw===\":").append(level).append(",\"ARsERQ===\":\"u").append(id).append("\",\"DgQGWg8d=\":\"\",\"GRsXYwsLFgJnDQ8K=\":{}}"));
        }
      }
      return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":{\"list\":[" + rows + "]}}";
    })) {
      MemberAdminFragment list = AddRoomAdminTest.openMemberCentre();
      Idle.expect(() -> list.adapter.getData().size() == 2);

      confirm(list, 0, R.id.mihaa_ivAccept); // the admin's mark: remove admin
      Idle.until(() -> ((VipMedalProfile) list.adapter.getData().get(0)).getLevel() != 200);
      assertEquals(2, list.adapter.getData().size());
      assertEquals(100, ((VipMedalProfile) list.adapter.getData().get(0)).getLevel());

      confirm(list, 1, R.id.mihaa_ivReject); // the member's remove
      Idle.until(() -> list.adapter.getData().size() == 1);
      assertEquals(42, ((VipMedalProfile) list.adapter.getData().get(0)).getRank());
    }
  }

  private static void confirm(MemberAdminFragment list, int row, int button) {
    RecyclerView rows = Views.recycler(list.requireView());
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(row).findViewById(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
  }
}
