package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity;
import unnamed.ApiParams;
import unnamed.BackpackFragment;
import unnamed.HttpClient;
import unnamed.RingStoreFragment;
import unnamed.UserSession;

/** J47: a ring bought in the ring store is in the ring page's backpack tab, with the count bought. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class RingBackpackListsBoughtRingTest {
  @After
  public void signOut() {
    UserSession.userId = 0; // app-wide: later tests start signed out
  }

  /** The count of Moon rings the signed-in user holds, as the backpack's request answers it now. */
  private static int heldMoonRings() throws Exception {
    AtomicReference<String> answer = new AtomicReference<>();
    HttpClient.request(ApiParams.buildParams("ringBackpack"), (HttpClient.TextCallback) (code, body, id, extra) -> answer.set(body));
    Idle.until(() -> answer.get() != null);
    JSONArray rings = new JSONObject(answer.get()).optJSONArray("HRcUXgEBBAtxBwgRBw===");
    return rings == null || rings.length() == 0 ? 0 : rings.getJSONObject(0).getInt("count");
  }

  @Test
  public void theBackpackTabListsTheBoughtRingWithItsCount() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LoginJob.signInHeldAccount();
    UserSession.userId = 100001;
    ApiStub.credit(100001, 520);
    int held = heldMoonRings(); // an earlier test in this JVM may have bought one
    RingStoreFragment store = RingStoreBuySendsRingTest.buyMoonRing(me);
    store.purchaseDialog.dismiss(); // bought; the ring is sent later
    AppCompatActivity house = (AppCompatActivity) store.requireActivity();

    // The ring page for a user (as the chat's courting button and the CP cave open it), then its backpack tab.
    MallIPHomeInfoApiActivity.start(house, 100002);
    MallIPHomeInfoApiActivity page = Robolectric.buildActivity(MallIPHomeInfoApiActivity.class,
        shadowOf(house).getNextStartedActivity()).setup().get();
    Idle.expect(() -> page.pager.getAdapter() != null);
    page.tabLayout.tabContainer.getChildAt(1).performClick();
    RecyclerView[] list = new RecyclerView[1];
    Idle.until(() -> {
      for (Fragment f : page.getSupportFragmentManager().getFragments()) {
        if (f instanceof BackpackFragment && f.getView() != null) list[0] = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(0);
      }
      return list[0] != null && list[0].getChildCount() == 1;
    });

    assertEquals(1, list[0].getChildCount());
    ViewGroup cell = (ViewGroup) list[0].getChildAt(0);
    assertEquals("Moon ring x" + (held + 1), ((TextView) cell.getChildAt(1)).getText().toString());
  }
}
