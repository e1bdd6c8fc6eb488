package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.BgmScanDialogFragment;

/** J25: scanning the phone for songs shows the scanning dialog over a darkened room. */
@RunWith(RobolectricTestRunner.class)
public class BgmScanDialogTest {
  @Test
  public void showsTheScanningLabelOverADimmedWindow() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    BgmScanDialogFragment dialog = BgmScanDialogFragment.newInstance();
    dialog.show(host.getSupportFragmentManager(), "scan");
    host.getSupportFragmentManager().executePendingTransactions();

    TextView label = dialog.getView().findViewById(R.id.mihaa_tvLoading);
    assertEquals(host.getString(R.string.mihaa_scan_local_music), label.getText().toString());
    assertEquals(0.8f, dialog.getDialog().getWindow().getAttributes().dimAmount, 0.001f);
  }
}
