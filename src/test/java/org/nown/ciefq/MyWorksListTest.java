package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.LessonInfo;

/** J55: a user's works page loads that user's published works into its list. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksListTest {
  @Test
  public void loadsTheUsersWorks() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TalentSubscriptionsFragment works = TalentSubscriptionsFragment.factory.newInstance(100001);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
    RecyclerView list = works.getView().findViewById(R.id.mihaa_recyclerview);
    BaseRecyclerAdapter<?, ?> adapter = (BaseRecyclerAdapter<?, ?>) list.getAdapter();
    for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(1, adapter.getData().size());
    LessonInfo work = (LessonInfo) adapter.getItem(0);
    assertEquals(11, work.getId());
    assertEquals("My first song", work.getContent());
  }
}
