package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import unnamed.FeaturedTopicsFragment;
import unnamed.MomentFragment;
import unnamed.TopicChooserDialog;
import unnamed.UserSession;

/** J53: in the publisher a user taps the topic line, chooses a topic in the chooser, and the published moment is in that topic's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class MomentTopicChoiceTest {
  @After
  public void signOut() {
    UserSession.userId = 0;
    UserSession.state = 0;
  }

  @After
  public void dropPublished() throws Exception {
    StandInState.<java.util.List<?>>held("published").clear(); // later tests' feeds list the data file's moments
  }

  @Test
  public void chosenTopicGoesOutWithTheMoment() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    LoginJob.startSession();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorEndReasonConstActivity.class)
        .putExtra(LiveAnchorEndReasonConstActivity.EXTRA_MEDIA, new ArrayList<>());
    ActivityController<LiveAnchorEndReasonConstActivity> publisher =
        Robolectric.buildActivity(LiveAnchorEndReasonConstActivity.class, intent).setup();
    TextView topicLine = publisher.get().findViewById(R.id.mihaa_tv_moment_topic);
    Views.tap(topicLine);
    TopicChooserDialog chooser = Views.resumed(publisher.get().getSupportFragmentManager(), TopicChooserDialog.class);
    Idle.expect(() -> chooser.getView() != null && Views.resumed(chooser.getChildFragmentManager(), FeaturedTopicsFragment.class) != null);
    FeaturedTopicsFragment featured = Views.resumed(chooser.getChildFragmentManager(), FeaturedTopicsFragment.class);
    Idle.expect(() -> featured.viewModel.getState().getValue() != null); // the chooser's pages are all in: a later page redraws the rows, and a tap meanwhile is lost
    RecyclerView topics = Views.recycler(chooser.getView());
    assertEquals("each topic once", 2, topics.getAdapter().getItemCount());
    Views.tap(topics.getChildAt(1)); // topic 8, whose feed lists no moment yet
    assertEquals("#Old friends", topicLine.getText().toString());

    ((EditText) publisher.get().findViewById(R.id.mihaa_et_moment_text)).setText("Letters from school");
    publisher.get().findViewById(R.id.mihaa_btn_moment_publish).performClick();
    Idle.expect(publisher.get()::isFinishing);
    publisher.destroy(); // it listens to the shared NetworkManager until then

    FragmentActivity page = (FragmentActivity) TopicDetailTest.openTopicPage(8);
    Idle.expect(() -> Views.resumed(page.getSupportFragmentManager(), MomentFragment.class) != null);
    MomentFragment feed = Views.resumed(page.getSupportFragmentManager(), MomentFragment.class);
    Idle.until(() -> MomentPublishTest.listed(feed, "Letters from school") != null);
    assertTrue("the published moment is not in the chosen topic's feed", MomentPublishTest.listed(feed, "Letters from school") != null);
  }
}
