package nodes;

/**
 * One entry of a StringHelper description: an optional name, a value, and the next entry.
 */
public final class ValueNode {
    public final int kind;
    public String name;
    public Object value;
    public ValueNode next;

    public ValueNode(int kind) {
        this.kind = kind;
    }
}
