package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.nown.ciefq.apistub.ApiStub;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import unnamed.ApiEndpoints;

/** J62: the customization center shows its unused/used tabs and, with no custom cards yet, an empty page that opens the custom history. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationCenterTest {
  private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
    for (SemanticsNode child : node.getChildren()) {
      if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
        for (SemanticsNode inner : child.getChildren()) {
          if (inner.getConfig().contains(SemanticsProperties.INSTANCE.getText())
              && inner.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            return child;
          }
        }
      }
      SemanticsNode found = clickableWithText(child, text);
      if (found != null) return found;
    }
    return null;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void showsTabsAndEmptyPageOpensHistory() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    Robolectric.buildActivity(AppCompatActivity.class).setup();
    BusRoutesLegsStepsStepLinkColorEntityActivity center =
        Robolectric.buildActivity(BusRoutesLegsStepsStepLinkColorEntityActivity.class).setup().get();
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    RootForTest compose = (RootForTest) ((ViewGroup) ((ViewGroup) center.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    SemanticsNode root = compose.getSemanticsOwner().getUnmergedRootSemanticsNode();
    assertNotNull(clickableWithText(root, center.getString(R.string.mihaa_custom_center_unused)));
    assertNotNull(clickableWithText(root, center.getString(R.string.mihaa_custom_center_used)));

    // The empty page takes one tap per 500 ms of uptime.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    SemanticsNode empty = clickableWithText(root, center.getString(R.string.mihaa_medal_custom_empty_tip));
    ((Function0<Boolean>) empty.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(center).getNextStartedActivity();
    assertEquals(LinkAttrArrayEntityActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(ApiEndpoints.HISTORY_URL, next.getStringExtra(CelloObserverRegisteringView.EXTRA_URL));
  }
}
