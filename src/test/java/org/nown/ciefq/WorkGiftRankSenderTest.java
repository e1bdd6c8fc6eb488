package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;

/** J52: a tap on a sender's avatar in a work's gift ranking opens that sender's profile. */
@RunWith(RobolectricTestRunner.class)
public class WorkGiftRankSenderTest {
  @Test
  public void avatarOpensTheSendersProfile() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    UStickerStatActivity.companion.launch(caller, 5, 100001); // the data file's moment 5, to which Knight sent gifts
    shadowOf(Looper.getMainLooper()).idle(); // the router posts the start
    Activity ranking = Robolectric.buildActivity(UStickerStatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    RecyclerView list = ranking.findViewById(R.id.mihaa_recyclerview);
    Idle.expect(() -> list.getChildCount() > 0);

    Views.tap(list.getChildAt(0).findViewById(R.id.mihaa_ivUserAvatar));

    Intent opened = shadowOf(ranking).getNextStartedActivity();
    while (opened != null && !AudioKit6AKDripActivity.class.getName().equals(opened.getComponent().getClassName())) {
      opened = shadowOf(ranking).getNextStartedActivity();
    }
    assertNotNull("no profile opened", opened);
    assertEquals(100002, opened.getIntExtra(AudioKit6AKDripActivity.EXTRA_USER_ID, 0));
  }
}
