/*
 * Provider-backed factory whose kind chooses the product: 0 builds a DefaultScheduler and any
 * other value a PersistentEventStore. Both are built from the same five positional providers, so
 * each slot means a different dependency depending on kind.
 */
package app.scheduling;

import h6.BackendRegistry;

import i6.Factory;

import java.util.concurrent.Executor;

import app.dispatch.ItemListener;

import n6.EventPersistence;
import n6.EventStoreConfig;
import n6.PersistentEventStore;
import n6.StoreDatabase;

import o6.SyncGuard;

import p6.Clock;

import zi.Provider;

public final class SchedulerFactory implements Factory
{
	public final Provider provider0;
	public final Provider provider1;
	public final Provider provider2;
	public final Provider provider3;
	public final Provider provider4;
	public final int kind;

	@Override
	public final Object get()
	{
		int kind = this.kind;
		Provider p3 = provider3;
		Provider p2 = provider2;
		Provider p1 = provider1;
		Provider p0 = provider0;
		switch (kind)
		{
			case 0:
			// Dependencies are resolved on each get(), so every call builds a new scheduler.
			return new DefaultScheduler((Executor) p0.get(), (BackendRegistry) p1.get(), (ItemListener) p2.get(), (EventPersistence) p3.get(), (SyncGuard) provider4.get());

			default:
			// Unlike the other slots, provider4 is passed on as the provider itself instead of its
			// value.
			return new PersistentEventStore((Clock) p0.get(), (Clock) p1.get(), (EventStoreConfig) p2.get(), (StoreDatabase) p3.get(), provider4);
		}
	}

	/**
	 * provider2 is accepted as a Factory and assigned to a Provider field, so Factory must be a
	 * Provider subtype.
	 */
	public SchedulerFactory(Provider provider0, Provider provider1, Factory provider2, Provider provider3, Provider provider4, int kind)
	{
		this.kind = kind;
		this.provider0 = provider0;
		this.provider1 = provider1;
		this.provider2 = provider2;
		this.provider3 = provider3;
		this.provider4 = provider4;
	}
}
