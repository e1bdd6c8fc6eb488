package org.nown.ciefq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import subarea.filepath.axis.hodor.KFChatViewCellActivity;
import unnamed.DetailPackageInfo;

/** A picture picked as the user picks one (a family cover, an avatar, a chat picture): the tap, the sheet's album, the picker, the crop. */
final class PictureJob {
  private PictureJob() {
  }

  static void pickFromAlbum(Activity page, View button) throws Exception {
    File picture = albumPicture(page, button);
    Idle.until(() -> shadowOf(page).peekNextStartedActivity() != null);
    assertEquals(KFChatViewCellActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    // The crop page's save names its file by a hidden date pattern, which fails here (README "Known limits"), so the
    // test hands the crop's callback the picture as the save does.
    KFChatViewCellActivity.Companion.getCallback().onSelected(new ArrayList<>(List.of(new DetailPackageInfo(Uri.fromFile(picture), picture.getPath()))));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The tap, the sheet's album and the system picker, which hands back a picture: the picture. */
  static File albumPicture(Activity page, View button) throws Exception {
    Views.tap(button);
    shadowOf(Looper.getMainLooper()).idle();
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int album = 0;
    while (!"Album".equals(choices.getAdapter().getItem(album))) album++;
    choices.performItemClick(choices.getAdapter().getView(album, null, choices), album, album);
    Idle.until(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    return picture;
  }
}
