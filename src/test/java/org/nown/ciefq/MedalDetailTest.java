package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.MedalDialog;
import unnamed.SourceEntry;

/**
 * J41: tapping a medal opens its detail (name and description); a tap on the detail closes it.
 * Shown as QAvatarPendantDIYManagerProtocolActivity's medal list shows it; the medal screens
 * themselves stop on MedalLabelAdapter's hidden colour under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalDetailTest {
  @Test
  public void showsTheMedalAndClosesOnTap() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    SourceEntry medal = new SourceEntry();
    medal.name = "Star";
    medal.description = "First party hosted";
    MedalDialog dialog = new MedalDialog();
    dialog.showWithItem(host.getSupportFragmentManager(), medal);
    host.getSupportFragmentManager().executePendingTransactions();

    View root = dialog.getView();
    assertEquals("Star", ((TextView) root.findViewById(R.id.mihaa_tv_medal_name)).getText().toString());
    assertEquals("First party hosted", ((TextView) root.findViewById(R.id.mihaa_tv_medal_desc)).getText().toString());
    root.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(dialog.getDialog());
  }
}
