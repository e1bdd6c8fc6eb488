package org.nown.ciefq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.ANSPackageLogOperationActivity;

/** J68: the message notification switches are kept: sound turned off and floating screens limited to rooms show so when the page opens again, vibrate untouched. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NotifySettingsKeptTest {
  private static ANSPackageLogOperationActivity open() {
    SnsCapaAlbumExport.counter = 1; // opened from the settings screen, which is started
    return Robolectric.buildActivity(ANSPackageLogOperationActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ANSPackageLogOperationActivity.class)).setup().get();
  }

  @Test
  public void switchesShowAsSetWhenOpenedAgain() {
    ANSPackageLogOperationActivity page = open();
    View sound = page.findViewById(R.id.mihaa_activity_setting_msg_notify_sound_layout);
    View floating = page.findViewById(R.id.mihaa_activity_setting_is_only_room_floating_screen);
    assertTrue("sound starts off", sound.isSelected());
    assertFalse("floating screens start limited to rooms", floating.isSelected());
    Views.tap(sound);
    Views.tap(floating);

    ANSPackageLogOperationActivity again = open();
    View soundAgain = again.findViewById(R.id.mihaa_activity_setting_msg_notify_sound_layout);
    View floatingAgain = again.findViewById(R.id.mihaa_activity_setting_is_only_room_floating_screen);
    boolean soundKept = !soundAgain.isSelected(), floatingKept = floatingAgain.isSelected();
    boolean vibrateOn = again.findViewById(R.id.mihaa_activity_setting_msg_notify_vibrate_layout).isSelected();
    soundAgain.performClick(); // put back: the settings are kept app-wide
    floatingAgain.performClick();
    assertTrue("sound shows on again", soundKept);
    assertTrue("floating screens show unlimited again", floatingKept);
    assertTrue("vibrate changed", vibrateOn);
  }
}
