/*
 * Four identity-only tag instances; with no equals override, they compare by reference.
 */
package security.keys;

public final class KeyType {
    public static final KeyType TYPE_A = new KeyType();
    public static final KeyType TYPE_B = new KeyType();
    public static final KeyType TYPE_C = new KeyType();
    public static final KeyType TYPE_D = new KeyType();
}
