/*
 * Binds the views of R.layout.mihaa_dialog_celebrity_custom_preview to typed fields. inflate
 * builds the view tree and hands it to bind, which looks up five required children by id under the
 * root and fails naming the first one it cannot find; the root itself must be a ConstraintLayout.
 * Callers then reach the close button, the container and the three text views through the fields,
 * and getRoot returns the top-level view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.nown.ciefq.R;
import androidx.viewbinding.ViewBinding;

public final class CelebrityCustomPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    private CelebrityCustomPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mihaaClose,
                                          @NonNull FrameLayout mihaaContainer, @NonNull TextView mihaaDesc,
                                          @NonNull TextView mihaaTime, @NonNull TextView mihaaTitle) {
        this.root = rootView;
        this.closeButton = mihaaClose;
        this.container = mihaaContainer;
        this.descriptionView = mihaaDesc;
        this.timeView = mihaaTime;
        this.titleView = mihaaTitle;
    }

    @NonNull
    public static CelebrityCustomPreviewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up at that moment, so when a lookup returns null the
        // error below names that view; for example, if the close button is found but the container
        // is not, id is mihaa_container when the throw is reached.
        int id = R.id.mihaa_close;
        ImageView closeButton = ViewFinder.findChildViewById(rootView, R.id.mihaa_close);
        if (closeButton != null) {
            id = R.id.mihaa_container;
            FrameLayout container = ViewFinder.findChildViewById(rootView, R.id.mihaa_container);
            if (container != null) {
                id = R.id.mihaa_desc;
                TextView descriptionView = ViewFinder.findChildViewById(rootView, R.id.mihaa_desc);
                if (descriptionView != null) {
                    id = R.id.mihaa_time;
                    TextView timeView = ViewFinder.findChildViewById(rootView, R.id.mihaa_time);
                    if (timeView != null) {
                        id = R.id.mihaa_title;
                        TextView titleView = ViewFinder.findChildViewById(rootView, R.id.mihaa_title);
                        if (titleView != null) {
                            // The root is cast here, so a root of any other type throws
                            // ClassCastException rather than the missing-view error.
                            return new CelebrityCustomPreviewBinding((ConstraintLayout) rootView, closeButton, container, descriptionView, timeView, titleView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CelebrityCustomPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters for the
        // root; attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.mihaa_dialog_celebrity_custom_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
