package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity;

/** J41: a user's medal page lists that user's medals by name, not another user's, and counts them by level. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MedalPageListTest {
  @Test
  public void listsTheUsersMedals() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    QAvatarPendantDIYManagerProtocolActivity.start(from, 100002); // Knight's medals, as the profile's medal header
    shadowOf(Looper.getMainLooper()).idle();
    QAvatarPendantDIYManagerProtocolActivity medals = Robolectric.buildActivity(QAvatarPendantDIYManagerProtocolActivity.class,
        shadowOf(from).getNextStartedActivity()).setup().get();
    View page = medals.getWindow().getDecorView();
    Idle.until(() -> Views.find(page, "Night watch") != null);
    assertNotNull(Views.find(page, "Night watch"));
    assertNull(Views.find(page, "Star singer")); // Luna's
    RecyclerView.Adapter<?> levels = ((RecyclerView) page.findViewById(R.id.mihaa_rv_labels)).getAdapter();
    Idle.until(() -> levels.getItemCount() == 4);
    assertEquals(List.of(0, 0, 1, 0), ((unnamed.MedalLabelAdapter) levels).getItems()); // rows of levels 4 to 1: his medal is of level 2
  }
}
