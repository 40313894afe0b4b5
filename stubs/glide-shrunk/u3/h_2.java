/*
 * Stands in for Glide's CenterCrop bitmap transformation under its shrunk name u3.h_2 (Glide is
 * served; this is a thin subclass of the real class).
 */
package u3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class h_2 extends CenterCrop {
}
