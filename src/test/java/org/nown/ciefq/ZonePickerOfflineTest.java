package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.ADTConversationListStickerViewPluginNetActivity;
import unnamed.DiscoveryBinding;

/**
 * J05: the zone picker opened offline shows its no-network view; tapped once the device is online, it loads the zones
 * and hides that view. A picker rotated offline hears the zones only in its new screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ZonePickerOfflineTest {
  private ConnectivityManager network;
  private NetworkInfo online;

  @Before
  public void noteNetwork() {
    network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    online = network.getActiveNetworkInfo();
  }

  @After
  public void goOnline() {
    shadowOf(network).setActiveNetworkInfo(online);
  }

  @Test
  public void retryOnlineHidesTheNoNetworkView() throws Exception {
    // Online once, so the zones are loaded (as the login screen's zone is).
    ActivityController<ADTConversationListStickerViewPluginNetActivity> first =
        Robolectric.buildActivity(ADTConversationListStickerViewPluginNetActivity.class).setup();
    Idle.expect(() -> first.get().allItems.size() > 0);
    Idle.close(first);

    shadowOf(network).setActiveNetworkInfo(null);
    ADTConversationListStickerViewPluginNetActivity picker =
        Robolectric.buildActivity(ADTConversationListStickerViewPluginNetActivity.class).setup().get();
    View noNetwork = ((DiscoveryBinding) picker.bindingLazy.getValue()).loadingView;
    assertEquals(View.VISIBLE, noNetwork.getVisibility());

    shadowOf(network).setActiveNetworkInfo(online);
    noNetwork.performClick();
    Idle.expect(() -> picker.filteredItems.size() > 0);
    assertEquals(View.GONE, noNetwork.getVisibility());
  }

  @Test
  public void aRotatedPickerLeavesItsOldScreenUnfed() throws Exception {
    shadowOf(network).setActiveNetworkInfo(null);
    ActivityController<ADTConversationListStickerViewPluginNetActivity> screen =
        Robolectric.buildActivity(ADTConversationListStickerViewPluginNetActivity.class).setup();
    ADTConversationListStickerViewPluginNetActivity old = screen.get();
    screen.recreate(); // rotated
    ADTConversationListStickerViewPluginNetActivity now = screen.get();
    assertTrue(old != now);

    shadowOf(network).setActiveNetworkInfo(online);
    ((DiscoveryBinding) now.bindingLazy.getValue()).loadingView.performClick();
    Idle.expect(() -> now.allItems.size() > 0);
    assertEquals(0, old.allItems.size());
  }
}
