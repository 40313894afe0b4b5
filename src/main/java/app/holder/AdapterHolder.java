package app.holder;

/**
 * Holds the object that removes a list entry once its delete is confirmed
 * (ActionClickListener's default kind hands it the position).
 */
public final class AdapterHolder {
    public Object remover;
}
