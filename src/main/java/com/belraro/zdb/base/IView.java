/*
 * View contract that lets a presenter obtain an Android Context from its view.
 */
package com.belraro.zdb.base;

import android.content.Context;

public interface IView {
	 // 返回当前view的上下文对象
    Context getContext();
}
