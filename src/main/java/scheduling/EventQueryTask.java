/*
 * Guarded task that runs one of two ContextQuery operations for a delivery context, inside a
 * transaction on the uploader's SQLite event store. The kind chosen at construction picks the
 * query. Kind 0 unboxes a Boolean result, and any other kind returns the result as an Iterable.
 */
package scheduling;

import delivery.DeliveryContext;

import persistence.ContextQuery;
import persistence.SqliteEventStore;

import sync.GuardedTask;

public final class EventQueryTask implements GuardedTask
{
	public final int kind;
	public final DeliveryContext job;
	public final EventUploader store;


	public EventQueryTask(EventUploader store, DeliveryContext job, int selectQuery)
	{
		this.kind = selectQuery;
		this.store = store;
		this.job = job;
	}

	@Override
	public final Object execute()
	{
		int id = this.kind;
		DeliveryContext backendContext = this.job;
		EventUploader uploader = this.store;

		SqliteEventStore objectQueryImpl;

		switch(id)
		{
			// Query mode 0; the result is unboxed, then boxed again because execute returns
			// Object.
			case 0:
				objectQueryImpl = (SqliteEventStore)uploader.eventStore;
				return ((Boolean)objectQueryImpl.inTransaction(new ContextQuery(objectQueryImpl,
					backendContext, 0))).booleanValue();
			// Every kind other than 0, negative values included, runs ContextQuery mode 1.
			default:
				objectQueryImpl = (SqliteEventStore)uploader.eventStore;
				return (Iterable)
					objectQueryImpl.inTransaction(new ContextQuery(objectQueryImpl,
						backendContext, 1));
		}
	}
}
