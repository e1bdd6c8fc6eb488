package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;
import unnamed.GiftRankViewModel;
import unnamed.UserSession;

/** J52: a moment's gift ranking loads who sent gifts to the work and lists them by rank; a moment with none lists none. */
@RunWith(RobolectricTestRunner.class)
public class WorkGiftRankTest {
  @Test
  public void listsTheWorksGiftSenders() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    UserSession.userId = 100001; // signed in: the page shows its own-rank row above the list
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UStickerStatActivity.companion.launch(caller, 5, 100001); // the data file's moment 5, to which Knight sent gifts
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    Activity ranking = Robolectric.buildActivity(UStickerStatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    RecyclerView list = ranking.findViewById(R.id.mihaa_recyclerview);
    for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    TextView name = list.getChildAt(0).findViewById(R.id.mihaa_tvUserName);
    assertEquals("Knight", name.getText().toString());
    assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.mihaa_tvRank)).getText().toString());
  }

  /** J52: a moment no one sent a gift to lists no senders. */
  @Test
  public void aMomentWithoutGiftsListsNoSenders() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UStickerStatActivity.companion.launch(caller, 21, 100001); // the data file's moment 21
    shadowOf(Looper.getMainLooper()).idle();
    UStickerStatActivity ranking = Robolectric.buildActivity(UStickerStatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    Idle.expect(() -> ((GiftRankViewModel) ranking.viewModel).getRankList().getValue() != null); // its first page came
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ((RecyclerView) ranking.findViewById(R.id.mihaa_recyclerview)).getChildCount());
  }
}
