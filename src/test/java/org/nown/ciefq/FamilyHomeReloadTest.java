package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

/** J49: a family home shows the family as it stands after the family is edited from it (J48); the edit form, opened again, shows the edit. */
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
    Idle.expect(() -> form.nameEdit.getText().length() > 0);
    form.tagEdit.setText("Jazz");
    form.findViewById(R.id.mihaa_tv_need_approval).performClick();
    form.findViewById(R.id.mihaa_tv_confirm).performClick();

    Idle.until(() -> "Jazz".contentEquals(tag(home).getText()));
    assertEquals("Jazz", tag(home).getText().toString());

    APTableViewBaseCellV2Activity again = editAgain(home); // the form shows the edit: the tags and the join rule picked
    assertEquals("Jazz", again.tagEdit.getText().toString());
    assertTrue(again.needApprovalView.isSelected());
    again.tagEdit.setText("Music"); // as the data file has it, for the other family tests
    again.findViewById(R.id.mihaa_tv_dont_need_approval).performClick();
    again.findViewById(R.id.mihaa_tv_confirm).performClick();
    Idle.until(() -> "Music".contentEquals(tag(home).getText()));
    assertFalse(editAgain(home).needApprovalView.isSelected());
  }

  /** The edit form opened from the home's more menu again, filled. */
  private static APTableViewBaseCellV2Activity editAgain(ChameleonProxyActivity home) throws Exception {
    APTableViewBaseCellV2Activity.start(home, 7);
    APTableViewBaseCellV2Activity form = Robolectric.buildActivity(APTableViewBaseCellV2Activity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    Idle.expect(() -> form.nameEdit.getText().length() > 0);
    return form;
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
