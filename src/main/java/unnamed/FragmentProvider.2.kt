package unnamed

import androidx.fragment.app.Fragment

/**
 * Every call returns the one fragment given at construction.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {

    fun currentFragment(): Fragment =
        fragment

    override fun invoke(): Fragment = currentFragment()
}
