package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.BDFixWKReleaseEarlyCrashActivity;

/** J45: the confess screen, opened for a friend as the ring store opens it, fills in the server's confession text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ConfessTextTest {
  @Test
  public void fillsInTheServersText() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDFixWKReleaseEarlyCrashActivity.class);
    intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_TARGET_ID, 100002);
    intent.putExtra(BDFixWKReleaseEarlyCrashActivity.EXTRA_SOURCE_NAME, "Knight");
    BDFixWKReleaseEarlyCrashActivity confess = Robolectric.buildActivity(BDFixWKReleaseEarlyCrashActivity.class, intent).setup().get();
    TextView text = confess.findViewById(R.id.mihaa_edt_text);
    Idle.until(() -> text.getText().length() > 0);
    assertEquals("Will you be my CP?", text.getText().toString());
  }
}
