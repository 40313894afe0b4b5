/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): one stored event, by
 * its row id, with the transport that logged it and its payload.
 */
package persistence;

public final class PersistedEvent {
    public final long id;
    public final String transportName;
    public final byte[] payload;

    public PersistedEvent(long id, String transportName, byte[] payload) {
        this.id = id;
        this.transportName = transportName;
        this.payload = payload;
    }
}
