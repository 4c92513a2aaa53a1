/*
 * Supplies the calling thread's ThreadLocalRandom as the Random returned by getRandom, so each
 * thread draws from its own generator.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import jvm.Intrinsics;
import random.RandomProvider;

public final class ThreadRandomProvider extends RandomProvider {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
