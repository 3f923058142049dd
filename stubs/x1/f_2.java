package x1;

/** Stand-in for the ads library's AdSize: a width and height in dp. */
public class f_2
{
	/** The invalid size, used when the screen height is unknown. */
	public static final f_2 q = new f_2(0, 0);

	public final int a;
	public final int b;
	/** Set on an adaptive size. */
	public boolean d_4;

	public f_2(int width, int height)
	{
		a = width;
		b = height;
	}
}
