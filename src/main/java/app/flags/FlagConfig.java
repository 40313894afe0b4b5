package app.flags;

import com.google.android.gms.internal.ads.zzbdq;

/**
 * The ads code's flags. reader.zza(flag) gives a flag's value: with no flag server (none is part of
 * this app), each flag has the value it is declared with.
 */
public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final Reader reader = new Reader();

    private FlagConfig() {
    }

    public static final class Reader {
        public Object zza(zzbdq flag) {
            return flag.defaultValue;
        }
    }
}
