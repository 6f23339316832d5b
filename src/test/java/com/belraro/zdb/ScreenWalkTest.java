package com.belraro.zdb;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iangclifton.android.floatlabel.view.FloatLabel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the start: the sign-in, each role's home screen and
 * every screen or dialog a touch on it opens. Each control on the way has a size, lies on the screen (scrolled to
 * where it scrolls) and takes a touch at its middle.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTest {

	@Test
	public void eachRoleWalksItsScreensByTouch() {
		for (String user : new String[] {"boss", "chesale", "deliver", "presale", "caigou"}) {
			Activity logo = launch();
			checkControls(logo.getWindow().getDecorView(), "LogoActivity");
			((FloatLabel) logo.findViewById(R.id.usernameView)).getEditText().setText(user);
			((FloatLabel) logo.findViewById(R.id.passwordView)).getEditText().setText("123456");
			touch(logo, logo.findViewById(R.id.loginButton));
			Activity main = afterLogin(logo);
			if (main.getClass().getSimpleName().equals("UpdateCashActivity")) {
				View update = main.findViewById(R.id.btn_update);
				waitFor(update::isEnabled);
				touch(main, update);
				main = next(main);
			}
			walkHome(main);
		}
	}

	/** Touches each control of the home screen and checks the screen or dialog it opens. */
	private void walkHome(Activity main) {
		letAnswersArrive();
		String name = main.getClass().getSimpleName();
		List<View> controls = checkControls(main.getWindow().getDecorView(), name);
		assertTrue(name + " shows no control", !controls.isEmpty());
		for (View control : controls) {
			if (!control.isShown() || control instanceof AdapterView || onOtherPage(control)) {
				continue;
			}
			Dialog before = ShadowDialog.getLatestDialog();
			touch(main, control);
			letAnswersArrive();
			Intent intent = shadowOf(main).getNextStartedActivity();
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog != before && dialog.isShowing()) {
				checkControls(dialog.getWindow().getDecorView(), name + " > " + describe(control) + " dialog");
				dialog.dismiss();
			}
			if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.belraro.zdb")) {
				Activity opened = open(intent);
				letAnswersArrive();
				checkControls(opened.getWindow().getDecorView(), name + " > " + opened.getClass().getSimpleName());
				opened.finish();
			}
			View drawer = main.findViewById(R.id.main_drawer);
			if (drawer instanceof DrawerLayout) {
				((DrawerLayout) drawer).closeDrawers();
				letAnswersArrive();
			}
		}
	}

	/** Starts the screen as a device does: its views are laid out (its pages in place) before its first request goes out. */
	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) {
		try {
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).create().start().visible().postCreate(null).resume().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Checks every control shown under root and returns them. */
	private static List<View> checkControls(View root, String screen) {
		List<View> controls = new ArrayList<>();
		collect(root, controls);
		for (View control : controls) {
			reachable(root, control, screen);
		}
		return controls;
	}

	private static void collect(View view, List<View> out) {
		if (!view.isShown() || view instanceof EditText) {
			return;
		}
		boolean empty = view instanceof ViewGroup && !(view instanceof AdapterView) && ((ViewGroup) view).getChildCount() == 0;
		if (view.isClickable() && (hasContent(view) || empty)) {
			out.add(view);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Whether the view shows anything: a word, a picture, or a child that does. */
	private static boolean hasContent(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (hasContent(group.getChildAt(i))) {
					return true;
				}
			}
			return false;
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().length() > 0 || view.getBackground() != null;
		}
		return !(view instanceof ImageView) || ((ImageView) view).getDrawable() != null || view.getBackground() != null;
	}

	/** Fails unless the control has a size, lies on the screen once scrolled to, and a touch at its middle reaches it. */
	private static void reachable(View root, View control, String screen) {
		String what = screen + ": " + describe(control);
		if (control.getWidth() == 0 || control.getHeight() == 0) {
			fail(what + " is 0 px (" + control.getWidth() + "x" + control.getHeight() + ")");
		}
		if (onOtherPage(control)) {
			return;
		}
		scrollTo(control);
		int[] at = new int[2];
		control.getLocationInWindow(at);
		float x = at[0] + control.getWidth() / 2f;
		float y = at[1] + control.getHeight() / 2f;
		if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
			fail(what + " is off the screen at " + at[0] + "," + at[1]);
		}
		View target = target((ViewGroup) root, x, y);
		for (View v = target; v != control; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v == null) {
				fail(what + " is covered: a touch at its middle goes to " + describe(target));
			}
		}
	}

	/** Scrolls each scrolling view around the control so that the control shows, as a finger would. */
	private static void scrollTo(View control) {
		for (View v = control; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
			ViewGroup parent = (ViewGroup) v.getParent();
			if (parent instanceof ScrollView) {
				Rect rect = new Rect(0, 0, control.getWidth(), control.getHeight());
				parent.offsetDescendantRectToMyCoords(control, rect);
				parent.scrollTo(0, Math.max(0, rect.centerY() - parent.getHeight() / 2));
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A view in a row that scrolls sideways, or on a page of a pager that the pager does not show now: a swipe brings it. */
	private static boolean onOtherPage(View view) {
		for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.getParent() instanceof HorizontalScrollView) {
				return true;
			}
			if (v.getParent() instanceof ViewPager) {
				ViewPager pager = (ViewPager) v.getParent();
				return v.getLeft() != pager.getScrollX();
			}
		}
		return false;
	}

	/** The view a touch at x, y inside group goes to, as Android hands it down: the topmost child there that takes it. */
	private static View target(ViewGroup group, float x, float y) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
			float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
			if (child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
				continue;
			}
			View inner = child instanceof ViewGroup ? target((ViewGroup) child, cx, cy) : null;
			if (inner != null) {
				return inner;
			}
			if (child.isClickable() || child.isLongClickable()) {
				return child;
			}
		}
		return group.isClickable() ? group : null;
	}

	/** A finger down and up at the middle of the view, through the window as the screen sends it. */
	private static void touch(Activity activity, View view) {
		reachable(activity.getWindow().getDecorView(), view, activity.getClass().getSimpleName());
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		assertTrue(describe(view) + " takes no touch", activity.getWindow().getDecorView().dispatchTouchEvent(down));
		activity.getWindow().getDecorView().dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String describe(View view) {
		String id = "";
		try {
			id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
		} catch (android.content.res.Resources.NotFoundException e) {
			// an id the code made, not a resource
		}
		String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
		return view.getClass().getSimpleName() + id + text;
	}
}
