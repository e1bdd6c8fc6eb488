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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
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
import unnamed.ImSessionManager;
import unnamed.NewFansAdapter;

/**
 * J36: the new-fans list makes a row for a fan, with the avatar view its holder binds. The rows' dates go through
 * TimeFormatter's hidden pattern (README), so the row is made as the list makes it and not bound. A new fan's notice
 * from the IM pops up the fan's card, by name.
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
    // Knight (100002) followed the user: the IM's follow notice (type 200, action 3), as the IM hands it on
    V2TIMManager.getInstance().login("100002", "fan-sig", null);
    V2TIMMessage notice = V2TIMManager.getMessageManager().createCustomMessage(("{\"AgEAehcfEg===\":3,\"CQAIQzsGEw===\":100002,"
        + "\"Gx0yRwo==\":" + me + ",\"ARsERQ===\":\"Knight\"}").getBytes(), "{\"GwsXSw===\":200}", null);
    V2TIMManager.getMessageManager().sendMessage(notice, me, null, 0, true, null, null);
    V2TIMManager.getInstance().login(me, "me-sig", null);
    ImSessionManager.getInstance().onRecvNewMessage(notice);
    Popup[] card = new Popup[1];
    Idle.expect(() -> (card[0] = FollowRecommendCell.currentPopup) != null && card[0].getContentView() != null);
    TextView name = card[0].getContentView().findViewById(R.id.mihaa_tvUserName);
    assertEquals("Knight", name.getText().toString());
  }
}
