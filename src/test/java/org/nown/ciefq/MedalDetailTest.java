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
import org.robolectric.android.controller.ActivityController;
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

  @Test
  public void keepsTheMedalWhenTheScreenTurns() {
    ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    SourceEntry medal = new SourceEntry();
    medal.name = "Star";
    new MedalDialog().showWithItem(host.get().getSupportFragmentManager(), medal);
    host.get().getSupportFragmentManager().executePendingTransactions();

    host.recreate();
    MedalDialog dialog = (MedalDialog) host.get().getSupportFragmentManager().getFragments().get(0);
    assertEquals("Star", ((TextView) dialog.requireView().findViewById(R.id.mihaa_tv_medal_name)).getText().toString());
  }
}
