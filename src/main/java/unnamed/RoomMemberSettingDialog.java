/*
 * Shows a bottom choice of three room-join modes plus a cancel row, loads the current mode from
 * the server and marks the chosen row with an icon. Companion.show builds a dialog and calls
 * showDialog, which stores settingType before showing it. onCreateView then inflates the layout
 * and bindViews wires the rows to onClick, and onViewCreated restores settingType and calls
 * loadSetting. A tapped row calls submitSetting with 1, 2 or 3, and both requests update the icons
 * through onSettingSelected only after the server reports success. settingType is sent with each
 * request and survives recreation through onSaveInstanceState.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomMemberSettingDialog extends BaseDialogFragment2 implements View.OnClickListener {

    /**
     * Singleton holder for the static show entry point; the private constructor is reached only
     * through the marker constructor.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Sent as a request parameter by both loadSetting and submitSetting, so it must be set before
     * onViewCreated runs.
     */
    public int settingType;

    public View rootView;
    public TextView approvalToJoinText;
    public TextView notAllowedToJoinText;
    public TextView openToJoinText;

    public final void showDialog(FragmentManager manager, int settingType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Stored before show so that the value is already in place when the view is created and
        // loadSetting reads it.
        this.settingType = settingType;
        // A fragment that has not been added yet has no tag, so getTag() passes null here.
        super.show(manager, getTag());
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null view gives a null id and none of the branches match, so nothing happens.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        // Row ids map to mode values: open row to 1, approval row to 2, not-allowed row to 3.
        if (valueOf != null && valueOf.intValue() == R.id.mihaa_llOpenToJoin) {
            submitSetting(1);
            return;
        }
        if (valueOf != null && valueOf.intValue() == R.id.mihaa_llApprovalToJoin) {
            submitSetting(2);
        } else if (valueOf != null && valueOf.intValue() == R.id.mihaa_llNotAllowedToJoin) {
            submitSetting(3);
        } else if (valueOf != null && valueOf.intValue() == R.id.mihaa_llCancel) {
            // Dismisses even after the host has saved its state, where a plain dismiss would throw
            // IllegalStateException.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.mihaa_dialog_room_member_setting, viewGroup, false);
        // Kept in a field so that the same root is returned after bindViews has wired the rows.
        rootView = inflate;
        if (inflate == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
            // assignment after it never runs; the same pattern guards every view lookup below.
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            inflate = null;
        }
        bindViews(inflate);
        View view = rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            return null;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A bundle exists only when the dialog is recreated; the value saved in
        // onSaveInstanceState then wins, and the current field is used as the fallback.
        if (bundle != null) {
            settingType = bundle.getInt("settingType", settingType);
        }
        // Runs after settingType is restored, so the request queries the right type.
        loadSetting();
    }

    private final void bindViews(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The three option TextViews go into fields because updateSelectionIcons switches their
        // icons; a missing id makes the guard below throw.
        TextView openText = (TextView) view.findViewById(R.id.mihaa_tvOpenToJoin);
        openToJoinText = openText;
        if (openText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvopentojoin");
            openText = null;
        }
        // The view returned by HashUtils2.findJoinWrapper for the row id is cast to RelativeLayout
        // and receives the click listener; a view of any other class would throw
        // ClassCastException.
        View inflateViewById = (RelativeLayout) HashUtils2.findJoinWrapper(R.string.mihaa_room_member_open_join, openText, view, R.id.mihaa_llOpenToJoin);
        if (inflateViewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlopentojoin");
            inflateViewById = null;
        }
        inflateViewById.setOnClickListener(this);
        TextView approvalText = (TextView) view.findViewById(R.id.mihaa_tvApprovalToJoin);
        approvalToJoinText = approvalText;
        if (approvalText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvapprovaltojoin");
            approvalText = null;
        }
        View inflateViewById2 = (RelativeLayout) HashUtils2.findJoinWrapper(R.string.mihaa_room_member_approval_join, approvalText, view, R.id.mihaa_llApprovalToJoin);
        if (inflateViewById2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlapprovaltojoin");
            inflateViewById2 = null;
        }
        inflateViewById2.setOnClickListener(this);
        TextView notAllowedText = (TextView) view.findViewById(R.id.mihaa_tvNotAllowedToJoin);
        notAllowedToJoinText = notAllowedText;
        if (notAllowedText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvnotallowedtojoin");
            notAllowedText = null;
        }
        View inflateViewById3 = (RelativeLayout) HashUtils2.findJoinWrapper(R.string.mihaa_room_member_not_allowed_join, notAllowedText, view, R.id.mihaa_llNotAllowedToJoin);
        if (inflateViewById3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlnotallowedtojoin");
            inflateViewById3 = null;
        }
        inflateViewById3.setOnClickListener(this);
        // The cancel text is checked but not kept in a field, because no selection icon is ever
        // shown on it.
        TextView cancelText = (TextView) view.findViewById(R.id.mihaa_tvCancel);
        if (cancelText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvcancel");
            cancelText = null;
        }
        View inflateViewById4 = (RelativeLayout) HashUtils2.findJoinWrapper(R.string.mihaa_cancel, cancelText, view, R.id.mihaa_llCancel);
        if (inflateViewById4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLlcancel");
            inflateViewById4 = null;
        }
        inflateViewById4.setOnClickListener(this);
    }

    public final void loadSetting() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The progress indicator shown here is hidden in both onError and onSuccess, whatever the
        // outcome.
        DialogUtils.showProgress(getActivity());
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("HR0IQ0AIEhpkDAALMBgfJh5eCw==="));
        // Sends the current settingType so the server returns the mode stored for it.
        params.put(StringDecoder.decode("HRsD="), Integer.valueOf(settingType));
        HttpClient.post(params, new RequestCallback() {
            @Override
            public void onError(int i, String error, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // On failure only the progress indicator goes away, and the icons keep their
                // previous state.
                DialogUtils.hideProgress();
            }

            public void onSuccess(int i, ApiResponse2<RoomJoinSetting> content, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(content, "content");
                DialogUtils.hideProgress();
                // If the response does not report success, the icons are left unchanged.
                if (content.isSuccess()) {
                    RoomJoinSetting data = content.data;
                    Integer value = data != null ? data.getValue() : null;
                    // Throws NullPointerException when data or its value is missing from a
                    // successful response.
                    Intrinsics.checkNotNull(value);
                    // Example: a returned value of 2 marks the approval row and clears the other
                    // two.
                    onSettingSelected(RoomMemberSettingDialog.this, value.intValue());
                }
            }

            @Override
            public void onResponse(int i, Object result, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Forwards the raw result through an unchecked cast; a result that is not an
                // ApiResponse2 throws ClassCastException.
                onSuccess(i, (ApiResponse2) result, i2, obj);
            }
        });
    }

    /**
     * final so that the anonymous callback can capture settingValue and mark that same row once
     * the save succeeds.
     */
    public final void submitSetting(final int settingValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.showProgress(getActivity());
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("HR0IQ0AKEwdaKQYMCCcGAjNXHgo=="));
        String idKey = StringDecoder.decode("HRsD=");
        // ParamsHelper.putAndGetKey receives settingType, the map and the decoded key, and
        // settingValue is stored under the key it returns.
        params.put(ParamsHelper.putAndGetKey(settingType, params, idKey, "GwsXSw==="), settingValue);
        HttpClient.post(params, new RequestCallback() {
            @Override
            public void onError(int i, String error, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A failed save leaves the previous icon in place, since icons change only on
                // success.
                DialogUtils.hideProgress();
            }

            public void onSuccess(int i, ApiResponse2<Object> content, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(content, "content");
                DialogUtils.hideProgress();
                if (content.isSuccess()) {
                    // Marks the row the user tapped rather than a value read back from the
                    // response.
                    onSettingSelected(RoomMemberSettingDialog.this, settingValue);
                }
            }

            @Override
            public void onResponse(int i, Object result, int i2, Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onSuccess(i, (ApiResponse2) result, i2, obj);
            }
        });
    }

    // 1 = open to join, 2 = approval to join, 3 = not allowed to join
    private final void updateSelectionIcons(int settingValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Exactly one of the three rows gets the selected drawable at its start edge and the other
        // two are cleared; a value outside 1 to 3 returns here and changes no icon. Example: 3
        // marks the not-allowed row and clears the approval and open rows.
        if (settingValue != 1) {
            if (settingValue != 2) {
                if (settingValue != 3) {
                    return;
                }
                TextView textView = this.notAllowedToJoinText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvnotallowedtojoin");
                    textView = null;
                }
                // The relative variant places the icon at the start edge, so it sits on the left
                // in left-to-right layouts and on the right in right-to-left layouts.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_icon_selected_h48, 0, 0, 0);
                TextView textView2 = this.approvalToJoinText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvapprovaltojoin");
                    textView2 = null;
                }
                // Passing 0 for every position removes any icon that an earlier selection set.
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                TextView textView3 = this.openToJoinText;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvopentojoin");
                    textView3 = null;
                }
                textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                return;
            }
            TextView textView4 = this.approvalToJoinText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvapprovaltojoin");
                textView4 = null;
            }
            textView4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_icon_selected_h48, 0, 0, 0);
            TextView textView5 = this.openToJoinText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvopentojoin");
                textView5 = null;
            }
            textView5.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            TextView textView6 = this.notAllowedToJoinText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTvnotallowedtojoin");
                textView6 = null;
            }
            textView6.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        TextView textView7 = this.openToJoinText;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvopentojoin");
            textView7 = null;
        }
        textView7.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_icon_selected_h48, 0, 0, 0);
        TextView textView8 = this.approvalToJoinText;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvapprovaltojoin");
            textView8 = null;
        }
        textView8.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        TextView textView9 = this.notAllowedToJoinText;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvnotallowedtojoin");
            textView9 = null;
        }
        textView9.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onViewCreated so that a recreated dialog requests the same
        // type.
        outState.putInt("settingType", settingType);
    }

    @Override
    public boolean onBackPressed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    public static final void onSettingSelected(RoomMemberSettingDialog this$0, int settingValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Static bridge the request callbacks call to reach the private updateSelectionIcons of
        // the given dialog.
        this$0.updateSelectionIcons(settingValue);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager manager, int settingType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(manager, "manager");
            // Each call builds a new dialog instance, so no view or selection state carries over
            // from an earlier showing.
            new RoomMemberSettingDialog().showDialog(manager, settingType);
        }

        private Companion() {
        }
    }
}
