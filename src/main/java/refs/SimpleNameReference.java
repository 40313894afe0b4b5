package refs;

import kotlin.jvm.internal.l_2;

/**
 * The bound property reference receiver::classSimpleName: get() gives the simple name of the
 * receiver's class, as the extension property does.
 */
public final class SimpleNameReference extends l_2 {

    public SimpleNameReference(Object receiver) {
        super(receiver);
    }

    public Object get() {
        return getBoundReceiver().getClass().getSimpleName();
    }
}
