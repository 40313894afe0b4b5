package app.listeners;

/**
 * Told which entry of a tap-to-insert list (TextItemAdapter, the emoji grid) was tapped.
 */
public interface ItemClickListener {
    void onItemClick(CharSequence item);
}
