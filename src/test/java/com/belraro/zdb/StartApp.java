package com.belraro.zdb;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): the stand-in server is up, NetApi points at it; this launches the
 * app's launcher, logs in with -Dzdb.user / -Dzdb.password and prints the screen it lands on.
 * Run alone: mvn -q test -Dtest=StartApp -Dzdb.user=... -Dzdb.password=...
 */
public class StartApp extends AppTest {

	@Test
	public void start() {
		String user = System.getProperty("zdb.user", "chesale");
		String password = System.getProperty("zdb.password", "123456");
		Activity current = launch();
		enterLogin(current, user, password);
		final Activity logo = current;
		waitFor(() -> org.robolectric.Shadows.shadowOf(logo).peekNextStartedActivity() != null
				|| ShadowToast.getLatestToast() != null);
		if (org.robolectric.Shadows.shadowOf(logo).peekNextStartedActivity() == null) {
			System.out.println("== " + logo.getTitle() + ": " + ShadowToast.getTextOfLatestToast());
			return;
		}
		current = passCacheRefresh(next(logo));
		System.out.println("== " + current.getClass().getSimpleName() + " (" + current.getTitle() + ")");
		for (String text : visibleTexts(current)) {
			System.out.println("   " + text);
		}
	}
}
