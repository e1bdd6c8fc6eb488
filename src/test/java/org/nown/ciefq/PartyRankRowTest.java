package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import unnamed.PartyRankFragment;

/**
 * J12: the party page shows the server's banner above its rank row, the top ranks in its rank row, the friend who is in
 * a room and the family top covers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyRankRowTest {
  @Test
  public void thePartyPageShowsTheBannerTheTopRanksAndTheFriendInARoom() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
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
    assertEquals("Knight", ((TextView) page[0].findViewById(R.id.mihaa_tv_focus_user)).getText().toString());
    assertNotNull("the family top covers never loaded", party[0].getViewModel().getDetailList().getValue());
    assertEquals(1, party[0].getViewModel().getDetailList().getValue().size());
    assertEquals(View.VISIBLE, page[0].findViewById(R.id.mihaa_bannerView).getVisibility());
    assertNotNull("no banner list came", party[0].getViewModel().getItemList().getValue());
    assertEquals(1, party[0].getViewModel().getItemList().getValue().size());
    assertEquals(1, banner[0].getAdapter().getItemCount());
    Idle.close(controller);
  }
}
