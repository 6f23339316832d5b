/*
 * Loads the stock list for the current company and user and lets the user narrow it by a typed
 * keyword or a scanned code. initView reads the type extra, sets the title, builds the adapter and
 * starts the request. The response fills pros, the unfiltered list that the filter reads from and
 * that clear and the text watcher restore. Filtering copies matches into searchpros and hands that
 * list to the adapter, while row binding colours each row by its xiaoqi flag. Type 3 changes both
 * the title and which quantity field each row shows.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.sale.activity.ScanActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class StockCurNewActivity extends BaseActivity {

	@InjectView(R.id.list)
	ListView mList;
	@InjectView(R.id.loading)
	ProgressBar mLoading;
	@InjectView(R.id.header)
	HeaderView headerView;
	@InjectView(R.id.batch)
	TextView batch;
	@InjectView(R.id.spec)
	TextView spec;


	@InjectView(R.id.et_search)
	EditText etSearch;
	@InjectView(R.id.iv_clear)
	ImageView ivClear;
	ProductAdapter productAdapter;
	/**
	 * Holds the current search results and is reused for every search: it is cleared and refilled
	 * rather than replaced.
	 */
	ArrayList<Pro> searchpros;
	/**
	 * Read from the "type" intent extra, defaulting to 0. The value 3 selects one title and the
	 * goods_num_des quantity; any other value selects the other title and the stock_des quantity.
	 */
	int type;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_stock_cur_new;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		batch.setVisibility(View.VISIBLE);
		type = getIntent().getIntExtra("type", 0);
		if (type == 3) {
			headerView.getMidTextView().setText("退货车存");
		} else {
			headerView.getMidTextView().setText("实时车存");
		}
		mLoading.setVisibility(View.VISIBLE);
		// Both lists are created before the adapter and the request, so clear, search and the
		// watcher have a list even when the request fails or returns nothing.
		pros = new ArrayList<>();
		searchpros = new ArrayList<>();
		productAdapter = new ProductAdapter(context, pros);
		mList.setAdapter(productAdapter);
		// The spinner shown above stays visible until the request's onFinish callback hides it.
		getCurStock();

		// The watcher is attached last because its afterTextChanged hands pros to the adapter.
		etSearch.addTextChangedListener(watcher);
	}

	public void getCurStock() {
		// Sends the company id, user id and screen type; the three callbacks below handle the
		// outcome.
		NetApi.getCurStockpei(context, SDApp.getCompanyId(),SDApp.getUserId_2(),type, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				BaseRespString bs = JsonUtil.fromJson(json, BaseRespString.class);

				// An error value of "-1" marks success here. The same body is then parsed a second
				// time as ProResp to read the data array. Any other value shows the no-data toast
				// and leaves the list empty.
				if ("-1".equals(bs.getError())) {
					ProResp resp = JsonUtil.fromJson(json, ProResp.class);
					// A missing or empty data array leaves pros as the empty list created in
					// initView.
					if (resp.getPros() != null && resp.getPros().size() > 0) {
						// pros now points at the response list, so later clear and watcher calls
						// pass this list to the adapter; addAll passes the same items for the
						// first display.
						pros = resp.getPros();
						productAdapter.addAll(pros);
					}
				} else {
					showToast("暂无数据");
				}
			}

			@Override
			public void onFinish() {
				mLoading.setVisibility(View.GONE);

			}

			@Override
			public void onFailure(HttpException error) {
				// A transport failure shows the error's message. The spinner is still hidden by
				// onFinish.
				showToast(error.errorMsg);
			}
		});
	}

	/**
	 * The full, unfiltered result. Every filter reads from it, and clearing restores it.
	 */
	ArrayList<Pro> pros;

	/**
	 * 清空搜索框并显示全部商品
	 */
	@OnClick(R.id.iv_clear)
	void clear() {
		// Setting empty text also fires the watcher, which restores pros as well, so both paths
		// end on the full list.
		etSearch.setText("");
		productAdapter.setData(pros);
	}

	/**
	 * 搜索商品
	 */
	@OnClick(R.id.iv_search)
	void search() {
		// Only a zero-length entry is rejected; spaces pass and are matched literally.
		if (etSearch.getText().toString().length() == 0) {
			showToast("关键字不能为空");
			return;
		}
		getGoodsForSearch(etSearch.getText().toString());
	}

	/**
	 * Keeps products whose name, goods_code_s or goods_code_b contains the key, using
	 * case-sensitive String.contains. Example: the key "12" keeps a product whose goods_code_b is
	 * "6912" even if its name lacks "12".
	 */
	private void getGoodsForSearch(String key) {
		searchpros.clear();
		for (int i = 0; i < pros.size(); i++) {
			if (pros.get(i).getName().contains(key) || pros.get(i).getGoods_code_s().contains(key)||pros.get(i).getGoods_code_b().contains(key)) {
				searchpros.add(pros.get(i));
			}
		}
		productAdapter.setData(searchpros);
	}

	/**
	 * 扫一扫搜索
	 */
	@OnClick(R.id.iv_scan)
	public void scan() {
		Intent intent = new Intent(context, ScanActivity.class);
		// Request code 555 lets onActivityResult recognise the scanner's reply.
		startActivityForResult(intent, 555);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 666 for request 555 is handled, and the scanned text is read from the
		// "result" extra; other results go straight to super.
		if (resultCode == 666 && requestCode == 555) {
			String code = data.getStringExtra("result");
			// The list is filtered before the text is set. A non-empty text then only makes the
			// watcher show the clear icon, so the filtered list stays on screen.
			getGoodsForSearch(code);
			etSearch.setText(code);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home or up item closes the screen; other items fall through to the default handling.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Typing alone never filters; only the search icon or a scan does. Emptying the box
			// hides the clear icon and restores the full list. INVISIBLE keeps the icon's space,
			// so the layout does not shift.
			if (etSearch.getText().toString().length() > 0) {
				ivClear.setVisibility(View.VISIBLE);
			} else {
				ivClear.setVisibility(View.INVISIBLE);
				productAdapter.setData(pros);
			}
		}
	};

	class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolde> {

		int[] color = { 0xffe6e6e6, 0xfffafafa };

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

			// datas is the adapter's backing list from BaseListAdapter; each entry is a Pro.
			Pro product = (Pro) datas.get(position);

			// The type 3 screen shows goods_num_des; every other type shows the stock_des value
			// through getNum.
			if (type == 3) {
				holder.mNum.setText(product.getGoods_num_des());
			} else {
				holder.mNum.setText(product.getNum()/* 库存 */);
			}

			// A null xiaoqi is switched as "" and takes the default grey row.
			switch (product.getXiaoqi() == null ? "" : product.getXiaoqi()) {
			case "2": // 临期
				// Each branch sets all three text colours, the background and the name, because
				// rows are recycled. A row reused from an expired product would otherwise keep
				// white text on the wrong background.
				holder.mNum.setTextColor(Color.WHITE);
				holder.mName.setTextColor(Color.WHITE);
				holder.batch.setTextColor(Color.WHITE);
				holder.mChild.setBackgroundColor(Color.rgb(255, 204, 0));
				holder.mName.setText(product.getName()+"(临期)");
				break;
			case "1": // 过期
				holder.mNum.setTextColor(Color.WHITE);
				holder.mName.setTextColor(Color.WHITE);
				holder.batch.setTextColor(Color.WHITE);
				holder.mChild.setBackgroundColor(Color.rgb(205, 38, 38));
				holder.mName.setText(product.getName()+"(过期)");
				break;
			default: // 正常
				holder.mNum.setTextColor(Color.GRAY);
				holder.mName.setTextColor(Color.GRAY);
				holder.batch.setTextColor(Color.GRAY);
				holder.mChild.setBackgroundColor(Color.WHITE);
				holder.mName.setText(product.getName());
				break;
			}
			// Batch is shown and spec hidden on every bind, for the same recycling reason.
			holder.batch.setVisibility(View.VISIBLE);
			holder.batch.setText(product.getGoods_batch());
			holder.spec.setVisibility(View.GONE);
		}

		class ViewHolde extends BaseListAdapter.ViewHolder {

			@InjectView(R.id.child)
			LinearLayout mChild;
			@InjectView(R.id.name)
			TextView mName;
			@InjectView(R.id.batch)
			TextView batch;
			@InjectView(R.id.num)
			TextView mNum;
			@InjectView(R.id.spec)
			TextView spec;

			public ViewHolde(View view) {
				super(view);
			}
		}
	}

	/**
	 * Parsed from the same JSON body as BaseRespString, with Gson mapping the "data" array into
	 * pros.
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

	/**
	 * Gson fills the fields by their JSON names, so goods_name, goods_id and stock_des arrive in
	 * fields that getName, getId and getNum read. The filter needs name and both goods codes; row
	 * binding reads name, batch, xiaoqi and one quantity field.
	 */
	static class Pro {

		private String goods_id;
		private String apply_price;
		private String goods_batch;
		private String xiaoqi;
		private String goods_code_b;
		private String new_out_num_des;
		private String goods_code_s;

		public String getGoods_code_s() {
			return goods_code_s;
		}

		public void setGoods_code_s(String goods_code_s) {
			this.goods_code_s = goods_code_s;
		}

		public String getGoods_code_b() {
			return goods_code_b;
		}

		public void setGoods_code_b(String goods_code_b) {
			this.goods_code_b = goods_code_b;
		}

		public String getXiaoqi() {
			return xiaoqi;
		}

		public void setXiaoqi(String xiaoqi) {
			this.xiaoqi = xiaoqi;
		}

		public String getNew_out_num_des() {
			return new_out_num_des;
		}

		public void setNew_out_num_des(String new_out_num_des) {
			this.new_out_num_des = new_out_num_des;
		}

		public String getGoods_num_des() {
			return goods_num_des;
		}

		public void setGoods_num_des(String goods_num_des) {
			this.goods_num_des = goods_num_des;
		}

		/**
		 * The quantity shown in rows when the screen type is 3.
		 */
		private String goods_num_des;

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

		private String goods_unit;

		public String getGoods_unit() {
			return goods_unit;
		}

		public void setGoods_unit(String goods_unit) {
			this.goods_unit = goods_unit;
		}

		private String brandId;
		private String goods_name;
		private String goods_spec;
		private String total;
		private String price_switch;
		/**
		 * The JSON key stock_des fills this field, which getNum returns for non-type-3 rows.
		 */
		@SerializedName("stock_des")
		private String num_string;

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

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
}
