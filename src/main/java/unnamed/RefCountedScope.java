/*
 * Runs a scope that lives while its reference count stays above zero. The count starts at 1 for
 * the creator, retain adds one, and release takes one and calls finish when the count reaches
 * zero. dispose drops the creator's reference once, then runs the base disposal and unregisters
 * from ScopeTracker. enter builds a child ScopeResult whose observer is combined with onExit, and
 * routes the child through ScopeTracker when observers are current.
 */
package unnamed;

import kotlin.Pair;
import kotlin.KotlinNothingValueException;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefCountedScope extends BaseScope {
   public final Function1<Object, Unit> onExit;
   public int refCount;

   public RefCountedScope(long id, ScopeOwner owner, Function1<Object, Unit> onExit) {
      super(id, owner, null);
      this.onExit = onExit;
      this.refCount = 1;
   }

   public Function1<Object, Unit> getOnExit() {
      return this.onExit;
   }

   @Override
   public void dispose() {
      // The guard stops a second dispose from releasing again. For example, after one retain the
      // count is 2, dispose lowers it to 1, and finish waits for the last release.
      if (!this.isDisposed()) {
         this.release(this);
         super.dispose();
         ScopeTracker.unregister(this);
      }
   }

   @Override
   public Function1 getExitAction() {
      return this.getOnExit();
   }

   @Override
   public boolean isAttached() {
      return true;
   }

   @Override
   public Function1<Object, Unit> getFallback() {
      return null;
   }

   @Override
   public void retain(BaseScope scope) {
      // The scope argument is ignored here and in release, so only the count changes.
      ++this.refCount;
   }

   @Override
   public void release(BaseScope scope) {
      --this.refCount;
      if (this.refCount == 0) {
         this.finish();
      }
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onSegment(SegmentOps segment) {
      ScopeHelper.markUnsupported();
      // onSegment always throws after markUnsupported, so a call to it never returns normally.
      throw new KotlinNothingValueException();
   }

   @Override
   public BaseScope enter(Function1<Object, Unit> observer) {
      ScopeHelper.enterScope(this);
      ImmutableList3 observers = ScopeTracker.current();
      Map trackedMap;
      if (observers != null) {
         // When observers are being tracked, the entry's function replaces the observer passed in,
         // and the entry is detached before the child is made. After the child is created, attach
         // registers it with the same observers and map.
         Pair<ScopeEntry, Map<ScopeKey, ScopeEntry>> tracked = ScopeTracker.track(observers, this, true, observer, null);
         ScopeEntry entry = tracked.c();
         Function1<Object, Unit> merged = entry.getFunction();
         entry.detach();
         trackedMap = tracked.d();
         observer = merged;
      } else {
         trackedMap = null;
      }

      ScopeResult result = new ScopeResult(this.getName(), this.getTag(), ScopeHelper.withDefaults(observer, this.getOnExit(), false, 4, null), this);
      if (observers != null) {
         ScopeTracker.attach(observers, this, result, trackedMap);
      }

      return result;
   }
}
