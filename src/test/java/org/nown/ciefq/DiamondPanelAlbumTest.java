package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;

/** J74: on a web page with the diamond overlay, the diamond panel's album area closes the idle page before it opens the album link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class DiamondPanelAlbumTest {
  @Test
  public void theAlbumAreaClosesTheIdlePage() {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), LinkAttrArrayEntityActivity.class)
        .putExtra(CelloObserverRegisteringView.EXTRA_URL, "https://h5.example/game.html")
        .putExtra(CelloObserverRegisteringView.EXTRA_SHOW_OVERLAY, true)
        .putExtra(CelloObserverRegisteringView.EXTRA_OVERLAY_FLAG, true);
    Robolectric.buildActivity(AppCompatActivity.class).setup(); // the screen that opens it runs
    LinkAttrArrayEntityActivity page = Robolectric.buildActivity(LinkAttrArrayEntityActivity.class, open).setup().get();
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = new ComponentName(page, LinkAttrArrayEntityActivity.class);
    shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    shadowOf(Looper.getMainLooper()).idle();

    page.findViewById(R.id.mihaa_svgaDiamond).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    page.findViewById(R.id.v_click_area).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(page.isFinishing());
  }
}
