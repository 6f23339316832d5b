/*
 * Binds BossDealDetailActivity's three injected fields to views found by id in source: the order
 * list, the header widget and a plain view that anchors the period popup. Each id is requested
 * through findRequiredView in turn, and reset clears all three back to null.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;
import com.belraro.zdb.view.widget.HeaderView;

public class BossDealDetailActivity$$ViewInjector
{
	public static void inject( ButterKnife.Finder finder, final BossDealDetailActivity target, Object source )
	{

		View view;
		view = finder.findRequiredView( source, R.id.orderListView, "field 'orderListView'" );
		target.orderListView = ( ListView )view;
		view = finder.findRequiredView( source, R.id.header, "field 'headerView'" );
		target.headerView = ( HeaderView )view;
		// R.id.view goes into viewcut, the one field whose name differs from its id.
		view = finder.findRequiredView( source, R.id.view, "field 'viewcut'" );
		target.viewcut = view;
	}

	public static void reset( BossDealDetailActivity target )
	{

		target.orderListView = null;
		target.headerView = null;
		target.viewcut = null;
	}
}
