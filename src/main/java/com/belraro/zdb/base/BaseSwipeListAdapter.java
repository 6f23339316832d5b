package com.belraro.zdb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 行可以侧滑（SwipeLayout）的列表适配器，用法同 BaseListAdapter；
 * getSwipeLayoutResourceId 返回行内 SwipeLayout 的 id，侧滑的打开状态由 SwipeItemMangerImpl 记录。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseSwipeListAdapter<VH extends BaseSwipeListAdapter.ViewHolder> extends BaseAdapter
		implements SwipeAdapterInterface {

	public Context context;

	public List datas;

	protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

	public BaseSwipeListAdapter(Context context, List datas) {
		this.context = context;
		this.datas = datas;
	}

	public abstract int getConvertViewLayoutResourceId();

	public abstract VH onCreatViewHolder(View view);

	public abstract void onBindViewHolder(VH holder, View convertView, int position);

	@Override
	public abstract int getSwipeLayoutResourceId(int position);

	/**
	 * Single：同时只能有一行处于打开状态
	 */
	public void setMode(SwipeItemMangerImpl.Mode mode) {
		mItemManger.setMode(mode);
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VH holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(getConvertViewLayoutResourceId(), parent, false);
			holder = onCreatViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (VH) convertView.getTag();
		}
		mItemManger.bindView(convertView, position);
		onBindViewHolder(holder, convertView, position);
		return convertView;
	}

	/**
	 * 行控件的持有者，构造时按子类的 @InjectView 注入
	 */
	public static class ViewHolder {
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
