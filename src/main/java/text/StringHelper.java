/*
 * Holds entries in a linked chain after a placeholder head node, and toString prints them in link
 * order.
 */
package text;

import nodes.ValueNode;

/**
 * Builds an object description of the form ClassName{value, name=value}: callers add entries by
 * linking ValueNodes after tail.
 */
public final class StringHelper {
    public final String className;
    public final ValueNode head;
    public ValueNode tail;

    public StringHelper(String className, int kind) {
        this.className = className;
        this.head = new ValueNode(kind);
        this.tail = this.head;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        // Starts after head, which carries no entry, so with nothing linked the result is just
        // "ClassName{}".
        for (ValueNode node = head.next; node != null; node = node.next) {
            sb.append(separator);
            if (node.name != null) {
                sb.append(node.name).append('=');
            }
            sb.append(node.value);
            // The separator is empty only before the first entry, so no comma comes first.
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
