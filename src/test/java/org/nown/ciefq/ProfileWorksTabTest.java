package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.axis.dete.talent.subscriptions.TalentSubscriptionsFragment;
import unnamed.LessonInfo;

/** J55: a user's profile opened on its works tab (the moments feed's author tap) lists that user's works. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileWorksTabTest {
  @Test
  public void worksTabListsTheUsersWorks() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    AudioKit6AKDripActivity.start(feed, 100002, 1); // as DynamicFeedAdapter's author tap: Knight, tab 1
    shadowOf(Looper.getMainLooper()).idle();
    // Not made visible: a laid-out work row formats its date through TimeFormatter's hidden pattern (README "Known limits").
    AudioKit6AKDripActivity profile = Robolectric.buildActivity(AudioKit6AKDripActivity.class,
        shadowOf(feed).getNextStartedActivity()).create().start().postCreate(null).resume().get();
    shadowOf(Looper.getMainLooper()).idle();
    TalentSubscriptionsFragment works = Views.resumed(profile.getSupportFragmentManager(), TalentSubscriptionsFragment.class);
    Idle.until(() -> works.adapter.getDataSize() > 0);

    assertEquals(1, works.adapter.getDataSize());
    assertEquals("Night song", ((LessonInfo) works.adapter.getItem(0)).getContent());
  }
}
