package unnamed

/** The header actions of the game dialog's diamond card: show the rules, open the activity page, copy. */
interface GameDialogActions {
    fun onRulesRequested()

    fun onOpenActivity()

    fun onCopyRequested()
}
