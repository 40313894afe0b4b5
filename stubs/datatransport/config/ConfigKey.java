/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): the priority of a
 * transport, the key under which SchedulerConfig keeps its backoff settings.
 */
package config;

public enum ConfigKey {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
