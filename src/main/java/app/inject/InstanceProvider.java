package app.inject;

/** Gives an instance of what it provides each time get() is called. */
public interface InstanceProvider {
    Object get();
}
