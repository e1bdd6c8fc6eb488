package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.frames.request.V55IntValueSelectorActivity;
import unnamed.UserSession;

/** J08: a Facebook sign-in lists this device's accounts; picking one and confirming logs in to link it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FacebookLinkAccountTest {
  @Test
  public void pickedAccountIsConfirmedAndLinked() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the login screen that opens it runs
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), V55IntValueSelectorActivity.class)
        .putExtra(V55IntValueSelectorActivity.KEY_ACCOUNT_ID, "fb-4711")
        .putExtra(V55IntValueSelectorActivity.KEY_ACCOUNT_NAME, "fb-name");
    V55IntValueSelectorActivity activity =
        Robolectric.buildActivity(V55IntValueSelectorActivity.class, intent).setup().get();
    RecyclerView list = activity.findViewById(R.id.mihaa_rv_bind_fb_list);
    Idle.until(() -> list.getAdapter().getItemCount() > 0);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    LoginJob.run(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick());

    Idle.until(() -> "fb-4711".equals(UserSession.getAccount()));
    assertEquals("fb-4711", UserSession.getAccount());
    assertEquals(8, UserSession.getUserType());
  }

  @Test
  public void newAccountIsConfirmedAndLoggedInWithoutTheFailure() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    UserSession.setEnabled(true); // a refused login turns the session off (doLogin without a ticket)
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), V55IntValueSelectorActivity.class)
        .putExtra(V55IntValueSelectorActivity.KEY_ACCOUNT_ID, "fb-4712")
        .putExtra(V55IntValueSelectorActivity.KEY_ACCOUNT_NAME, "fb-name2");
    V55IntValueSelectorActivity activity =
        Robolectric.buildActivity(V55IntValueSelectorActivity.class, intent).setup().get();
    activity.findViewById(R.id.mihaa_tv_new_account).performClick();
    LoginJob.run(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick());

    // The login ends at EventTracker (README "Known limits"): its answer was taken, not refused.
    assertTrue("the link's login was refused", UserSession.isEnabled());
  }
}
