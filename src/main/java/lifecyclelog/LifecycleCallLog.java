package lifecyclelog;

import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * androidx.lifecycle.MethodCallsLogger with its record of called methods open to the generated
 * lifecycle adapters: method name to a mask of the call types already made.
 */
public class LifecycleCallLog extends MethodCallsLogger {
    public final HashMap calledMethods = new HashMap();

    @Override
    public boolean approveCall(String name, int type) {
        Integer mask = (Integer) calledMethods.get(name);
        int calls = mask != null ? mask.intValue() : 0;
        calledMethods.put(name, Integer.valueOf(calls | type));
        return (calls & type) == 0;
    }
}
