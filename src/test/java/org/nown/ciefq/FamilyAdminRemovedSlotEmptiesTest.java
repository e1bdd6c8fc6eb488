package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;

/** J50: the family head removes an admin and confirms: the admin's slot turns empty (an admin place to appoint into). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyAdminRemovedSlotEmptiesTest {
  @After
  public void closeScreens() {
    FamilyMembersTest.closeOpened();
  }

  @Test
  public void confirmedRemovalEmptiesTheAdminSlot() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    AdSearchGameConfigModelActivity members = FamilyMembersTest.openMembers(7);
    Supplier<RecyclerView> admins = () -> members.findViewById(R.id.mihaa_rvLeader);
    Supplier<String> firstSlot = () -> ((TextView) admins.get().getChildAt(0).findViewById(R.id.mihaa_tvName)).getText().toString();
    Idle.expect(() -> admins.get() != null && admins.get().getChildCount() > 0 && firstSlot.get().equals("Knight")
        && admins.get().getChildAt(0).findViewById(R.id.mihaa_ivDelete).isShown());
    // ClickGuard keeps its last keyed tap in a static, and an earlier test's clock may lie ahead of this one's.
    Field lastTap = ClickGuard.class.getDeclaredField("lastKeyedClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
    admins.get().getChildAt(0).findViewById(R.id.mihaa_ivDelete).performClick();
    Idle.expect(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView.performClick();
    String empty = members.getString(R.string.mihaa_family_admin_no);
    Idle.until(() -> firstSlot.get().equals(empty));
    assertEquals(empty, firstSlot.get());
  }
}
