package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.nown.ciefq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo source chooser: camera or album (after any extra rows a caller adds), then MediaPickerHelper takes
 * the picture (cropped to the given height/width ratio, or up to maxCount pictures) and hands it to the callback.
 */
public final class PickerDialog {
    private static final int CAMERA = -1;
    private static final int ALBUM = -2;

    private PickerDialog() {
    }

    public static void show(FragmentActivity activity, String title, float ratio, MediaPickerHelper.Callback callback) {
        show(activity, title, ratio, 1, callback);
    }

    public static void open(FragmentActivity activity, String title, float ratio, MediaPickerHelper.Callback callback) {
        show(activity, title, ratio, 1, callback);
    }

    public static void showPicker(FragmentActivity activity, String title, float ratio, MediaPickerHelper.Callback callback) {
        show(activity, title, ratio, 1, callback);
    }

    /** Several pictures, not cropped. */
    public static void pickImages(FragmentActivity activity, String title, int maxCount, MediaPickerHelper.Callback callback) {
        show(activity, title, 0f, maxCount, callback);
    }

    public static void show(FragmentActivity activity, String title, float ratio, int maxCount, MediaPickerHelper.Callback callback) {
        showPickerWithItems(activity, title, ratio, maxCount, null, callback, null);
    }

    /** items come first; a tap on one goes to itemListener with its position and id (an ActionSheetItem's own id). */
    public static void showPickerWithItems(FragmentActivity activity, String title, float ratio, List<?> items,
            MediaPickerHelper.Callback callback, AdapterView.OnItemClickListener itemListener) {
        showPickerWithItems(activity, title, ratio, 1, items, callback, itemListener);
    }

    private static void showPickerWithItems(final FragmentActivity activity, String title, final float ratio, final int maxCount,
            final List<?> items, final MediaPickerHelper.Callback callback, final AdapterView.OnItemClickListener itemListener) {
        if (activity == null || activity.isFinishing()) return;
        final List<Integer> actions = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                actions.add(i);
                labels.add(String.valueOf(items.get(i)));
            }
        }
        actions.add(CAMERA);
        labels.add("Camera");
        actions.add(ALBUM);
        labels.add("Album");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int action = actions.get(which);
                if (action == CAMERA) {
                    MediaPickerHelper.checkCameraPermission(activity, ratio, maxCount, callback);
                } else if (action == ALBUM) {
                    if (maxCount > 1) {
                        MediaPickerHelper.pickMultipleImages(activity, maxCount, callback);
                    } else {
                        MediaPickerHelper.pickImage(activity, ratio, callback);
                    }
                } else if (itemListener != null) {
                    Object item = items.get(action);
                    itemListener.onItemClick(null, null, action, item instanceof ActionSheet.ActionSheetItem ? ((ActionSheet.ActionSheetItem) item).id : action);
                }
            }
        });
        builder.setNegativeButton(R.string.mihaa_cancel, null);
        builder.show();
    }
}
