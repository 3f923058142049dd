/*
 * Hands out the calling thread's own ThreadLocalRandom whenever a Random is requested.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends b5.a_2 {
  @Override
  public final Random b() {
    return ThreadLocalRandom.current();
  }
}
