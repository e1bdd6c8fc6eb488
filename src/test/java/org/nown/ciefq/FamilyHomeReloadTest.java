package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;
import subarea.filepath.axis.dete.talent.ChameleonProxyActivity;

/** J49: a family home shows the family as it stands after the family is edited from it (J48). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyHomeReloadTest {
  @Test
  public void homeReloadsAfterTheEdit() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ChameleonProxyActivity home = openFamilyHome();
    Idle.until(() -> tag(home) != null && "Music".contentEquals(tag(home).getText()));
    assertEquals("Music", tag(home).getText().toString());

    APTableViewBaseCellV2Activity.start(home, 7); // the more menu's edit row (BackClickListener)
    APTableViewBaseCellV2Activity form = Robolectric.buildActivity(APTableViewBaseCellV2Activity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    Idle.until(() -> form.nameEdit.getText().length() > 0);
    form.tagEdit.setText("Jazz");
    form.findViewById(R.id.mihaa_tv_confirm).performClick();

    Idle.until(() -> "Jazz".contentEquals(tag(home).getText()));
    assertEquals("Jazz", tag(home).getText().toString());
  }

  /** The family home of family 7, as the profile opens it. */
  static ChameleonProxyActivity openFamilyHome() {
    SnsCapaAlbumExport.counter = 1; // opened from a started screen (the profile, the me tab)
    Intent open = new Intent().putExtra(ChameleonProxyActivity.EXTRA_ENTRY_TYPE, 7);
    return Robolectric.buildActivity(ChameleonProxyActivity.class, open).setup().get();
  }

  /** The tag of the family page the home shows now (a reload puts a new page in). */
  private static TextView tag(ChameleonProxyActivity home) {
    return home.findViewById(R.id.mihaa_tv_family_tag_preview);
  }
}
