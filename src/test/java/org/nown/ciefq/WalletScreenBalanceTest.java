package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.remainder.C34OperatorActivity;
import unnamed.ActivityOperatorBinding;
import unnamed.UserSession;

/** J58: the wallet screen shows the signed-in user's diamonds as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WalletScreenBalanceTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  @Test
  public void walletShowsTheServersDiamonds() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    long held = LoginJob.ask("walletBalance").getLong("diamonds");
    ApiStub.credit(100001, 120);
    try {
      C34OperatorActivity wallet = Robolectric.buildActivity(C34OperatorActivity.class,
          new Intent(RuntimeEnvironment.getApplication(), C34OperatorActivity.class)).setup().get();
      TextView total = ActivityOperatorBinding.bind(
          ((ViewGroup) wallet.findViewById(android.R.id.content)).getChildAt(0)).totalText;
      String shown = String.valueOf(held + 120);
      Idle.until(() -> shown.contentEquals(total.getText()));
      assertEquals(shown, total.getText().toString());
    } finally {
      ApiStub.credit(100001, -120);
    }
  }
}
