/*
 * Backed by AsyncTask executors.
 */
package c3;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the ads library's executors: a background pool, b a serial one. */
public class s70
{
	public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
	public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
