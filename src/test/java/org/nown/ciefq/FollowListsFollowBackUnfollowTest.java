package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.PhoneSearchAVCellActivity;
import unnamed.ApiParams;
import unnamed.HttpClient;
import unnamed.UserSession;

/** J36: a fan's row on the fans list follows the fan back at a tap; the follow list's row then unfollows after "Yes". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FollowListsFollowBackUnfollowTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  private static ActivityController<PhoneSearchAVCellActivity> open(int listType) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneSearchAVCellActivity.class)
        .putExtra(PhoneSearchAVCellActivity.EXTRA_LIST_TYPE, listType); // as ReportFragment opens the lists
    return Robolectric.buildActivity(PhoneSearchAVCellActivity.class, intent).setup();
  }

  /** Knight's row (name, then follow state), or null while the list doesn't show it. */
  private static ViewGroup knightRow(PhoneSearchAVCellActivity page) {
    RecyclerView list = page.recyclerView;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    for (int i = 0; i < list.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) list.getChildAt(i);
      if ("Knight".equals(((TextView) row.getChildAt(1)).getText().toString())) return row;
    }
    return null;
  }

  private static String state(PhoneSearchAVCellActivity page) {
    ViewGroup row = knightRow(page);
    return row == null ? null : ((TextView) row.getChildAt(2)).getText().toString();
  }

  @Test
  public void fanIsFollowedBackThenUnfollowed() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    UserSession.userId = LoginJob.signInHeldAccount().getInt("GhsD="); // Tester, whom Knight follows
    HashMap<String, Object> unfollow = ApiParams.buildParams("GgECXEAaGR1bAQoXDxMK="); // an earlier test may have followed Knight
    unfollow.put("Gx0SRwo==", 100002);
    AtomicReference<String> done = new AtomicReference<>();
    HttpClient.request(unfollow, (HttpClient.TextCallback) (code, body, id, extra) -> done.set(body));
    Idle.until(() -> done.get() != null);
    SnsCapaAlbumExport.counter = 1; // opened from the me tab, which is started
    String focus = RuntimeEnvironment.getApplication().getString(R.string.mihaa_focus);
    String already = RuntimeEnvironment.getApplication().getString(R.string.mihaa_already_focus);

    ActivityController<PhoneSearchAVCellActivity> fans = open(2);
    Idle.until(() -> state(fans.get()) != null);
    assertEquals(focus, state(fans.get()));
    knightRow(fans.get()).performClick(); // follow back
    Idle.until(() -> already.equals(state(fans.get())));
    assertEquals(already, state(fans.get()));
    fans.pause().stop().destroy();

    ActivityController<PhoneSearchAVCellActivity> follows = open(1);
    Idle.until(() -> state(follows.get()) != null);
    assertEquals(already, state(follows.get()));
    knightRow(follows.get()).performClick();
    follows.get().confirmDialog2.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // "Yes"
    Idle.until(() -> focus.equals(state(follows.get())));
    assertEquals(focus, state(follows.get()));
    follows.pause().stop().destroy();
  }
}
