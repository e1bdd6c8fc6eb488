package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import unnamed.GsonUtils;
import unnamed.LessonInfo;
import unnamed.PartyInfo;

/** J52: a moment that names a birthday party opens its detail page with the party the feed loaded for it. */
@RunWith(RobolectricTestRunner.class)
public class MomentPartyDetailTest {
  @Test
  public void theMomentCrossesToTheDetailPageWithItsParty() {
    AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LessonInfo moment = new LessonInfo();
    // The feed keeps the party's answer on the moment (DynamicFeedAdapter.loadPartyInfo), then a tap opens the detail.
    moment.partyInfo = GsonUtils.fromJson("{\"id\":7}", PartyInfo.class);
    LiveSaaSFeedNoticeCellActivity.startWithItem(feed, moment, 0);
    shadowOf(Looper.getMainLooper()).idle();

    // Android hands a started screen its Intent marshalled (Robolectric hands over the object itself).
    Intent started = shadowOf(feed).getNextStartedActivity();
    Parcel parcel = Parcel.obtain();
    started.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Intent received = Intent.CREATOR.createFromParcel(parcel);
    LessonInfo shown = (LessonInfo) received.getSerializableExtra(LiveSaaSFeedNoticeCellActivity.EXTRA_ITEM);
    assertEquals(7, shown.partyInfo.getPartyId());
  }
}
