package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.request.LiveFollowOperatorActivity;
import subarea.filepath.frames.request.OCOCRPointActivity;

/** J01/J04/J05: the app starts through the manifest's launcher into the login landing, whose phone row opens phone login. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
  @Test
  public void launcherIsTheLoginLandingWithItsRows() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    assertEquals(LiveFollowOperatorActivity.class.getName(), found.get(0).activityInfo.name);
    assertTrue(RuntimeEnvironment.getApplication() instanceof SnsCapaAlbumExport);

    Activity activity = Robolectric.buildActivity(LiveFollowOperatorActivity.class, main).setup().get();
    activity.findViewById(R.id.mihaa_rl_phone).performClick();
    assertEquals(OCOCRPointActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
