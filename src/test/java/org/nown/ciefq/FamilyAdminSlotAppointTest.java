package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import unnamed.ClickGuard;
import unnamed.MemberListFragment;
import unnamed.RecordHistoryViewModel4;
import unnamed.ConfirmDialog;

/** J50: the family head taps the second admin slot, picks a plain member and confirms: the member shows on that slot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyAdminSlotAppointTest {
  @Test
  public void appointedMemberLandsOnTheTappedSlot() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AdSearchGameConfigModelActivity.start(family, 7); // as FamilyAdminRemoveConfirmTest opens it
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    AdSearchGameConfigModelActivity members = Robolectric.buildActivity(AdSearchGameConfigModelActivity.class,
        shadowOf(family).getNextStartedActivity()).setup().get();
    Supplier<RecyclerView> admins = () -> members.findViewById(R.id.mihaa_rvLeader);
    Supplier<String> secondSlot = () -> ((TextView) admins.get().getChildAt(1).findViewById(R.id.mihaa_tvName)).getText().toString();
    String empty = members.getString(R.string.mihaa_family_admin_no);
    // The slots open the picker once the family role's answer has made the page editable (the page rebuilds then).
    Idle.until(() -> members.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MemberListFragment
        && Integer.valueOf(1).equals(((RecordHistoryViewModel4) ((MemberListFragment) f).viewModel).totalPagesLiveData.getValue()))
        && admins.get() != null && admins.get().getChildCount() > 1 && secondSlot.get().equals(empty));
    // ClickGuard keeps its last keyed tap in a static, and an earlier test's clock may lie ahead of this one's.
    Field lastTap = ClickGuard.class.getDeclaredField("lastKeyedClickTime");
    lastTap.setAccessible(true);
    lastTap.setLong(null, 0L);
    admins.get().getChildAt(1).findViewById(R.id.mihaa_ivAvatar).performClick(); // the empty slot opens the picker
    Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_recyclerview) != null);
    Dialog picker = ShadowDialog.getLatestDialog();
    Supplier<RecyclerView> list = () -> picker.findViewById(R.id.mihaa_recyclerview);
    Idle.expect(() -> Views.find(list.get(), "Mira") != null);
    list.get().findContainingItemView(Views.find(list.get(), "Mira")).performClick(); // pick the member
    Idle.expect(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView.performClick();
    Idle.until(() -> secondSlot.get().equals("Mira"));
    assertEquals("Mira", secondSlot.get());
  }
}
