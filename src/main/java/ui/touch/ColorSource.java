/*
 * Supplies a current colour and lets StateListener instances subscribe and unsubscribe.
 */
package ui.touch;

public interface ColorSource {
    int getColor();

    void addListener(StateListener listener);

    void removeListener(StateListener listener);
}
