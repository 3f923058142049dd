/*
 * Initialization contacts no server. d marks it done and calls the waiting listeners outside lock
 * a. e only creates a Manager, whose calls store their arguments.
 */
package d2;

import android.content.Context;
import android.os.RemoteException;

import c3.nz;

import java.util.ArrayList;

/**
 * Stand-in for the ads library's settings manager: initialization with no ad server, which its
 * caller starts and which tells the listeners waiting for it when done.
 */
public class m2_2
{
	private static m2_2 instance;

	/** Locks: a for the state below, e for starting. */
	public final Object a = new Object();
	public final Object e = new Object();
	/** Listeners waiting for the end of initialization. */
	public final ArrayList<Listener> b = new ArrayList<>();
	/** c: started; d: done. */
	public boolean c;
	public boolean d;
	public Manager f;

	public static synchronized m2_2 b()
	{
		if (instance == null)
			instance = new m2_2();
		return instance;
	}

	/** The initialization status: done or not. */
	public boolean a()
	{
		synchronized (a)
		{
			return d;
		}
	}

	/** Finishes initialization and tells the waiting listeners. */
	public void d(Context context)
	{
		ArrayList<Listener> waiting;
		synchronized (a)
		{
			d = true;
			c = false;
			waiting = new ArrayList<>(b);
			b.clear();
		}
		for (Listener listener : waiting)
			listener.a();
	}

	/** Makes the manager that initialization talks to. */
	public void e(Context context)
	{
		if (f == null)
			f = new Manager();
	}

	/** Told when initialization is complete. */
	public interface Listener
	{
		void a();
	}

	/** The settings manager; it keeps what it is handed. */
	public static class Manager
	{
		public l2_2 initListener;
		public nz adapterCreator;

		public void Q2(l2_2 listener) throws RemoteException
		{
			initListener = listener;
		}

		public void y3(nz creator) throws RemoteException
		{
			adapterCreator = creator;
		}
	}
}
