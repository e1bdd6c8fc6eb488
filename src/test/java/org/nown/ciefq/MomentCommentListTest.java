package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.CommentCellDelegate;
import unnamed.CommentListFragment;
import unnamed.RecordActionDispatcher;
import unnamed.RecordBean;

/** J52: a comment sent on a moment is listed under it, a tap on one's own comment deletes it after a confirm, a like on one is kept, and replies go under it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentCommentListTest {
  @Test
  public void theAuthorDeletesTheSentCommentFromTheList() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    CommentListFragment comments = openComments(21);
    List<RecordBean> shown = comments.presenter.listLiveData.getValue();
    // The detail page's comment dialog sends it so (TransferQueue.sendCommand); the open list puts the answer on top.
    RecordActionDispatcher.getInstance().postComment(21, 100001, "Waves all day", 0);
    Idle.expect(() -> !shown.isEmpty());
    assertEquals("Waves all day", shown.get(0).title);
    assertEquals("Waves all day", openComments(21).presenter.listLiveData.getValue().get(0).title); // a list loaded now

    // The rows are not laid out: their date goes through TimeFormatter's hidden pattern (README "Known limits").
    CommentListFragment.getItemAdapter(comments).onItemClick(null, 0); // a tap on the own row
    Idle.expect(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().findViewById(R.id.mihaa_rc_dialog_bottom_ok).performClick();
    Idle.expect(shown::isEmpty);
    assertTrue(ShadowToast.showedToast(comments.getString(R.string.mihaa_deleted_success)));
    assertTrue(openComments(21).presenter.listLiveData.getValue().isEmpty());
  }

  /** J52: a like on a comment (its row's like) counts it, a list loaded after shows it liked, and a second tap takes it back. */
  @Test
  public void aCommentsLikeIsKeptForTheListsAfter() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    CommentListFragment comments = openComments(22); // a moment no other test comments on
    List<RecordBean> shown = comments.presenter.listLiveData.getValue();
    RecordActionDispatcher.getInstance().postComment(22, 100001, "Blue sky", 0);
    Idle.expect(() -> !shown.isEmpty());
    RecordBean comment = shown.get(0);
    // The rows are not laid out (see above): the like reaches the listener that the row's like button calls.
    ((CommentCellDelegate) CommentListFragment.getItemAdapter(comments)).listener.onVoteClick(comment);
    Idle.until(() -> comment.type == 1);
    assertEquals(1, comment.status);

    RecordBean listed = openComments(22).presenter.listLiveData.getValue().get(0);
    assertEquals(1, listed.type);
    assertEquals(1, listed.status);
    ((CommentCellDelegate) CommentListFragment.getItemAdapter(comments)).listener.onVoteClick(comment); // the unlike
    Idle.until(() -> comment.type == 0);
    assertEquals(0, comment.status);
    assertEquals(0, openComments(22).presenter.listLiveData.getValue().get(0).type);
  }

  /** J52: replies go under their comment; a list loaded after shows its three newest and their count, and "more" loads the rest. */
  @Test
  public void repliesShowUnderTheirCommentAndMoreLoadsTheRest() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.startSession();
    CommentListFragment comments = openComments(23); // a moment no other test comments on
    List<RecordBean> shown = comments.presenter.listLiveData.getValue();
    RecordActionDispatcher.getInstance().postComment(23, 100001, "Lovely", 0);
    Idle.expect(() -> !shown.isEmpty());
    RecordBean comment = shown.get(0);
    for (int i = 1; i <= 4; i++) { // as the reply dialog sends one (CommentListFragment → the page's showCommentDialog)
      RecordActionDispatcher.getInstance().postComment(23, 100001, "Reply " + i, (int) comment.startTime);
      int replies = i;
      Idle.expect(() -> comment.level == replies);
    }

    CommentListFragment later = openComments(23);
    RecordBean listed = later.presenter.listLiveData.getValue().get(0);
    assertEquals(4, listed.level);
    assertEquals(3, listed.items.size());
    assertEquals("Reply 4", listed.items.get(0).title);
    later.presenter.loadReplies(listed); // what the row's "more replies" calls
    Idle.until(() -> listed.items.size() == 4);
    assertEquals("Reply 1", listed.items.get(3).title);
  }

  /** The comment list of the moment, as the detail page's first tab shows it, with its first page loaded. */
  private static CommentListFragment openComments(int moment) throws InterruptedException {
    // Resumed but not shown: its rows are never bound (their date, see above).
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
    CommentListFragment comments = CommentListFragment.newInstance(moment);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
    Idle.expect(() -> comments.presenter.listLiveData.getValue() != null);
    return comments;
  }
}
