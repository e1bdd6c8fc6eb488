/*
 * Builds a wrap-content popup menu for a chat message with mention, report and shield actions. A
 * copy action and its divider are added only when showCopy is set. Every action dismisses the
 * popup after it runs.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.json.JSONObject
import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport

class UserMessageMenuPopup(context: Context, text: String, showCopy: Boolean, listener: MenuActionListener?) : BasePopupWindow(context) {
    interface MenuActionListener {
        fun onMention()
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = LayoutInflater.from(context).inflate(R.layout.mihaa_popup_room_user_msg_menu, null)
        animationStyle = 0
        setDimEnabled(false)

        contentView.findViewById<TextView>(R.id.mihaa_tvAt).run {
            this.text = "@"
            setOnClickListener {
                // With a null listener the click only dismisses the popup.
                listener?.onMention()
                dismiss()
            }
        }

        contentView.findViewById<TextView>(R.id.mihaa_tvReport).run {
            this.text = ResourceStrings.getString(R.string.mihaa_report)
            setOnClickListener {
                ToastHelper.show(SnsCapaAlbumExport.getInstance(), R.string.mihaa_report_success)
                dismiss()
            }
        }

        contentView.findViewById<TextView>(R.id.mihaa_tvShield).run {
            this.text = ResourceStrings.getString(R.string.mihaa_shield)
            setOnClickListener {
                RoomController.getInstance().onSpeakPermission(2, JSONObject())
                dismiss()
            }
        }

        // Copy and its divider are made visible only here; with showCopy false they keep the
        // layout's own visibility.
        if (showCopy) {
            contentView.findViewById<TextView>(R.id.mihaa_tvCopy).run {
                this.visibility = View.VISIBLE
                // this.text names the TextView property, because a plain text inside this block
                // resolves to the constructor's message parameter, which shadows it.
                this.text = ResourceStrings.getString(R.string.mihaa_copy)
                setOnClickListener {
                    val clipboard =
                        SnsCapaAlbumExport.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the message text passed to the constructor, with no clip label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                    ToastHelper.show(SnsCapaAlbumExport.getInstance(), R.string.mihaa_copied)
                    dismiss()
                }
            }
            contentView.findViewById<View>(R.id.mihaa_line1).visibility = View.VISIBLE
        }
    }
}
