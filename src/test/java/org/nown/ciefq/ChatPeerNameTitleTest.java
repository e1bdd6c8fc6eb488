package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.ImSessionManager;
import unnamed.UserSession;

/** J33: a chat opened with a user is titled with the user's name, from the profile the chat loads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ChatPeerNameTitleTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() {
    if (opening != null) opening.pause().stop().destroy(); // the chat hears no later test's events
    V2TIMManager.getInstance().logout(null);
    ImSessionManager.getInstance().setLoggedIn(false);
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void theTitleIsThePeersName() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    String me = LoginJob.startSession().getString("BhYCQBoGEQdLEQ===");
    ImSessionManager.getInstance().loginPending = false; // an earlier test's sign-in may have ended unanswered
    ImSessionManager.getInstance().login(); // the signed-in app is in the IM before the chat opens
    Idle.until(() -> ImSessionManager.getInstance().loggedIn && me.equals(V2TIMManager.getInstance().getLoginUser()));
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens the chat
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
        .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100002);
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class, open).setup();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    ((View) chat.messageList.getParent()).setVisibility(View.GONE); // a laid-out row formats its date (README)
    // the title view is made anew each time the profile is applied
    Supplier<TextView> title = () -> chat.findViewById(R.id.mihaa_toolbar_title);
    Idle.until(() -> chat.targetUser != null && "Knight".contentEquals(title.get().getText())); // the profile came

    assertEquals("Knight", title.get().getText().toString());
  }
}
