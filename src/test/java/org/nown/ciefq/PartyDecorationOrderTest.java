package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.axis.dete.talent.NTToast12ToastManagerActivity;
import unnamed.EntryCollection;

/**
 * J63: the birthday party's decoration page loads the party's dress-up; saving with a piece the
 * user doesn't own yet goes on to the order page with that piece and the party's id, which the order sends
 * (the owner's id goes to the profile the wall draws).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class PartyDecorationOrderTest {
  @Test
  @SuppressWarnings("unchecked")
  public void savingAnUnownedPieceOpensTheOrder() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    DownloadStreamUrlExpiredActivity page = openDecorationPage();
    assertNotNull("the dress-up didn't load", ((ViewPager2) page.findViewById(R.id.mihaa_vp2Fragment)).getAdapter());

    page.findViewById(R.id.mihaa_tv_save).performClick();
    Intent order = shadowOf(page).getNextStartedActivity();
    assertEquals(NTToast12ToastManagerActivity.class.getName(), order.getComponent().getClassName());
    ArrayList<EntryCollection.Entry> toBuy =
        (ArrayList<EntryCollection.Entry>) order.getSerializableExtra(NTToast12ToastManagerActivity.PARTY_LIST_EXTRA);
    assertEquals(1, toBuy.size());
    assertEquals(31, toBuy.get(0).getPosition());
    assertEquals(7, Robolectric.buildActivity(NTToast12ToastManagerActivity.class, order).setup().get().sourceType);
  }

  /** Opens the party's decoration page as the room's top menu (TopOtherActionPopup) does, with the party's id and the owner's id, and waits for its dress-up. */
  static DownloadStreamUrlExpiredActivity openDecorationPage() throws InterruptedException {
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadStreamUrlExpiredActivity.class)
        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_ID, 7)
        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_TYPE, 100001);
    DownloadStreamUrlExpiredActivity page = Robolectric.buildActivity(DownloadStreamUrlExpiredActivity.class, intent).setup().get();
    ViewPager2 tabs = page.findViewById(R.id.mihaa_vp2Fragment);
    Idle.until(() -> tabs.getAdapter() != null);
    return page;
  }
}
