package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.Gson;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import unnamed.LessonInfo;
import unnamed.MomentFragment;

/** J32: a moment's share panel offers "share" to friends in the app: it opens the friend picker with the moment. */
@RunWith(RobolectricTestRunner.class)
public class MomentShareToFriendsTest {
  @Test
  public void shareOpensTheFriendPickerWithTheMoment() throws Exception {
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    shadowOf(Looper.getMainLooper()).idle();
    MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    LessonInfo moment = new Gson().fromJson("{\"ARsERQ===\":\"Luna\"}", LessonInfo.class); // a moment with its author

    MomentFragment.shareMomentFrom(feed, moment); // the row's share button
    PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertNotNull("no share panel", panel);
    View share = Views.find(panel.getContentView(), page.getString(R.string.mihaa_share));
    assertNotNull("no share item", share);
    while (shadowOf(page).getNextStartedActivity() != null) {
      // what the page itself started before
    }
    share.performClick();

    Intent picker = shadowOf(page).getNextStartedActivity();
    assertNotNull("nothing opened", picker);
    assertEquals(VIModuleActivity.class.getName(), picker.getComponent().getClassName());
    assertNotNull(picker.getParcelableExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL));
  }
}
