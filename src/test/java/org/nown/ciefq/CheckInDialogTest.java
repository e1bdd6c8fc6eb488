package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.CheckInDialogFragment;
import unnamed.Record;

/** J46: the CP house clock-in shows the morning or afternoon title of the record and closes when its animation ends. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDialogTest {
  @Test
  public void showsTheRecordsCheckInTitleAndClosesAfterTheAnimation() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Record record = new Record();
    record.summary = new Record.Summary();
    record.summary.lapCount = 2;
    CheckInDialogFragment.LAUNCHER.launch(host, record);
    host.getSupportFragmentManager().executePendingTransactions();

    Fragment shown = host.getSupportFragmentManager().getFragments().get(0);
    TextView title = ((CheckInDialogFragment) shown).getTvTitle();
    assertEquals(host.getString(R.string.mihaa_pm_check_in), title.getText().toString());

    shadowOf(Looper.getMainLooper()).idle();
    assertNull(((CheckInDialogFragment) shown).getDialog());
  }
}
