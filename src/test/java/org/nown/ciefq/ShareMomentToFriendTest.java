package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.talent.VIModuleActivity;
import unnamed.MediaItem;

/** J32: sharing a moment to friends lists the user's friends; tapping one opens the share card for that friend and moment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class ShareMomentToFriendTest {
  @Test
  public void tappingAFriendShowsTheShareCard() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    SnsCapaAlbumExport.counter = 1; // opened from the moment screen, which is started
    MediaItem moment = new MediaItem();
    moment.setAuthor("Tester");
    moment.setSubtitle("Sunny day by the sea");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIModuleActivity.class)
        .putExtra(VIModuleActivity.EXTRA_PARCELABLE_MODEL, moment);
    VIModuleActivity screen = Robolectric.buildActivity(VIModuleActivity.class, intent).setup().get();
    for (int i = 0; i < 60 && screen.friends.isEmpty(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list = screen.friendsRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(screen.messagePanel.isShowing());
    View card = screen.messagePanel.getContentView();
    assertEquals("Knight", ((TextView) card.findViewById(R.id.mihaa_tv_user_name)).getText().toString());
    assertEquals("Tester", ((TextView) card.findViewById(R.id.mihaa_tv_moment_nick)).getText().toString());
  }
}
