/*
 * Lets subclasses write a background task with no parameters. The varargs version is final and
 * forwards to it, discarding whatever params the task was started with.
 */
package com.belraro.zdb.core;

/**
 * 简单的任务执行
 */
public abstract class SimpleSafeTask<T> extends SafeTask<Object, Object, T> {

	@Override
	protected final T doInBackgroundSafely(Object... params) throws Exception {
		return doInBackgroundSafely();
	}

	protected abstract T doInBackgroundSafely() throws Exception;
}
