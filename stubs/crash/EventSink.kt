// Stand-in for the analytics-event receiver of Firebase Crashlytics (not served here).
package crash

import android.os.Bundle

interface EventSink {
    fun logEvent(bundle: Bundle)
}
