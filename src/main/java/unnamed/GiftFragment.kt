package unnamed

import androidx.fragment.app.Fragment

/**
 * The CP cave's base content (CpCaveFragment puts it under the ring cabinet and hides it while a
 * background is picked). Nothing in the tree says what it lists, so it holds only what the cave
 * calls: newInstance().
 */
class GiftFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): GiftFragment = GiftFragment()
    }
}
