/*
 * Callable returning the fragment captured at construction, for APIs expecting a fragment
 * producer.
 */
package unnamed

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    fun provideFragment(): Fragment =
        fragment

    override fun invoke(): Fragment = provideFragment()
}
