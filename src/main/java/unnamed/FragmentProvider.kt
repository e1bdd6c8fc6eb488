/*
 * Wraps one fragment as a no-argument function that returns that same fragment instance on each
 * invoke.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return fragment
    }

}
