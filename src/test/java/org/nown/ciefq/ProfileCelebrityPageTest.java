package org.nown.ciefq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

/**
 * J38: a user's profile page lays out its celebrity panel's page in the pager and the sections below the card
 * panel at once (a ViewPager2 page that doesn't fill the pager throws, which ends the list's layout pass).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ProfileCelebrityPageTest {
  @Test
  public void laysOutTheSectionsBelowTheCelebrityPanel() throws Exception {
    AudioKit6AKDripActivity profile = ProfileFamilyPanelTest.openProfile();
    View pager = profile.findViewById(R.id.mihaa_viewPager);
    RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) pager).getChildAt(0);
    for (int i = 0; i < 40 && pages.getChildCount() == 0; i++) { // the profile and its celebrities load, frames pass
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(15);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    RecyclerView list = null; // the profile's section list, which holds the card panel
    for (View v = pager; v.getParent() instanceof View; v = (View) v.getParent()) {
      if (v.getParent() instanceof RecyclerView) list = (RecyclerView) v.getParent();
    }
    assertTrue(pages.getChildCount() > 0);
    assertTrue(list.getChildCount() > 1);
  }
}
