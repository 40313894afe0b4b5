/*
 * Stand-in for androidx.core's font-provider query wrapper (FontProvider.ContentQueryWrapper, not
 * public in the served library): queryProvider asks the font provider for rows matching one query
 * string, close releases the provider client.
 */
package compat;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
