package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.Yun10LayerModelActivity;

/** J56: the voice sweetheart list loads the server's sweethearts and shows each one's name and count. */
@RunWith(RobolectricTestRunner.class)
public class SweetheartListTest {
  @Test
  public void listsTheLoadedSweethearts() throws Exception {
    System.setProperty("ciefq.api.url", org.nown.ciefq.apistub.ApiStub.start());
    Activity page = Robolectric.buildActivity(Yun10LayerModelActivity.class).setup().get();
    RecyclerView list = page.findViewById(R.id.mihaa_rv_sound_list);
    for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    TextView nick = list.getChildAt(0).findViewById(R.id.mihaa_tv_nick);
    assertEquals("Luna", nick.getText().toString());
  }
}
