// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api.TagAliasCallback): result of setting alias and tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
