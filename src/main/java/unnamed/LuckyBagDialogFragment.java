/*
 * A dialog fragment that shows the outcome of opening a lucky bag: a "get" view, a "miss" view, or
 * a paged list of bag records fetched from the server. Each view is inflated lazily from one of
 * two ViewStubs, and isBirthday picks between them. Callers must set the fields through setData or
 * setBagIdAndFlag before the dialog is shown, because onViewCreated reads them to choose its path.
 * onViewCreated either starts a record request or inflates the chosen view and scales it in. The
 * static currentDialog tracks the open instance and is cleared in onDismiss.
 */
package unnamed;

import androidx.collection.ArrayMap;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;

public class LuckyBagDialogFragment extends BaseDialogFragment {
    /**
     * Shared by every caller. show2 and showLuckyBag do nothing while it is non-null,
     * showLuckyBagDialog overwrites it, and onDismiss resets it to null.
     */
    public static LuckyBagDialogFragment currentDialog;
    /**
     * When true, onViewCreated skips the get and miss views and requests the first page of records
     * instead.
     */
    public boolean loadFromServer;
    public ViewStub detailsStub;
    public ViewStub birthdayDetailsStub;
    /**
     * Header from the latest records response. It supplies the avatar and label for the list title
     * and, when present, can switch isBirthday.
     */
    public SerializedPayload.PayloadHeader bagDetail;
    /**
     * Selects the birthday stub and string variant everywhere. It is set from a birthday flag of 1
     * or 2 in setData, and from a header code of 1 or 2 in a records response.
     */
    public boolean isBirthday;
    public LuckyBag luckyBagInfo;
    public boolean showGetView;
    public LuckyBagAdapter adapter;
    public ViewStub getStub;
    public ViewStub birthdayGetStub;
    /**
     * Bag id sent with every record request, including later pages requested by the adapter's
     * load-more listener, and reported in click statistics.
     */
    public int bagId;

    public ViewStub missStub;
    public ViewStub birthdayMissStub;
    /**
     * Inflated get view. showLuckyBagList hides it when the record list replaces it.
     */
    public View luckyBagView;
    public VSVoiceBusinessUIDataSourceView svgaView;
    public ImageView lightEffectView;
    /**
     * Created only after the scale-in animation ends, and cancelled in onDestroyView.
     */
    private ObjectAnimator lightEffectAnimator;

    public int getSpanSize(int position) {
        return 1;
    }

    public float getAspectRatio(float defWidth, float defHeight) {
        return 1f;
    }

