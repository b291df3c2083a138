/*
 * Activity base that registers an EventObserver built around this activity with the Analytics
 * singleton in onCreate, and unregisters it in onDestroy. The observer comes from a Kotlin lazy,
 * so it is built once on first use, and the same instance is later passed to unregister.
 */
package ui.base;

import android.os.Bundle;

import analytics.Analytics;
import app.event.EventObserver;
import app.event.EventReceiver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class EventBaseActivity extends BaseToolbarActivity implements EventReceiver {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Created on the first getValue in onCreate, after which each getValue returns that same
     * object.
     */
    public final Lazy eventWeakObserver$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl observerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventBaseActivity.class), "eventWeakObserver",
                "getEventWeakObserver()Lcom/example/workout/base/event/EventWeakObserver;");
        properties[0] = observerProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle state) {
        // super.onCreate comes first, so the layout and init hooks have run before the observer is
        // registered.
        super.onCreate(state);
        Analytics analytics = Analytics.getInstance();
        Lazy lazy = this.eventWeakObserver$delegate;
        KProperty property = $$delegatedProperties[0];
        analytics.register((EventObserver) lazy.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Analytics analytics = Analytics.getInstance();
        KProperty property = $$delegatedProperties[0];
        // This passes the same cached observer that onCreate registered.
        analytics.unregister((EventObserver) this.eventWeakObserver$delegate.getValue());
    }

    public EventBaseActivity() {
        // creates the observer lazily on first access
        final class ObserverFactory extends Lambda implements Function0 {
            public ObserverFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The observer is given this activity as its EventReceiver.
                return new EventObserver(EventBaseActivity.this);
            }
        }
        // LazyKt.lazy with no mode is synchronized, so concurrent first reads still build only one
        // observer.
        eventWeakObserver$delegate = LazyKt.lazy(new ObserverFactory());
    }
}
