package x1;

import android.content.Context;
import android.view.View;

/** Stand-in for the ads library's AdView: a plain view that loads no ad (no ad server). */
public class g_2 extends View
{
	public String adUnitId;
	public f_2 adSize;
	public e_2 request;

	public g_2(Context context)
	{
		super(context);
	}

	/**
	 * Repeated calls simply overwrite here, while the real AdView throws IllegalStateException.
	 */
	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}

	public void setAdSize(f_2 size)
	{
		adSize = size;
	}

	/** loadAd: keeps the request; no ad is fetched. */
	public void a(e_2 request)
	{
		this.request = request;
	}
}
