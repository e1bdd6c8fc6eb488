package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import subarea.filepath.axis.deadline.hugging.toprk.GiftPanel;
import unnamed.MedalDialogFragment;

/** J17: picking a luxury gift in the gift panel shows its luxury row, and a tap on the row opens the gift's medal. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GiftLuxuryRowTest {
  @Test
  public void theLuxuryRowOpensTheGiftsMedal() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    TLSModalHostViewInteractorActivity page =
        MomentGiftPanelTest.openPhotoPage(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    page.findViewById(R.id.mihaa_iv_dynamic_info_gift).performClick();
    Idle.expect(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPanel);
    GiftPanel panel = (GiftPanel) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    View content = panel.getContentView();
    View[] cell = new View[1];
    Idle.expect(() -> {
      content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
      content.layout(0, 0, 720, content.getMeasuredHeight());
      return (cell[0] = Views.find(content, "Crown")) != null;
    });
    while (!cell[0].hasOnClickListeners()) cell[0] = (View) cell[0].getParent();
    cell[0].performClick();
    View[] row = new View[1];
    Idle.until(() -> (row[0] = content.findViewById(R.id.mihaa_luxurious_gift)) != null);

    List<Fragment> opened = new ArrayList<>();
    page.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof MedalDialogFragment) opened.add(f);
      }
    }, false);
    try {
      Views.tap(row[0]);
      Idle.until(() -> !opened.isEmpty());
    } catch (LinkageError knownLimit) { // the medal's date, through TimeFormatter's hidden pattern (README), once it is open
      if (!(knownLimit + Arrays.toString(knownLimit.getStackTrace())).contains("TimeFormatter")) throw knownLimit;
    }
    assertEquals("the gift's medal opens", 1, opened.size());
    panel.dismiss(); // its window would otherwise lay out its tabs during the next test's setup
    shadowOf(Looper.getMainLooper()).idle();
  }
}
