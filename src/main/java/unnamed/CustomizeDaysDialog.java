/*
 * Dialog fragment for picking a positive number of days to buy. newInstance builds it through the
 * companion Factory, which stores only the confirm callback. onViewCreated then binds the views,
 * puts 1 in the amount field and wires the four buttons to static handlers. Minus and plus edit
 * the number held in the text field, cancel dismisses, and buy passes the parsed amount to the
 * callback when it is above zero.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomizeDaysDialog extends BaseDialogFragment3 {
    /**
     * Built with a null marker through the public constructor, because the no-arg Factory
     * constructor is private.
     */
    public static final Factory companion = new Factory(null);
    // 確認回調
    public Function1<? super Integer, Unit> onConfirm;
    // 圖片
    public ImageView imageView;
    // 減少
    public ImageView reduceButton;
    // 添加
    public ImageView plusButton;
    // 數據輸入框
    public EditText amountInput;
    // 取消
    public TextView cancelButton;
    // 購買
    public TextView buyButton;

    /**
     * These four public wrappers are what the click lambdas in onViewCreated call; each one
     * forwards to its private worker.
     */
    public static void onDecrementClick(CustomizeDaysDialog dialog, View view) {
        decrement(dialog, view);
    }

    public static void onIncrementClick(CustomizeDaysDialog dialog, View view) {
        increment(dialog, view);
    }

    public static void onConfirmClick(CustomizeDaysDialog dialog, View view) {
        confirmPurchase(dialog, view);
    }

    public static void onDismissClick(CustomizeDaysDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    /**
     * initialAmount is accepted but not used, so the field always starts from the "1" written in
     * onViewCreated.
     */
    public final static void setInitialAmount(CustomizeDaysDialog dialog, String initialAmount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 初始數量不作保存
    }

    /**
     * The callback is held only in this field, not in the arguments Bundle, so an instance built
     * without this call has a null callback and buy does nothing.
     */
    public final static void setCallback(CustomizeDaysDialog dialog, Function1 onConfirm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.onConfirm = onConfirm;
    }

    public final static CustomizeDaysDialog newInstance(String initialAmount, Function1<? super Integer, Unit> onConfirm) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return companion.create(initialAmount, onConfirm);
    }

    private final static void decrement(CustomizeDaysDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        EditText amountInput = dialog.amountInput;
        if (amountInput != null) {
            int currentAmount = UserBadgeUtils.toIntSafe(amountInput.getText().toString());
            // Steps down only from 2 or more, so "1" stays 1 and "3" becomes "2"; this button
            // never takes the value below 1.
            if (currentAmount > 1) {
                amountInput.setText(String.valueOf(currentAmount - 1));
            }
        }
    }

    private final static void increment(CustomizeDaysDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        EditText amountInput = dialog.amountInput;
        if (amountInput != null) {
            int currentAmount = UserBadgeUtils.toIntSafe(amountInput.getText().toString());
            // Steps up from any value of 0 or more, so "5" becomes "6"; a negative parse result
            // leaves the text unchanged.
            if (currentAmount >= 0) {
                amountInput.setText(String.valueOf(currentAmount + 1));
            }
        }
    }

    private final static void dismissDialog(CustomizeDaysDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dialog.dismiss();
    }

    private final static void confirmPurchase(CustomizeDaysDialog dialog, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nothing happens while ClickGuard.isBlocked() returns true.
        if (!ClickGuard.isBlocked()) {
            EditText amountInput = dialog.amountInput;
            // With no input view, String.valueOf receives null and yields the text "null", which
            // is then parsed like any other text.
            String amountText = String.valueOf(amountInput != null ? amountInput.getText() : null);
            int purchaseAmount = UserBadgeUtils.toIntSafe(amountText);
            // A zero or negative amount stops here, and this method does not dismiss the dialog in
            // either case.
            if (purchaseAmount > 0) {
                Function1 callback = dialog.onConfirm;
                if (callback != null) {
                    // 執行回調
                    callback.invoke(purchaseAmount);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window sizes to the inflated
            // layout in both directions.
            window.setLayout(-2, -2);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View dialogView = inflater.inflate(R.layout.mihaa_kroom_fragment_customize_them_buy, container, false);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);

        imageView = (ImageView) view.findViewById(R.id.mihaa_ivImage);
        // The image is always the same bundled drawable, loaded through ImageLoaderProxy, whatever
        // the dialog was created with.
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_them_add_def, imageView);

        // 標題
        TextView titleView = (TextView) view.findViewById(R.id.mihaa_tvAmount);
        if (titleView != null) {
            titleView.setText(ResourceStrings.getString(R.string.mihaa_purchase_days));
        }
        // 減少
        this.reduceButton = (ImageView) view.findViewById(R.id.mihaa_tvReduce);
        // 數量輸入
        this.amountInput = (EditText) view.findViewById(R.id.mihaa_ivAmount);
        // 添加
        this.plusButton = (ImageView) view.findViewById(R.id.mihaa_tvPlus);
        // 取消
        this.cancelButton = (TextView) view.findViewById(R.id.mihaa_tvCancel);
        if (cancelButton != null) {
            cancelButton.setText(ResourceStrings.getString(R.string.mihaa_cancel));
        }
        // 購買
        this.buyButton = (TextView) view.findViewById(R.id.mihaa_tvBuy);
        if (buyButton != null) {
            buyButton.setText(ResourceStrings.getString(R.string.mihaa_buy));
        }

        // 數量輸入默認為1
        if (amountInput != null) {
            // Sets the amount each time the view is created and overwrites any text, because the
            // value passed to newInstance is discarded.
            amountInput.setText("1");
        }

        // Any button may be absent from the layout; a missing one just gets no listener.
        if (reduceButton != null) {
            reduceButton.setOnClickListener(clicked -> onDecrementClick(this, clicked));
        }

        if (plusButton != null) {
            plusButton.setOnClickListener(clicked -> onIncrementClick(this, clicked));
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(clicked -> onDismissClick(this, clicked));
        }

        if (buyButton != null) {
            buyButton.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The Bundle is set as the arguments but left empty, so no state passes through it.
         */
        public final CustomizeDaysDialog create(String initialAmount, Function1<? super Integer, Unit> onConfirm) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Bundle bundle = new Bundle();
            CustomizeDaysDialog dialog = new CustomizeDaysDialog();
            CustomizeDaysDialog.setCallback(dialog, onConfirm);
            dialog.setArguments(bundle);
            CustomizeDaysDialog.setInitialAmount(dialog, initialAmount);
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
