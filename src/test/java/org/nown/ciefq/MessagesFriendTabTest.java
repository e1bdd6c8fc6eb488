package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.LivePushShoppingCouponNodeActivity;
import unnamed.FriendContactsFragment;
import unnamed.MessageTabsFragment;

/**
 * J35: the messages tab shows news and friends, and a search icon that opens the user search; its friend tab opens the
 * friend contacts list, which lists the user's friends; a friend's row opens the chat with that friend.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesFriendTabTest {
  @Test
  public void friendTabShowsTheContactsList() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    // Hosted as the main screen's messages tab adds it (the main screen started on this tab keeps
    // its looper busy under Robolectric).
    AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MessageTabsFragment messages = new MessageTabsFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages, "messages").commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    Views.tap(messages.requireView().findViewById(R.id.mihaa_iv_serach)); // the search icon opens the user search
    assertEquals(LivePushShoppingCouponNodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    TabLayout tabs = messages.requireView().findViewById(R.id.mihaa_tabLayout);
    assertEquals(2, tabs.getTabCount());
    tabs.getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment friends = messages.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FriendContactsFragment).findFirst().get();
    assertTrue(friends.isResumed());
    RecyclerView list = Views.recycler(friends.requireView());
    Idle.until(() -> list.getAdapter().getItemCount() > 0);
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(list, "Knight"));

    Views.tap(Views.find(list, "Knight")); // a friend's row opens the chat with the friend
    Intent chat = shadowOf(main).getNextStartedActivity();
    assertEquals(ValkyrieGeometricalChordSegmentActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(100002, chat.getIntExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, 0));
  }
}
