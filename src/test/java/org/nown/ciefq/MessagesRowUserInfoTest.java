package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.DeferredCall;
import unnamed.FeedMessageListFragment;
import unnamed.SearchResultItem;
import unnamed.TaskDispatcher;

/**
 * J35: a conversation of a user the messages list knows only by id takes the user's name once the user info arrives
 * (ListQueryTask's event -636; its own request can't run here, as it first writes the chat store: see README, hidden SQL).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MessagesRowUserInfoTest {
  @Test
  public void rowShowsTheFetchedName() throws Exception {
    // Not made visible: a laid-out row binds its date through TimeFormatter's hidden pattern (README), so the test
    // reads the item the row shows its name from (RecordListAdapter.bindRecordCell: url).
    AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    FeedMessageListFragment list = new FeedMessageListFragment(); // page 0 of the messages tab
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    SearchResultItem chat = new SearchResultItem(); // a message from user 100077, put as UploadMessagesContinuation does
    chat.sortOrder = 100077;
    chat.title = "hello";
    new DeferredCall(chat, list, 0).invoke();

    SearchResultItem user = new SearchResultItem();
    user.sortOrder = 100077;
    user.url = "Knight";
    ArrayList<SearchResultItem> users = new ArrayList<>();
    users.add(user);
    TaskDispatcher.Event event = new TaskDispatcher.Event(-636);
    event.data = users;
    TaskDispatcher.getInstance().dispatch(event);

    Idle.until(() -> "Knight".equals(list.feedAdapterOf().getData().get(0).url));
    assertEquals("Knight", list.feedAdapterOf().getData().get(0).url);
  }
}
