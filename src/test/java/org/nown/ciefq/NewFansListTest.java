package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.ClickMessageTabLoginManagerProtocolActivity;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import unnamed.FollowRecommendCell;
import unnamed.NewFansAdapter;

/**
 * J36: the new-fans list makes a row for a fan, with the avatar view its holder binds. The rows' dates go through
 * TimeFormatter's hidden pattern (README), so the row is made as the list makes it and not bound. A new fan's follow
 * (the stand-in's) reaches the user as the IM's notice and pops up the fan's card, by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NewFansListTest {
  @Test
  public void makesAFansRowWithItsAvatar() {
    ClickMessageTabLoginManagerProtocolActivity page =
        Robolectric.buildActivity(ClickMessageTabLoginManagerProtocolActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    NewFansAdapter.NewFansViewHolder row =
        (NewFansAdapter.NewFansViewHolder) page.adapter.createViewHolder(page.recyclerView, 0);
    assertNotNull(row.avatarView);
  }

  @After
  public void signOut() {
    if (FollowRecommendCell.currentPopup != null) FollowRecommendCell.currentPopup.dismiss();
    ChatFollowedPeerTipTest.closeSignedInChat(null);
  }

  @Test
  public void aNewFansNoticePopsUpTheFansCardByName() throws Exception {
    String me = ChatFollowedPeerTipTest.signInToIm();
    // a fan the user doesn't follow back (an earlier test may have followed Knight)
    LoginJob.ask("GgECXEAaGR1bAQoXDxMK=", "Gx0SRwo==", "100002", "Gx0MSwA==", unnamed.UserSession.getToken());
    AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the screen the user is on
    SnsCapaAlbumExport.counter = 1; // the app in the foreground, the screen the top of its task
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(screen, AppCompatActivity.class);
    shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    // Knight (100002) follows the user through the stand-in, on his own session: the IM hands his follow notice on
    LoginJob.ask("GgECXEAcAgxNEQAHAw===", "Gx0SRwo==", me, "Gx0MSwA==", GroupPkScoresTest.owner());
    Popup[] card = new Popup[1];
    Idle.expect(() -> (card[0] = FollowRecommendCell.currentPopup) != null && card[0].getContentView() != null);
    TextView name = card[0].getContentView().findViewById(R.id.mihaa_tvUserName);
    assertEquals("Knight", name.getText().toString());
  }
}
