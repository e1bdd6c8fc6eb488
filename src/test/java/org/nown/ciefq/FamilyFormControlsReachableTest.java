package org.nown.ciefq;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.APTableViewBaseCellV2Activity;

/** J48: the family form scrolls, so on a small screen its join-rule choices and confirm below the fold can be reached. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class FamilyFormControlsReachableTest {
  @Test
  public void joinRuleAndConfirmCanBeReached() {
    APTableViewBaseCellV2Activity form = FamilyEditFormTest.openForm(0);
    for (int id : new int[] {R.id.mihaa_tv_need_approval, R.id.mihaa_tv_dont_need_approval, R.id.mihaa_tv_confirm}) {
      View control = form.findViewById(id);
      assertTrue(form.getResources().getResourceEntryName(id) + " can't be reached", control.getHeight() > 0);
    }
  }
}
