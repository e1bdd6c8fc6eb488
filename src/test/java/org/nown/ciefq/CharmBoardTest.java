package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.RankFragment2;

/** J28: a user's charm board opens as a sheet holding the charm list under its title. */
@RunWith(RobolectricTestRunner.class)
public class CharmBoardTest {
  @Test
  public void opensTheCharmListUnderItsTitle() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RankFragment2 sheet = RankFragment2.newInstance(100001);
    sheet.show(host.getSupportFragmentManager(), "charm");
    host.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment list = sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_ffContent);
    assertNotNull(list);
    TextView title = list.getView().findViewById(R.id.mihaa_tvTitle);
    assertEquals(host.getString(R.string.mihaa_kroom_charm_dialog_title), title.getText().toString());
  }
}
