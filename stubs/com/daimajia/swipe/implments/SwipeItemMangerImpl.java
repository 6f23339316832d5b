// Stand-in for daimajia's SwipeItemMangerImpl (com.daimajia.swipe.implments.SwipeItemMangerImpl): open/close state of a list's swipe rows.
package com.daimajia.swipe.implments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 记录列表中哪些行处于打开状态，行 View 复用时恢复各自的状态。Single 模式下同时只有一行打开。
 * 用法：Adapter 持有 new SwipeItemMangerImpl(this)，在 getView 里对每个行 View 调用
 * bindView(convertView, position)。行中的 SwipeLayout 按 Adapter 的
 * SwipeAdapterInterface.getSwipeLayoutResourceId(position) 查找；Adapter 未实现该接口时取行 View
 * 本身或其中第一个 SwipeLayout。
 */
public class SwipeItemMangerImpl {

	public enum Mode {
		Single, Multiple
	}

	private final BaseAdapter adapter;
	private Mode mode = Mode.Single;
	private final Set<Integer> openPositions = new HashSet<Integer>();
	private final WeakHashMap<SwipeLayout, Integer> layouts = new WeakHashMap<SwipeLayout, Integer>();

	public SwipeItemMangerImpl(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode == null ? Mode.Single : mode;
		openPositions.clear();
		closeAllLayouts(null);
	}

	/**
	 * 把行 View 绑定到 position：首次绑定时给其中的 SwipeLayout 加监听，之后按记录的状态打开或收起
	 * （不带动画）。
	 */
	public void bindView(View convertView, int position) {
		SwipeLayout layout = findSwipeLayout(convertView, position);
		if (layout == null) {
			return;
		}
		if (!layouts.containsKey(layout)) {
			layout.addSwipeListener(new StateListener(layout));
		}
		layouts.put(layout, position);
		if (openPositions.contains(position)) {
			layout.open(false);
		} else {
			layout.close(false);
		}
	}

	public void closeAllItems() {
		openPositions.clear();
		closeAllLayouts(null);
	}

	private void closeAllLayouts(SwipeLayout except) {
		for (SwipeLayout layout : layouts.keySet().toArray(new SwipeLayout[0])) {
			if (layout != null && layout != except) {
				layout.close();
			}
		}
	}

	private SwipeLayout findSwipeLayout(View view, int position) {
		if (view == null) {
			return null;
		}
		if (adapter instanceof SwipeAdapterInterface) {
			View found = view.findViewById(((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position));
			if (found instanceof SwipeLayout) {
				return (SwipeLayout) found;
			}
		}
		return firstSwipeLayout(view);
	}

	private static SwipeLayout firstSwipeLayout(View view) {
		if (view instanceof SwipeLayout) {
			return (SwipeLayout) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				SwipeLayout found = firstSwipeLayout(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private class StateListener extends SimpleSwipeListener {
		private final SwipeLayout layout;

		StateListener(SwipeLayout layout) {
			this.layout = layout;
		}

		@Override
		public void onStartOpen(SwipeLayout l) {
			if (mode == Mode.Single) {
				closeAllLayouts(layout);
			}
		}

		@Override
		public void onOpen(SwipeLayout l) {
			Integer position = layouts.get(layout);
			if (position == null) {
				return;
			}
			if (mode == Mode.Single) {
				openPositions.clear();
				closeAllLayouts(layout);
			}
			openPositions.add(position);
		}

		@Override
		public void onStartClose(SwipeLayout l) {
			onClose(l);
		}

		@Override
		public void onClose(SwipeLayout l) {
			Integer position = layouts.get(layout);
			if (position != null) {
				openPositions.remove(position);
			}
		}
	}
}
