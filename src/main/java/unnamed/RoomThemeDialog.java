/*
 * Shows a full-screen dialog that previews one room theme record and offers the action that fits
 * its state: use it, buy or renew it, buy days for a custom image theme, re-upload, or open a
 * linked page. open() stores the room id, room type, theme record and callback before showing.
 * onViewCreated then binds the views in initViews, which paints the preview and calls refreshViews
 * to pick the visible buttons. Clicks go through onClick to three request flows. useTheme sends a
 * GET and finishes the host activity on success. confirmPurchase runs a balance check and then
 * buyTheme, which adds days to the record and redraws. showPurchaseDialog asks for an amount, runs
 * a balance check and uploads on the IO queue. themeData, roomId and roomType are shared by all of
 * these and must be set through open() before any of them runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Serves as the one click listener for the buttons bound in initViews; onClick tells them apart by
 * view id.
 */
public class RoomThemeDialog extends BaseDialogFragment3 implements View.OnClickListener {

    public transient float scale;
    public transient char marker;
    public transient long stamp;

    /**
     * Set only by open(). Sent as request parameters in useTheme, buyTheme and the upload in
     * showPurchaseDialog.
     */
    public int roomId;
    public int roomType;
    /**
     * Theme record that drives the preview, the button states and every request parameter.
     * buyTheme changes its rating in place and then redraws. onClick and refreshViews read it
     * without a null check, so it must be set through open() before the dialog is shown.
     */
    public HistoryRecord2.HistoryCell themeData;
    /**
     * Day-count dialog created by showPurchaseDialog. It is kept so that a later call can dismiss
     * the old one before making a new one, which means at most one is tracked at a time.
     */
    public CustomizeDaysDialog purchaseDialog;
    /**
     * Notified only after a successful upload in the purchase flow; onDismiss does not call it.
     */
    public DialogInterface.OnDismissListener dismissListener2;
    /**
     * Run by the upload-again button just before this dialog dismisses itself; may be null.
     */
    public ThemeDialogCallback actionCallback;

    /**
     * These view fields stay null until initViews runs from onViewCreated, so refreshViews and
     * onClick only work once the view exists.
     */
    public CardView themeCardView;
    public TextView themeNameView;
    public TextView themeInfoView;
    public RMSquareBtnManagerView themeEffectView;
    public View actionLayout;
    public TextView goToActivityButton;
    public TextView useButton;
    public TextView buyButton;
    public TextView useThemeButton;
    public TextView renewButton;
    public TextView renewalButton;
    public LinearLayout notUnlockedLayout;
    public View customizeLayout;
    public TextView uploadAgainButton;
    public TextView purchasesButton;

