/*
 * Bundles an executor, item store, item listener and sync guard into one object; each public final
 * field is set once by the constructor, which does no null checks.
 */
package app.dispatch;

import java.util.concurrent.Executor;

import guard.SyncGuard;
import store.ItemStore;

public final class SessionDeps {
   public final Executor executor;
   public final ItemStore store;
   public final ItemListener listener;
   public final SyncGuard sink;

   public SessionDeps(Executor executor, ItemStore store, ItemListener listener, SyncGuard sink) {
      this.executor = executor;
      this.store = store;
      this.listener = listener;
      this.sink = sink;
   }
}
