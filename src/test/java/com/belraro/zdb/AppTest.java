package com.belraro.zdb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.view.common.activity.LogoActivity;
import com.iangclifton.android.floatlabel.view.FloatLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the job tests: starts the stand-in server on a free port, points NetApi at it, and drives
 * the app's screens the way a user would (the host's part: Robolectric starts the activities the app asks for).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		freshProcess();
		server = StubServer.start(0);
		pointAt(server.port());
	}

	@After
	public void stopServer() {
		// answers still on their way belong to this test: let them arrive before the server goes
		letAnswersArrive();
		server.stop();
	}

	/** Runs the main looper for half a second of its time while the stand-in answers what was asked. */
	public static void letAnswersArrive() {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Robolectric keeps static fields between tests, where a device starts a new process: forget the session and
	 * the database handle kept from the last test, and open the database of this test's app.
	 */
	private static void freshProcess() throws Exception {
		for (String name : new String[] {"user", "userLoaded"}) {
			Field f = SDApp.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, name.equals("user") ? null : false);
		}
		Field db = DBHelper.class.getDeclaredField("liteDb");
		db.setAccessible(true);
		db.set(null, null);
		DBHelper.init(RuntimeEnvironment.getApplication());
		SDApp.ll = null;
	}

	public static void pointAt(int port) {
		String base = "http://127.0.0.1:" + port;
		NetApi.BASE_URL = base + "/index.php/Mobile";
		NetApi.BaseImgUrl = base + "/Public/Uploads/";
		NetApi.UpdateUrl = base + "/update/zdb.php";
	}

	/** Runs the main looper (and its delayed messages) until the condition holds; fails after 15 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the activity that the given one asked for, once it has asked; fails when it never does. */
	public static Activity next(final Activity from) {
		try {
			waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		} catch (AssertionError e) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing; last toast: "
					+ ShadowToast.getTextOfLatestToast());
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(intent);
	}

	/**
	 * Starts the screen the given one asked for, laying out its views before its first request goes out: on a device
	 * the answer comes after the first frame (its pages are in place), here the stand-in may answer before that frame.
	 */
	@SuppressWarnings("unchecked")
	public static Activity nextLaidOutFirst(final Activity from) throws Exception {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		final org.robolectric.android.controller.ActivityController<? extends Activity> c = org.robolectric.Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).create().start().visible();
		waitFor(() -> c.get().findViewById(R.id.list) != null);
		return c.postCreate(null).resume().get();
	}

	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A device with its storage card in and its media store, which Android asks to scan a camera's output file. */
	public static void mountStorage() {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaStoreOfTheDevice.class, android.provider.MediaStore.AUTHORITY);
	}

	/** The device's media store: answers the scan of a file with the file's own uri. */
	public static class MediaStoreOfTheDevice extends android.content.ContentProvider {
		@Override
		public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
			android.os.Bundle out = new android.os.Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(android.net.Uri uri) {
			return null;
		}

		@Override
		public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
			return null;
		}

		@Override
		public int delete(android.net.Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(android.net.Uri uri, android.content.ContentValues values, String s, String[] a) {
			return 0;
		}
	}

	/** A list view laid out as on screen, so its rows exist. */
	public static <T extends android.widget.AdapterView<?>> T laidOut(T list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	/** Launches the app as its launcher would and returns the logo screen once its login form shows. */
	public static Activity launch() {
		final Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		waitFor(() -> logo.findViewById(R.id.loginButton) != null && logo.findViewById(R.id.loginButton).isShown());
		return logo;
	}

	/** Fills the login form and presses the button. */
	public static void enterLogin(Activity logo, String user, String password) {
		((FloatLabel) logo.findViewById(R.id.usernameView)).getEditText().setText(user);
		((FloatLabel) logo.findViewById(R.id.passwordView)).getEditText().setText(password);
		View button = logo.findViewById(R.id.loginButton);
		assertNotNull(button);
		button.performClick();
	}

	/**
	 * Logs in from the start and follows the app to the screen it lands on: through the cache screen, and
	 * through the question whether to refresh when the server has newer data (answered yes).
	 */
	public static Activity loginAndLand(String user, String password) {
		final Activity logo = launch();
		enterLogin(logo, user, password);
		return passCacheRefresh(afterLogin(logo));
	}

	/** After the login button: answers the question whether to refresh (yes) when it comes and returns the screen the app opens. */
	public static Activity afterLogin(Activity logo) {
		waitFor(() -> shadowOf(logo).peekNextStartedActivity() != null || refreshAsked());
		if (shadowOf(logo).peekNextStartedActivity() == null) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		return next(logo);
	}

	public static boolean refreshAsked() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing()
				&& "有新数据需要更新，是否更新缓存？".equals(String.valueOf(shadowOf(dialog).getMessage()));
	}

	/** On the cache screen (roles 23 and 12), presses 更新 as a user would and returns the screen it opens next. */
	public static Activity passCacheRefresh(Activity current) {
		if (current.getClass().getSimpleName().equals("UpdateCashActivity")) {
			final View update = current.findViewById(R.id.btn_update);
			waitFor(() -> update.isEnabled());
			update.performClick();
			return next(current);
		}
		return current;
	}

	/** The texts a user sees on the screen, in view order. */
	public static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				texts.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
