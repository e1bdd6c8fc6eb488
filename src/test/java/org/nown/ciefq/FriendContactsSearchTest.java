package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.FriendContactsFragment;
import unnamed.FriendViewModel;
import unnamed.MessageTabsFragment;

/**
 * J35: the friend contacts' search asks the server for the friends whose name holds the query and lists only those;
 * a search that finds none says so, and its clear button brings the friends back.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendContactsSearchTest {
  /** The messages tab's friends page, hosted as the main screen adds the tab (as MessagesFriendTabTest does). */
  private static FriendContactsFragment openFriends() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    MessageTabsFragment messages = new MessageTabsFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages, "messages").commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    ((TabLayout) messages.requireView().findViewById(R.id.mihaa_tabLayout)).getTabAt(1).select();
    shadowOf(Looper.getMainLooper()).idle();
    FriendContactsFragment friends = Views.resumed(messages.getChildFragmentManager(), FriendContactsFragment.class);
    // The list asks for the page after its last row once that row shows; that page's (empty) answer, coming after a
    // search's, would put the whole list's state over the search's: the search waits for it.
    FriendViewModel pages = (FriendViewModel) friends.viewModelLazy.getValue();
    RecyclerView list = Views.recycler(friends.requireView());
    Idle.expect(() -> {
      list.measure(1080, 1920);
      list.layout(0, 0, 1080, 1920);
      return pages.getSearchResult().getValue() != null && pages.getSearchResult().getValue().getPage() > 0;
    });
    return friends;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void searchListsOnlyTheMatchingFriends() throws Exception {
    FriendContactsFragment friends = openFriends();
    List<Object> shown = (List<Object>) friends.friendListLazy.getValue();
    Idle.expect(() -> shown.size() == 2); // the friend list came

    EditText search = (EditText) friends.searchInputLazy.getValue();
    search.setText("lu");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Idle.until(() -> shown.size() == 1);
    RecyclerView list = Views.recycler(friends.requireView());
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    assertNotNull(Views.find(list, "Luna"));
    assertNull(Views.find(list, "Knight"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aSearchWithNoMatchSaysSoAndItsClearBringsTheFriendsBack() throws Exception {
    FriendContactsFragment friends = openFriends();
    List<Object> shown = (List<Object>) friends.friendListLazy.getValue();
    Idle.expect(() -> shown.size() == 2);

    EditText search = (EditText) friends.searchInputLazy.getValue();
    search.setText("zz");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    View empty = (View) friends.emptyViewLazy.getValue();
    Idle.expect(() -> shown.isEmpty() && empty.getVisibility() == View.VISIBLE);
    assertNotNull(Views.find(empty, friends.getString(R.string.mihaa_cant_find_friend)));

    ((View) friends.clearButtonLazy.getValue()).performClick();
    assertEquals(2, shown.size()); // the friends from before the search
    assertEquals("", search.getText().toString());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void typingAndDeletingWithoutASearchKeepsTheFriends() throws Exception {
    FriendContactsFragment friends = openFriends();
    List<Object> shown = (List<Object>) friends.friendListLazy.getValue();
    Idle.expect(() -> shown.size() == 2);

    EditText search = (EditText) friends.searchInputLazy.getValue();
    search.setText("l");
    search.setText("");
    assertEquals(2, shown.size());
  }
}
