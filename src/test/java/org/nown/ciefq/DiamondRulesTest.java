package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.DiamondRuleDialog;

/** J30: the room game's diamond rules open with their title and text, and close again. */
@RunWith(RobolectricTestRunner.class)
public class DiamondRulesTest {
  @Test
  public void showsTheRulesAndCloses() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    DiamondRuleDialog dialog = DiamondRuleDialog.newInstance("Win 3 rounds for a diamond");
    dialog.show(fm, "rules");
    fm.executePendingTransactions();

    View root = dialog.getView();
    assertEquals(host.getString(R.string.mihaa_diamond_rule), text(root, R.id.mihaa_tvTitle));
    assertEquals("Win 3 rounds for a diamond", text(root, R.id.mihaa_tvContent));
    Views.tap(root.findViewById(R.id.mihaa_ivClose));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(fm.findFragmentByTag("rules"));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
