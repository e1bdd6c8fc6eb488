package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.nown.ciefq.apistub.ApiStub;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.loacl.drumsticks.checkin.AdSearchGameConfigModelActivity;
import unnamed.FamilyMemberDeleteDialog;
import unnamed.HistoryItem;

/** J50: the family's member management opens on its members tab, which shows the head and one slot per admin place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyMembersTest {
  /**
   * The members screens that tests opened. An answer that comes after a test has ended runs at the next test's first
   * idle; the viewer's role then rebuilds the pages (tab texts) of a screen that is still open, where a full run once
   * failed at the next test's start (a Robolectric null pointer during text layout). A closed screen hears it no more.
   */
  private static final List<ActivityController<?>> opened = new ArrayList<>();

  @After
  public void closeScreens() {
    closeOpened();
  }

  static void closeOpened() {
    for (ActivityController<?> screen : opened) Idle.close(screen);
    opened.clear();
  }

  @Test
  public void showsTheHeadAndTheAdminSlots() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AdSearchGameConfigModelActivity members = openMembers(9);
    Idle.until(() -> members.findViewById(R.id.mihaa_tvPatriarchName) != null
        && ((TextView) members.findViewById(R.id.mihaa_tvPatriarchName)).getText().length() > 0);
    assertEquals("Tester", ((TextView) members.findViewById(R.id.mihaa_tvPatriarchName)).getText().toString());
    assertEquals(4, ((RecyclerView) members.findViewById(R.id.mihaa_rvLeader)).getAdapter().getItemCount());
  }

  /** J50: the head removes a member from the members tab: the confirm names her, and once confirmed she leaves the list. */
  @Test
  public void headRemovesAMemberFromTheMembersTab() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JsonArray held = StandInState.<JsonObject>held("data").getAsJsonArray("familyMembers");
    JsonArray kept = held.deepCopy(); // the data file's members (Mira), put back at the end
    StandInState.dataFileFamilyAdmins(); // an earlier test may have made Mira an admin
    try {
      LoginJob.startSession(); // the held account, the family's head
      AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      AdSearchGameConfigModelActivity.startWithPage(family, 7, AdSearchGameConfigModelActivity.TAB_MEMBERS);
      shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
      AdSearchGameConfigModelActivity members = show(shadowOf(family).getNextStartedActivity());
      // the pages are built anew when the viewer's role comes, which may be after the screen's start: her row as shown then
      View[] mira = new View[1];
      RecyclerView[] list = new RecyclerView[1];
      Idle.expect(() -> (list[0] = members.findViewById(R.id.mihaa_recyclerview)) != null
          && (mira[0] = Views.find(list[0], "Mira")) != null
          && list[0].findContainingItemView(mira[0]).findViewById(R.id.mihaa_ivDele).isShown());
      list[0].findContainingItemView(mira[0]).findViewById(R.id.mihaa_ivDele).performClick(); // her row's remove
      FamilyMemberDeleteDialog[] shown = new FamilyMemberDeleteDialog[1];
      Idle.expect(() -> (shown[0] = Views.resumed(members.getSupportFragmentManager(), FamilyMemberDeleteDialog.class)) != null);
      FamilyMemberDeleteDialog confirm = shown[0];
      assertTrue("the confirm names her", ((TextView) confirm.requireView().findViewById(R.id.mihaa_tvNick)).getText().toString().contains("Mira"));
      confirm.requireView().findViewById(R.id.mihaa_tvSubmit).performClick();
      View page = members.getWindow().getDecorView();
      Idle.until(() -> !confirm.isAdded() && Views.find(page, "Mira") == null);
      assertFalse("the confirm stayed open", confirm.isAdded());
      assertEquals("Mira stayed in the list", null, Views.find(page, "Mira"));
    } finally {
      while (held.size() > 0) held.remove(0);
      held.addAll(kept);
    }
  }

  /** J50: the remove confirm's close icon closes it. */
  @Test
  public void closeIconClosesTheRemoveConfirm() throws Exception {
    AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HistoryItem mira = new HistoryItem();
    mira.nickName = "Mira";
    FamilyMemberDeleteDialog confirm = FamilyMemberDeleteDialog.FACTORY.newInstance(mira);
    confirm.show(family.getSupportFragmentManager(), null);
    shadowOf(Looper.getMainLooper()).idle();
    confirm.requireView().findViewById(R.id.mihaa_ivColse).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("the confirm stayed open", confirm.isAdded());
  }

  /** J50: a plain member (Knight, out of the admins here) sees the members with no remove and no applications page. */
  @Test
  public void plainMemberGetsNoRemoveAndNoApplications() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JsonArray admins = StandInState.held("familyAdmins");
    while (admins.size() > 0) admins.remove(0);
    try {
      LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, of the family 7
      AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      AdSearchGameConfigModelActivity.startWithPage(family, 7, AdSearchGameConfigModelActivity.TAB_MEMBERS);
      shadowOf(Looper.getMainLooper()).idle();
      AdSearchGameConfigModelActivity members = show(shadowOf(family).getNextStartedActivity());
      Idle.expect(() -> members.findViewById(R.id.mihaa_recyclerview) != null
          && Views.find(members.findViewById(R.id.mihaa_recyclerview), "Mira") != null);
      Thread.sleep(200); // the viewer's role, asked at the start, comes in as well
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView list = members.findViewById(R.id.mihaa_recyclerview);
      View row = list.findContainingItemView(Views.find(list, "Mira"));
      assertFalse("a plain member may remove Mira", row.findViewById(R.id.mihaa_ivDele).isShown());
      assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) members.findViewById(R.id.mihaa_viewPager)).getAdapter().getItemCount());
    } finally {
      StandInState.dataFileFamilyAdmins();
    }
  }

  /** The family's member management, as the family page's manage entry opens it. */
  static AdSearchGameConfigModelActivity openMembers(int familyId) {
    AppCompatActivity family = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AdSearchGameConfigModelActivity.start(family, familyId);
    shadowOf(Looper.getMainLooper()).idle(); // the start is posted
    return show(shadowOf(family).getNextStartedActivity());
  }

  /** The members screen as started, kept to be closed after the test. */
  private static AdSearchGameConfigModelActivity show(Intent started) {
    ActivityController<AdSearchGameConfigModelActivity> screen = Robolectric.buildActivity(AdSearchGameConfigModelActivity.class, started).setup();
    opened.add(screen);
    return screen.get();
  }
}
