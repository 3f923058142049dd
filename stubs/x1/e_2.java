package x1;

/** Stand-in for the ads library's AdRequest and its Builder. */
public class e_2
{
	/**
	 * The builder is ignored, while the real AdRequest copies its settings.
	 */
	public e_2(a_2 builder)
	{
	}

	public static class a_2
	{
	}
}
