package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import subarea.filepath.frames.loacl.drumsticks.checkin.FamilyMemberPagerAdapter;
import unnamed.FamilyApplyFragment;
import unnamed.FamilyPageFragment;

/**
 * J50: the family head taps the family home's pending row and the member management opens on the applications tab;
 * the head selects an application and refuses it: the application leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyApplyRefuseTest {
  @Test
  public void thePendingRowOpensTheApplicationsAndARefusedOneLeavesTheList() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    AdSearchGameConfigModelActivity members = openFromPendingRow();
    ViewPager2 pager = members.findViewById(R.id.mihaa_viewPager);
    assertTrue(((FamilyMemberPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem()) instanceof FamilyApplyFragment);
    FamilyApplyFragment applications = (FamilyApplyFragment) ((FamilyMemberPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
    Idle.expect(() -> applications.recyclerView.getChildCount() == 1
        && Views.find(applications.recyclerView, "Orion") != null);
    applications.recyclerView.getChildAt(0).findViewById(R.id.mihaa_ivSelect).performClick();
    members.findViewById(R.id.mihaa_tvReject).performClick();
    Idle.until(() -> applications.adapter.getItemCount() == 0);
    assertEquals(0, applications.adapter.getItemCount());
  }

  /** J50: the head selects an application and cancels: the selection goes, the applications stay listed. */
  @Test
  public void cancellingASelectionKeepsTheApplicationsListed() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the held account, the family's head
    JsonArray applies = StandInState.<JsonObject>held("data").getAsJsonArray("familyApplies");
    JsonObject vega = new JsonObject();
    vega.addProperty("GhsD=", 100006);
    vega.addProperty("ARsERQ===", "Vega");
    applies.add(vega); // an application to select, whatever an earlier test refused
    try {
      AdSearchGameConfigModelActivity members = openFromPendingRow();
      ViewPager2 pager = members.findViewById(R.id.mihaa_viewPager);
      FamilyApplyFragment applications = (FamilyApplyFragment) ((FamilyMemberPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
      Idle.expect(() -> Views.find(applications.recyclerView, "Vega") != null);
      int listed = applications.adapter.getDataSize();
      applications.recyclerView.getChildAt(0).findViewById(R.id.mihaa_ivSelect).performClick();
      members.findViewById(R.id.mihaa_tvCancel).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(listed, applications.adapter.getDataSize());
    } finally {
      applies.remove(vega);
    }
  }

  /** The member management that the family home's pending row opens, once its pages are built. */
  static AdSearchGameConfigModelActivity openFromPendingRow() throws Exception {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FamilyPageFragment page = FamilyPageFragment.newInstance(7, null);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    page.getView().findViewById(R.id.mihaa_llPending).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    AdSearchGameConfigModelActivity members = Robolectric.buildActivity(AdSearchGameConfigModelActivity.class,
        shadowOf(host).getNextStartedActivity()).setup().get();
    ViewPager2 pager = members.findViewById(R.id.mihaa_viewPager);
    Idle.until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
    return members;
  }
}
