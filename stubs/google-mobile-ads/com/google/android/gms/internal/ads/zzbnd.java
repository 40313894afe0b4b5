// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): remote completion callback;
// zzb gets the list of results (the app reports an empty one).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbnd {
    void zzb(List<?> results) throws RemoteException;
}
