/*
 * Stands in for the Kotlin runtime's AbstractPlatformRandom (kotlin-stdlib is served; this extends
 * the real class): a kotlin.random.Random whose numbers come from the java.util.Random that
 * getRandom returns.
 */
package random;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public abstract class RandomSource extends AbstractPlatformRandom {

    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
