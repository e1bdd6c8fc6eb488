/*
 * Runnable that, holding the owner's lock, calls release on the owner's releasable if one is
 * present; because the null check and the call happen under the same lock, code that takes that
 * lock cannot swap the releasable between them.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
  public final ReleasableHost owner;

  public ReleaseTask(ReleasableHost owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    synchronized(ReleasableHost.getLock(owner)) {
      if (ReleasableHost.getReleasable(owner) != null) {
        ReleasableHost.getReleasable(owner).release();
      }
    }
  }
}
