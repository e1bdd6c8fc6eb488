package subarea.filepath.axis

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity

/**
 * The full web page a web game of the room's game dialog opens in (when it has no height ratio):
 * the app's link page, which reads the CelloObserverRegisteringView keys.
 */
class GameWebPage {
    companion object {
        @JvmStatic
        fun target(): Class<*> = LinkAttrArrayEntityActivity::class.java
    }
}
