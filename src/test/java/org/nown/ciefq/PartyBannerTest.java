package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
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

/** J12: the party page shows the server's banner above its rank row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyBannerTest {
  @Test
  public void thePartyPageShowsTheServersBanner() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the landing screen that opens it runs
    ActivityController<TimonDelegateActivity> controller = Robolectric.buildActivity(TimonDelegateActivity.class).setup();
    TimonDelegateActivity main = controller.get();
    PartyRankFragment[] party = new PartyRankFragment[1];
    RecyclerView[] banner = new RecyclerView[1];
    Idle.until(() -> (party[0] = Views.resumed(main.getSupportFragmentManager(), PartyRankFragment.class)) != null
        && (banner[0] = Views.recycler(party[0].requireView().findViewById(R.id.mihaa_bannerView))) != null
        && banner[0].getAdapter() != null && banner[0].getAdapter().getItemCount() > 0);

    assertNotNull("no party page", party[0]);
    assertEquals(View.VISIBLE, party[0].requireView().findViewById(R.id.mihaa_bannerView).getVisibility());
    assertNotNull("no banner list came", party[0].getViewModel().getItemList().getValue());
    assertEquals(1, party[0].getViewModel().getItemList().getValue().size());
    assertEquals(1, banner[0].getAdapter().getItemCount());
    Idle.close(controller);
  }
}
