package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.NXERenderBridgeFragment;
import unnamed.ScreenRecorderGuideViewResult;
import unnamed.TaskDispatcher;

/** J74: a web page opened with an animation index lays its effect layer over the page, which takes the bonus events: a landscape game's turns it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class WebPageEffectLayerTest {
  @Test
  public void bonusEventPlaysOnTheEffectLayer() throws Exception {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), LinkAttrArrayEntityActivity.class)
        .putExtra(CelloObserverRegisteringView.EXTRA_URL, "https://h5.example/game.html")
        .putExtra(CelloObserverRegisteringView.EXTRA_ANIM_INDEX, 0);
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    LinkAttrArrayEntityActivity page = Robolectric.buildActivity(LinkAttrArrayEntityActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    NXERenderBridgeFragment layer = (NXERenderBridgeFragment) page.getSupportFragmentManager().findFragmentByTag("NXERenderBridgeFragment");
    View anim = layer.requireView().findViewById(R.id.mihaa_animLayout);
    assertEquals(0f, anim.getRotation(), 0f);

    TaskDispatcher.Event bonus = new TaskDispatcher.Event(6665);
    bonus.data = new ScreenRecorderGuideViewResult(100001L, 1, 42L, 2, 1f); // a landscape game's bonus
    TaskDispatcher.getInstance().dispatch(bonus);
    Idle.expect(() -> anim.getRotation() == 90f); // the layer turns for it (its animation's asset path is hidden: README)
  }
}
