package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import unnamed.UserSession;

/** J46: in the chat, Luna agrees to Tester's application to end their CP: the CP ends and the application's card is marked ended (3). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class CpDisconnectAgreeTest {
  private ActivityController<ValkyrieGeometricalChordSegmentActivity> opening;

  @After
  public void signOut() throws Exception {
    if (opening != null) opening.pause().stop().destroy();
    StandInState.<Set<Integer>>held("cpDissolved").clear(); // the couple stands again for later tests
    StandInState.<List<int[]>>held("cpDissolveApplies").clear();
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @Test
  public void agreeingEndsTheCp() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    // Tester applied to end the CP with Luna (the CP page's apply, cpDissolve type 0).
    StandInState.<List<int[]>>held("cpDissolveApplies").add(new int[] {100001, 100003});
    LoginJob.signIn("RA===86Qg===13800000003", "111111"); // Luna
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    opening = Robolectric.buildActivity(ValkyrieGeometricalChordSegmentActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ValkyrieGeometricalChordSegmentActivity.class)
            .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 100001));
    opening.create().start().postCreate(null).resume();
    ValkyrieGeometricalChordSegmentActivity chat = opening.get();
    Idle.expect(() -> chat.targetUser != null); // the dialog names him

    // The application's card (602) as the chat's adapter hands a tap on it to the chat; its row isn't laid out (it
    // formats a date through TimeFormatter's hidden pattern, README "Known limits").
    V2TIMMessage card = V2TIMManager.getMessageManager().createCustomMessage("{}".getBytes(), "{\"GwsXSw===\":602}", null);
    chat.onItemAction(card, 0);
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick(); // agree
    Idle.until(() -> card.getLocalCustomInt() == 3);

    assertEquals(3, card.getLocalCustomInt());
    assertTrue("the CP stands", StandInState.<Set<Integer>>held("cpDissolved").contains(3));
  }
}
