/*
 * Stands in for Glide's FactoryPools.Factory under the shrunk name pool.PoolFactory (Glide is served;
 * this extends the real interface): create forwards to createSha256Digest, which makes a new pooled
 * SHA-256 digest for the cache key generator.
 */
package pool;

import com.bumptech.glide.util.pool.FactoryPools;

public interface PoolFactory extends FactoryPools.Factory<Object> {
    Object createSha256Digest();

    @Override
    default Object create() {
        return createSha256Digest();
    }
}
