package org.nown.ciefq;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ScreenContent;
import unnamed.HttpClient;
import unnamed.RequestParams2;
import unnamed.RedDotLiveStore;

/** J62: a saved custom card's notice puts the red dot on the center's notice button; opening the notices clears it for good. */
@RunWith(RobolectricTestRunner.class)
public class CustomCenterNoticeDotTest {
  @Test
  public void savedCardShowsTheDotAndTheNoticesClearIt() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    LoginJob.signInHeldAccount();
    HashMap<String, Object> edit = RequestParams2.buildEditParams(); // as the card's submit sends it
    edit.put("BhY==", 1);
    edit.put("GRsDSwEwAhxC=", "");
    AtomicReference<String> saved = new AtomicReference<>();
    HttpClient.request(edit, (HttpClient.TextCallback) (code, body, id, extra) -> saved.set(body));
    Idle.expect(() -> saved.get() != null);

    Robolectric.buildActivity(AppCompatActivity.class).setup();
    BusRoutesLegsStepsStepLinkColorEntityActivity center =
        Robolectric.buildActivity(BusRoutesLegsStepsStepLinkColorEntityActivity.class).setup().get();
    RedDotLiveStore.Notice notice = BusRoutesLegsStepsStepLinkColorEntityActivity.accessGetViewModel(center).getRedDotLiveData().getNotice();
    Idle.until(() -> notice.getUnreadCount() == 1);
    assertEquals(1, notice.getUnreadCount());
    ScreenContent.openNoticePage(center); // the notice button
    Idle.until(() -> notice.getUnreadCount() == 0);
    assertEquals(0, notice.getUnreadCount());
    assertEquals(0, LoginJob.ask("LhETRwEBWC1bEB0KCxgVExNHAQE0C0AXDBdIFgoGNUsKKxga=").getInt("HAYGWhsc="));
  }
}
