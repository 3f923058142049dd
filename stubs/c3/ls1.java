package c3;

/** Stand-in for the ads library's ad-size helper. */
public class ls1
{
}
