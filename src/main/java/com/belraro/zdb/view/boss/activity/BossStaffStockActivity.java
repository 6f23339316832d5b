/*
 * Shows a boss the live vehicle stock of one staff member of the current company, one row per
 * product with batch and expiry highlighting. On start the staff list is read from the local
 * database and the first staff is selected. That staff's stock is requested through NetApi, and
 * then a staff picker dialog opens. Picking a staff updates curStaff and the header title, then
 * reloads the stock. Each reply is parsed twice, first for its error code and then as ProResp, and
 * its Pro list goes to ProductAdapter, which colours each row by its xiaoqi value.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.dialog.StaffChoiceDialog;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时车库存
 */
public class BossStaffStockActivity extends BaseActivity {
	@InjectView(R.id.loading)
	ProgressBar mLoading;
	@InjectView(R.id.list)
	ListView mList;
	@InjectView(R.id.batch)
	TextView batch;
	@InjectView(R.id.header)
	HeaderView headerView;
	/**
	 * Staff whose stock is shown; both the header title and every getCurStock request read it, so
	 * it must be set before either runs.
	 */
	Staff curStaff;
	/**
	 * Staff of the current company read from DBHelper; passed to the choice dialog as its options.
	 */
	ArrayList<Staff> staffs;
	@InjectView(R.id.search)
	LinearLayout search;
	ProductAdapter productAdapter;
	/**
	 * Last product list received; it is replaced as a whole on each successful load, never
	 * appended to.
	 */
	ArrayList<Pro> pros;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_stock_cur_new;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		batch.setVisibility(View.VISIBLE);
		// The spinner starts visible and is hidden again only in the request's onFinish callback.
		mLoading.setVisibility(View.VISIBLE);
		search.setVisibility(View.GONE);
		staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
		// Without any staff for the company in the local database the screen closes with a
		// message; otherwise the first entry is the default selection.
		if (staffs.isEmpty()) {
			showToast("暂无员工");
			finish();
			return;
		}
		curStaff = staffs.get(0);
		headerView.setBackgroundColor(getResources().getColor(R.color.white));
		headerView.getLeftImageView().setImageResource(R.drawable.laoban_12);
		headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_black));
		headerView.getMidTextView().setTextColor(getResources().getColor(R.color.cpb_black));
		headerView.getMidTextView().setText(curStaff.getName() + "实时车存");
		headerView.getRightPic().setImageResource(R.drawable.icon_action_corp_add);
		headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectStaff();
			}
		});

		// The adapter starts over an empty list so the ListView is ready before data arrives;
		// getCurStock later swaps in rows through changeData.
		pros = new ArrayList();
		productAdapter = new ProductAdapter(context, pros);
		mList.setAdapter(productAdapter);
		// The first staff's stock is requested before the picker opens, so the list can fill in
		// behind the dialog.
		getCurStock();
		this.selectStaff();
	}

	public void selectStaff() {
		// The current staff is passed in as the preselected choice; choosing one reloads the
		// stock, while Cancel keeps the staff and rows already shown.
		StaffChoiceDialog dialog = new StaffChoiceDialog(context, staffs, curStaff, new StaffChoiceDialog.OnChoiceStaffListener() {
			@Override
			public void OnChoiceStaff(Staff staff) {
				curStaff = staff;
				headerView.getMidTextView().setText(curStaff.getName() + "实时车存");
				getCurStock();
			}

			@Override
			public void Cancel() {
				mProgressBar.setVisibility(View.GONE);
			}
		});
		dialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.boss_onlinevisitionroute, menu);
		menu.findItem(R.id.action_history).setVisible(false);
		return true;
	}


	/**
	 * Requests curStaff's stock for the company and replaces the adapter's rows with the result; a
	 * parsed reply always leaves the list either filled or emptied.
	 */
	public void getCurStock() {
		NetApi.getStaffCurStock(context, SDApp.getCompanyId(), curStaff.getId(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				BaseRespString baseResp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
				// An error code of "-1" marks a successful reply here; any other code shows the
				// server message and clears the list.
				if ("-1".equals(baseResp.getError())) {
					// The same JSON is parsed again as ProResp to read the product array under the
					// data key.
					ProResp resp = JsonUtil.fromJson(responseInfo.result, ProResp.class);
					// A missing data array and an empty one are handled alike: a no-data toast and
					// an empty list, so rows from a previously selected staff do not stay on
					// screen.
					if (resp.getPros() != null && resp.getPros().size() > 0) {
						pros = resp.getPros();
						productAdapter.changeData(pros);
					} else {
						showToast("暂无数据");
						productAdapter.changeData(new ArrayList<>());
					}
				} else {
					showToast(baseResp.getMsg());
					productAdapter.changeData(new ArrayList<>());
				}
			}

			@Override
			public void onFinish() {
				mLoading.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(HttpException error) {
				// Only a toast is shown here; the list keeps whatever rows it already held.
				showToast(error.errorMsg);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else if (item.getItemId() == R.id.screen) {
			selectStaff();
		}
		return handled ? handled : super.onOptionsItemSelected(item);
	}

	/**
	 * Binds Pro rows to item_stock_cur views through ViewHolde.
	 */
	class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolde> {
		int[] color = { 0xffe6e6e6, 0xfffafafa};

		public ProductAdapter(Context context, List datas) {
			super(context, datas);
		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.item_stock_cur;
		}

		@Override
		public ViewHolde onCreatViewHolder(View view) {
			return new ViewHolde(view);
		}

		@Override
		public void onBindViewHolder(ViewHolde holder, View convertview, int position) {
			Pro product = (Pro) datas.get(position);
			holder.mName.setText(product.getName());
			holder.mNum.setText(product.getNum());
			holder.batch.setVisibility(View.VISIBLE);
			holder.batch.setText(product.getGoods_batch());
			// Every branch sets all three text colours, the background and the name, so no row
			// keeps styling from an earlier bind. xiaoqi "1" gives a red row with an expired
			// suffix, "2" a yellow row with a near-expiry suffix, and anything else grey text on
			// white. For example, xiaoqi "2" on a product named A shows A(临期).
			switch (product.getXiaoqi() == null ? "" : product.getXiaoqi()) {
				//过期
				case "1":
					holder.mNum.setTextColor(Color.WHITE);
					holder.mName.setTextColor(Color.WHITE);
					holder.batch.setTextColor(Color.WHITE);
					holder.mChild.setBackgroundColor(Color.rgb(205, 38, 38));
					holder.mName.setText(product.getName() + "(过期)");
					break;//临期
				case "2":
					holder.mNum.setTextColor(Color.WHITE);
					holder.mName.setTextColor(Color.WHITE);
					holder.batch.setTextColor(Color.WHITE);
					holder.mChild.setBackgroundColor(Color.rgb(255, 204, 00));
					holder.mName.setText(product.getName() + "(临期)");
					break;
				//没有
				default:
					holder.mNum.setTextColor(Color.GRAY);
					holder.mName.setTextColor(Color.GRAY);
					holder.batch.setTextColor(Color.GRAY);
					holder.mChild.setBackgroundColor(Color.WHITE);
					holder.mName.setText(product.getName());
					break;
			}
		}

		class ViewHolde extends BaseListAdapter.ViewHolder {
			@InjectView(R.id.child)
			LinearLayout mChild;
			@InjectView(R.id.name)
			TextView mName;
			@InjectView(R.id.num)
			TextView mNum;
			@InjectView(R.id.batch)
			TextView batch;

			public ViewHolde(View view) {
				super(view);
			}
		}
	}
	/**
	 * Gson model of one stock entry. Field names match JSON keys, except num_string, which is read
	 * from stock_des.
	 */
	static class Pro {


		private String brandId;
		private String goods_name;
		private String goods_spec;
		private String goods_id;
		private String total;
		private String goods_unit;
		private String price_switch;
		private String apply_price;
		@SerializedName("stock_des")
		private String num_string;
		private String goods_batch;
		private String goods_num_des;
		private String xiaoqi;

		public String getXiaoqi() {
			return xiaoqi;
		}

		public void setXiaoqi(String xiaoqi) {
			this.xiaoqi = xiaoqi;
		}

		public String getGoods_num_des() {
			return goods_num_des;
		}

		public void setGoods_num_des(String goods_num_des) {
			this.goods_num_des = goods_num_des;
		}

		public String getGoods_batch() {
			return goods_batch;
		}

		public void setGoods_batch(String goods_batch) {
			this.goods_batch = goods_batch;
		}

		public String getApply_price() {
			return apply_price;
		}

		public void setApply_price(String apply_price) {
			this.apply_price = apply_price;
		}

		public String getGoods_unit() {
			return goods_unit;
		}

		public void setGoods_unit(String goods_unit) {
			this.goods_unit = goods_unit;
		}



		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		/**
		 * setId, setName and setNum write goods_id, goods_name and num_string, the same fields
		 * that getId, getName and getNum read.
		 */
		public void setId(String id) {
			this.goods_id = id;
		}

		public void setName(String name) {
			this.goods_name = name;
		}

		public void setGoods_spec(String goods_spec) {
			this.goods_spec = goods_spec;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public void setPrice_switch(String price_switch) {
			this.price_switch = price_switch;
		}

		public void setNum(String num) {
			this.num_string = num;
		}

		public String getBrandId() {
			return brandId;
		}

		public String getId() {
			return goods_id;
		}

		public String getName() {
			return goods_name;
		}

		public String getGoods_spec() {
			return goods_spec;
		}

		public String getTotal() {
			return total;
		}

		public String getPrice_switch() {
			return price_switch;
		}

		public String getNum() {
			return num_string;
		}

	}
	/**
	 * Body of a successful reply; the JSON data array is bound to pros, which stays null when the
	 * key is absent.
	 */
	static class ProResp extends BaseRespString {

		@SerializedName("data")
		ArrayList<Pro> pros;

		public ArrayList<Pro> getPros() {
			return pros;
		}

		public void setPros(ArrayList<Pro> pros) {
			this.pros = pros;
		}
	}
}
