package com.belraro.zdb.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的分页适配器；页标题取各 Fragment 参数里的 "title"
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

	protected List<? extends Fragment> fragmentList;

	public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList == null ? 0 : fragmentList.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Bundle args = fragmentList.get(position).getArguments();
		return args == null ? null : args.getString("title");
	}
}
