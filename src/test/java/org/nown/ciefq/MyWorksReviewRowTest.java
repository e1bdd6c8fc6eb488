package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import unnamed.PageHistoryFragment;
import unnamed.UserSession;

/** J55: the signed-in user's own works page shows the under-review row above the works when the server counts some, and none when it counts none. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksReviewRowTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void ownWorksPageShowsTheReviewRow() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100001);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    RecyclerView list = works.recyclerView;
    Idle.until(() -> works.adapter.getHeaderCount() > 0);
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);

    assertNotNull(Views.find(list, host.getString(R.string.mihaa_part_of_the_dynamic_review_check)));
  }

  @Test
  public void ownWorksPageWithNothingUnderReviewShowsNoRow() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.signIn("RA===86Qg===13800000002", "654321"); // Knight, who has no works under review
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100002);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    PageHistoryFragment status = (PageHistoryFragment) works.viewModel;
    Idle.until(() -> status.hasFollowers.getValue() != null);

    assertEquals(Boolean.FALSE, status.hasFollowers.getValue());
    assertEquals(0, works.adapter.getHeaderCount());
  }
}
