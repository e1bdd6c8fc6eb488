package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity;
import unnamed.RoomThemeDialog;
import unnamed.ThemeMoreFragment;

/**
 * J24: the room's theme page lists the room's themes, each with its state (a free one says so); a tapped theme opens
 * its detail (RoomThemeDialog) with its name and its use button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomThemeDetailTest {
  @Test
  public void aTappedThemeOpensItsDetail() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageViewActivity.class)
        .putExtra(MessageViewActivity.EXTRA_ROOM_ID, 200001);
    MessageViewActivity page = Robolectric.buildActivity(MessageViewActivity.class, intent).setup().get();
    ThemeMoreFragment themes = Views.resumed(page.getSupportFragmentManager(), ThemeMoreFragment.class);
    Idle.expect(() -> Views.recycler(themes.getView()).getChildCount() == 2);
    View free = Views.recycler(themes.getView()).getChildAt(0);
    assertEquals(page.getString(R.string.mihaa_free), ((TextView) free.findViewById(R.id.mihaa_tv_theme_info)).getText().toString());

    Views.tap(free);
    Idle.expect(() -> Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class) != null);
    View detail = Views.resumed(themes.getChildFragmentManager(), RoomThemeDialog.class).getView();
    assertEquals("Starry night", ((TextView) detail.findViewById(R.id.mihaa_tv_theme_name)).getText().toString());
    assertEquals(View.VISIBLE, detail.findViewById(R.id.mihaa_tv_use).getVisibility());
  }
}
