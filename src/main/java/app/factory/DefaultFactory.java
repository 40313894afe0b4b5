package app.factory;

/** The object a provider hands out when nothing more specific is asked for; kind says which. */
public final class DefaultFactory {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }
}
