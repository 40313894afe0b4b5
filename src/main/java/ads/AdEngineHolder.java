/*
 * Builds one zzbme from a context and a zzbmf config when constructed and exposes it through a
 * final field.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbmf;

public final class AdEngineHolder {

    public final zzbme engine;

    public AdEngineHolder(Context context, zzbmf config) {
        this.engine = new zzbme(context, config);
    }
}
