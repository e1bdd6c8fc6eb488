package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.PartyRankFragment;
import unnamed.UserSession;

/**
 * J12: the party page shows the server's banner above its rank row, the top ranks in its rank row, the followed user who
 * is in a room and the family top covers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyRankRowTest {
  @After
  public void leave() {
    RoomJob.offTheSeats();
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void thePartyPageShowsTheBannerTheTopRanksAndTheFriendInARoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    testerSitsInNightTalk();
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, who follows Tester (the data file's follows)
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    String roomRank = main.getString(R.string.mihaa_roomRank);
    PartyRankFragment[] party = new PartyRankFragment[1];
    View[] page = new View[1];
    RecyclerView[] banner = new RecyclerView[1];
    Idle.until(() -> (party[0] = Views.resumed(main.getSupportFragmentManager(), PartyRankFragment.class)) != null
        && Views.find((page[0] = party[0].requireView()).findViewById(R.id.mihaa_rankLayout), roomRank) != null
        && page[0].findViewById(R.id.mihaa_tv_focus_user) != null
        && party[0].getViewModel().getDetailList().getValue() != null
        && (banner[0] = Views.recycler(page[0].findViewById(R.id.mihaa_bannerView))) != null
        && banner[0].getAdapter() != null && banner[0].getAdapter().getItemCount() > 0);

    assertNotNull("no party page", party[0]);
    assertNotNull("no room rank in the rank row", Views.find(page[0].findViewById(R.id.mihaa_rankLayout), roomRank));
    assertEquals("Tester", ((TextView) page[0].findViewById(R.id.mihaa_tv_focus_user)).getText().toString());
    assertNotNull("the family top covers never loaded", party[0].getViewModel().getDetailList().getValue());
    assertEquals(1, party[0].getViewModel().getDetailList().getValue().size());
    assertEquals(View.VISIBLE, page[0].findViewById(R.id.mihaa_bannerView).getVisibility());
    assertNotNull("no banner list came", party[0].getViewModel().getItemList().getValue());
    assertEquals(1, party[0].getViewModel().getItemList().getValue().size());
    assertEquals(1, banner[0].getAdapter().getItemCount());
    Idle.close(controller);
  }

  /** J12: a user who follows nobody sees no followed user in a room on the party page, though someone sits in one. */
  @Test
  public void aUserWhoFollowsNobodySeesNoFriendInARoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    testerSitsInNightTalk();
    LoginJob.signIn("RA===86Qg===13800000003", "111111"); // Luna, who follows nobody
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    PartyRankFragment[] party = new PartyRankFragment[1];
    Idle.until(() -> (party[0] = Views.resumed(controller.get().getSupportFragmentManager(), PartyRankFragment.class)) != null
        && party[0].getViewModel().getState().getValue() != null && party[0].requireView().findViewById(R.id.mihaa_rl_friends_in_room) != null);

    assertEquals(View.GONE, party[0].requireView().findViewById(R.id.mihaa_rl_friends_in_room).getVisibility());
    Idle.close(controller);
  }

  /** Tester takes seat 1 of the room 200002 (Night Talk) on his own session with the stand-in. */
  private static void testerSitsInNightTalk() throws Exception {
    LoginJob.ask("LhETRwEBWDxBDAQkFhhBGAhHACIeDQ===", "Gx0MSwA==", LoginJob.token("RA===86Qg===13800000000", "123456"),
        "HRsD=", "200002", "Hx0U=", "100001", "BhwRRxoK=", "1");
  }
}
