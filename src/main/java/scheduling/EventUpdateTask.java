/*
 * One class that serves three roles, each reading the shared target, argument, delayMillis and
 * extra fields as different types. As a FutureScheduler it schedules a Callable (kind 1) or a
 * Runnable (any other kind) on a DelegatingScheduledExecutor. As an EventRecorder it logs an event
 * built from string fields. As a GuardedTask it raises attempt counts for the given events and
 * stores the next request time. The fields have to be built for the role in use, because each
 * method casts them without checking.
 */
package scheduling;

import analytics.DefaultEventLogger;
import analytics.EventLogger;

import common.EventPayload;

import delivery.DeliveryContext;

import executors.CompleterRunnable;
import executors.DelegatingScheduledExecutor;
import executors.FutureScheduler;

import futures.Completer;

import inject.EventRecorder;
import inject.LazyProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import persistence.NextRequestTimeUpdate;
import persistence.SqliteEventStore;

import queries.StatementTask;

import sync.GuardedTask;

import time.TimeSourceImpl;

public final class EventUpdateTask implements GuardedTask, FutureScheduler, EventRecorder
{
	public final int kind;
	/**
	 * Callable or Runnable when scheduling, String when recording, Iterable of events when
	 * executing.
	 */
	public final Object argument;
	public final long delayMillis;
	/**
	 * TimeUnit when scheduling, EventPayload when recording, DeliveryContext when executing.
	 */
	public final Object extra;
	public final Object target;


	public EventUpdateTask(Object target, Object argument, long delayMillis,
		Object extra, int kind)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
		this.delayMillis = delayMillis;
		this.extra = extra;
	}

	/**
	 * Constructor for the execute role. It fixes kind at 0, which would send schedule down the
	 * Runnable branch.
	 */
	public EventUpdateTask(EventUploader target, Iterable argument, DeliveryContext extra,
		long delayMillis)
	{
		this.kind = 0;
		this.target = target;
		this.argument = argument;
		this.extra = extra;
		this.delayMillis = delayMillis;
	}

	@Override
	public final ScheduledFuture schedule(Completer completer)
	{
		DelegatingScheduledExecutor executor;
		long delay = this.delayMillis;
		// The cast runs before the switch, so extra has to be a TimeUnit whenever schedule is
		// called, whichever kind is set.
		TimeUnit unit = (TimeUnit)this.extra;
		ScheduledFuture future;

		switch(this.kind)
		{
			case 1:
				executor = (DelegatingScheduledExecutor)this.target;
				Callable callable = (Callable)this.argument;
				androidx.work.impl.a_2 callableTask =
					new androidx.work.impl.a_2(executor, callable, completer, 1);
				future = executor.scheduler.schedule(callableTask, delay, unit);
				return future;
			default:
				executor = (DelegatingScheduledExecutor)this.target;
				Runnable runnable = (Runnable)this.argument;
				CompleterRunnable runnableTask =
					new CompleterRunnable(executor, runnable, completer, 2);
				future = executor.scheduler.schedule(runnableTask, delay, unit);
				return future;
		}
	}

	/**
	 * The provider has to yield a DefaultEventLogger; target and argument go in as strings and
	 * extra as the payload.
	 */
	@Override
	public final void recordEvent(LazyProvider transportContextManager)
	{
		((DefaultEventLogger)(EventLogger)transportContextManager.get()).logEvent(
				(String)this.target,
				(String)this.argument,
				this.delayMillis,
				(EventPayload)this.extra);
	}

	@Override
	public final Object execute()
	{
		EventUploader store = (EventUploader)this.target;
		Iterable persistedEvents = (Iterable)this.argument;
		DeliveryContext backendContext = (DeliveryContext)this.extra;
		long delayMillis = this.delayMillis;
		SqliteEventStore dbQuery;
		long nextCallTime;

		dbQuery = (SqliteEventStore)store.eventStore;

		// Only a non-empty batch touches the events table; the next request time below is stored
		// either way.
		if(persistedEvents.iterator().hasNext())
		{
			String str1 = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ";
			String str2 = SqliteEventStore.toIdList(persistedEvents);
			// Alongside the update, a query that counts, per transport, the events with 16 or more
			// attempts is handed to the same StatementTask.
			String sql = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= " + 16 + " GROUP BY transport_name";
			String query = str1 + str2;
			dbQuery.inTransaction(new StatementTask(dbQuery, query, sql, 3));

		}

		// Next allowed request time is now plus delayMillis. For example, a clock reading of
		// 1,000,000 with a 30,000 ms delay stores 1,030,000.
		nextCallTime = ((TimeSourceImpl)store.clock).getTime() + delayMillis;
		dbQuery.inTransaction(new NextRequestTimeUpdate(nextCallTime, backendContext));

		// Null is returned because the task is run for its database writes alone.
		return null;
	}
}
