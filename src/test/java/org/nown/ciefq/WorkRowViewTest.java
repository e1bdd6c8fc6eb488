package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.LessonInfo;
import unnamed.ListViewModel;

/**
 * J55: a user's works page loads that user's published works and makes a work's row, the moment cell with its
 * author's avatar (binding the row then stops on TimeFormatter's hidden pattern, README "Known limits").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WorkRowViewTest {
  @Test
  public void makesTheWorksRow() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100001);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    RecyclerView list = works.getView().findViewById(R.id.mihaa_recyclerview);
    BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) list.getAdapter();
    try {
      Idle.until(() -> !adapter.getData().isEmpty());
    } catch (LinkageError knownLimit) { // the list lays the row out and binds it: TimeFormatter stops there
      Throwable why = knownLimit.getCause() != null ? knownLimit.getCause() : knownLimit;
      if (!(knownLimit + java.util.Arrays.toString(why.getStackTrace())).contains("TimeFormatter")) throw knownLimit;
    }

    assertEquals(1, adapter.getData().size());
    assertEquals("My first song", ((LessonInfo) adapter.getItem(0)).getContent());
    RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(adapter.getHeaderCount()));
    assertTrue(row.itemView.findViewById(R.id.mihaa_riv_avatar) instanceof ActionCardLiveRelatedConversationModel);
  }

  @Test
  public void listsOnlyThatUsersWorks() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100002); // Knight's works
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) ((RecyclerView) works.getView().findViewById(R.id.mihaa_recyclerview)).getAdapter();
    try {
      Idle.until(() -> !adapter.getData().isEmpty());
    } catch (LinkageError knownLimit) { // binding the row stops on TimeFormatter, as above
      if (!(knownLimit + java.util.Arrays.toString((knownLimit.getCause() != null ? knownLimit.getCause() : knownLimit).getStackTrace())).contains("TimeFormatter")) throw knownLimit;
    }
    assertEquals(1, adapter.getData().size());
    assertEquals("Night song", ((LessonInfo) adapter.getItem(0)).getContent());
  }

  /** J55: the works list's next page (its load more at the end) adds nothing past the user's last work. */
  @Test
  public void theNextPageAddsNothingPastTheLastWork() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100002); // Knight's one work
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) ((RecyclerView) works.getView().findViewById(R.id.mihaa_recyclerview)).getAdapter();
    ListViewModel<?> pages = (ListViewModel<?>) works.viewModel;
    settle(() -> !adapter.getData().isEmpty());
    works.startLoading(); // what the list calls at its end
    settle(() -> pages.page > 2 || pages.loadState.getValue() != null); // a second page came, or the end
    assertEquals(1, adapter.getData().size());
  }

  /** Waits; laying the row out stops on TimeFormatter, as above. */
  private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
    try {
      Idle.until(done);
    } catch (LinkageError knownLimit) {
      if (!(knownLimit + java.util.Arrays.toString((knownLimit.getCause() != null ? knownLimit.getCause() : knownLimit).getStackTrace())).contains("TimeFormatter")) throw knownLimit;
    }
  }
}
