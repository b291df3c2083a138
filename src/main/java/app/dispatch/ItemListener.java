/*
 * Callbacks reporting a work item's progress, or its state change with a flag.
 */
package app.dispatch;

import work.WorkItem;

public interface ItemListener {
   void onProgress(WorkItem item, int code);

   void onStateChanged(WorkItem item, int code, boolean flag);
}
