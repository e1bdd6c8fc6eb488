/*
 * Routes the header's three actions back to the owning fragment: it shows the diamond's rule info
 * in a separate dialog, or starts another activity or a web page and then dismisses the game
 * dialog.
 */
package unnamed

import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity

class GameDialogActionListener(private val fragment: GameDialogFragment) : GameDialogActions {
    override fun onRulesRequested() {
        // A missing diamond or missing rule info falls back to an empty string, so the rules
        // dialog still opens.
        DiamondRuleDialog.newInstance(fragment.getSelectionState().getDiamond()?.getRuleInfo() ?:"")
            .show(fragment.parentFragmentManager, StringDecoder.decode("IhsPTw8rHg9DDAcBNAQDFyNHDwMYCQ==="))
    }

    override fun onOpenActivity() {
        RangersAPMForSDKActivity.LAUNCHER.start(fragment.requireActivity(), 5)
        fragment.dismissAllowingStateLoss()
    }

    override fun onCopyRequested() {
        ActivityRouter.openWebPage(fragment.requireActivity(), StringDecoder.decode("WQ==="))
        fragment.dismissAllowingStateLoss()
    }
}
