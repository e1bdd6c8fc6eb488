/*
 * Fragment that shows a single image, with its URL carried in the argument bundle under ARG_KEY.
 * onCreateView inflates the layout. onActivityCreated shows the progress bar, finds the PhotoView
 * and forwards taps to the host activity. onVisibilityChanged loads the image when the fragment
 * becomes visible, and only under two specific host activity types. onResume resets the scale type
 * while visible, and onDestroy clears the drawable.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.GProQueryRecommendGuildInfoCallbackView;
import subarea.filepath.axis.dete.talent.NovelNetUtilActivity;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class ImageDetailFragment extends BaseFragment6 {
    /**
     * newInstance and onVisibilityChanged must both use this key for the URL to be found.
     */
    public static final String ARG_KEY = StringDecoder.decode("CgoTXA8wHgNPBAw6AhAbEw===");
    public transient long stamp;
    public transient int counter;
    public transient float factor;
    /**
     * Rebuilt on each visible event that loads the image.
     */
    public DisplayOptions displayOptions;
    /**
     * The last value passed to onVisibilityChanged, which onResume checks.
     */
    public boolean visible;
    /**
     * Stays null until the fragment first becomes visible. It is also null if the fragment has no
     * arguments.
     */
    public String imageUrl;
    public PhotoView photoView;
    /**
     * Stores the URL in the arguments bundle, which the framework restores when it re-creates the
     * fragment.
     */
    public  static ImageDetailFragment newInstance(String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_KEY, imageUrl);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.visible = isVisibleToUser;
        if(visible) {
            // The arguments are read again on each visible event. This gives null for a fragment
            // made without newInstance.
            this.imageUrl=getArguments() != null ? getArguments().getString(ARG_KEY) : null;
            // Under any other host activity the URL is read but no image is loaded.
            if(getActivity() instanceof NovelNetUtilActivity
            || getActivity() instanceof TLSModalHostViewInteractorActivity) {
                // The default image is shown by the loader until the URL's image is available.
                this.displayOptions = new DisplayOptions.Builder().setDefaultImage(R.drawable.mihaa_default_diagram_logo).build();
                ImageLoaderProxy.getInstance().displayWithTransform(imageUrl, photoView, this.displayOptions);
            }
        }
    }

    /**
     * Returns 1.0 whatever the inputs. getRatio and getScaleFactor below do the same.
     */
    public float getSpeedFactor(long elapsedTime, long animationDuration) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
       return 1.0f;
    }

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float getScaleFactor(float distance) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
       return 1.0f;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityCreated(savedInstanceState);
        ((GProQueryRecommendGuildInfoCallbackView) getView().findViewById(R.id.mihaa_album_detail_fragment_progress_bar)).show();
        // Assigned before the host check, so onDestroy and onResume can use it even when no tap
        // listener is attached.
        photoView = getView().findViewById(R.id.mihaa_imageView);
        final Activity a = getActivity();

        // Stops here if the host is gone or closing, and then no tap listener is attached.
        if(a==null||a.isDestroyed()||a.isFinishing()){
            return;
        }

        // Taps on the image are passed on as clicks to the host, but only when the host
        // implements View.OnClickListener.
        if(a instanceof View.OnClickListener) {
            photoView.setOnViewTapListener(new OnViewTapListener() {
                public transient char symbol;
                public transient long tapTime;

                public void onDragStart() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public int getDelay(long animationDuration){
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

                    return 1;
                }

                @Override
                public void onViewTap(View view, float pX, float pY) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    ((View.OnClickListener)a).onClick(view);
                }


            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mihaa_image_detail_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDestroy();
        // photoView is still null if onActivityCreated never ran, so the check avoids a
        // NullPointerException.
        if(this.photoView!=null) {
            photoView.setImageDrawable(null);
        }

    }

    @Override
    public void onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResume();
        // The scale type is only applied while the fragment is marked visible, and only once the
        // PhotoView has been found.
        if (visible) {
            if (this.photoView != null) {
                this.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

}
