package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.MemberListFragment;
import unnamed.RecordHistoryViewModel4;
import unnamed.ViewModelUtils;

/**
 * J50: the family's member management tab shows the head and one slot per admin place. Hosted as
 * AdSearchGameConfigModelActivity hosts it (the family id set on the activity's view model first);
 * the activity itself stops on a hidden toolbar colour under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {
  @Test
  public void showsTheHeadAndTheAdminSlots() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ViewModelUtils.get(host, RecordHistoryViewModel4.class).setCurrentPage(9);
    MemberListFragment members = new MemberListFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, members).commitNow();
    TextView head = members.getView().findViewById(R.id.mihaa_tvPatriarchName);
    for (int i = 0; i < 40 && head.getText().length() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals("Tester", head.getText().toString());
    assertEquals(4, ((RecyclerView) members.getView().findViewById(R.id.mihaa_rvLeader)).getAdapter().getItemCount());
  }
}
