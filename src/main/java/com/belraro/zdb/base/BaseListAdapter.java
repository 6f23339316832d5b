package com.belraro.zdb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 列表适配器的基类：行布局由 getConvertViewLayoutResourceId() 给出，onCreatViewHolder 为新行创建
 * ViewHolder（构造时注入行内控件），onBindViewHolder 填充第 position 行。
 * datas 就是构造时传入的列表（不复制），外部改了它之后调用 notifyDataSetChanged 即可。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListAdapter<VH extends BaseListAdapter.ViewHolder> extends BaseAdapter {

	public Context context;

	public List datas;

	public BaseListAdapter(Context context, List datas) {
		this.context = context;
		this.datas = datas;
	}

	public abstract int getConvertViewLayoutResourceId();

	public abstract VH onCreatViewHolder(View view);

	public abstract void onBindViewHolder(VH holder, View convertView, int position);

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
		onBindViewHolder(holder, convertView, position);
		return convertView;
	}

	/**
	 * 换成新的列表并刷新
	 */
	public void setData(List data) {
		this.datas = data;
		notifyDataSetChanged();
	}

	/**
	 * 把新数据换进当前列表（原列表对象不变，界面里持有它的代码看到的就是显示的行）并刷新
	 */
	public void changeData(List data) {
		if (!(datas instanceof ArrayList) || data == datas) {
			setData(data);
			return;
		}
		datas.clear();
		if (data != null) {
			datas.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * 追加到当前列表末尾并刷新
	 */
	public void addAll(List data) {
		if (datas == null) {
			datas = new ArrayList();
		}
		if (data != null) {
			datas.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * 清空显示的行：换成新的空列表（调用方随后常用 addAll 从它交给 setData 的同一列表重新填入）
	 */
	public void clear() {
		datas = new ArrayList();
		notifyDataSetChanged();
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
