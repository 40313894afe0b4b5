package adapters;

import app.selection.GroupSelectionState;

/**
 * The folder callback of the background image grid (ImageBackgroundActivity): told which folder was
 * picked through selectFolder.
 */
public interface BackgroundGridAdapter extends GroupSelectionState {
}
