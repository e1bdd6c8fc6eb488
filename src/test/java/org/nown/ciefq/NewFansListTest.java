package org.nown.ciefq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ClickMessageTabLoginManagerProtocolActivity;
import unnamed.NewFansAdapter;

/**
 * J36: the new-fans list makes a row for a fan, with the avatar view its holder binds. The rows' dates go through
 * TimeFormatter's hidden pattern (README), so the row is made as the list makes it and not bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class NewFansListTest {
  @Test
  public void makesAFansRowWithItsAvatar() {
    ClickMessageTabLoginManagerProtocolActivity page =
        Robolectric.buildActivity(ClickMessageTabLoginManagerProtocolActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    NewFansAdapter.NewFansViewHolder row =
        (NewFansAdapter.NewFansViewHolder) page.adapter.createViewHolder(page.recyclerView, 0);
    assertNotNull(row.avatarView);
  }
}
