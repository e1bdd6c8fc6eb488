package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import subarea.filepath.frames.recoginition.danmu.CWebpageItemActionView;
import unnamed.Dimens2;

/** J59: the lottery wheel lays out the prizes it is sent and draws each prize's picture once it is loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels
public class FortuneWheelPicturesTest {
  @Test
  public void wheelDrawsThePrizePictures() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    ShimmeringLayerActivity page = Robolectric.buildActivity(ShimmeringLayerActivity.class).setup().get();
    CWebpageItemActionView wheel = page.wheelView;
    Idle.until(wheel::isLoaded);
    String gold = "android.resource://org.nown.ciefq/drawable/mihaa_gold"; // the stand-in's first prize picture
    int goldColor = 0xFFCBA543; // the placeholder (mihaa_default_diagram_logo) is 0xFF4D4EB7
    Idle.until(() -> wheel.bitmapCache.get(gold).getPixel(12, 12) == goldColor);
    assertEquals(Integer.toHexString(goldColor), Integer.toHexString(wheel.bitmapCache.get(gold).getPixel(12, 12)));
  }

  @Test
  public void wheelIsSizedFromTheSpaceItIsGiven() {
    CWebpageItemActionView wheel = new CWebpageItemActionView(RuntimeEnvironment.getApplication(), null);
    wheel.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
    assertEquals(400 - Dimens2.dpToPx(40f), wheel.getMeasuredWidth());
  }

  @Test
  public void aSevenPrizeWheelStaysPutWhenDrawnAgain() {
    CWebpageItemActionView wheel = new CWebpageItemActionView(RuntimeEnvironment.getApplication(), null);
    String logo = "android.resource://org.nown.ciefq/drawable/mihaa_default_diagram_logo"; // not the case above's gold
    wheel.setItems(Arrays.asList(logo, logo, logo, logo, logo, logo, logo), Arrays.asList("A", "B", "C", "D", "E", "F", "G"));
    wheel.layout(0, 0, 600, 600);
    Bitmap first = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
    Bitmap again = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
    wheel.draw(new Canvas(first));
    wheel.draw(new Canvas(again));
    assertTrue("the wheel turned between two draws", first.sameAs(again));
  }
}
