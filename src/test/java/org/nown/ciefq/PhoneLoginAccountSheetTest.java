package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.request.OCOCRPointActivity;
import unnamed.Account2;
import unnamed.BottomSheetListDialog;

/** J05: when the config server offers the phone login two configurations, back does not close the sheet to pick one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PhoneLoginAccountSheetTest {
  @Test
  public void backLeavesTheConfigurationSheetOpen() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    OCOCRPointActivity login = Robolectric.buildActivity(OCOCRPointActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The configurations answer as SessionManager.fetchCurrentAccount hands them on, here two of them.
    login.onResult(true, Arrays.asList(new Account2(), new Account2()), login.getResultCallback());
    shadowOf(Looper.getMainLooper()).idle();
    BottomSheetListDialog<?> sheet = null;
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (f instanceof BottomSheetListDialog) sheet = (BottomSheetListDialog<?>) f;
    }

    sheet.requireDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(sheet.isAdded() && sheet.requireDialog().isShowing());
  }
}
