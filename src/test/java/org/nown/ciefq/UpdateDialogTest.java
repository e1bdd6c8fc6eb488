package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.UpdateDialog;

/** J70: the update check's dialog shows a normal update's changelog; update opens the link, next time closes it; a forced update can't be put off. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
  @Test
  public void normalUpdateShowsTheChangelogOpensTheLinkAndCanBeClosed() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    UpdateDialog dialog = new UpdateDialog();
    dialog.setUpdateConfig(1, "https://example.org/app");
    dialog.setContent("Faster rooms");
    dialog.show(fm, "");
    fm.executePendingTransactions();

    View root = dialog.getView();
    assertEquals(host.getString(R.string.mihaa_update_app_title1),
        ((TextView) root.findViewById(R.id.mihaa_tv_title1)).getText().toString());
    assertEquals("Faster rooms", ((TextView) root.findViewById(R.id.mihaa_tv_update_content)).getText().toString());

    root.findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://example.org/app", opened.getDataString());

    root.findViewById(R.id.mihaa_rc_dialog_bottom_cancel).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isAdded());
  }

  @Test
  public void forcedUpdateHasNoNextTimeAndStays() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UpdateDialog dialog = new UpdateDialog();
    dialog.setUpdateConfig(2, "https://example.org/app"); // the about page's check answers type 2 for a forced one
    dialog.show(host.getSupportFragmentManager(), "");
    host.getSupportFragmentManager().executePendingTransactions();

    View root = dialog.getView();
    assertEquals(host.getString(R.string.mihaa_update_app_title2), ((TextView) root.findViewById(R.id.mihaa_tv_title1)).getText().toString());
    assertEquals(View.GONE, root.findViewById(R.id.mihaa_rc_dialog_bottom_cancel).getVisibility());
    assertFalse("back puts it off", dialog.isCancelable());
  }
}
