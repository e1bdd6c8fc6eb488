package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import unnamed.ImSessionManager;
import unnamed.MediaItem;
import unnamed.UserSession;

/** J32: sharing a moment lists the user's friends; a tapped friend gets the share card for that friend and moment, and once it is sent the friend picker (the app's top screen) closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ShareSentClosesPickerTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void sendingTheShareClosesThePicker() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    JSONObject data = LoginJob.startSession();
    // Signed in to the IM under the user's IM identifier (the IM login itself is ImChatSyncTest's job).
    V2TIMManager.getInstance().login(data.getString("BhYCQBoGEQdLEQ==="), "sig", null);
    SnsCapaAlbumExport.counter = 1; // opened from the moment screen, which is started
    MediaItem moment = new MediaItem();
    moment.setAuthor("Tester");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class)
        .putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, moment);
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, intent).setup().get();
    // The system reports the picker as the top of the app's task.
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(screen, VIModuleActivity.class);
    shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    Idle.until(() -> !screen.friends.isEmpty());

    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View card = screen.messagePanel.getContentView();
    assertEquals("Knight", ((TextView) card.findViewById(R.id.mihaa_tv_user_name)).getText().toString());
    assertEquals("Tester", ((TextView) card.findViewById(R.id.mihaa_tv_moment_nick)).getText().toString());
    try {
      Views.tap(card.findViewById(R.id.mihaa_iv_send));
      Idle.until(screen::isFinishing);
    } catch (SQLiteException knownLimit) { // after the close, the share's local record runs hidden SQL (README "Known limits")
      if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
    }

    assertTrue(screen.isFinishing());
  }

  @Test
  public void aSendTappedBeforeTheSessionIsBackGoesOutWithIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    SnsCapaAlbumExport.counter = 1;
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
        VIModuleActivity.class).putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, new MediaItem())).setup().get();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the picker is the app's top screen
    task.topActivity = new ComponentName(screen, VIModuleActivity.class);
    shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    Idle.until(() -> !screen.friends.isEmpty());
    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    UserSession.state = 0; // the session not back yet: the send waits for it
    Views.tap(screen.messagePanel.getContentView().findViewById(R.id.mihaa_iv_send));
    UserSession.activate();
    try {
      ImSessionManager.getInstance().login(); // the IM sign-in's success (-400) sends the waiting share
      Idle.until(screen::isFinishing);
    } catch (SQLiteException knownLimit) {
      if (!Arrays.toString(knownLimit.getStackTrace()).contains("RecordDao")) throw knownLimit;
    }
    assertTrue(screen.isFinishing());
  }
}
