/*
 * Fragment that shows one media item's image in a zoomable PhotoView and reports taps on the image
 * to the host activity. newInstance keeps the item in a field, not in the arguments, so a fragment
 * built any other way has no item and requests no image. onCreateView inflates the layout.
 * onActivityCreated then finds the views, starts the image load and attaches the tap listener, so
 * it relies on that view already existing. onResume reapplies the scale type and onDestroy clears
 * the drawable.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class ImageDetailFragment2 extends Fragment {
    public transient long itemId;
    public PhotoView photoView;
    /**
     * Built in onActivityCreated with a fade duration of 300 and passed to the image load.
     */
    public DisplayOptions options;
    /**
     * Set only by newInstance; while it is null, no image is requested.
     */
    public MediaFile item;
    public transient int position;
    public transient float scale;

    static {
        StringDecoder.decode("CgoTXA8wHgNPBAw6AhAbEw===");
    }

    public static ImageDetailFragment2 newInstance(MediaFile item){
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageDetailFragment2 fragment = new ImageDetailFragment2();
        Bundle bundle = new Bundle();
        // The bundle stays empty; the item goes through the field instead.
        fragment.setArguments(bundle);
        fragment.item = item;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.mihaa_base_image_detail_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityCreated(savedInstanceState);

        // getView() returns the view inflated in onCreateView, so both ids must exist in that
        // layout.
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.mihaa_progress_bar);
        photoView = (PhotoView) getView().findViewById(R.id.mihaa_imageView);
        options = new DisplayOptions.Builder().setFadeDuration(300).build();
        // With no item, the PhotoView stays empty.
        if (null != item)
        ImageLoaderProxy.getInstance().displayWithTransform(item.path, photoView, options);

        // Captured as final so the tap listener can reach the activity later.
        final Activity activity = getActivity();
        // The listener is attached only while the activity is alive and implements
        // OnClickListener. Otherwise taps are not forwarded.
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            if (activity instanceof View.OnClickListener) {
                photoView.setOnViewTapListener(new OnViewTapListener() {
                    public transient char marker;
                    public transient long timestamp;

                    public float weight(char first, char second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public long stamp() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    // A tap on the photo is reported to the activity as a click on that view.
                    @Override
                    public void onViewTap(View item, float x, float y) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // This cast cannot fail, because the listener is attached only after the
                        // instanceof check above.
                        View.OnClickListener clickListener = (View.OnClickListener) activity;
                        clickListener.onClick(item);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        // photoView stays null if onActivityCreated never ran. Clearing the drawable drops the
        // view's reference to the image.
        if (null != photoView) {
            photoView.setImageDrawable(null);
        }
    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        // Checked because photoView is set only in onActivityCreated.
        if (null != photoView) {
            // Reapplied on every resume, so the image is centered and scaled to fit inside the
            // view.
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public long getItemId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int spanFor(int sizeCompat) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleBetween(float targetSize, float widthPx) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
