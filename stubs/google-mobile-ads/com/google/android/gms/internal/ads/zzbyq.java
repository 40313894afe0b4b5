// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): remote ad listener; zze reports
// a failed load with its error code.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbyq {
    void zze(int errorCode) throws RemoteException;
}
