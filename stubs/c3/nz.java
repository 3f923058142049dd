package c3;

/** Stand-in for the ads library's mediation adapter creator; the stand-in mediates nothing. */
public class nz
{
}
