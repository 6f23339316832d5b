// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe.SwipeLayout): a row that slides its surface aside to show actions.
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一个子 View 是底层（操作按钮，靠右摆放），最后一个子 View 是表层。向左拖动或 open() 时表层左移
 * 底层的宽度，露出按钮；close() 或向右拖动收回。点按表层：打开时收起，收起时当作所在列表项的点击
 * （AdapterView.performItemClick）。setEnabled(false) 时不能拖动。
 */
public class SwipeLayout extends FrameLayout {

	public interface SwipeListener {
		void onStartOpen(SwipeLayout layout);

		void onOpen(SwipeLayout layout);

		void onStartClose(SwipeLayout layout);

		void onClose(SwipeLayout layout);
	}

	private static final int DURATION = 200;

	private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
	private final int touchSlop;
	private int offset;
	private boolean opened;
	private ValueAnimator animator;

	private float downX, downY;
	private int downOffset;
	private boolean dragging;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void addSwipeListener(SwipeListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	private View getSurfaceView() {
		return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
	}

	private View getBottomView() {
		return getChildCount() < 2 ? null : getChildAt(0);
	}

	public void open() {
		open(true);
	}

	public void open(boolean smooth) {
		if (getBottomView() == null) {
			return;
		}
		if (!opened) {
			for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
				l.onStartOpen(this);
			}
		}
		moveTo(dragRange(), smooth, true);
	}

	public void close() {
		close(true);
	}

	public void close(boolean smooth) {
		if (opened || offset != 0) {
			for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
				l.onStartClose(this);
			}
		}
		moveTo(0, smooth, false);
	}

	private int dragRange() {
		View bottom = getBottomView();
		if (bottom == null) {
			return 0;
		}
		int w = bottom.getWidth();
		if (w == 0) {
			w = bottom.getMeasuredWidth();
		}
		if (w == 0 && bottom.getLayoutParams() != null && bottom.getLayoutParams().width > 0) {
			w = bottom.getLayoutParams().width;
		}
		return w;
	}

	private void moveTo(final int target, boolean smooth, final boolean open) {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		if (!smooth || offset == target) {
			setOffset(target);
			finish(open);
			return;
		}
		animator = ValueAnimator.ofInt(offset, target);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!cancelled) {
					animator = null;
					setOffset(target);
					finish(open);
				}
			}
		});
		animator.start();
	}

	private void finish(boolean open) {
		boolean changed = opened != open;
		opened = open;
		if (!changed) {
			return;
		}
		for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
			if (open) {
				l.onOpen(this);
			} else {
				l.onClose(this);
			}
		}
	}

	private void setOffset(int value) {
		offset = Math.max(0, Math.min(value, Math.max(dragRange(), 0)));
		View surface = getSurfaceView();
		if (surface != null && surface != getBottomView()) {
			surface.setTranslationX(-offset);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// 底层靠右，被表层盖住
		View bottomView = getBottomView();
		if (bottomView != null) {
			int w = bottomView.getMeasuredWidth();
			int h = bottomView.getMeasuredHeight();
			int r = right - left - getPaddingRight();
			int t = bottomView.getTop();
			bottomView.layout(r - w, t, r, t + h);
		}
		setOffset(opened ? dragRange() : offset);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || getBottomView() == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				return false;
			case MotionEvent.ACTION_MOVE:
				return checkDrag(ev);
			default:
				return dragging;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || getBottomView() == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				return true;
			case MotionEvent.ACTION_MOVE:
				if (checkDrag(ev)) {
					setOffset(downOffset + (int) (downX - ev.getX()));
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					dragging = false;
					if (offset > dragRange() / 2) {
						open(true);
					} else {
						close(true);
					}
				} else if (opened) {
					close(true);
				} else {
					performItemClick();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					if (opened) {
						open(true);
					} else {
						close(true);
					}
				}
				return true;
			default:
				return true;
		}
	}

	private void startTouch(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		downOffset = offset;
		dragging = false;
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	private boolean checkDrag(MotionEvent ev) {
		if (!dragging) {
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
				dragging = true;
				downX = ev.getX();
				ViewParent parent = getParent();
				if (parent != null) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				if (!opened) {
					for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
						l.onStartOpen(this);
					}
				}
			}
		}
		return dragging;
	}

	/** 未打开时点按表层：交给所在列表项处理，没有列表时作为普通点击。 */
	private void performItemClick() {
		View child = this;
		ViewParent parent = getParent();
		while (parent instanceof ViewGroup && !(parent instanceof AdapterView)) {
			child = (View) parent;
			parent = parent.getParent();
		}
		if (parent instanceof AdapterView) {
			AdapterView<?> adapterView = (AdapterView<?>) parent;
			int position = adapterView.getPositionForView(child);
			if (position != AdapterView.INVALID_POSITION) {
				adapterView.performItemClick(child, position, adapterView.getItemIdAtPosition(position));
				return;
			}
		}
		performClick();
	}
}
