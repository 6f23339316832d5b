// Stand-in for JPush's JPushInterface (cn.jpush.android.api.JPushInterface): keeps alias and tags, answers success (0) on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * 没有推送服务：保存别名与标签，然后在主线程回调 gotResult(0, alias, tags)。
 */
public class JPushInterface {
	private static String alias;
	private static Set<String> tags = new HashSet<String>();

	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
									   final TagAliasCallback callback) {
		synchronized (JPushInterface.class) {
			JPushInterface.alias = alias;
			JPushInterface.tags = tags == null ? new HashSet<String>() : new HashSet<String>(tags);
		}
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(0, alias, tags);
				}
			});
		}
	}

	public static synchronized String getAlias() {
		return alias;
	}

	public static synchronized Set<String> getTags() {
		return new HashSet<String>(tags);
	}
}
