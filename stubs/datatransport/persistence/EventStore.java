/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): the store of events
 * waiting to be sent. cleanUp removes those too old to send and answers how many it removed.
 */
package persistence;

public interface EventStore {
    int cleanUp();
}
