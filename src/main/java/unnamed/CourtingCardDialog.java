/*
 * Shows a courting card as a dialog fragment and sends the user's answer to the server. showCard
 * stores the card data and shows the fragment, and onViewCreated then calls bindViews, which reads
 * that data. Accepting is a press-and-hold on the accept image: touch down starts an animation and
 * schedules pressCheckRunnable 3 seconds later, and lifting the finger cancels it. Refusing goes
 * through a confirm dialog. Both paths end in sendCourtingAction, which reports the action and the
 * server's verdict to resultListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Acts as its own click listener, so the refuse and close views share one handler that onClick
 * tells apart by view id.
 */
public class CourtingCardDialog extends BaseDialogFragment implements View.OnClickListener {

    public transient long stamp;
    public transient int count;
    public transient float ratio;
    public UIBaseSetPswRichViewControllerView avatarView;
    public ImageView ringImage;
    public TextView refuseButton;
    public ImageView acceptButton;
    public VSVoiceBusinessUIDataSourceView courtingView;
    public LinearLayout cardLayout;
    public VSVoiceBusinessUIDataSourceView openCardAnimation;
    /**
     * Set by showCard and sent with every courting request.
     */
    public int userId;
    public int sessionId;
    /**
     * Only the value 1 makes the ring flash view visible in bindViews.
     */
    public int courtingState;
    public String avatarUrl;
    public String ringImageUrl;
    public String descriptionText;
    /**
     * Must be set by showCard before an action is sent, since handleResponse calls it without a
     * null check.
     */
    public CourtingResultListener resultListener;
    /**
     * The down coordinates hold where the accept press started. The current coordinates hold the
     * latest touch position, refreshed on every touch event, moves included.
     */
    public int downX;
    public int downY;
    public int currentX;
    public int currentY;
    /**
     * Refuse confirmation, built on first use and reused afterwards.
     */
    public CustomDialog confirmDialog;

    // Accepts once the finger has stayed within 100px of the press point for the hold delay
    public final Runnable pressCheckRunnable = new Runnable() {
        public transient int count;
        public transient float ratio;

        public int currentCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float scale(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Example: a press at (50, 50) that drifts to (130, 160) gives deltaX 80 and deltaY
            // 110, so no accept is sent.
            float deltaX = Math.abs(currentX - downX);
            float deltaY = Math.abs(currentY - downY);

            // Both bounds are inclusive, so a drift of exactly 100 px on an axis still accepts.
            if (deltaX <= 100f && deltaY <= 100f) {
                // Clears the pressed look set on ACTION_DOWN, since the finger may still be down
                // when this runs.
                acceptButton.setSelected(false);
                sendCourtingAction(userId, sessionId, 1);
            }
        }
    };

    /**
     * Wires every view of the card from the fields showCard set. It runs from onViewCreated each
     * time the view is created.
     */
    private void bindViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        courtingView = view.findViewById(R.id.mihaa_svga_courting);
        courtingView.setLoopCount(1);
        courtingView.loadAsset(StringDecoder.decode(""));

        acceptButton = view.findViewById(R.id.mihaa_iv_accept);
        acceptButton.setOnTouchListener(new View.OnTouchListener() {
            public transient char marker;
            public transient long stamp;

            public int indexOf(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float ratio(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Position is read before the switch, so move events, which fall through the
                // switch, still refresh the point pressCheckRunnable compares.
                currentX = (int) event.getX();
                currentY = (int) event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = currentX;
                        downY = currentY;
                        // After 3000 ms the accept check runs unless an ACTION_UP has removed it
                        // first.
                        v.postDelayed(pressCheckRunnable, 3000L);
                        v.setSelected(true);
                        courtingView.setVisibility(View.VISIBLE);
                        courtingView.startPlayback();
                        // Returning true for ACTION_DOWN keeps the later move and up events of
                        // this gesture coming to this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        v.setSelected(false);
                        courtingView.stopPlayback();
                        courtingView.setVisibility(View.GONE);
                        // Removing the runnable stops a release before 3 seconds from sending an
                        // accept.
                        v.removeCallbacks(pressCheckRunnable);
                        break;
                }
                return false;
            }
        });

        VSVoiceBusinessUIDataSourceView ringFlash = view.findViewById(R.id.mihaa_iv_ring_flash);
        // INVISIBLE rather than GONE keeps the flash view's space in the layout when it is hidden.
        ringFlash.setVisibility(courtingState == 1 ? View.VISIBLE : View.INVISIBLE);

        cardLayout = view.findViewById(R.id.mihaa_ll_card);
        cardLayout.setBackgroundResource(R.drawable.mihaa_courting_card_bg);

