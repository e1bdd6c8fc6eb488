/*
 * Builds the more-actions menu view for one moment (a LessonInfo) and routes its taps back to the
 * owning fragment. createView inflates the layout and fills it differently for the current user's
 * own moment and for someone else's. Each row gets a MomentActionListener carrying the fragment,
 * the lesson and an action code. The companion handlers close fragment.popup when it is set, then
 * ask the fragment to report, delete or share. The public ...Listener functions are thin entry
 * points to those handlers, and the GiftTipDelegate overrides return fixed layout values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class MomentMoreMenuAdapter(private val lesson: LessonInfo, private val fragment: GroupNoticeFeedsDataServiceFragment) : GiftTipDelegate {

    /**
     * Always 16 for this delegate.
     */
    override val viewType: Int
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return 16
        }

    override fun getSpanCount(): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Read on every call, so the span count follows LiveSessionUtils.getFeature() at that
        // moment: 3 when it is true, 1 otherwise.
        return if (LiveSessionUtils.getFeature()) 3 else 1
    }

    /**
     * Constant priorities: 10 here and -10 for bottomPriority.
     */
    override val topPriority: Int
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return 10
        }

    override val bottomPriority: Int
        get() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return -10
        }

    /**
     * Returns a new, unattached view on every call.
     */
    override fun createView(inflater: LayoutInflater): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // With a null root the view is not attached, and the root element's layout_ attributes
        // from the XML are not applied.
        val view = inflater.inflate(R.layout.mihaa_moment_layout_more, null)
        val report = view.findViewById<TextView>(R.id.mihaa_tvReport)
        // Own moments offer delete; others offer report and shield
        if (lesson.userId == UserSession.getUserId()) {
            // On the user's own moment the report row is relabelled as delete but keeps the
            // listener set below.
            report.text = ResourceStrings.getString(R.string.mihaa_delete)
            report.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_delete_more, 0, 0, 0)
        } else {
            report.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_report, 0, 0, 0)
            val shield = HashUtils2.findTextView(R.string.mihaa_report, report, view, R.id.mihaa_tvShield)
            shield.visibility = View.VISIBLE
            shield.text = ResourceStrings.getString(R.string.mihaa_shield)
            shield.setOnClickListener(MomentActionListener(fragment, lesson, 0))
        }
        // Set outside the if, so the report/delete row always gets code 1, while the shield row
        // gets 0 and the share row gets 2.
        report.setOnClickListener(MomentActionListener(fragment, lesson, 1))
        val share = view.findViewById<TextView>(R.id.mihaa_tvShare)
        share.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.mihaa_moment_share, 0, 0, 0)
        share.text = ResourceStrings.getString(R.string.mihaa_share)
        share.setOnClickListener(MomentActionListener(fragment, lesson, 2))
        return view
    }

    companion object {

        /**
         * Closes the popup if one is open. The user's own moment then goes to openReport, and
         * anyone else's goes to reportItem with the author id and the moment id.
         */
        private fun onReportClick(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (fragment.popup != null) {
                if (fragment.popup != null) {
                    fragment.popup!!.dismiss()
                }
            }
            if (lesson.userId == UserSession.getUserId()) {
                fragment.openReport(lesson)
            } else {
                fragment.reportItem(lesson.userId, lesson.id)
            }
        }

        /**
         * Unlike the report and share paths, deletion is requested through the controller before
         * the popup is dismissed.
         */
        private fun onDeleteClick(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.controller.deleteLesson(lesson)
            if (fragment.popup != null) {
                if (fragment.popup != null) {
                    fragment.popup!!.dismiss()
                }
            }
        }

        /**
         * Dismisses any open popup first, then hands the lesson to shareItem.
         */
        private fun onShareClick(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (fragment.popup != null) {
                if (fragment.popup != null) {
                    fragment.popup!!.dismiss()
                }
            }
            fragment.shareItem(lesson)
        }

         /**
          * Public entry points; each passes its arguments unchanged to the matching private
          * handler.
          */
         fun onDeleteClickListener(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            onDeleteClick(fragment, lesson, v)
        }

         fun onReportClickListener(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            onReportClick(fragment, lesson, v)
        }

        fun onShareClickListener(fragment: GroupNoticeFeedsDataServiceFragment, lesson: LessonInfo, v: View) {
            onShareClick(fragment, lesson, v)
        }
    }
}
