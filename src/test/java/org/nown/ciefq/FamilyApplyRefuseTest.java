package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.FamilyMemberPagerAdapter;
import unnamed.FamilyApplyFragment;
import unnamed.FamilyPageFragment;

/** J50: the family head selects an application and refuses it: the application leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyApplyRefuseTest {
  @Test
  public void refusedApplicationLeavesTheList() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FamilyPageFragment page = FamilyPageFragment.newInstance(7, null);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    page.getView().findViewById(R.id.mihaa_llPending).performClick(); // as FamilyApplyTabTest
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    AdSearchGameConfigModelActivity members = Robolectric.buildActivity(AdSearchGameConfigModelActivity.class,
        shadowOf(host).getNextStartedActivity()).setup().get();
    ViewPager2 pager = members.findViewById(R.id.mihaa_viewPager);
    Idle.until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
    FamilyApplyFragment applications = (FamilyApplyFragment) ((FamilyMemberPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
    Idle.until(() -> applications.recyclerView.getChildCount() == 1
        && Views.find(applications.recyclerView, "Orion") != null);
    applications.recyclerView.getChildAt(0).findViewById(R.id.mihaa_ivSelect).performClick();
    members.findViewById(R.id.mihaa_tvReject).performClick();
    Idle.until(() -> applications.adapter.getItemCount() == 0);
    assertEquals(0, applications.adapter.getItemCount());
  }
}
