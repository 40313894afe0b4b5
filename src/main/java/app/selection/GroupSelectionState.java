package app.selection;

/**
 * Told which folder was picked in a media picker's folder list. The image picker's handler names the
 * call onFolderSelected and the background picker's selectFolder; each forwards to the other, so an
 * implementation overrides the one it knows.
 */
public interface GroupSelectionState {

    default void onFolderSelected(int position) {
        selectFolder(position);
    }

    default void selectFolder(int position) {
        onFolderSelected(position);
    }
}
