/*
 * Fills one order row's ViewHolder from its row view: the order number, time, shop and amount text
 * views plus the row image are each fetched by id through the finder and cast to their widget
 * type. reset nulls the same five fields, so the holder no longer refers to that row's views.
 */
package com.belraro.zdb.view.boss.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class BossDealDetailActivity$OrderAdapter$ViewHolder$$ViewInjector
{
	public static void inject( ButterKnife.Finder finder, final BossDealDetailActivity.OrderAdapter.ViewHolder target, Object source )
	{

		View view;
		view = finder.findRequiredView( source, R.id.orderId, "field 'orderId'" );
		target.orderId = ( TextView )view;
		view = finder.findRequiredView( source, R.id.orderTime, "field 'orderTime'" );
		target.orderTime = ( TextView )view;
		view = finder.findRequiredView( source, R.id.shop, "field 'shop'" );
		target.shop = ( TextView )view;
		view = finder.findRequiredView( source, R.id.money, "field 'money'" );
		target.money = ( TextView )view;
		// img comes from R.id.order_img, the one id here whose name differs from its field.
		view = finder.findRequiredView( source, R.id.order_img, "field 'img'" );
		target.img = ( ImageView )view;
	}

	public static void reset( BossDealDetailActivity.OrderAdapter.ViewHolder target )
	{

		target.orderId = null;
		target.orderTime = null;
		target.shop = null;
		target.money = null;
		target.img = null;
	}
}