        openCardAnimation = view.findViewById(R.id.mihaa_svga_open_card);
        openCardAnimation.setLoopCount(1);
        openCardAnimation.loadAsset(StringDecoder.decode(""));
        openCardAnimation.setAnimationCallback(new AnimationCallback() {
            public transient float ratio;
            public transient char marker;
            public transient long stamp;

            public float currentRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public void mark(char value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long combine(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onRepeat() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onStep(int frame, double progress) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onFinished() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // When the open-card animation ends, the card appears and the animation view
                // leaves the layout.
                cardLayout.setVisibility(View.VISIBLE);
                openCardAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });

        // The open animation plays only while the card is still hidden. The card is made visible
        // in onFinished.
        if (cardLayout.getVisibility() != View.VISIBLE) {
            openCardAnimation.setVisibility(View.VISIBLE);
            openCardAnimation.startPlayback();
        }

        // The returned view is cast and used as the avatar image, which then loads avatarUrl.
        avatarView = (UIBaseSetPswRichViewControllerView) ViewFinder2.setTextAndFind(R.string.mihaa_courting_title, (TextView) view.findViewById(R.id.mihaa_tv_title), view, R.id.mihaa_riv_user_avater);
        ImageLoaderProxy.getInstance().displayInImageView(avatarUrl, avatarView);

        ringImage = view.findViewById(R.id.mihaa_iv_ring);
        ImageLoaderProxy.getInstance().displayInImageView(ringImageUrl, ringImage);

        ImageView ringIcon = view.findViewById(R.id.mihaa_iv_ring_icon);

        TextView description = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_courting_des, (TextView) view.findViewById(R.id.mihaa_tv_des), view, R.id.mihaa_tv_text);
        description.setText(descriptionText);

        refuseButton = view.findViewById(R.id.mihaa_tv_refuse);
        refuseButton.setOnClickListener(this);
        // The returned close image shares this click handler with the refuse button.
        ImageView closeButton = (ImageView) ViewFinder2.setTextAndFind(R.string.mihaa_accept_courting, (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_refuse_courting, refuseButton, view, R.id.mihaa_tv_accept), view, R.id.mihaa_iv_close);
        closeButton.setOnClickListener(this);
    }

    public float ratioFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long stampFor(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Close dismisses at once. Refuse only opens the confirmation, so no request is sent until
        // it is confirmed. Other ids do nothing.
        int viewId = v.getId();
        if (viewId == R.id.mihaa_iv_close) {
            dismiss();
        } else if (viewId == R.id.mihaa_tv_refuse) {
            showRefuseDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.mihaa_dialog_fragment_courting_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Copies all card data into fields before show, because the dialog's view, and so bindViews,
     * is created only after show.
     */
    public void showCard(int userId, int sessionId, int courtingState, String avatarUrl, String ringImageUrl, String descriptionText, CourtingResultListener listener, androidx.fragment.app.FragmentManager fragmentManager) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.userId = userId;
        this.courtingState = courtingState;
        this.avatarUrl = avatarUrl;
        this.ringImageUrl = ringImageUrl;
        this.descriptionText = descriptionText;
        this.resultListener = listener;
        this.sessionId = sessionId;
        super.show(fragmentManager, "");
    }

    /**
     * The action codes used are 1 from the held accept and 3 from the confirmed refuse. The
     * loading indicator shown here is hidden in handleResponse for every status.
     */
    public void sendCourtingAction(int userId, int sessionId, final int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showLoading(getActivity());
        NetworkClient.request(ApiEndpoints.COURTING_ACTION, ((MapFactory.RangeParams) null).rangeByGrid(userId, sessionId, action), new NetworkClient.NetworkCallback() {
            public transient long stamp;
            public transient int count;
            public transient float ratio;

            public long combine(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float currentRatio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float scale(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onResponse(int statusCode, Object responseString, int retry, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The response object must be a String for this cast to succeed.
                handleResponse(statusCode, (String) responseString, retry, extra);
            }

            public void handleResponse(int statusCode, String responseString, int retry, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                DialogUtils.dismissLoading();
                // Only status 200 reaches the listener. Any other status shows an error toast and
                // the listener is not told.
                if (statusCode == 200) {
                    ResponseWrapper<HashMap<String, Integer>> responseWrapper = (ResponseWrapper<HashMap<String, Integer>>) GsonUtils.fromJsonType(responseString,
                            new TypeToken<ResponseWrapper<HashMap<String, Integer>>>() {
                                public transient char marker;
                                public transient long stamp;

                                public long currentStamp() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1L;
                                }

                                public void update(long value) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }
                            }.getType());
                    // success stays false when parsing yields null or the wrapper reports failure,
                    // and the listener still hears that outcome.
                    boolean success = false;
                    if (responseWrapper != null && responseWrapper.isSuccess()) {
                        int result = responseWrapper.data.get(StringDecoder.decode(""));
                        // Only a value of exactly 1 counts as success; for example, 0 or 2 reports
                        // false.
                        success = (result == 1);
                    }
                    // The listener gets the same action code that was sent, so it can tell an
                    // accept from a refuse.
                    resultListener.onResult(action, success);
                } else {
                    ToastUtils2.show(getActivity(), ResourceUtils.getString(R.string.mihaa_deal_error));
                }
            }
        });
    }

    private void showRefuseDialog() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Built on the first refuse and reused, so later taps only show it again.
        if (confirmDialog == null) {
            confirmDialog = new CustomDialog(this.getContext());
            confirmDialog.setGravity(Gravity.CENTER_HORIZONTAL);
            confirmDialog.setMessage(ResourceUtils.getString(R.string.mihaa_courting_refuse_confirm_text));
            confirmDialog.setConfirmButton(ResourceUtils.getString(R.string.mihaa_refuse_courting), new ItemPainter() {
                public transient int count;
                public transient float ratio;

                public long combine(int first, int second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public void reset() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void paint(DialogCallback dialogCallback, int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Confirming sends refuse action 3 with the card's user and session ids.
                    sendCourtingAction(userId, sessionId, 3);
                }
            });
            confirmDialog.setCancelButton(ResourceUtils.getString(R.string.mihaa_think), new ItemPainter() {
                public transient long stamp;
                public transient int count;
                public transient float ratio;

                public void update(long value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public float ratio(int first, int second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public float currentRatio() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                @Override
                public void paint(DialogCallback dialogCallback, int position) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // Cancel only closes the confirmation and leaves the card open.
                    dialogCallback.dismiss();
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * Receives the sent action code and whether the server returned a result of 1.
     */
    public interface CourtingResultListener {
        void onResult(int action, boolean success);
    }
}
