package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import unnamed.LessonInfo;
import unnamed.MomentFragment;

/**
 * J51: the moments feed shows a moment's pictures, and the gift row with its charm line when the moment's JSON lists its
 * gift givers; a rose row listing the users who gave roses by name; and a birthday party's row (type 100, as the work row
 * reads it; moments as the app's parser reads them), whose party card opens the party and whose author opens the profile,
 * and whose card, for a post that comes without its party, fills from the party the stand-in holds; its join books the party.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentFeedRowsTest {
  private static RecyclerView feedShowing(String moment) throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment moments = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    Idle.until(() -> moments.presenter.loadState.getValue() != null); // the feed's own first page, then its (empty) next
    moments.adapter2.setNewData(new ArrayList<>(List.of(new Gson().fromJson(moment, LessonInfo.class))));
    RecyclerView feed = Views.recycler(moments.getView());
    feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    feed.layout(0, 0, 1080, 2000);
    return feed;
  }

  @Test
  public void showsAMomentsPicturesAndItsGiftGivers() throws Exception {
    RecyclerView feed = feedShowing("{\"HxoIWgE==\": [\"a.png\", \"b.png\"], \"CxcUTQ===\": \"Sea\","
        + " \"CBsBWjoAB10==\": [{\"ARsERQ===\": \"Gift Fan\", \"GhsD=\": \"7\"}]}");
    RecyclerView pictures = feed.getChildAt(0).findViewById(R.id.mihaa_rv_pic);
    assertEquals(2, pictures.getChildCount());
    assertNotNull(Views.find(feed, "0Charm value")); // set only when the gift list is not empty
  }

  @Test
  public void roseRowListsTheRoseUsers() throws Exception {
    RecyclerView feed = feedShowing("{\"roseType\": 1, \"roseUsers\": [{\"ARsERQ===\": \"Rose Fan\", \"HRsD=\": 7}]}");
    assertNotNull(Views.find(feed, "Rose Fan")); // the rose user's row in the rose row's list
  }

  @Test
  public void showsABirthdayPartyWhoseCardAndAuthorOpenOnATap() throws Exception {
    RecyclerView feed = feedShowing("{\"GwsXSw===\": 100, \"CxcUTQ===\": \"{\\\"DhETZwo==\\\": 5}\","
        + " \"partyInfo\": {\"nickname\": \"Luna's party\"}}");
    assertNotNull(Views.find(feed, "Luna's party"));
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    while (app.getNextStartedActivity() != null) { } // the pages the moments page started
    Views.tap(feed.getChildAt(0).findViewById(R.id.mihaa_rl_birthday));
    assertEquals(LiveSaaSFeedNoticeCellActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    Views.tap(feed.getChildAt(0).findViewById(R.id.mihaa_rl_user_info));
    assertEquals(AudioKit6AKDripActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aBirthdayPartysCardFillsFromTheParty() throws Exception {
    // The post names the data file's party 5 (in Knight's room 200001) and comes with no party: the row asks for it.
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession(); // the join books the party for the signed-in user
    RecyclerView feed = feedShowing("{\"GwsXSw===\": 100, \"CxcUTQ===\": \"{\\\"DhETZwo==\\\": 5, \\\"HRsD=\\\": 200001}\"}");
    Idle.expect(() -> Views.find(feed, "Knight") != null); // the party's host
    View row = feed.getChildAt(0);
    TextView date = row.findViewById(R.id.mihaa_tv_date);
    assertTrue(date.getText().toString(), date.getText().toString().startsWith("12-20") && date.getText().toString().endsWith("20:00"));
    assertEquals(View.VISIBLE, row.findViewById(R.id.mihaa_tv_join).getVisibility()); // a party to come: its join is open
    row.findViewById(R.id.mihaa_tv_join).performClick(); // books the party: the stand-in takes it, the join hides
    Idle.expect(() -> row.findViewById(R.id.mihaa_tv_join).getVisibility() == View.GONE);
    unnamed.UserSession.userId = 0; // later tests start signed out
    unnamed.UserSession.state = 0;
  }
}
