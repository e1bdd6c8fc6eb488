package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.InvitationCodeDialog;

/** J65: a blank invitation code is refused on the dialog (its prompt asks for the code), nothing is sent, and the dialog stays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class InviteCodeBlankTest {
  @Test
  public void aBlankCodeAsksForTheCodeAndSendsNothing() throws Exception {
    try (StandInCounter sent = new StandInCounter(query -> query.contains("activitySubmitCode"))) {
      AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      InvitationCodeDialog dialog = InvitationCodeDialog.Companion.newInstance(null, null);
      dialog.show(main.getSupportFragmentManager(), "InvitationCodeDialog");
      shadowOf(Looper.getMainLooper()).idle();
      ((EditText) dialog.requireView().findViewById(R.id.mihaa_etCode)).setText("   ");
      dialog.requireView().findViewById(R.id.mihaa_tvConfirm).performClick();
      Idle.until(() -> sent.count.get() > 0);

      assertEquals(main.getString(R.string.mihaa_please_enter_the_invitation_code), ShadowToast.getTextOfLatestToast());
      assertEquals(0, sent.count.get());
      assertTrue(dialog.isAdded());
    }
  }
}