    /**
     * The parameter is the record type taken from the first record of a response, not the bag id;
     * it shadows the field and only selects the title string.
     */
    private void showLuckyBagList(int bagId) {
        if (luckyBagView != null) {
            luckyBagView.setVisibility(View.GONE);
        }

        ViewStub stub;
        if (isBirthday) {
            stub = birthdayDetailsStub;
        } else {
            stub = detailsStub;
        }
        // An inflated ViewStub is removed from its parent, so this block runs only on the first
        // call. Later pages reuse the adapter built here.
        if (stub.getParent() != null) {
            View inflatedView = stub.inflate();
            UIBaseSetPswRichViewControllerView ivAvatar = inflatedView.findViewById(R.id.mihaa_riv_avatar);
            ivAvatar.setAvatarSize(1.67F, -1);
            TextView tvWhoGiftLuckyBag = inflatedView.findViewById(R.id.mihaa_tv_who_lucky_bag);
            // Without a header, the avatar and title keep their layout defaults.
            if (bagDetail != null) {
                ImageLoader.getInstance().displayInto(bagDetail.getDescription(), ivAvatar);
                int titleRes = isBirthday ? R.string.mihaa_birthday_who_gift_lucky_bag : R.string.mihaa_who_gift_lucky_bag;
                // Example: type 2 outside birthday mode picks mihaa_who_gold_lucky_bag. Any type
                // other than 1 or 2 keeps the gift string.
                switch (bagId) {
                    case 1:
                        titleRes = isBirthday ? R.string.mihaa_birthday_who_commodity_lucky_bag : R.string.mihaa_who_commodity_lucky_bag;
                        break;
                    case 2:
                        titleRes = isBirthday ? R.string.mihaa_birthday_who_gold_lucky_bag : R.string.mihaa_who_gold_lucky_bag;
                        break;
                }
                String content = UserBadgeUtils.formatSafe(ResourceUtils.getString(titleRes), bagDetail.getLabel());
                tvWhoGiftLuckyBag.setText(content);
            }
            RecyclerView rcList = inflatedView.findViewById(R.id.mihaa_rv_lucky_bag_list);
            PanDownloadSettingHeaderManager layoutManager = new PanDownloadSettingHeaderManager(getActivity());
            rcList.setLayoutManager(layoutManager);
            adapter = new LuckyBagAdapter();
            adapter.setHighlighted(isBirthday);
            adapter.setVisibilityListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Uses the field bagId, because the method parameter holds the record type.
                    requestLuckyBagRecords(LuckyBagDialogFragment.this.bagId, adapter.getCurrentPage());
                }
            });
            rcList.setAdapter(adapter);
        }
    }

    /**
     * Shows a progress dialog and posts the bag id and page number. The progress dialog is
     * dismissed on both the error and the success path. ConcatHelper.putAndNextKey receives bagId
     * and params, and its return value becomes the key under which the page is stored.
     */
    private void requestLuckyBagRecords(int bagId, int page) {
        DialogUtils.show(getActivity());
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWAJbAAIcJBAIAUlICxsUBmwCDiwIFwAB="));
        params.put(ConcatHelper.putAndNextKey(bagId, params, StringDecoder.decode("DRsD="), "HxMASw==="), page);
        NetworkClient.post(ApiEndpoints.cacheDirPath, params, new ResponseCallback<ResponseWrapper<SerializedPayload>>() {
            @Override
            public void onSuccess(int code, ResponseWrapper<SerializedPayload> response, int errno, Object tag) {
                onResponse(code, response, errno, tag);
            }

            @Override
            public void onError(int code, String message, int errno, Object tag) {
                DialogUtils.dismiss();
            }

            public void onResponse(int code, ResponseWrapper<SerializedPayload> response, int errno, Object tag) {
                DialogUtils.dismiss();
                // Nothing changes unless the response succeeded and carries a non-null record
                // list. An empty list still passes this check.
                if (response.isSuccess() && response.data != null && response.data.getRecords() != null) {
                    if (response.data.getHeader() != null) {
                        bagDetail = response.data.getHeader();
                        // Changing isBirthday here affects which details stub is used only if the
                        // list has not been inflated yet.
                        isBirthday = bagDetail.getCode() == 1 || bagDetail.getCode() == 2;
                    }
                    // An empty record list yields 0, which keeps the plain gift title.
                    int typeId = response.data.getRecords().size() > 0 ? response.data.getRecords().get(0).getType() : 0;
                    showLuckyBagList(typeId);
                    // Page 0 replaces the adapter items, and any higher page appends to them.
                    if (page > 0) {
                        adapter.appendItems(response.data.getRecords());
                    } else {
                        adapter.setItems(response.data.getRecords());
                    }
                    // A page with records passes true. An empty page passes false.
                    adapter.setLoading(response.data.getRecords().size() != 0);

                }
            }
        });
    }


    /**
     * Must run before show so that onViewCreated sees the flags. If bagDetails is null, isBirthday
     * keeps its current value, which is false on a new instance.
     */
    public void setData(int bagId, boolean showGet, boolean fromServer, LuckyBag bagDetails) {
        this.bagId = bagId;
        this.loadFromServer = fromServer;
        this.showGetView = showGet;
        this.luckyBagInfo = bagDetails;
        if (luckyBagInfo != null) {
            isBirthday = luckyBagInfo.getBirthdayFlag() == 1 || luckyBagInfo.getBirthdayFlag() == 2;
        }
    }

    /**
     * Used by show2. showGetView stays false and luckyBagInfo stays null, which is never read
     * because loadFromServer is true and onViewCreated goes straight to the request.
     */
    private void setBagIdAndFlag(int bagId, boolean fromServer) {
        this.bagId = bagId;
        this.loadFromServer = fromServer;
    }

    /**
     * Returns without showing anything when a dialog is already tracked or the activity reports it
     * is not active.
     */
    public static void show2(NewDiscoveryViewControllerActivity activity, int bagId) {
        if (currentDialog != null) return;
        if (!activity.isActive()) return;
        currentDialog = new LuckyBagDialogFragment();
        currentDialog.setBagIdAndFlag(bagId, true);
        currentDialog.show(activity.getSupportFragmentManager(), "");
    }


    /**
     * Replaces currentDialog without checking whether one is already open.
     */
    public static void showLuckyBagDialog(FragmentActivity activity, int bagId, boolean showGet, boolean fromServer, LuckyBag bagDetails) {
        currentDialog = new LuckyBagDialogFragment();
        currentDialog.setData(bagId, showGet, fromServer, bagDetails);
        currentDialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Shows no dialog itself. It hands the bag id, source and callback to the repository, and only
     * the currentDialog check guards it.
     */
    public static void showLuckyBag(int bagId, Callback callback, int from) {
        if (currentDialog != null) return;
        ChatRoomRepository.INSTANCE.openLuckyBag(bagId, from, callback);
    }

    /**
     * Must run before any show*View method, because the ViewStub fields used there are assigned
     * here.
     */
    private void bindViews(View view) {
        svgaView = view.findViewById(R.id.mihaa_svga_lucky_bag);
        svgaView.setCallback(new AnimationCallback() {
            @Override
            public void onFinished() {
                svgaView.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }
        });
        lightEffectView = view.findViewById(R.id.mihaa_iv_light_effect);
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_light_effect, lightEffectView);
        RelativeLayout.LayoutParams effectLayoutParams = (RelativeLayout.LayoutParams) lightEffectView.getLayoutParams();
        // The effect is a square of effect size. Example: an effect size of 1200 and a screen
        // width of 1080 give margins of -(1200-1080)/2 = -60 on each side, centering the oversized
        // square across the screen.
        effectLayoutParams.width = effectLayoutParams.height = DimensionUtils.getEffectSize();
        effectLayoutParams.setMarginStart(-(DimensionUtils.getEffectSize() - DimensionUtils.getScreenWidth()) / 2);
        effectLayoutParams.setMarginEnd(-(DimensionUtils.getEffectSize() - DimensionUtils.getScreenWidth()) / 2);

        getStub = view.findViewById(R.id.mihaa_viewStub_lucky_bag_get);
        detailsStub = view.findViewById(R.id.mihaa_viewStub_lucky_bag_details);
        missStub = view.findViewById(R.id.mihaa_viewStub_lucky_bag_miss);

        birthdayGetStub = view.findViewById(R.id.mihaa_viewStub_birthday_lucky_bag_get);
        birthdayDetailsStub = view.findViewById(R.id.mihaa_viewStub_birthday_lucky_bag_details);
        birthdayMissStub = view.findViewById(R.id.mihaa_viewStub_birthday_lucky_bag_miss);
    }

    /**
     * Requires luckyBagInfo to be non-null. If the stub was already inflated, it returns the
     * existing luckyBagView without rebinding it.
     */
    private View showGetLuckyBagView() {
        ViewStub viewStub;
        if (isBirthday) {
            viewStub = birthdayGetStub;
        } else {
            viewStub = getStub;
        }
        if (viewStub.getParent() != null) {
            luckyBagView = viewStub.inflate();
            String avatarUrl = luckyBagInfo.getAvatarUrl();
            String nickname = luckyBagInfo.getNickname();
            long amount = luckyBagInfo.getAmount();
            String giftText = luckyBagInfo.getCommodityName();
            int type = luckyBagInfo.getType();
            UIBaseSetPswRichViewControllerView ivAvatar = luckyBagView.findViewById(R.id.mihaa_riv_avatar);
            ivAvatar.setAvatarSize(1.67F, -1);
            ImageLoader.getInstance().displayInto(avatarUrl, ivAvatar);
            TextView tvWhoGiftLuckyBag = luckyBagView.findViewById(R.id.mihaa_tv_who_lucky_bag);
            TextView tvLuckyBagText = luckyBagView.findViewById(R.id.mihaa_tv_lucky_bag_text);
            SpannableStringBuilder ssb = null;
            int literalRes = isBirthday ? R.string.mihaa_birthday_lucky_bag_get_gift : R.string.mihaa_lucky_bag_get_gift;
            int titleRes = isBirthday ? R.string.mihaa_birthday_who_gift_lucky_bag : R.string.mihaa_who_gift_lucky_bag;
            // Type 1 formats gift name, commodity name and count. Type 2 formats only the amount.
            // Any other type formats gift name and commodity name.
            switch (type) {
                case 1:
                    literalRes = isBirthday ? R.string.mihaa_birthday_lucky_bag_get_commodity : R.string.mihaa_lucky_bag_get_commodity;
                    titleRes = isBirthday ? R.string.mihaa_birthday_who_commodity_lucky_bag : R.string.mihaa_who_commodity_lucky_bag;
                    String text = UserBadgeUtils.formatSafe(ResourceUtils.getString(literalRes), luckyBagInfo.getGiftName(), giftText, luckyBagInfo.getCount());
                    // Html.fromHtml turns inline image tags into ImageSpans, which the loop below
                    // swaps out.
                    ssb = SpannableStringBuilder.valueOf(Html.fromHtml(text));
                    break;
                case 2:
                    literalRes = isBirthday ? R.string.mihaa_birthday_lucky_bag_get_gold : R.string.mihaa_lucky_bag_get_gold;
                    titleRes = isBirthday ? R.string.mihaa_birthday_who_gold_lucky_bag : R.string.mihaa_who_gold_lucky_bag;
                    // An amount of 500, for example, becomes the string "500".
                    String reward = "" + amount;
                    String goldText = UserBadgeUtils.formatSafe(ResourceUtils.getString(literalRes), reward);
                    // The gold text is set directly, and ssb stays null for this type.
                    tvLuckyBagText.setText(goldText);
                    break;
                default:
                    text = UserBadgeUtils.formatSafe(ResourceUtils.getString(literalRes), luckyBagInfo.getGiftName(), giftText);
                    ssb = SpannableStringBuilder.valueOf(Html.fromHtml(text));
            }

            // The guard is needed because ssb is null only for type 2; the other branches always
            // build it from HTML.
            if (type != 2) {
                // Replace each inline image tag with a sized image span
                ImageSpan[] spans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
                if (spans != null) {
                    for (ImageSpan span : spans) {
                        // Placeholder shown while each image loads. Each replacement span is 31dp
                        // square, converted to pixels for both width and height.
                        Drawable replaceDrawable = ContextCompat.getDrawable(getContext(), R.drawable.mihaa_default_load_icon_logo);
                        ssb.replace(ssb.getSpanStart(span), ssb.getSpanEnd(span),
                                ImageSpanFactory.create(span.getSource(), DimensionUtils.dpToPx(31.0F), DimensionUtils.dpToPx(31.0F), replaceDrawable));
                        ssb.removeSpan(span);
                    }
                }
                tvLuckyBagText.setText(ssb);
            }

            String content = UserBadgeUtils.formatSafe(ResourceUtils.getString(titleRes), nickname);
            tvWhoGiftLuckyBag.setText(content);

            TextView tvConfirm = luckyBagView.findViewById(R.id.mihaa_tv_lucky_bag_confirm);
            tvConfirm.setText(ResourceUtils.getString(R.string.mihaa_lucky_bag_confirm));
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no bag info, the click only dismisses the dialog.
                    if (luckyBagInfo != null) {
                        Map<String, String> clickStatistics = new ArrayMap<>();
                        // Attaches four statistics entries to the clicked view (bag id, type,
                        // value and amount), then sends an analytics event carrying the type. The
                        // keys are decoded at runtime.
                        clickStatistics.put(StringDecoder.decode("DB4OSwAbKA1CCgoOOR0aEQxXMQ0WCXEBAAE=="), String.valueOf(bagId));
                        clickStatistics.put(StringDecoder.decode("DB4OSwAbKA1CCgoOOR0aEQxXMQ0WCXEXEBUD="), String.valueOf(luckyBagInfo.getType()));
                        clickStatistics.put(StringDecoder.decode("DB4OSwAbKA1CCgoOOR0aEQxXMQ0WCXEEPRwWFA==="), String.valueOf(luckyBagInfo.getValue()));
                        clickStatistics.put(StringDecoder.decode("DB4OSwAbKA1CCgoOOR0aEQxXMQ0WCXEABgwIAg==="), String.valueOf(luckyBagInfo.getAmount()));
                        RequestRecordStore.setViewProperties2(v, clickStatistics);
                        new Analytics.Builder(StringDecoder.decode("DgIXcQIaFAVXIQgCOQMKAgtXMQwbB00I="))
                                .put(StringDecoder.decode("DRMAcRoWBws=="), String.valueOf(luckyBagInfo.getType()))
                                .build().send();
                        List<UserMention> spanList = new ArrayList<>();
                        // The mention carries the sender's user id as a string together with their
                        // nickname.
                        spanList.add(new UserMention(luckyBagInfo.getUserId() + "", luckyBagInfo.getNickname()));
                        String text = "";
                        String key = "";
                        // Birthday bags send the blessing string with the plain nickname under
                        // keySecond. Others send the thank-you string with an "@"-prefixed
                        // nickname under keyFirst.
                        if (isBirthday) {
                            text = UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_kroom_msg_lucky_bab_bless_birthday), luckyBagInfo.getNickname());
                            key = StringKeys.keySecond;
                        } else {
                            text = UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_thank_lucky_bag), "@" + luckyBagInfo.getNickname());
                            key = StringKeys.keyFirst;
                        }
                        RoomController.getInstance().sendChatInternal(0, text, key, spanList, false, true);
                    }
                    // Runs whether or not a chat message was sent.
                    dismiss();
                }
            });

            TextView tvMore = luckyBagView.findViewById(R.id.mihaa_tv_check_more);
            tvMore.setText(ResourceUtils.getString(R.string.mihaa_check_more));
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads page 0. Its response hides luckyBagView and shows the record list in
                    // its place.
                    requestLuckyBagRecords(LuckyBagDialogFragment.this.bagId, 0);
                }
            });
        }
        return luckyBagView;
    }

    /**
     * Returns null when the chosen stub was already inflated.
     */
    private View showMissLuckyBagView() {
        View inflatedView = null;
        ViewStub viewStub;
        if (isBirthday) {
            viewStub = birthdayMissStub;
        } else {
            viewStub = missStub;
        }
        // The stub has a parent only before its first inflation.
        if (viewStub.getParent() != null) {
            inflatedView = viewStub.inflate();
            TextView tvLuckyBag = inflatedView.findViewById(R.id.mihaa_tv_lucky_bag_text);
            TextView okButton = (TextView) ViewFinder2.findTextView(R.string.mihaa_lucky_bag_miss_text, tvLuckyBag, inflatedView, R.id.mihaa_tv_lucky_bag_confirm);
            okButton.setText(ResourceUtils.getString(R.string.mihaa_know));
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return inflatedView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stretches the dialog window to the full screen width.
        dialog.getWindow().getAttributes().width = DimensionUtils.getScreenWidth();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mihaa_dialog_fragment_lucky_bag, container, false);
        // A tap on the dialog's root view dismisses it, allowing state loss.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the static reference lets show2 and showLuckyBag open a new bag again.
        currentDialog = null;
    }

    @Override
    public void onDestroyView() {
        // The effect animator repeats without end, so it is stopped here before the view goes
        // away.
        if (lightEffectAnimator != null) {
            lightEffectAnimator.cancel();
            lightEffectAnimator = null;
        }
        super.onDestroyView();
    }

    /** Told of an opened bag: the pick (provider, seconds) and the result (provider, flag). */
    public interface Callback {
        void onSelect(int provider, int seconds);

        void onResult(int provider, int flag);
    }

    /**
     * Order matters: bindViews first, then either the server request or the inflation of the get
     * or miss view, then the scale-in animation.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        svgaView.setVisibility(View.GONE);
        lightEffectView.setVisibility(View.GONE);
        if (loadFromServer) {
            requestLuckyBagRecords(bagId, 0);
            return;
        }
        final View dialogView;
        if (showGetView) {
            dialogView = showGetLuckyBagView();
        } else {
            dialogView = showMissLuckyBagView();
        }
        // Stays hidden until the value animator starts, which makes it visible at scale 0.
        dialogView.setVisibility(View.GONE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        // When the feature check returns false, the asset animation plays once and the scale-in is
        // delayed 1000 ms. Otherwise the scale-in starts at once.
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            svgaView.setVisibility(View.VISIBLE);
            svgaView.setLoopCount(1);
            String svgaName = StringDecoder.decode(isBirthday ? "HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EBABcSGQsTHnECGhQFVzwLBAFfHAQATw===" : "HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EPHAYNCC0TAAAdGRAP=");
            svgaView.setAssetPath(svgaName);
            svgaView.startAnimation();
            valueAnimator.setStartDelay(1000);
        }
        // Scales from 0 to 1 over 320 ms.
        valueAnimator.setDuration(320);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                dialogView.setVisibility(View.VISIBLE);
                lightEffectView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If the view was destroyed during the delay or animation, the endless effect
                // animator is not started.
                if (getView() == null) return;
                // Animates the effect view from 0 to 360 over 30 seconds. A repeat count of -1 is
                // ValueAnimator.INFINITE.
                lightEffectAnimator = ObjectAnimator.ofFloat(lightEffectView, StringDecoder.decode("HR0TTxoGGAA=="), 0f, 360f);
                lightEffectAnimator.setDuration(30000);
                lightEffectAnimator.setRepeatCount(-1);
                lightEffectAnimator.start();
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same value drives both axes of both views. At 0.5, for example, the dialog
                // view and the light effect are each at half size.
                float value = (float) animation.getAnimatedValue();
                dialogView.setScaleX(value);
                dialogView.setScaleY(value);
                lightEffectView.setScaleX(value);
                lightEffectView.setScaleY(value);

            }
        });
        valueAnimator.start();
    }
}
