/*
 * Supplies random numbers from the calling thread's own ThreadLocalRandom, so threads share no
 * generator state.
 */
package app.random;

import random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
