package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.RankFragment2;

/** J28: a user's charm board opens as a sheet holding, under its title, the charm list the server sends. */
@RunWith(RobolectricTestRunner.class)
public class CharmBoardTest {
  @Test
  public void opensTheCharmListUnderItsTitle() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    RankFragment2 sheet = RankFragment2.newInstance(100001);
    sheet.show(host.getSupportFragmentManager(), "charm");
    host.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    RankFragment2.CharmDialogFragment list =
        (RankFragment2.CharmDialogFragment) sheet.getChildFragmentManager().findFragmentById(R.id.mihaa_ffContent);
    TextView title = list.getView().findViewById(R.id.mihaa_tvTitle);
    assertEquals(host.getString(R.string.mihaa_kroom_charm_dialog_title), title.getText().toString());
    Idle.until(() -> !list.adapter.getData().isEmpty());
    list.recyclerView.measure(1080, 1920);
    list.recyclerView.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(list.recyclerView, "Knight"));
  }
}
