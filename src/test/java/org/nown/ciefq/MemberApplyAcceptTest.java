package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import unnamed.MemberAdminFragment;
import unnamed.MemberManageFragment;
import unnamed.UserSession;
import unnamed.VipMedalProfile;

/**
 * J21: the room owner's member centre opens on two tabs, the VIP list and member management, "manage" opening the
 * second; the management tab lists the room's application to join; accepting it takes the row off, and the VIP list
 * then holds the applicant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MemberApplyAcceptTest {
  @After
  public void signOut() throws Exception {
    StandInState.<Map<String, Map<Integer, Integer>>>held("roomVips").getOrDefault("200002", new HashMap<>()).remove(100002);
    StandInState.<Map<String, Set<Integer>>>held("applies").computeIfAbsent("200002", k -> new LinkedHashSet<>()).add(100002);
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void manageOpensTheSecondTabWhereAcceptingAnApplicationMakesAMember() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 200002)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), 500)
        .putExtra(TrainPickCommonViewDelegateActivity.getManageExtra(), TrainPickCommonViewDelegateActivity.getManageValue());
    TrainPickCommonViewDelegateActivity screen = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager2 pager = screen.findViewById(R.id.mihaa_viewPager);
    assertEquals(View.VISIBLE, pager.getVisibility());
    assertTrue("the member list has no height", pager.getHeight() > 0);
    assertEquals(View.GONE, screen.findViewById(R.id.mihaa_flContainer).getVisibility());
    assertEquals(2, pager.getAdapter().getItemCount());
    assertEquals(1, pager.getCurrentItem());
    Idle.until(() -> applications(screen) != null && applications(screen).getAdapter().getItemCount() > 0);
    RecyclerView list = applications(screen);
    assertEquals(1, list.getAdapter().getItemCount());
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    LinearLayout row = (LinearLayout) list.getChildAt(0);
    assertEquals("Knight", ((TextView) row.getChildAt(1)).getText().toString());

    row.getChildAt(2).performClick(); // accept
    Idle.until(() -> list.getAdapter().getItemCount() == 0);
    assertEquals(0, list.getAdapter().getItemCount());

    intent.removeExtra(TrainPickCommonViewDelegateActivity.getManageExtra()); // the centre opened again, on its VIP list
    TrainPickCommonViewDelegateActivity centre = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    MemberAdminFragment vips = Views.resumed(centre.getSupportFragmentManager(), MemberAdminFragment.class);
    Idle.until(() -> vips.adapter.getData().stream().anyMatch(v -> ((VipMedalProfile) v).getRank() == 100002));
    assertTrue("the applicant is a VIP member", vips.adapter.getData().stream().anyMatch(v -> ((VipMedalProfile) v).getRank() == 100002));
  }

  static RecyclerView applications(TrainPickCommonViewDelegateActivity screen) {
    for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
      if (f instanceof MemberManageFragment && f.getView() != null) return (RecyclerView) f.getView();
    }
    return null;
  }
}
