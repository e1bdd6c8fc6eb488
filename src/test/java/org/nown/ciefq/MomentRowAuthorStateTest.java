package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import unnamed.MomentFragment;

/** J51: a moment's row shows its author online and plays the author's frame with its style, from the keys the app's other user rows read them under; its name area opens its author's profile, and its comment entry shows while no one has commented yet; its name line, made in code, takes a role, and shows the online icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentRowAuthorStateTest {
  @Test
  public void rowShowsTheAuthorOnlineAndTheFrameStyle() throws Exception {
    // The feed's first page holds one moment: online states (first 0: online; RecordListAdapter reads this key so),
    // frame url and frame style (UserInfoDialog hands this style key to loadMap). Every other answer is empty.
    AtomicInteger pages = new AtomicInteger();
    try (LocalApi api = new LocalApi(call -> feedAnswer(call, pages,
        "{\"GgEOSg===\":21,\"ABwLRwAK=\":[0],\"DgQGWg8dKAhcAgQA=\":\"frame.svga\",\"DgQGWg8dMRxPDgwvFR4B=\":\"[]\"}"))) {
      RecyclerView feed = openFeed();
      View row = feed.getChildAt(0);
      assertEquals(View.VISIBLE, row.findViewById(R.id.mihaa_tv_on_line).getVisibility());
      QOfflineMapView avatar = row.findViewById(R.id.mihaa_gsv_user_avatar);
      Idle.until(() -> avatar.currentMapData != null); // the style is parsed off the main thread
      assertEquals("frame.svga", avatar.currentKey);
      assertNotNull(avatar.currentMapData);
      Idle.until(() -> pages.get() > 1); // the next page (empty), if the feed asks for it, is answered within the test
    }
  }

  @Test
  public void nameAreaOpensTheAuthorsProfileAndCommentEntryShows() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start()); // its moment names its author, Tester (100001), no comments
    View row = openFeed().getChildAt(0);
    View userInfo = row.findViewById(R.id.mihaa_rl_user_info);
    View comment = row.findViewById(R.id.mihaa_tv_dynamic_info_comment);
    assertTrue("the name area has no size", userInfo.getHeight() > 0);
    assertTrue("the comment entry has no size", comment.getWidth() > 0);

    userInfo.performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AudioKit6AKDripActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals(100001, profile.getIntExtra(AudioKit6AKDripActivity.EXTRA_USER_ID, 0));
    comment.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LiveSaaSFeedNoticeCellActivity.class.getName(), detail.getComponent().getClassName());
  }

  @Test
  public void nameLineMadeInCodeShowsTheOwnersIcon() {
    SFLayerVideoCollectionViewCellLayout nick = new SFLayerVideoCollectionViewCellLayout(RuntimeEnvironment.getApplication());
    nick.setRoleLevel(500);
    assertEquals(View.VISIBLE, nick.roleIcon.getVisibility());
  }

  @Test
  public void nameLineShowsTheOnlineIcon() {
    View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.mihaa_item_dynamic, null);
    SFLayerVideoCollectionViewCellLayout nick = row.findViewById(R.id.mihaa_nl_user_nick);
    nick.setOnlineVisible(true, 40);
    assertEquals(40, nick.onlineIcon.getLayoutParams().width);
  }

  /** The feed's answer to a call: its first page holds the one row, every other answer is empty; pages counts its calls. */
  static String feedAnswer(String call, AtomicInteger pages, String row) {
    boolean list = call.contains("getMomentList");
    if (list) pages.incrementAndGet();
    String rows = list && call.matches("(?s).*&page=1(&.*)?") ? row : "";
    return "{\"HRcUXgEBBAtxEB0EEgQc=\":{},\"HRcUXgEBBAtxBwgRBw===\":" + (list ? "{\"CxMTTzEGGQhB=\":[" + rows + "]}" : "{}") + "}";
  }

  /** Opens the moments page, waits for the first page that the feed loads when it shows and lays it out. */
  static RecyclerView openFeed() throws Exception {
    FragmentActivity page = MomentFeedTest.openMomentsPage();
    MomentFragment moments = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    Idle.until(() -> moments.adapter2.getDataSize() > 0);
    RecyclerView feed = Views.recycler(moments.getView());
    feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    feed.layout(0, 0, 1080, 2000);
    return feed;
  }
}
