/*
 * Extends Composition with hooks for recording objects and modified sets, composing content,
 * running a function inside a session, and applying, checking or clearing pending changes. It also
 * declares registration of observers and dispose callbacks.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface SnapshotSession extends Composition {

    void recordObject(Object obj);

    /**
     * Takes a function of a Composer and an Integer returning Unit, the signature Compose uses for
     * content lambdas.
     */
    void composeContent(Function2<? super Composer, ? super Integer, Unit> function2);

    <R> R executeInSession(SnapshotSession snapshotSession, int i, Function0<? extends R> function0);

    boolean hasModifications(Set<? extends Object> set);

    void flushPending();

    void recordModified(Set<? extends Object> set);

    void applyPending();

    boolean hasPendingChanges();

    void applyPairs(List<Pair<SlotEntry, SlotEntry>> list);

    void recordRelease(Object obj);

    void runOnDispose(Function0<Unit> function0);

    void registerObserver(SnapshotObserver snapshotObserver);

    void cleanup();

    void markStale();

    boolean hasPendingWrites();

    void clearChanges();
}
