package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.annotation.Config;
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity;
import unnamed.DiamondListDTO;
import unnamed.GameDialogFragment;

/** J30: a diamond reward that reaches the open game dialog shows its diamond card, whose rank panel opens the diamond rank. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColors.class)
public class GameDialogDiamondHeaderTest {
  @Test
  @SuppressWarnings("unchecked")
  public void diamondCardShowsAndItsRankPanelOpensTheDiamondRank() throws Exception {
    System.setProperty("ciefq.api.url", ApiStub.start());
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    GameDialogFragment.Companion.show(host.getSupportFragmentManager());
    host.getSupportFragmentManager().executePendingTransactions();
    GameDialogFragment dialog = (GameDialogFragment) host.getSupportFragmentManager().findFragmentByTag("");
    Idle.until(() -> dialog.getRecyclerView().getChildCount() > 0);

    // The room's notice hands the open dialog its diamond reward after the header was composed.
    GameDialogFragment.applyNotice(dialog, new DiamondListDTO());
    String label = host.getString(R.string.mihaa_diamond_last_top1);
    SemanticsNode[] rank = new SemanticsNode[1];
    Idle.until(() -> (rank[0] = clickableWithText(Views.first(dialog.getView(), RootForTest.class).getSemanticsOwner().getUnmergedRootSemanticsNode(), label)) != null);
    assertNotNull(rank[0]);

    ((Function0<Boolean>) rank[0].getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(RangersAPMForSDKActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(5, next.getIntExtra(RangersAPMForSDKActivity.EXTRA_TAB, -1));
  }

  private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && hasText(node, text)) return node;
    for (SemanticsNode child : node.getChildren()) {
      SemanticsNode found = clickableWithText(child, text);
      if (found != null) return found;
    }
    return null;
  }

  private static boolean hasText(SemanticsNode node, String text) {
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
        && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) return true;
    for (SemanticsNode child : node.getChildren()) if (hasText(child, text)) return true;
    return false;
  }
}
