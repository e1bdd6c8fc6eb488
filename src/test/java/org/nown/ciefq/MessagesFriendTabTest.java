package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FriendContactsFragment;
import unnamed.MessageTabsFragment;

/** J35: the messages tab shows news and friends; its friend tab opens the friend contacts list with its search. */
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

    TabLayout tabs = messages.requireView().findViewById(R.id.mihaa_tabLayout);
    assertEquals(2, tabs.getTabCount());
    tabs.getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();

    Fragment friends = messages.getChildFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FriendContactsFragment).findFirst().get();
    assertTrue(friends.isResumed());
    EditText search = friends.requireView().findViewById(R.id.mihaa_search_focus_friend_edittext);
    assertEquals(main.getString(R.string.mihaa_search_friends_nick), String.valueOf(search.getHint()));
  }
}
