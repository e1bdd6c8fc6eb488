/*
 * Binds the mihaa_activity_gift_custom_edit_video layout to typed fields. inflate and
 * inflateAndAttach inflate the layout and hand the view to bind. bind looks up each required child
 * by ID in a fixed order and builds the binding only when every lookup succeeds. At the first
 * lookup that comes back null, it stops and throws a NullPointerException naming that resource.
 * The binding keeps the views as public final fields, and getRoot returns the inflated root as an
 * XCDeviceUtilLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout;
import androidx.viewbinding.ViewBinding;

public final class GiftCustomEditVideoBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to the layout type. It is returned by
     * getRoot.
     */
    public final XCDeviceUtilLayout rootView;
    public final RadioButton mihaaClipCenter;
    public final RadioButton mihaaClipStretch;
    public final TextView mihaaClipTxt;
    public final RadioButton mihaaRadioClose;
    public final RadioButton mihaaTempClose;
    public final RadioButton mihaaTempOpen;
    public final TextView mihaaTempTxt;
    public final TextView mihaaTextview;
    public final View mihaaVideoAdd;
    public final XCDeviceUtilLayout mihaaVideoLayout;
    public final RadioButton mihaaVideoOpen;
    public final View mihaaVideoPlay;
    public final TextView mihaaVideoTxt;
    public final PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView mihaaVideoView;
    // The fragment reads these two views under their short names.
    public final XCDeviceUtilLayout videoLayout;
    public final PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView videoView;

    /**
     * The constructor is private, so bindings come only from bind. bottomLayout is required by
     * bind's lookup, but the constructor keeps no field for it.
     */
    private GiftCustomEditVideoBinding(XCDeviceUtilLayout rootView, DownloadModelTransferLayout bottomLayout, RadioButton clipCenter, RadioButton clipStretch, TextView clipTxt, RadioButton radioClose, RadioButton tempClose, RadioButton tempOpen, TextView tempTxt, TextView textview, View videoAdd, XCDeviceUtilLayout videoLayout, RadioButton videoOpen, View videoPlay, TextView videoTxt, PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView videoView) {
        this.rootView = rootView;
        this.mihaaClipCenter = clipCenter;
        this.mihaaClipStretch = clipStretch;
        this.mihaaClipTxt = clipTxt;
        this.mihaaRadioClose = radioClose;
        this.mihaaTempClose = tempClose;
        this.mihaaTempOpen = tempOpen;
        this.mihaaTempTxt = tempTxt;
        this.mihaaTextview = textview;
        this.mihaaVideoAdd = videoAdd;
        this.mihaaVideoLayout = videoLayout;
        this.mihaaVideoOpen = videoOpen;
        this.mihaaVideoPlay = videoPlay;
        this.mihaaVideoTxt = videoTxt;
        this.mihaaVideoView = videoView;
        // These two assignments repeat the ones above. videoLayout and mihaaVideoLayout refer to
        // the same object, as do videoView and mihaaVideoView.
        this.videoLayout = videoLayout;
        this.videoView = videoView;
    }

    public static GiftCustomEditVideoBinding bind(View view) {
        // id is updated before each lookup so that, if that lookup fails, the error path after the
        // nested checks reports exactly the ID that came back null.
        int id = R.id.mihaa_bottom_layout;
        // A null result is treated as a missing view. Every later lookup is nested inside this
        // check, so nothing past the first missing view is searched.
        DownloadModelTransferLayout bottomLayout = (DownloadModelTransferLayout) ViewFinder.findChildViewById(view, R.id.mihaa_bottom_layout);
        if (bottomLayout != null) {
            id = R.id.mihaa_clip_center;
            RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_clip_center);
            if (radioButton != null) {
                id = R.id.mihaa_clip_stretch;
                RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_clip_stretch);
                if (radioButton2 != null) {
                    id = R.id.mihaa_clip_txt;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_clip_txt);
                    if (textView != null) {
                        id = R.id.mihaa_radio_close;
                        RadioButton radioClose = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_radio_close);
                        if (radioClose != null) {
                            id = R.id.mihaa_temp_close;
                            RadioButton radioButton3 = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_temp_close);
                            if (radioButton3 != null) {
                                id = R.id.mihaa_temp_open;
                                RadioButton radioButton4 = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_temp_open);
                                if (radioButton4 != null) {
                                    id = R.id.mihaa_temp_txt;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_temp_txt);
                                    if (textView3 != null) {
                                        id = R.id.mihaa_textview;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_textview);
                                        if (textView4 != null) {
                                            id = R.id.mihaa_video_add;
                                            View videoAdd = ViewFinder.findChildViewById(view, R.id.mihaa_video_add);
                                            if (videoAdd != null) {
                                                id = R.id.mihaa_video_layout;
                                                XCDeviceUtilLayout videoLayout = (XCDeviceUtilLayout) ViewFinder.findChildViewById(view, R.id.mihaa_video_layout);
                                                if (videoLayout != null) {
                                                    id = R.id.mihaa_video_open;
                                                    RadioButton radioButton5 = (RadioButton) ViewFinder.findChildViewById(view, R.id.mihaa_video_open);
                                                    if (radioButton5 != null) {
                                                        id = R.id.mihaa_video_play;
                                                        View videoPlay = ViewFinder.findChildViewById(view, R.id.mihaa_video_play);
                                                        if (videoPlay != null) {
                                                            id = R.id.mihaa_video_txt;
                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.mihaa_video_txt);
                                                            if (textView5 != null) {
                                                                id = R.id.mihaa_video_view;
                                                                PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView videoView = (PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView) ViewFinder.findChildViewById(view, R.id.mihaa_video_view);
                                                                if (videoView != null) {
                                                                    // All fifteen lookups succeeded. The root is cast to
                                                                    // XCDeviceUtilLayout, so bind must receive this
                                                                    // layout's root view; any other view type makes this
                                                                    // cast throw ClassCastException.
                                                                    return new GiftCustomEditVideoBinding((XCDeviceUtilLayout) view, bottomLayout, radioButton, radioButton2, textView, radioClose, radioButton3, radioButton4, textView3, textView4, videoAdd, videoLayout, radioButton5, videoPlay, textView5, videoView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted ID into its full resource name. For example, if
        // mihaa_clip_txt was the one not found, the message ends with that entry's name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static GiftCustomEditVideoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated view receives no layout params from a parent and is
        // not attached anywhere.
        return inflateAndAttach(inflater, null, false);
    }

    public static GiftCustomEditVideoBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. That way inflate returns the new view
        // itself instead of the parent, and attaching is done by hand on the next lines. If
        // attachToParent is true, parent must not be null, or addView throws.
        final View view = inflater.inflate(R.layout.mihaa_activity_gift_custom_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view has been added to parent. A missing child therefore throws
        // while the view is already attached.
        return bind(view);
    }

    @Override
    public XCDeviceUtilLayout getRoot() {
        return this.rootView;
    }
}
