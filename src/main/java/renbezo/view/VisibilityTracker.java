/*
 * Fires tracking items as a position value advances toward a limit, judging each item against a
 * value that r1.a computes from a weakly held view. Impression items are consumed from the end of
 * their list once the position reaches theirs, and they fire when visibility disagrees with their
 * reverse flag. Viewability items start a run when the value reaches their percent and finish once
 * the run spans their threshold, or they are dropped when the remaining range is shorter than the
 * threshold. All items fired in one call are removed from their lists and sent together through
 * EventSender.
 */
package renbezo.view;

import android.content.Context;
import android.view.View;

import app.helper.AppHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class VisibilityTracker {
   /**
    * Consumed from the end, so the list must hold the smallest position last. Otherwise a due item
    * waits behind a later one.
    */
   public final ArrayList<ImpressionItem> pendingItems;
     public final ArrayList<ViewabilityItem> activeItems;
     /**
      * Weak reference, so the tracker does not keep the view alive; a null or cleared reference is
      * handled as having no context.
      */
     public WeakReference<View> viewRef;
      /**
       * Starting at -1 means a first call at position 0 moves by 1 and is processed.
       */
      public float lastPosition = -1.0f;

     public final void updatePosition(float position, float containerHeight) {
        // A call below the limit (compareFloat gives -1) that moves less than 1 is skipped without
        // updating lastPosition, so small steps accumulate. From 10.0, calls at 10.4 and 10.8 are
        // skipped and 11.0 is processed.
        if ((AppHelper.compareFloat(position, containerHeight) == -1) && (Math.abs(position - lastPosition) < 1.0f)) {
           return;
       }
       View view = null;
       Context context = null;

       double percent = 0.0;
       WeakReference<View> viewRef = this.viewRef;
       if ((viewRef != null) && ((view = viewRef.get()) != null)) {
           
          percent = com.my.target.r1.a(view);
            context = view.getContext();
       }

        // With both lists empty, the call does nothing except record the position.
        boolean isImpressionsCompletionAchieved = pendingItems.isEmpty();
        boolean isViewabilityCompletionAchieved = activeItems.isEmpty();
        if (!isImpressionsCompletionAchieved || !isViewabilityCompletionAchieved) {
         if (context != null) {
               ArrayList<Object> wrapupNeededItems = new ArrayList<Object>();

                ImpressionItem impressionItem;

                for (;;) {
                    if (!pendingItems.isEmpty()) {
                        int index = pendingItems.size() - 1;
                        impressionItem = pendingItems.get(index);
                       // Stops at the first item whose position is still ahead, leaving it and
                       // every item before it for later calls.
                       if (AppHelper.compareFloat(impressionItem.position, position) == 1) {
                       break;
                    }

                     pendingItems.remove(index);
                       boolean imp_is_visible = impressionItem.percent <= percent;
                       boolean imp_is_reverse = impressionItem.reverse;
                        
                        // An item fires when its visibility result differs from its reverse flag.
                        if ((imp_is_visible && !imp_is_reverse) || (!imp_is_visible && imp_is_reverse)) {
                           wrapupNeededItems.add(impressionItem);
                        }
                    } else {
                        break;
                   }
               }

               
                // The range left between the position and the limit; an item whose threshold
                // exceeds it cannot complete a new run.
                float totalWatched = containerHeight - position;

                Iterator<ViewabilityItem> viewabilityIterator = activeItems.iterator();
                while (viewabilityIterator.hasNext()) {
                    ViewabilityItem activeItem = viewabilityIterator.next();
                   
                    float position1 = activeItem.threshold;
                    
                  float startPosition = activeItem.startPosition;
                     boolean allowed_percent_not_reached =percent < activeItem.percent ;
                     boolean start_not_set =startPosition < 0.0f;

                 // Example with threshold 2 and percent 50: the value reaches 60 at position 3, so
                 // the start becomes 3. At position 5 the span is 2, so the item is removed and
                 // fires when once is true. Near the limit without an active run, the item is
                 // removed and fires only when once is false.
                 if ((AppHelper.compareFloat(totalWatched, position1) == -1) && (allowed_percent_not_reached || start_not_set)) {
                       if (!activeItem.once) {
                          wrapupNeededItems.add(activeItem);
                      }
                    } else if (allowed_percent_not_reached) {
                     // Dropping below the item's percent breaks the run, so the start is cleared
                     // and must be set again.
                     activeItem.startPosition = -1.0f;
                     continue;
                   } else if (start_not_set) {
                       activeItem.startPosition = position;
                       continue;
                   } else if (AppHelper.compareFloat(position - startPosition, position1) != -1) {
                         if (activeItem.once) {
                          wrapupNeededItems.add(activeItem);
                       }
                    } else {
                        continue;
                   }
                    viewabilityIterator.remove();
                }
                if (!wrapupNeededItems.isEmpty()) {
                    // One batch per call, holding impression items first and then viewability
                    // items.
                    EventSender.send(context, wrapupNeededItems);
                }
           } else {
               // Without a view context nothing can fire, and every viewability run is cleared so
               // that it restarts later.
               Iterator<ViewabilityItem> viewabilityIterator = activeItems.iterator();
                while (viewabilityIterator.hasNext()) {
                  viewabilityIterator.next().startPosition = -1.0f;
                }
           }
        }
      
       lastPosition = position;
    }

    /**
     * The caller's lists are stored as given and shrink in place as items fire.
     */
    public VisibilityTracker(ArrayList<ImpressionItem> imps, ArrayList<ViewabilityItem> viewability) {
        this.activeItems = viewability;
        this.pendingItems = imps;
    }
}
