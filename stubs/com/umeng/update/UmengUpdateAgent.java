// Stand-in for Umeng's UmengUpdateAgent (com.umeng.update.UmengUpdateAgent): no update check, returns at once.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
