package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.UpgradeGiftFragment;

/** J17: the upgrade gift's description dialog shows its title and four numbered lines. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeGiftDialogTest {
  @Test
  public void showsTheTitleAndFourNumberedLines() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UpgradeGiftFragment dialog = new UpgradeGiftFragment();
    dialog.show(host.getSupportFragmentManager(), "upgrade");
    host.getSupportFragmentManager().executePendingTransactions();

    View root = dialog.getView();
    assertEquals(host.getString(R.string.mihaa_upgrade_gift_des_title), text(root, R.id.mihaa_tv_title));
    assertEquals(host.getString(R.string.mihaa_upgrade_gift_des_one), text(root, R.id.mihaa_tv_des_one));
    assertEquals(host.getString(R.string.mihaa_upgrade_gift_des_four), text(root, R.id.mihaa_tv_des_four));
    assertEquals("1", text(root, R.id.mihaa_iv_des_one));
    assertEquals("4", text(root, R.id.mihaa_iv_des_four));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
