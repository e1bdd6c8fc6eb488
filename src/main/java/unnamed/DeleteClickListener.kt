/*
 * Click handler attached to the member search's delete button in MemberAdminFragment.
 */
package unnamed

import android.view.View

class DeleteClickListener : View.OnClickListener {
    override fun onClick(view: View?) {

    }
}
