package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;

/** J21: the room owner's member centre opens on two tabs, the VIP list and member management; "manage" opens the second. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminsScreenTest {
  @Test
  public void theOwnerGetsBothTabsAndManageOpensTheSecond() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainPickCommonViewDelegateActivity.class)
        .putExtra(TrainPickCommonViewDelegateActivity.getRoomIdExtra(), 7)
        .putExtra(TrainPickCommonViewDelegateActivity.getTypeExtra(), 500)
        .putExtra(TrainPickCommonViewDelegateActivity.getManageExtra(), TrainPickCommonViewDelegateActivity.getManageValue());
    TrainPickCommonViewDelegateActivity screen = Robolectric.buildActivity(TrainPickCommonViewDelegateActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    ViewPager2 pager = screen.findViewById(R.id.mihaa_viewPager);
    assertEquals(View.VISIBLE, pager.getVisibility());
    assertTrue("the member list has no height", pager.getHeight() > 0);
    assertEquals(View.GONE, screen.findViewById(R.id.mihaa_flContainer).getVisibility());
    assertEquals(2, pager.getAdapter().getItemCount());
    assertEquals(1, pager.getCurrentItem());
  }
}
