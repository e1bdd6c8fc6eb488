/*
 * A dialog fragment where the user types an invitation code and submits it to the server.
 * onCreateView inflates the binding. onViewCreated styles the views, builds the tip text from the
 * code passed to newInstance and colors that code, then wires both buttons. Cancel sets the
 * cancelled flag before dismissing, so onDismiss skips its tracking event. Confirm sends the
 * request in a main-scope coroutine and turns the button back on when the request returns. When
 * the result has type 1, it clears the invite flag, shows a reward dialog and dismisses itself.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo

class InvitationCodeDialog : BaseDialogFragment(),
    CoroutineScope by MainScope() {

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before inflation throws.
     */
    private lateinit var viewBinding: InviteCodeBinding
    private var host: DialogQueueManager? = null
    private var inviteCode: String? = null
    /**
     * Set only by cancelAndDismiss. onDismiss sends its event for every other way the dialog
     * closes, including dismiss() after a successful submit.
     */
    private var cancelled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mihaaBoo = mihaaBoo
        viewBinding = InviteCodeBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onDismiss(di: DialogInterface) {
        mihaaBoo = mihaaBoo
        super.onDismiss(di)
        if (!cancelled) {
            EventTracker.track(
                "ivfUx/nC=",
                TrackSource.Page(StringDecoder.decode("DgIXcQcBAQdaBicAESEdHQpeGjAUAkcAAg===")),
                StringDecoder.decode("DB4OTQUwAAZLEQw=="),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mihaaBoo = mihaaBoo
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            GradientBuilder.of(mihaaEtCode).fill(getColor3(org.nown.ciefq.R.color.mihaa_main_bg_color), DimensionUtils.editTextRadius)
            GradientBuilder.of(mihaaTvCancel).fill(getColor3(org.nown.ciefq.R.color.mihaa_light_color), DimensionUtils.buttonRadius)
            GradientBuilder.of(mihaaTvConfirm).fill(getColor3(org.nown.ciefq.R.color.mihaa_orange), DimensionUtils.buttonRadius)

            mihaaTvCancel.text = getStringRes(org.nown.ciefq.R.string.mihaa_cancel)
            mihaaTvConfirm.text = getStringRes(org.nown.ciefq.R.string.mihaa_confirm)
            mihaaEtCode.hint = getStringRes(org.nown.ciefq.R.string.mihaa_please_enter_the_invitation_code)
            // A null code becomes an empty string; indexOf("") then returns 0, so the span covers
            // zero characters.
            val no = inviteCode ?: ""
            // The !! throws if formatSafe returns null.
            val originText = UserBadgeUtils.formatSafe(getStringRes(org.nown.ciefq.R.string.mihaa_fill_in_the_invitation_code_to_get_gold_tips), no)!!
            // First occurrence only. For example, if the code is 4 characters and is found at
            // index 8, the colored range is 8 until 12, with the end exclusive.
            val start = originText.indexOf(no)
            val spannable = SpannableStringBuilder(originText)
            // Highlight the invitation code inside the tips text
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("TDQhaF1ZQlwa="))),
                    start, start + no.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            mihaaTvTips.text = spannable
            mihaaTvCancel.setOnClickListener { cancelAndDismiss(it) }
            // Inside apply, this is the binding, so confirm reads the input from this dialog's own
            // views.
            mihaaTvConfirm.setOnClickListener { submitInviteCode(this) }
        }
    }

    private fun cancelAndDismiss(view: View) {
        mihaaBoo = mihaaBoo
        // Set before dismiss() so the flag is already true whenever onDismiss runs.
        cancelled = true
        dismiss()
        EventTracker.track(
            "iv3xyNjn=",
            TrackSource.Page(StringDecoder.decode("DgIXcQcBAQdaBicAESEdHQpeGjAUAkcAAg===")),
            StringDecoder.decode("DB4OTQUwAAZLEQw=="),
        )
    }

    private fun submitInviteCode(binding: InviteCodeBinding) {
        mihaaBoo = mihaaBoo
        val input = binding.mihaaEtCode.text.toString().trim()

        // Input that is blank after trimming only shows the hint as a toast; no request is sent.
        if (input.isEmpty()) {
            ToastUtils.show(activity, getStringRes(org.nown.ciefq.R.string.mihaa_please_enter_the_invitation_code))
            return
        }

        binding.mihaaTvConfirm.isEnabled = false

        launch {
            mihaaBoo = mihaaBoo

            val params = ApiParams.activitySubmitCode(input)
            val result = if (SnsCapaAlbumExport.isEncryptEnabled()) {
                ApiDispatchers.reqGet<ResultData>(true, params)
            } else {
                RequestUtils.addCommonParams(params)
                ApiDispatchers.reqGetOptions<ResultData>(false, false, params)
            }
            binding.mihaaTvConfirm.isEnabled = true
            if (RequestUtils.isSuccess(result)) {
                val data = (result as ApiResult.ApiSuccess<*>).data as ResultData
                // Any other type shows the server's promptMessage and leaves the dialog open.
                if (data.type == 1) {
                    // Only runs when a status exists; the changed object is assigned back to
                    // status.
                    InviteStatusManager.status?.let {
                        it.showInviteCode = false
                        InviteStatusManager.status = it
                    }

                    ToastUtils.show(activity, getStringRes(org.nown.ciefq.R.string.mihaa_fill_in_successfully_reward_has_arrived))

                    val dialog = RecognizedRecordHistoryDialog.newInstance(data.coinAmount, data.diamondAmount)

                    // With a host, the reward dialog is queued with true; without one, it is shown
                    // at once. If fragmentManager is null, no reward dialog appears, but this
                    // dialog still dismisses.
                    fragmentManager?.let { fm ->
                        host?.enqueue(
                            DialogQueueInfo(dialog, { dialog.show(fm, "") }),
                            true
                        ) ?: dialog.show(fm, "")
                    }

                    dismiss()
                } else {
                    ToastUtils.show(activity, data.promptMessage)
                }
            } else {
                ToastUtils.show(activity, (result as ApiResult.ApiError<*>).error)
            }
        }

        // Runs right after launch, before the response arrives, so it fires for every non-blank
        // submit whatever the result.
        EventTracker.track(
            "iNPJxsDL=",
            TrackSource.Page(StringDecoder.decode("DgIXcQcBAQdaBicAESEdHQpeGjAUAkcAAg===")),
            StringDecoder.decode("DB4OTQUwAAZLEQw==")
        )
    }

    companion object {
        /**
         * Sets host and inviteCode as plain fields on the new instance, not through fragment
         * arguments.
         */
        fun newInstance(host: DialogQueueManager?, code: String?): InvitationCodeDialog {
            mihaaBoo = mihaaBoo
            return InvitationCodeDialog().apply {
                this.host = host
                inviteCode = code
            }
        }
    }
}
