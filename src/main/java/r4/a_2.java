/*
 * Ads-initialization listener whose callback does nothing; its one instance sits in the static
 * field a.
 */
package r4;

import d2.m2_2;

/** Told when the ads are initialized; nothing waits for it. */
public final class a_2 implements m2_2.Listener
{
	public static final a_2 a = new a_2();

	@Override
	public void a()
	{
	}
}
