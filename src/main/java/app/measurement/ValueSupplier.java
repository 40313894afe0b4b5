package app.measurement;

/** Supplies a value (a measurement setting) when asked. */
public interface ValueSupplier {
    Object zza();
}
