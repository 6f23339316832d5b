package com.belraro.zdb.core;

/**
 * 简单的异步任务：无参数的 doInBackground 在后台执行，结果交给主线程的 onPostExecute
 */
public abstract class SimpleTask<T> extends AsyncTask<Object, Object, T> {

	@Override
	protected final T doInBackground(Object... params) {
		return doInBackground();
	}

	protected abstract T doInBackground();
}
