/*
 * Declares a nested callback that receives a Firebase Provider of T; the outer interface has no
 * members.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public interface Subscribable2<T> {

    interface Subscriber<T> {

        void onResult(Provider<T> provider);
    }
}