    /**
     * Lets the caller react to the upload-again button; invoked at most once per click, before the
     * dismiss.
     */
    public interface ThemeDialogCallback {
        void onAction();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stretches the dialog window to the full width and height of the screen, so the inflated
        // layout fills it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View rootView = inflater.inflate(R.layout.mihaa_fragment_room_theme, container, false);
        // A tap on the root view itself dismisses the dialog. Child views with their own click
        // listeners consume their taps, so the buttons do not trigger this.
        rootView.setOnClickListener(new View.OnClickListener() {
            public transient int clickCount;
            public transient float clickRatio;

            public int clickIndex(int code) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int clickRatioOf(float scale, float x) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dismiss();
            }
        });
        return rootView;
    }

    /**
     * Only defers to the base class; dismissListener2 is not called on an ordinary dismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDismiss(dialog);
    }

    /**
     * initViews runs after the base setup so that themeData, stored by open() before show(), can
     * fill the freshly inflated views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Stores the listener that onUploadResult calls after a successful upload.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.dismissListener2 = listener;
    }

    /**
     * Use this instead of calling show() directly: it fills the fields that initViews and the
     * click handlers read, and only then shows the fragment with an empty tag.
     */
    public void open(int roomId,int roomType, HistoryRecord2.HistoryCell theme, androidx.fragment.app.FragmentManager fragmentManager, ThemeDialogCallback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.roomId = roomId;
        this.roomType = roomType;
        themeData = theme;
        actionCallback = callback;
        show(fragmentManager, "");
    }

    /**
     * Opens the day-count dialog. Its amount callback runs a balance check for amount times a unit
     * price, and on confirmation uploads the purchase from the IO queue. A custom image theme with
     * no tokens first has its image compressed and attached to the upload.
     */
    public void showPurchaseDialog(HistoryRecord2.HistoryCell themeData) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Dismisses any earlier day-count dialog so two of them never stay open at once.
        if (purchaseDialog != null) {
            purchaseDialog.dismissAllowingStateLoss();
            purchaseDialog = null;
        }
        String source;
        // A label of "1" takes the caption as the dialog's source; any other label, including
        // null, takes the subtitle.
        if ("1".equals(themeData.getLabel())) {
            source = themeData.getCaption();
        } else {
            source = themeData.getSubtitle();
        }
        // With no usable source there is nothing to buy, so the whole theme dialog closes and no
        // day-count dialog is created.
        if (UserBadgeUtils.isBlank(source)) {
            dismissAllowingStateLoss();
            return;
        }
        // The Function1 receives the amount the user picked as an Integer; invoke casts it and
        // delegates to purchaseWithAmount.
        purchaseDialog = CustomizeDaysDialog.newInstance(
                source,
                new Function1() {
                    public transient long delay;
                    public transient int slot;
                    public transient float ratio;

                    public long getDelay() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public long getSlot(int index) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public void adjustRatio(float scale, float weight) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    // Does nothing unless themeData is set and the host activity is active. A
                    // progress indicator is shown before the balance check, and the later branches
                    // close it through activity.dismissDialog().
                    public Unit purchaseWithAmount(Integer amount) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        if (themeData != null) {
                            // The host must be a NewDiscoveryViewControllerActivity, or this cast
                            // throws.
                            final NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
                            if (activity != null && activity.isActive()) {
                                activity.showProgress();
                                // The unit price is the name parsed as an int when that is
                                // positive, and otherwise the extra parsed as a long. The ternary
                                // widens to long, so the total is a long: amount 3 with a name of
                                // "10" gives 30; a name that yields 0 with an extra of "50" gives
                                // 150.
                                int minutes = UserBadgeUtils.toIntSafe(RoomThemeDialog.this.themeData.getName());
                                BalanceCheckFragment.newInstance(activity, 2, amount.intValue() * (minutes > 0 ? minutes : UserBadgeUtils.toLongSafe(themeData.getExtra())), new Function2() {
                                    public transient char marker;
                                    public transient long stamp;

                                    public float weightOf(char value) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        return 1.0F;
                                    }

                                    public float spanOf(long start, long end) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        return 1.0F;
                                    }

                                    public Unit onConfirmResult(Boolean confirmed, Long aLong) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        // On confirmation the work moves to the IO queue, because
                                        // compressing the image and building the upload must not
                                        // block the main thread.
                                        if (confirmed) {
                                            ThreadUtils.executeOnIoQueue(new Runnable() {
                                                public transient long size;
                                                public transient int total;
                                                public transient float level;

                                                public void setSize(long newSize) {
                                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                }

                                                public float sizeOf(int total, int bought) {
                                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                    return 1;
                                                }

                                                public float progressLevel() {
                                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                    return 1;
                                                }

                                                @Override
                                                public void run() {
                                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                    // A token count of zero or less plus a non-blank
                                                    // subtitle marks a custom image theme. Its image
                                                    // file is compressed and sent with the upload; any
                                                    // other theme uploads with a null image.
                                                    final int token = themeData.getTokenCount();
                                                    File image = null;
                                                    if (token <= 0 && !UserBadgeUtils.isBlank(themeData.getSubtitle())) {
                                                        image = MediaPickerHelper.compressImageFile(themeData.getSubtitle());
                                                        // When compression returns null, nothing is
                                                        // uploaded. The failure toast and progress dismissal
                                                        // are posted to the UI thread, and the run ends.
                                                        if (image == null) {
                                                            final NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
                                                            // isActive is checked once before posting and again
                                                            // when the posted runnable runs, because the dialog
                                                            // may go away between the two.
                                                            if (isActive()) {
                                                                activity.runOnUiThread(new Runnable() {
                                                                    public transient int retryCount;
                                                                    public transient float stepRatio;

                                                                    public int combine(int a, int b) {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                        return 1;
                                                                    }

                                                                    public int count() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                        return 1;
                                                                    }

                                                                    @Override
                                                                    public void run() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                        if (isActive()) {
                                                                            ToastUtil2.showToastRes(getContext(), R.string.mihaa_save_fail);
                                                                            activity.dismissDialog();
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            return;
                                                        }
                                                    }
                                                    // Logs the purchase analytics event with value 1.
                                                    // buyTheme logs the same event with value 0, which
                                                    // keeps the two purchase paths apart.
                                                    new Analytics.Builder(StringDecoder.decode("DgIXcRoHEgNLPBkQFBIHExRL="))
                                                            .put(StringDecoder.decode("GxoCQwswAxdeBg==="), String.valueOf(1))
                                                            .build()
                                                            .send();
                                                    // The request carries room id, room type, picked
                                                    // amount, the optional image and the token count.
                                                    // The image is also passed as the trailing argument,
                                                    // and the callbacks later see it as extra so they
                                                    // can delete it.
                                                    HttpClient.upload(RequestBuilder.build(roomId, roomType, amount, image, token), new RequestCallback() {
                                                        public transient long uploadSize;
                                                        public transient int step;
                                                        public transient float progress;

                                                        public void setUploadSize(long size) {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                        }

                                                        public int uploadStep(int a, int b) {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                            return 1;
                                                        }

                                                        public float uploadProgress() {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                            return 1;
                                                        }

                                                        @Override
                                                        public void onComplete(int state, Object description, int index, Object extra) {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                            // Any state other than 34567 shows the save-failure
                                                            // toast. The progress indicator is closed in either
                                                            // case, but this dialog stays open.
                                                            if (34567 != state) {
                                                                ToastUtil2.showToastRes(getContext(), R.string.mihaa_save_fail);
                                                            }
                                                            NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
                                                            if (activity != null) {
                                                                activity.dismissDialog();
                                                            }
                                                            // The instanceof test already rejects null. Only a
                                                            // File extra is deleted, and deleteRecursive runs on
                                                            // the IO queue, off the callback's thread.
                                                            if (extra != null && extra instanceof File) {
                                                                ThreadUtils.executeOnIoQueue(new Runnable() {
                                                                    public transient char separator;
                                                                    public transient long percent;

                                                                    public void onStart() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                    }

                                                                    public void onProgress(long percent) {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                    }

                                                                    @Override
                                                                    public void run() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                        CacheUtils.deleteRecursive((File) extra);
                                                                    }
                                                                });
                                                            }
                                                        }

                                                        // The toast uses the same test as the compression
                                                        // step: a custom image theme gets the approved
                                                        // message, every other theme the purchase success
                                                        // message. After the toast the progress indicator
                                                        // closes, this dialog dismisses, dismissListener2 is
                                                        // notified, and a File extra is deleted in the
                                                        // background.
                                                        public void onUploadResult(int p1, ApiResponse2<Object> p2, int p3, Object extra) {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                            if (themeData.getTokenCount() <= 0 && !UserBadgeUtils.isBlank(themeData.getSubtitle())) {
                                                                ToastUtil2.showToastRes(getContext(), R.string.mihaa_kroom_theme_approved);
                                                            } else {
                                                                ToastUtil2.showToast(getActivity(), ResourceStrings.getString(R.string.mihaa_buy_in_success));
                                                            }
                                                            NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
                                                            if (activity != null) {
                                                                activity.dismissDialog();
                                                            }
                                                            // This dialog is dismissed before dismissListener2
                                                            // runs, so the listener sees the dialog already
                                                            // closing.
                                                            dismissAllowingStateLoss();
                                                            if (dismissListener2 != null) {
                                                                dismissListener2.onDismiss(getDialog());
                                                            }
                                                            if (extra != null && extra instanceof File) {
                                                                ThreadUtils.executeOnIoQueue(new Runnable() {
                                                                    public transient float ratio;
                                                                    public transient char separatorChar;
                                                                    public transient long stamp;

                                                                    public void adjustRatio(float scale, float weight) {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                    }

                                                                    public void reset() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                    }

                                                                    public void updateStamp(long value) {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                    }

                                                                    @Override
                                                                    public void run() {
                                                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                                        CacheUtils.deleteRecursive((File) extra);
                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void handleResponse(int code, Object data, int index, Object extra) {
                                                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                                            // Hands the raw response to onUploadResult, casting
                                                            // the data to ApiResponse2; any other type throws
                                                            // ClassCastException.
                                                            onUploadResult(code, (ApiResponse2) data, index, extra);
                                                        }
                                                    }, image);
                                                }
                                            });
                                        } else {
                                            // When the balance check is declined, only the
                                            // progress indicator is closed and nothing is
                                            // uploaded.
                                            NewDiscoveryViewControllerActivity activity = (NewDiscoveryViewControllerActivity) getActivity();
                                            if (activity != null) {
                                                activity.dismissDialog();
                                            }
                                        }
                                        return null;
                                    }

                                    @Override
                                    public Object invoke(Object first, Object second) {
                                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                        // Bridges the untyped Function2 to the typed handler. The
                                        // first argument is read as the confirmation flag and the
                                        // second as a Long.
                                        return onConfirmResult((Boolean) first, (Long) second);
                                    }
                                });
                            }
                        }
                        return null;
                    }

                    @Override
                    public Object invoke(Object value) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return purchaseWithAmount((Integer) value);
                    }
                });
        // Shown through the child fragment manager, so the day-count dialog belongs to this dialog
        // rather than to the activity.
        purchaseDialog.show(getChildFragmentManager(), StringDecoder.decode("OxoCQywaDg==="));
    }

    /**
     * Decides the button layout from token count, group value, position, rating, sort order and
     * label. Every branch starts from the hidden state set below, so a call after buyTheme changes
     * the rating redraws the buttons cleanly.
     */
    private void refreshViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The go-to-activity button appears only when the record has a non-empty source, which
        // onClick passes to the opened activity.
        goToActivityButton.setVisibility(TextUtils.isEmpty(themeData.getSource()) ? View.GONE : View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        // Resets the four state-dependent controls before the branches turn exactly the needed one
        // back on.
        useButton.setVisibility(View.GONE);
        useThemeButton.setVisibility(View.GONE);
        notUnlockedLayout.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        // With no tokens, a blank subtitle means a plain theme that can be used directly;
        // otherwise the customize layout for a custom image theme is shown.
        if (themeData.getTokenCount() == 0) {
            if (UserBadgeUtils.isBlank(themeData.getSubtitle())) {
                useButton.setVisibility(View.VISIBLE);
            } else {
                customizeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Group 1 with no days (rating) and no hours (sort order) left shows the buy button.
            // Its text depends on the label: "0" reads as under review, "1" as buy, "2" as
            // approval failed. Any other label leaves no action button visible.
            if (themeData.getGroupValue() == 1) {
                if (themeData.getRating() <= 0 && themeData.getSortOrder() <= 0) {
                    if ("0".equalsIgnoreCase(themeData.getLabel())) {
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setText(ResourceStrings.getString(R.string.mihaa_under_review));
                    } else if ("1".equalsIgnoreCase(themeData.getLabel())) {
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setText(ResourceStrings.getString(R.string.mihaa_buy));
                    } else if ("2".equalsIgnoreCase(themeData.getLabel())) {
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setText(ResourceStrings.getString(R.string.mihaa_approval_fail));
                    }
                } else {
                    // When time remains, the use button appears, and the info text is overwritten
                    // with the remaining time.
                    useButton.setVisibility(View.VISIBLE);
                    if (themeData.getRating() > 0) {
                        themeInfoView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_kroom_theme_last_day), themeData.getRating()));
                    } else {
                        // Days take priority over hours. With rating 0 and sort order 5, the
                        // last-hour string is formatted with 5; the fallback of 1 only applies
                        // when sort order is not positive.
                        themeInfoView.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_kroom_theme_last_hour), themeData.getSortOrder() > 0 ? themeData.getSortOrder() : 1));
                    }
                }
            } else {
                // Outside group 1, position 2 always shows use. Position 1 shows the use-theme
                // button while no time remains and use otherwise. Any other position shows buy
                // while no time remains and the not-unlocked layout otherwise.
                if (themeData.getPosition() == 2) {
                    useButton.setVisibility(View.VISIBLE);
                } else if (themeData.getPosition() == 1) {
                    if (themeData.getRating() <= 0 && themeData.getSortOrder() <= 0) {
                        useThemeButton.setVisibility(View.VISIBLE);
                    } else {
                        useButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (themeData.getRating() <= 0 && themeData.getSortOrder() <= 0) {
                        buyButton.setVisibility(View.VISIBLE);
                        buyButton.setText(ResourceStrings.getString(R.string.mihaa_buy));
                    } else {
                        notUnlockedLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs after the branches so that an info text cleared or set above decides visibility; an
        // empty text hides the view.
        themeInfoView.setVisibility(TextUtils.isEmpty(themeInfoView.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends a GET request to apply the theme for this room. On HTTP 200 with a successful body, it
     * broadcasts event -627 and finishes the host activity; any other outcome only hides the
     * loading indicator.
     */
    private void useTheme(final int tokenCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();

        // Each chained helper stores a value and returns the decoded key for the next one.
        String roomIdKey = IntParamChain.append(tokenCount, params, ParamChain.begin("AhMLQkAaBAt6CwwIAw===", params, StringDecoder.decode("DhETRwEB="), "BhY=="), "AAUJSxw==");
        String roomTypeKey = IntParamChain.append(roomId, params, roomIdKey, "HRsD=");
        // The last parameter is a flag: 0 when the token count is 0, and 1 otherwise, including
        // negative counts.
        params.put(ParamChain.then(ParamChain.next(IntParamChain.append(roomType, params, roomTypeKey, "Gx0MSwA=="), "GhsD=", params), "GgECSg===", params), tokenCount == 0 ? 0 : 1);

        // The path string doubles as the key passed to ParamChain.begin above. Both trailing
        // arguments are left at 0 and null.
        HttpClient.request(AppConfig.cacheDirPath,StringDecoder.decode("AhMLQkAaBAt6CwwIAw==="), HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
            public transient char separator;
            public transient long timeStamp;
            public transient float ratio;

            public int getLimit(float scale) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float scaleChars(char separator, char ratio) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int getRetryCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void processResponse(int code, String data, int index, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The loading indicator is hidden before the code is checked, so it closes on
                // every response, including failures.
                DialogUtils.hideLoading();
                if (code == 200) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (ResponseChecker.isSuccess(json)) {
                            // The event is dispatched before finish(), so listeners receive it
                            // while the host activity is still alive.
                            TaskDispatcher.getInstance().dispatch(new TaskDispatcher.Event(-627));
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a failure after parsing, is only printed; the dialog
                        // stays open and shows no error toast.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleResponse(int code, Object data, int index, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                processResponse(code, (String) data, index, extra);
            }
        }, 0, null);
    }

    /**
     * Buys the theme on the server with a GET request. On success it adds the bought days to the
     * local record and redraws the buttons instead of closing the dialog.
     */
    private void buyTheme(final HistoryRecord2.HistoryCell theme) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();

        // The first entry stores the theme's token count under the key returned by
        // ParamChain.begin.
        params.put(ParamChain.begin("AhMLQkANAhd6CwwIAw===", params, StringDecoder.decode("DhETRwEB="), "BhY=="),theme.getTokenCount());
        // Unlike useTheme, the room-id key is decoded directly, not taken from a previous chain
        // call.
        String roomIdKey = StringDecoder.decode("AAUJSxw==");
        String roomTypeKey = IntParamChain.append(roomId, params, roomIdKey, "HRsD=");
        // The final entry sends the current user's id with the room parameters.
        params.put(ParamChain.next(IntParamChain.append(roomType, params, roomTypeKey, "Gx0MSwA=="), "GhsD=", params),(UserSession.getUserId()));

        // Logs the purchase analytics event with value 0, matching the value-1 event in the upload
        // path.
        new Analytics.Builder(StringDecoder.decode("DgIXcRoHEgNLPBkQFBIHExRL=")).put(StringDecoder.decode("GxoCQwswAxdeBg==="), String.valueOf(0)).build().send();
        HttpClient.request(AppConfig.cacheDirPath,StringDecoder.decode("AhMLQkANAhd6CwwIAw==="), HttpClient.HttpMethod.GET, params, new HttpClient.LoadCallback() {
            public transient char separator;
            public transient long stamp;

            public int scaleRatio(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getStamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void processResponse(int code, String data, int index, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.hideLoading();
                if (code == 200) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (ResponseChecker.isSuccess(json)) {
                            // The record's detail is parsed as a day count and added to its
                            // rating: a rating of 0 with detail "7" becomes 7. For a theme at
                            // position 0, refreshViews then swaps the buy button for the
                            // not-unlocked layout. A detail that does not parse throws, and the
                            // catch below skips the refresh and toast.
                            themeData.setRating(themeData.getRating() + Integer.parseInt(themeData.getDetail()));
                            refreshViews();
                            ToastUtil2.showToast(RoomThemeDialog.this.getContext(), ResourceStrings.getString(R.string.mihaa_buy_in_success));
                        }
                    } catch (Exception e) {
                        // Failures here are logged rather than shown, so the user sees only the
                        // loading indicator disappear.
                        Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89GAFDNwEACxQpAAZJAwoZGg==="), e);
                    }
                }
            }

            @Override
            public void handleResponse(int code, Object data, int index, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                processResponse(code, (String) data, index, extra);
            }
        }, 0, null);
    }

    public void applyScale(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float ratioOf(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int count() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Dispatches every bound button by view id; an id with no case is ignored.
     */
    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        switch (v.getId()) {
            case R.id.mihaa_tv_go_to_activity: {
                Intent intent = new Intent(getContext(), LinkAttrArrayEntityActivity.class);
                intent.putExtra(CelloObserverRegisteringView.EXTRA_KEY , themeData.getSource());
                // Opens the linked activity with the record's source as its extra, requesting a
                // result with code 99.
                startActivityForResult(intent, 99);
                break;
            }
            case R.id.mihaa_tv_buy:
            case R.id.mihaa_tv_renew_theme:
                // Buy and renew share one path. In group 1 only label "1" opens the day-count
                // dialog, so the under-review and approval-failed states do nothing when tapped.
                // Every other group goes through the balance check in confirmPurchase.
                if(themeData.getGroupValue()==1) {
                    if("1".equalsIgnoreCase(themeData.getLabel())) {
                        showPurchaseDialog(themeData);
                    }
                }else{
                    confirmPurchase(themeData);
                }
                break;
            case R.id.mihaa_tv_use:
            case R.id.mihaa_tv_use_theme:
                // Both use buttons call useTheme, which picks the 0 or 1 flag from the same token
                // count.
                useTheme(themeData.getTokenCount());
                break;
            case R.id.mihaa_iv_close:
                dismiss();
                break;
            case R.id.mihaa_tvPurchases:
                showPurchaseDialog(themeData);
                break;
            case R.id.mihaa_tvUploadAgain:
                // The callback runs before dismiss(), so the caller can act while this dialog is
                // still attached.
                if(actionCallback!=null) {
                    actionCallback.onAction();
                }
                dismiss();
                break;
        }
    }

    /**
     * Binds each view and click listener, sizes the preview card, and, when themeData is set,
     * fills the name, info text and preview before calling refreshViews. It runs once per created
     * view.
     */
    private void initViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_theme_ui, (ImageView) view.findViewById(R.id.mihaa_ivThemeBg));
        actionLayout = view.findViewById(R.id.mihaa_llAction);
        themeCardView = (CardView) view.findViewById(R.id.mihaa_cardview);
        // The card is the screen width minus 142.67dp, and its height is 1.75 times that width. If
        // dpToPx returns 428 on a 1080-pixel-wide screen, the width is 652 and the height is
        // (int)(652 * 1.75) = 1141.
        themeCardView.getLayoutParams().width = (Dimens2.getScreenWidth() - Dimens2.dpToPx(142.67f));
        themeCardView.getLayoutParams().height = (int) (themeCardView.getLayoutParams().width * 1.75f);
        themeNameView = (TextView) view.findViewById(R.id.mihaa_tv_theme_name);
        themeInfoView = (TextView) view.findViewById(R.id.mihaa_tv_theme_info);
        themeEffectView = (RMSquareBtnManagerView) view.findViewById(R.id.mihaa_svga_theme);

        goToActivityButton = (TextView)view.findViewById(R.id.mihaa_tv_go_to_activity);
        goToActivityButton.setOnClickListener(this);

        buyButton = (TextView)ViewFinder.findView(R.string.mihaa_go_to_activity, goToActivityButton, view,R.id.mihaa_tv_buy);
        buyButton.setOnClickListener(this);

        useButton = (TextView) ViewFinder.findView(R.string.mihaa_buy,buyButton, view,R.id.mihaa_tv_use);
        useButton.setOnClickListener(this);

        useThemeButton =(TextView) ViewFinder.findView(R.string.mihaa_use_theme,useButton, view, R.id.mihaa_tv_not_unlock);

        notUnlockedLayout =(LinearLayout) ViewFinder.findView(R.string.mihaa_not_unlock, useThemeButton,view,R.id.mihaa_ll_renew);

        renewButton =(TextView) view.findViewById(R.id.mihaa_tv_renew_theme);
        renewButton.setOnClickListener(this);

        renewalButton =(TextView) ViewFinder.findView(R.string.mihaa_renewal,renewButton, view, R.id.mihaa_tv_use_theme);
        renewalButton.setOnClickListener(this);

        ImageView closeIcon =(ImageView) ViewFinder.findView(R.string.mihaa_use_theme, renewalButton, view, R.id.mihaa_iv_close);
        closeIcon.setOnClickListener(this);

        customizeLayout = view.findViewById(R.id.mihaa_llCustomize);

        uploadAgainButton = (TextView)view.findViewById(R.id.mihaa_tvUploadAgain);
        uploadAgainButton.setOnClickListener(this);
        purchasesButton = (TextView) ViewFinder.findView(R.string.mihaa_upload_again,uploadAgainButton, view, R.id.mihaa_tvPurchases);
        purchasesButton.setOnClickListener(this);
        // The purchases button text is replaced with the confirm string, whatever the layout set.
        purchasesButton.setText(ResourceStrings.getString(R.string.mihaa_confirm));

        // Without a theme record, the views keep their layout defaults and refreshViews is never
        // called.
        if (themeData != null) {
            themeNameView.setText(themeData.getTag());
            themeInfoView.setText(themeData.getHint());
            // With no tokens, the preview is the room's current background when the subtitle is
            // blank, or the subtitle image loaded as PNG when it is not, and then the info text
            // switches to a fixed message. With tokens, the record's description is shown as the
            // background.
            if (themeData.getTokenCount() == 0) {
                if (UserBadgeUtils.isBlank(themeData.getSubtitle())) {
                    themeEffectView.showBackground(RoomController.getInstance().getBackgroundRes());
                } else {
                    themeEffectView.loadImage(themeData.getSubtitle(), DownloadTask.ImageFormat.PNG, null);
                    themeInfoView.setText(ResourceStrings.getString(R.string.mihaa_kroom_theme_displeasure));
                }
            } else {
                // The hint set above can still be replaced by refreshViews with the remaining days
                // or hours.
                themeEffectView.showBackground(themeData.getDescription());
            }
            refreshViews();
        }
    }

    /**
     * Runs a balance check for the record's extra as a single price, with no amount multiplier,
     * and calls buyTheme only when the user confirms. A declined check does nothing further.
     */
    private void confirmPurchase(HistoryRecord2.HistoryCell theme) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BalanceCheckFragment.newInstance((NewDiscoveryViewControllerActivity) getActivity(), 2,
                UserBadgeUtils.toLongSafe(theme.getExtra()), new Function2() {
                    public transient int attempt;
                    public transient float weight;

                    public float baseWeight() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public float weightOf(float value) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public Unit onConfirmResult(Boolean confirmed, Long aLong) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The confirmation flag is unboxed here, so a null first argument would
                        // throw.
                        if (confirmed) {
                            buyTheme(theme);
                        }
                        return null;
                    }

                    @Override
                    public Object invoke(Object first, Object second) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return onConfirmResult((Boolean) first, (Long) second);
                    }
                });
    }
}
