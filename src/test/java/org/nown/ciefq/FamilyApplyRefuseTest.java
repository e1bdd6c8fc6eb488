package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.FamilyMemberPagerAdapter;
import unnamed.FamilyApplyFragment;

/** J50: the family head selects an application and refuses it: the application leaves the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyApplyRefuseTest {
  @Test
  public void refusedApplicationLeavesTheList() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    AdSearchGameConfigModelActivity members = FamilyApplyTabTest.openFromPendingRow();
    ViewPager2 pager = members.findViewById(R.id.mihaa_viewPager);
    FamilyApplyFragment applications = (FamilyApplyFragment) ((FamilyMemberPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
    Idle.until(() -> applications.recyclerView.getChildCount() == 1
        && Views.find(applications.recyclerView, "Orion") != null);
    applications.recyclerView.getChildAt(0).findViewById(R.id.mihaa_ivSelect).performClick();
    members.findViewById(R.id.mihaa_tvReject).performClick();
    Idle.until(() -> applications.adapter.getItemCount() == 0);
    assertEquals(0, applications.adapter.getItemCount());
  }
}
