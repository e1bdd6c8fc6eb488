package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A ViewModelProvider.Factory whose view models come from [producer] (a screen's `viewModel { .. }` initializer,
 * e.g. MemberMedalScreen's UserVipMedalViewModel for its memberSeq).
 */
fun viewModelFactory(producer: () -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = producer() as T
}
