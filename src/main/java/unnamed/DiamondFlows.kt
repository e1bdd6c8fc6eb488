package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The user's diamond balance as flows, fed by WalletManager's balance updates: diamondCount holds
 * the current balance, diamondChanges emits it on every update.
 */
object DiamondFlows {
    private val count = MutableStateFlow(WalletManager.getInstance().diamonds)
    private val changes = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    init {
        WalletManager.getInstance().addListener { _, diamonds, _, _, _ ->
            count.value = diamonds
            changes.tryEmit(diamonds)
        }
    }

    fun diamondChanges(): Flow<Long> = changes.asSharedFlow()

    fun diamondCount(): StateFlow<Long> = count.asStateFlow()
}
