/*
 * Stands in for Glide's Resource under the name engine.DecodedResource (Glide is served; this
 * extends the real interface): a decoded resource, its class, size and recycling.
 */
package engine;

import com.bumptech.glide.load.engine.Resource;

public interface DecodedResource<Z> extends Resource<Z> {
}
