/*
 * play-services-basement's ApiExceptionUtil under the renamed name the code uses, as a thin class
 * onto the served class: toApiException = ApiExceptionUtil.fromStatus.
 */
package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

public final class ParcelWriter {

    public static ApiException toApiException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
