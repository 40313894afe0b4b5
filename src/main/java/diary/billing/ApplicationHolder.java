/*
 * Wraps one MyApplication reference in a holder with a single final field.
 */
package diary.billing;

import com.test.secretdairy.MyApplication;

public final class ApplicationHolder {

    public final MyApplication application;

    public ApplicationHolder(MyApplication app) {
        this.application = app;
    }
}
