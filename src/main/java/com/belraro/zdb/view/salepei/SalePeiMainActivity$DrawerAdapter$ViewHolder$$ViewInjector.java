/*
 * Binds the one image field of a drawer menu row holder: inject looks up imgView in the row view
 * and casts it, and reset sets the field back to null.
 */
package com.belraro.zdb.view.salepei;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belraro.zdb.R;

public class SalePeiMainActivity$DrawerAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final SalePeiMainActivity.DrawerAdapter.ViewHolder target, Object source)
	{

		View imgView = finder.findRequiredView(source, R.id.imgView, "field 'mImgView'");
		target.mImgView = (ImageView) imgView;
	}

	public static void reset(SalePeiMainActivity.DrawerAdapter.ViewHolder target)
	{
		target.mImgView = null;
	}
}
