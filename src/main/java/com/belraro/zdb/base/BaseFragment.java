package com.belraro.zdb.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Fragment 的基类：加载 getLayoutResId() 的布局并注入控件，视图建好后依次调用
 * initializePresenter 和 initView
 */
public abstract class BaseFragment extends Fragment {

	protected abstract int getLayoutResId();

	protected abstract void initView(View view, Bundle savedInstanceState);

	/**
	 * 需要 Presenter 的页面在这里创建它
	 */
	protected void initializePresenter() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initializePresenter();
		initView(view, savedInstanceState);
	}

	protected void showToast(String msg) {
		// 请求回来时页面可能已经关闭
		if (getActivity() != null) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		BaseActivity.setListViewHeightBasedOnChildren(listView);
	}
}
