package app.ui;

/**
 * Removes the entry at an index from a list and refreshes what shows it (MultiCallback removes a
 * tag of the editor).
 */
public interface ItemRemover {
    void removeTagAt(int index);
}
