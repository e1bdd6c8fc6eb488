package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a small image (a national flag, a medal) given by its address in the ImageView with
 * the given id under root. An empty address hides the view.
 */
public final class NationalFlagLoader {
    private NationalFlagLoader() {
    }

    public static void load(String url, View root, int viewId) {
        if (root == null) {
            return;
        }
        View view = root.findViewById(viewId);
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadFlag(String url, View root, int viewId) {
        load(url, root, viewId);
    }

    public static void bind(String url, View root, int viewId) {
        load(url, root, viewId);
    }
}
