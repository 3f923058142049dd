/*
 * Declares only b.
 */
package b5;

import java.util.Random;

/** Stand-in for the library base class of random providers. */
public abstract class a_2
{
	public abstract Random b();
}
