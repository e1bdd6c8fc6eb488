package org.nown.ciefq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with the local API stand-in (ApiStub) behind the setting ciefq.api.url: the
 * launcher activity that the manifest names, under Robolectric. Prints the
 * screen's view tree and writes target/screenshots/launch.png. Not a test of the suite
 * (surefire's default includes don't match it); run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void launch() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    String cls = found.get(0).activityInfo.name;
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(type, main).setup()) {
      shadowOf(Looper.getMainLooper()).idle();
      File png = Screenshots.save(c.get(), "launch");
      System.out.println("Launched " + cls + " -> " + png.getAbsolutePath());
      System.out.println(Screenshots.tree(c.get().getWindow().getDecorView()));
    }
  }
}
