package com.belraro.zdb.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步任务：doInBackground 在后台线程执行，onPreExecute / onProgressUpdate / onPostExecute 在主线程执行。
 * 每个实例只执行一次。
 */
public abstract class AsyncTask<Params, Progress, Result> {

	// 后台线程设为守护线程，不阻止进程退出
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "AsyncTask #" + count.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		}
	});

	private volatile boolean cancelled;
	private boolean executed;

	/**
	 * 主线程的 Handler
	 */
	protected static Handler getMainHandler() {
		return new Handler(Looper.getMainLooper());
	}

	/**
	 * 在主线程执行 runnable：当前就是主线程时立即执行，否则投递到主线程
	 */
	protected static void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			getMainHandler().post(runnable);
		}
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onPostExecute(Result result) {
	}

	/**
	 * 任务被取消时代替 onPostExecute 调用
	 */
	protected void onCancelled() {
	}

	/**
	 * 在 doInBackground 里调用，把进度投递到主线程的 onProgressUpdate
	 */
	protected final void publishProgress(final Progress... values) {
		if (cancelled) {
			return;
		}
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					onProgressUpdate(values);
				}
			}
		});
	}

	public final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 取消后不再回调 onPostExecute，已在执行的 doInBackground 仍会执行完
	 */
	public boolean cancel() {
		boolean wasCancelled = cancelled;
		cancelled = true;
		return !wasCancelled;
	}

	public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
		synchronized (this) {
			if (executed) {
				throw new IllegalStateException("任务只能执行一次");
			}
			executed = true;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				onPreExecute();
				EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						runInBackground(params);
					}
				});
			}
		});
		return this;
	}

	private void runInBackground(Params... params) {
		Result result;
		try {
			result = cancelled ? null : doInBackground(params);
		} catch (final RuntimeException e) {
			// 与系统的 AsyncTask 一样，后台异常不吞掉：交给主线程抛出
			getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					throw e;
				}
			});
			return;
		}
		final Result r = result;
		getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (cancelled) {
					onCancelled();
				} else {
					onPostExecute(r);
				}
			}
		});
	}
}
