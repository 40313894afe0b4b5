/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): where a group of
 * events goes, the backend by name, and at which priority.
 */
package delivery;

import config.ConfigKey;

public final class DeliveryContext {
    public final String backendName;
    public final ConfigKey priority;

    public DeliveryContext(String backendName, ConfigKey priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeliveryContext)) {
            return false;
        }
        DeliveryContext that = (DeliveryContext) other;
        return backendName.equals(that.backendName) && priority == that.priority;
    }

    @Override
    public int hashCode() {
        return backendName.hashCode() * 31 + priority.hashCode();
    }

    @Override
    public String toString() {
        return "DeliveryContext(" + backendName + ", " + priority + ")";
    }
}
