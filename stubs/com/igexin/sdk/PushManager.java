// Stand-in for Getui's PushManager (com.igexin.sdk.PushManager): keeps the tags set and gives a client id; no push service.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 没有推送服务：记下设置的标签，客户端 id 首次使用时生成并保存在 SharedPreferences（igexin_stub）里。
 */
public class PushManager {
	private static final PushManager INSTANCE = new PushManager();
	private final List<String> tags = new ArrayList<String>();

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** 成功返回 0。 */
	public synchronized int setTag(Context context, Tag[] tagArray) {
		tags.clear();
		if (tagArray != null) {
			for (Tag tag : tagArray) {
				if (tag != null && tag.getName() != null) {
					tags.add(tag.getName());
				}
			}
		}
		return 0;
	}

	public synchronized List<String> getTags() {
		return new ArrayList<String>(tags);
	}

	public synchronized String getClientid(Context context) {
		if (context == null) {
			return null;
		}
		SharedPreferences sp = context.getApplicationContext().getSharedPreferences("igexin_stub", Context.MODE_PRIVATE);
		String cid = sp.getString("clientid", null);
		if (cid == null) {
			cid = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("clientid", cid).apply();
		}
		return cid;
	}
}
