/*
 * Runs one delivery attempt for a job. It first runs a cleanup callback under the store's guard,
 * then uploads if a connected network exists, or else reschedules the job at the next attempt
 * number. A GuardException from the guarded steps also leads to a reschedule. onFailure runs in
 * the outer finally block, so it fires after every outcome, a successful upload included.
 */
package scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import callbacks.ItemSelectCallback;

import delivery.DeliveryContext;

import persistence.EventStore;
import persistence.SqliteEventStore;
import persistence.TransactionFallback;

import sync.GuardException;
import sync.SyncGuard;

public final class TransactionalJobRunnable implements Runnable
{
	public final int attempt;
	public final DeliveryContext job;
	public final Runnable onFailure;
	public final EventUploader store;

	public TransactionalJobRunnable(EventUploader store, DeliveryContext job, int attempt,
		Runnable onFailure) {
		this.store = store;
		this.job = job;
		this.attempt = attempt;
		this.onFailure = onFailure;

	}

	@Override
	public final void run()
	{
		EventUploader store = this.store;
		DeliveryContext job = this.job;
      int attempt = this.attempt;
      Runnable onFailure = this.onFailure;
		// The uploader's work scheduler, used by both reschedule paths below.
		WorkScheduler eventStore = store.workScheduler;
		SyncGuard guard = store.guard;

		try
      {
         try
         {
            EventStore cleanupTarget = store.eventStore;
            ((SqliteEventStore)guard).runGuarded(new ItemSelectCallback(cleanupTarget, 4));
            ConnectivityManager mgr = (ConnectivityManager)
                  store.context.getSystemService("connectivity");
            NetworkInfo info = mgr.getActiveNetworkInfo();
            // A null NetworkInfo means no active network, and it is handled like a disconnected
            // one.
            if(info != null && info.isConnected())
            {
               // For example, attempt 2 is passed here unchanged, while either reschedule path
               // would schedule attempt 3.
               store.attemptUpload(job, attempt);
            }
            else
            {
               // Offline: schedule the next attempt inside a transaction.
               SqliteEventStore eventDb = (SqliteEventStore)guard;
               SQLiteDatabase database = eventDb.getDatabase();
               // The transaction opens before scheduling, so the new attempt is committed only if
               // schedule returns normally.
               eventDb.beginTransaction(new ItemSelectCallback(database, 9), new TransactionFallback(2));

               try
               {
                  ((DefaultWorkScheduler)eventStore).schedule(job, attempt + 1, false);
                  database.setTransactionSuccessful();
               }
               finally
               {
                  // Ending without setTransactionSuccessful, as happens when schedule throws,
                  // rolls the transaction back.
                  database.endTransaction();
               }
            }
         }
         catch(GuardException e)
         {
            ((DefaultWorkScheduler)eventStore).schedule(job, attempt + 1, false);
         }
		}
		finally
		{
			onFailure.run();
		}
	}
}
