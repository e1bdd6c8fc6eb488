package unnamed

import androidx.lifecycle.ViewModel

/** The base of the app's view models; subclasses (Kotlin and Java) override [onCleared] to release what they hold. */
open class BaseViewModel2 : ViewModel() {
    public override fun onCleared() {
        super.onCleared()
    }
}
