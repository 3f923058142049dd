package c3;

/** Stand-in for the ads library's holder of its ad-size helper. */
public class w70
{
	public static final ls1 b = new ls1();
}
