package app.results;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.t_2;

/** A Google API result (status) that carries a value, which a result converter takes out. */
public class ResultHolder implements t_2 {
    public final Status status;
    public final Object value;

    public ResultHolder(Status status, Object value) {
        this.status = status;
        this.value = value;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
