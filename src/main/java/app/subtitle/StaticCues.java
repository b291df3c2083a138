/*
 * Cue timeline with a single event at time zero: any time from 0 on yields the whole cue list, and
 * negative times yield an empty list.
 */
package app.subtitle;

import java.util.Collections;
import java.util.List;

import asserts.Guards;
import text.CueTimeline;

public final class StaticCues implements CueTimeline {
   public final List cues;

   public StaticCues(int kind, List cues) {
      // kind 1 keeps the given list as is, every other kind wraps it read-only
      if (kind != 1) {
         this.cues = Collections.unmodifiableList(cues);
         return;
      }
      // Kind 1 shares the caller's list, so the caller's later changes to it show through here.
      this.cues = cues;
   }

   @Override
   public final int nextEventIndex(long timeUs) {
      // A negative time precedes the lone event at index 0; from 0 on, no later event exists,
      // hence -1.
      return timeUs < 0L ? 0 : -1;
   }

   @Override
   public final long eventTime(int index) {
      boolean valid;
      if (index == 0) {
         valid = true;
      } else {
         valid = false;
      }

      // Index 0 is the only event, checked by Guards.require before returning its time of 0.
      Guards.require(valid);
      return 0L;
   }

   @Override
   public final List cuesAt(long timeUs) {
      List result;
      if (timeUs >= 0L) {
         result = this.cues;
      } else {
         result = Collections.emptyList();
      }

      return result;
   }

   @Override
   public final int eventCount() {
      return 1;
   }
}
