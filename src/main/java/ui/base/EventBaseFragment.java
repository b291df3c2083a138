package ui.base;

import android.os.Bundle;

import app.event.Analytics;
import app.event.EventObserver;
import app.event.EventReceiver;
import app.util.CommonUtils;
import mj.j;
import mj.q;
import mj.z_2;

/**
 * Registers one event observer with the analytics tracker from K to N.
 */
public abstract class EventBaseFragment extends BaseFragment implements EventReceiver {
    public static final qj.g_2[] $$delegatedProperties;
    public final aj.h_2 eventWeakObserver$delegate;

    static {
        qj.g_2[] properties = new qj.g_2[1];
        q observerProperty = new q(z_2.a(EventBaseFragment.class), "eventWeakObserver",
                "getEventWeakObserver()Lcom/example/workout/base/event/EventWeakObserver;");
        z_2.a.getClass();
        properties[0] = observerProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        Analytics.INSTANCE.getClass();
        Analytics analytics = Analytics.AnalyticsTracker.get();
        // The first getValue here creates the observer. Later calls return the same instance, so
        // the observer unregistered in N is the one registered here.
        aj.h_2 lazy = this.eventWeakObserver$delegate;
        qj.g_2 property = $$delegatedProperties[0];
        analytics.register((EventObserver) lazy.getValue());
    }

    @Override
    public void N() {
        super.N();
        Analytics.INSTANCE.getClass();
        Analytics analytics = Analytics.AnalyticsTracker.get();
        qj.g_2 property = $$delegatedProperties[0];
        // Runs after super.N, so the observer stays registered through the base class's teardown.
        analytics.unregister((EventObserver) this.eventWeakObserver$delegate.getValue());
    }

    public EventBaseFragment() {
        // creates the observer lazily on first access
        final class ObserverFactory extends j implements lj.a_2 {
            public ObserverFactory() {
                super(0);
            }

            @Override
            public final Object d() {
                return new EventObserver(EventBaseFragment.this);
            }
        }
        // The factory runs once, on first access, and wraps this fragment as the observer's
        // receiver.
        eventWeakObserver$delegate = CommonUtils.lazyInit(new ObserverFactory());
    }

    @Override
    public void O() {
        super.O();
        onViewDestroyed();
    }

    @Override
    public void onViewDestroyed() {
    }
}
