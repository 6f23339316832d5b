package com.belraro.zdb.core;

/**
 * 安全的异步任务：后台抛出的异常不会让应用崩溃，而是和结果一起交给 onPostExecuteSafely
 */
public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private Exception exception;

	@Override
	protected final Result doInBackground(Params... params) {
		try {
			return doInBackgroundSafely(params);
		} catch (Exception e) {
			exception = e;
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Result result) {
		onPostExecuteSafely(result, exception);
	}

	protected abstract Result doInBackgroundSafely(Params... params) throws Exception;

	/**
	 * 在主线程执行；e 为后台抛出的异常，没有异常时为 null
	 */
	protected void onPostExecuteSafely(Result result, Exception e) {
	}
}
