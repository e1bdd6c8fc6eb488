package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.AppConfig;
import unnamed.GameDialogFragment;

/** J30: in a room, the game button's dialog offers the magic chest under its games; a tap opens the chest's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RoomGameMagicChestTest {
  private ActivityController<StBatchTicketQueryRspActivity> opening;

  @After
  public void leave() {
    RoomJob.leave(opening);
  }

  @Test
  public void theMagicChestOpensItsPage() throws Exception {
    opening = RoomJob.enter("200001");
    StBatchTicketQueryRspActivity screen = opening.get();
    Views.tap(screen.findViewById(R.id.mihaa_ivHowToPlay));
    GameDialogFragment games = Views.resumed(screen.getSupportFragmentManager(), GameDialogFragment.class);
    assertNotNull("the game button opens no game dialog", games);
    RecyclerView footer = games.requireView().findViewById(R.id.mihaa_rvFooterGame);
    View[] chest = new View[1]; // the footer lists the chest once the games came
    Idle.expect(() -> (chest[0] = Views.find(footer, screen.getString(R.string.mihaa_magic_chest))) != null);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    Views.tap(chest[0]);
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), page.getComponent().getClassName());
    assertEquals(AppConfig.sdkSignUrl, page.getStringExtra(CelloObserverRegisteringView.KEY_URL));
  }
}
