package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.RouteInfo;
import unnamed.SuperTreasureDialog;

/** J29: opening the super treasure chest shows the reward dialog, which closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class SuperTreasureRewardTest {
  @Test
  public void showsTheRewardAndCloses() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    Parcel p = Parcel.obtain();
    p.writeString("Rose");
    p.writeInt(3);
    p.writeString("");
    p.setDataPosition(0);
    SuperTreasureDialog dialog = SuperTreasureDialog.newInstance(RouteInfo.CREATOR.createFromParcel(p));
    dialog.show(fm, "treasure");
    fm.executePendingTransactions();

    View root = dialog.getView();
    assertEquals(host.getString(R.string.mihaa_open_the_super_treasure_chest), text(root, R.id.mihaa_tvTitle));
    assertEquals(host.getString(R.string.mihaa_congratulations_on_getting_the_following_rewards), text(root, R.id.mihaa_tvDesc));
    root.findViewById(R.id.mihaa_ivClose).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(fm.findFragmentByTag("treasure"));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
