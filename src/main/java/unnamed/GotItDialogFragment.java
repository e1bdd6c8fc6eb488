/*
 * A dialog fragment showing a message, an image and a button that dismisses it. showGotIt stores
 * the message and an image resource ID, then shows the dialog. onCreateView inflates the dialog
 * layout. onViewCreated then calls initViews, which reads those stored fields. The fields must
 * therefore be set before the view is created, which showGotIt ensures by assigning them before
 * calling show.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class GotItDialogFragment extends BaseDialogFragment {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;
    /**
     * imageView and confirmButton are assigned only in initViews, so they are null until the view
     * has been created.
     */
    public ImageView imageView;
    public TextView confirmButton;
    public int imageResId;
    public String message;

    private void initViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.imageView = (ImageView) view.findViewById(R.id.mihaa_iv_image);
        ((TextView) view.findViewById(R.id.mihaa_tv_text)).setText(this.message);
        TextView textView = (TextView) view.findViewById(R.id.mihaa_tv_got_it);
        this.confirmButton = textView;
        // The only action on the confirm button is to dismiss the dialog.
        textView.setOnClickListener(new View.OnClickListener() {
            public transient int index;
            public transient float offset;

            @Override
            public void onClick(View view2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                GotItDialogFragment.this.dismiss();
            }

            public void onIndexChanged(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void onScrollChanged(float f, float f2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        if (!TextUtils.isEmpty(null)) {
            this.confirmButton.setText(ResourceStrings.getString(R.string.mihaa_know));
            ImageLoaderProxy.getInstance().displayInImageView(null, this.imageView);
            return;
        }
        // The confirm button gets the mihaa_ok text, and the image comes from the local resource
        // ID that showGotIt stored.
        this.confirmButton.setText(ResourceStrings.getString(R.string.mihaa_ok));
        this.imageView.setImageResource(this.imageResId);
    }

    /**
     * Returns 1 whatever value is passed. The two methods below likewise return constant values.
     */
    public float getFloatFactor(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getCharFactor(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long getLongFactor() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void showGotIt(androidx.fragment.app.FragmentManager target, int i, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.message = str;
        this.imageResId = i;
        // The message and image resource are stored before show because initViews reads them only
        // later, once the dialog's view exists.
        super.show(target, StringDecoder.decode(""));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Passing true would make inflate return the container instead.
        return layoutInflater.inflate(R.layout.mihaa_dialog_fragment_got_it, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, bundle);
        // super runs first; initViews then wires the views that this view already contains.
        initViews(view);
    }
}
