/*
 * Shows one stock-return document for review and lets the user approve it, cancel it, or adjust
 * item quantities before approving. initView reads the document id from the intent and calls
 * getData, which fetches the document, fills the header fields and hands its goods list to
 * OrderInfoAdapter. The approve/cancel bar stays hidden until the status comes back as "1".
 * Tapping a row while the status is "1" opens InputDialog, which edits that goods bean in place
 * and redraws the list. audit checks every row's requested amount against stock before sending the
 * approval, and both approve and cancel reload or close the screen on success.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the list's item listener so that row taps can open the quantity dialog.
 */
public class BossStockReturnSureActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	@InjectView(R.id.header)
	HeaderView headerView;
	@InjectView(R.id.orderCode)
	TextView orderCode;
	@InjectView(R.id.return_status)
	TextView status;
	@InjectView(R.id.time)
	TextView time;
	@InjectView(R.id.shopName)
	TextView shopName;
	@InjectView(R.id.address)
	TextView address;
	@InjectView(R.id.orderway)
	TextView orderway;
	@InjectView(R.id.remark)
	TextView remark;
	@InjectView(R.id.money)
	TextView money;
	@InjectView(R.id.audit)
	Button audit;

	@InjectView(R.id.list)
	ListView mListView;
	@InjectView(R.id.batch)
	TextView batch;
	@InjectView(R.id.ll_btn)
	LinearLayout ll_btn;
	@InjectView(R.id.rootView)
	LinearLayout rootView;

	/**
	 * Holds the goods beans of the last successful load; the adapter, audit and InputDialog all
	 * work on these same objects, so an edit made in the dialog is seen by the next audit check.
	 */
	private ArrayList<OrderInfo.DataBean.GoodsListBean> mList;

	private OrderInfoAdapter adapter;

	/**
	 * Status code of the loaded document; it stays null until the first successful response, and
	 * onItemClick reads it to decide whether rows are editable.
	 */
	private String return_status;

	/**
	 * Document id taken from the launching intent under the key "orerId"; it is the only parameter
	 * passed by the load, approve and cancel requests.
	 */
	private String orerId;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_boss_stock_apply_sure;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerView.getMidTextView().setText("退库单审核");
		//获取ID，用来查看审核和取消订单
		orerId = getIntent().getStringExtra("orerId");
		// Hides address, order way and money, which this screen never fills; the button bar stays
		// hidden until getData sees status "1".
		address.setVisibility(View.GONE);
		orderway.setVisibility(View.GONE);
		money.setVisibility(View.GONE);
		status.setVisibility(View.VISIBLE);
		ll_btn.setVisibility(View.GONE);
		// The request is asynchronous, so the item listener below is attached before any data
		// arrives; taps cannot reach it until the adapter has rows.
		getData();
		mListView.setOnItemClickListener(this);
	}
	private void getData(){
		mProgressBar.setVisibility(View.VISIBLE);
		NetApi.getReturnListInfo(context, orerId, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
				OrderInfo orderInfo = JsonUtil.fromJson(responseInfo.result, OrderInfo.class);
				// An error value of -1 marks success in this response format; any other value
				// shows the server message and leaves the screen unchanged.
				if (orderInfo.getError() == -1) {
					orderCode.setText("订单编号：" + orderInfo.getData().getReturn_code());
					time.setText("创建时间：" + orderInfo.getData().getCreate_time());
					shopName.setText("申请人员：" + orderInfo.getData().getStaff_name());
					// A null or empty remark is shown as "无" rather than left blank.
					if (StringUtils.isEmpty(orderInfo.getData().getReturn_remark())){
						remark.setText("订单备注：无");
					}else {
						remark.setText("订单备注：" + orderInfo.getData().getReturn_remark());
					}
					//操作状态，1未审核，2已审核，3已入库，4已收货
					return_status = orderInfo.getData().getReturn_status();
					// Only status "1" shows the approve/cancel bar; a code that matches no case
					// leaves the status text and the bar in their previous state.
					switch (return_status) {
						//1未审核
						case "1":
							status.setText("订单状态：未审核");
							ll_btn.setVisibility(View.VISIBLE);
							break;
							//2已审核
						case "2":
							status.setText("订单状态：已审核");
							ll_btn.setVisibility(View.GONE);
							break;
							//3已入库
						case "3":
							status.setText("订单状态：已入库");
							ll_btn.setVisibility(View.GONE);
							break;
							//4已收货
						case "4":
							status.setText("订单状态：已收货");
							ll_btn.setVisibility(View.GONE);
							break;
					}
					// The parsed list is cast to ArrayList because mList is declared that way; the
					// adapter is created on the first load only, and later loads just swap its
					// data through changeData.
					mList = (ArrayList<OrderInfo.DataBean.GoodsListBean>)orderInfo.getData().getGoodsList();
					if (adapter == null) {
						adapter = new OrderInfoAdapter(context, mList);
						mListView.setAdapter(adapter);
					} else {
						adapter.changeData(mList);
					}
				}else {
					showToast(orderInfo.getMsg());
				}
			}

			@Override
			public void onFinish() {
				// Hides the progress bar at the end of the request, as the callback's finish step.
				mProgressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(HttpException error) {
				showToast(error.errorMsg);
			}
		});
	}

	/**
	 * 审核事件
	 */
	@OnClick(R.id.audit)
	public void audit(){
		// Before approving, each row's requested amount goods_num_s is compared with stock_s, both
		// parsed as doubles, so a non-numeric value throws NumberFormatException. Names of rows
		// over stock are joined with no separator: with rows named A and B both over, the toast
		// reads "AB申请数量大于可用库存" and no request is sent.
		String toast = "";
		int num = 0;
		for (int i = 0; i < mList.size(); i++) {
			if (Double.parseDouble(mList.get(i).getGoods_num_s()) > Double.parseDouble(mList.get(i).getStock_s())){
				num = num + 1;
				toast = toast + mList.get(i).getGoods_name();
			}
		}
		if (num > 0) {
			showToast(toast + "申请数量大于可用库存");
		}else {
			// While the request runs the button is disabled and its text changes to "审核中...";
			// onFinish and onFailure both restore the label and enable it again.
			mProgressBar.setVisibility(View.VISIBLE);
			audit.setEnabled(false);
			audit.setText("审核中...");
			// mList carries the quantities and units edited in InputDialog.
			NetApi.auditReturn(context, orerId, mList, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
					BaseResp resp=JsonUtil.fromJson(responseInfo.result,BaseResp.class);
					if (resp.getError() == -1) {
						showToast(resp.getMsg());
						// Reloading after success picks up the new status, which hides the button
						// bar and makes rows read-only again; the static isRef flag on
						// BossStockReturnActivity is raised as well.
						getData();
						BossStockReturnActivity.isRef = true;
					}else {
						showToast(resp.getMsg());
					}
				}

				@Override
				public void onFinish() {
					mProgressBar.setVisibility(View.GONE);
					audit.setEnabled(true);
					audit.setText("审核");
				}

				@Override
				public void onFailure(HttpException error) {
					showToast(error.errorMsg);
					audit.setEnabled(true);
					audit.setText("审核");
				}
			});
		}
	}

	/**
	 * 点击取消，取消订单
	 */
	@OnClick(R.id.cancel)
	public void cancel(){

		// Asks for confirmation first; only the positive button calls CancleOrder, while the
		// negative one just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认取消吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						CancleOrder();
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Sends the cancel request for orerId. On success it shows the message, starts a reload,
	 * raises the static isRef flag of BossStockReturnActivity and closes this screen; on a server
	 * error only the message is shown.
	 */
	private void CancleOrder(){
		mProgressBar.setVisibility(View.VISIBLE);
		NetApi.applyReturnCancel(context, orerId, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
				BaseResp resp=JsonUtil.fromJson(responseInfo.result,BaseResp.class);
				if (resp.getError() == -1) {
					showToast(resp.getMsg());
					getData();
					BossStockReturnActivity.isRef = true;
					finish();
				}else {
					showToast(resp.getMsg());
				}
			}

			@Override
			public void onFinish() {
				mProgressBar.setVisibility(View.GONE);
			}

			// The failure path hides the progress bar itself, as well as showing the error
			// message.
			@Override
			public void onFailure(HttpException error) {
				showToast(error.errorMsg);
				mProgressBar.setVisibility(View.GONE);
			}
		});
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are editable only while the document is unreviewed. The dialog receives the row's
		// bean itself, not a copy, plus the adapter so that it can redraw the list after saving.
		if (return_status.equals("1")) {
			InputDialog dialog = new InputDialog(context, mList.get(position), adapter);
			dialog.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up action raises BossStockReturnActivity.isRef before finishing; every item is
		// still passed on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			BossStockReturnActivity.isRef = true;
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Renders each goods bean as name, batch and a quantity that reflects any edit made through
	 * InputDialog.
	 */
	class OrderInfoAdapter extends BaseListAdapter<BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder> {

		public OrderInfoAdapter(Context context, List datas) {
			super(context, datas);
		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.item_apply_info;
		}

		@Override
		public BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder onCreatViewHolder(View view) {
			return new BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(BossStockReturnSureActivity.OrderInfoAdapter.ViewHolder holder, View convertview, int position) {
			// The quantity text depends on two flags on the bean. When ischange is null or "0",
			// the server description goods_num_des is shown. After an edit ischange is "1", and
			// the text is num followed by goods_unit_s when goods_unit is "1" (a null goods_unit
			// is first set to "1"), otherwise num followed by goods_unit_b. For example, num 3.0
			// with goods_unit "2" shows "3.0" plus the goods_unit_b text.
			OrderInfo.DataBean.GoodsListBean goods = (OrderInfo.DataBean.GoodsListBean) datas.get(position);
			holder.name.setText("" + goods.getGoods_name());
			holder.batch.setText("" + goods.getGoods_batch());
			if (goods.getIschange() == null){
				goods.setIschange("0");
				holder.num.setText(""+goods.getGoods_num_des());
			}else{
				if(goods.getIschange().equals("0")){
					holder.num.setText(""+goods.getGoods_num_des());
				}else{
					if(goods.getGoods_unit() == null){
						goods.setGoods_unit("1");
						holder.num.setText(goods.getNum()+goods.getGoods_unit_s());
					}else{
						if(goods.getGoods_unit().equals("1")){
							holder.num.setText(goods.getNum()+goods.getGoods_unit_s());
						}else{
							holder.num.setText(goods.getNum()+goods.getGoods_unit_b());
						}
					}
				}
			}
		}
		/**
		 * Field names map to layout ids; note that batch is bound to R.id.spec.
		 */
		class ViewHolder extends BaseListAdapter.ViewHolder {
			@InjectView(R.id.rootview)
			LinearLayout rootview;
			@InjectView(R.id.name)
			TextView name;
			@InjectView(R.id.spec)
			TextView batch;
			@InjectView(R.id.num)
			TextView num;

			public ViewHolder(View view) {
				super(view);
			}
		}
	}

	/**
	 * Modal editor for one goods bean: the user picks a unit and enters a number, which is checked
	 * against the stock for that unit and then written back to the bean.
	 */
	class InputDialog implements View.OnClickListener {
		@InjectView(R.id.unitGroup)
		RadioGroup mUnitGroup;
		@InjectView(R.id.cancelBtn)
		Button mCancelBtn;
		@InjectView(R.id.sureBtn)
		Button mSureBtn;
		@InjectView(R.id.name)
		TextView mName;
		@InjectView(R.id.num)
		EditText mNum;
		@InjectView(R.id.basePrice)
		TextView mBasePrice;
		@InjectView(R.id.price)
		EditText mPrice;
		@InjectView(R.id.contentRoot)
		LinearLayout mContentRoot;
		@InjectView(R.id.content)
		EditText mContent;
		@InjectView(R.id.stock)
		TextView mStock;
		@InjectView(R.id.lin_price)
		LinearLayout lin_price;
		@InjectView(R.id.mprice_ll)
		RelativeLayout mprice_ll;

		Context context;
		View view;
		Dialog dialog;
		OrderInfo.DataBean.GoodsListBean product;
		OrderInfoAdapter adapter;
		/**
		 * Unit chosen in the dialog: 1 for the goods_unit_s button, 2 for goods_unit_b, and -1
		 * when nothing has been picked through the radio listener. In the two-unit layout the
		 * initial check happens before the listener is attached, so flag stays -1 until the user
		 * changes the selection, unless the goods_unit_b button is preselected, which sets it to 2.
		 */
		private int flag = -1;

		public InputDialog(Context context, OrderInfo.DataBean.GoodsListBean product, OrderInfoAdapter adapter) {
			this.context = context;
			view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
			// Injection must come before the listener calls below, because the view fields stay
			// null until ButterKnife binds them from the inflated layout.
			ButterKnife.inject(this, view);
			// Created as not cancelable, so only the two buttons close the dialog.
			dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
			this.product = product;
			this.adapter = adapter;
			mSureBtn.setOnClickListener(this);
			mCancelBtn.setOnClickListener(this);
			init();
		}

		void init() {
			mName.setText(product.getGoods_name());
			// Decimal input is allowed only when the small unit is "斤" or "克"; every other unit
			// takes whole numbers.
			if(product.getGoods_unit_s().equals("斤")||product.getGoods_unit_s().equals("克")){
				mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				// 小数最多保留两位
				mNum.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Cuts anything past two digits after the first dot. For "1.234" the dot
						// index is 1, and 1 + 3 = 4 is less than the length 5, so the text becomes
						// "1.23". The setText call fires this listener again, but then 4 is not
						// less than 4, so it does not loop.
						String string = s.toString();
						if (string.contains(".")) {
							int index = string.indexOf(".");
							if (index + 3 < string.length()) {
								string = string.substring(0, index + 3);
								mNum.setText(string);
								mNum.setSelection(string.length());
							}
						}
					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
			}else{
				mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			mBasePrice.setVisibility(View.GONE);
			// Shows the requested amount, the stock description and the package conversion as one
			// text; the base price and price rows are hidden for returns.
			mStock.setText("申请数量：" + product.getGoods_num_des() + "    车存：" + product.getStock_des() + "\n\n包装量："+product.getGoods_convert_b());
			lin_price.setVisibility(View.GONE);
			//可拆分且大小单位不同时显示两个单位
			if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
				// Two unit buttons are offered only when the goods are detachable (detachable not
				// "0") and the two unit names differ; the tags 1 and 2 identify the buttons in the
				// change listener.
				RadioButton tempButton = new RadioButton(context); //动态加载单位
				RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lpn.setMargins(6, 6, 6, 6);
				tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
				tempButton.setButtonDrawable(new ColorDrawable());
				tempButton.setText(product.getGoods_unit_s());
				tempButton.setTextSize(12);
				tempButton.setTextColor(Color.BLACK);
				tempButton.setPadding(40, 5, 40, 5);
				mUnitGroup.addView(tempButton, lpn);
				tempButton.setTag(1);

				RadioButton tempButton2 = new RadioButton(context); //动态加载单位
				RadioGroup.LayoutParams lpn2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lpn2.setMargins(6, 6, 6, 6);
				tempButton2.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
				tempButton2.setButtonDrawable(new ColorDrawable());
				tempButton2.setText(product.getGoods_unit_b());
				tempButton2.setTextSize(12);
				tempButton2.setTextColor(Color.BLACK);
				tempButton2.setPadding(40, 5, 40, 5);
				mUnitGroup.addView(tempButton2, lpn2);
				tempButton2.setTag(2);

				// A null, empty or "1" goods_unit preselects the goods_unit_s button. The number
				// box shows an earlier edit when num is set and nonzero; otherwise it shows the
				// server amount in the matching unit, goods_num_s here and goods_num_b for the
				// other button.
				if(product.getGoods_unit() == null || product.getGoods_unit().equals("") || product.getGoods_unit().equals("1")){
					tempButton.setChecked(true);
					tempButton.setTextColor(Color.WHITE);
					if (product.getNum() != null && product.getNum() != 0.0) {
						mNum.setText("" + product.getNum());
					} else {
						mNum.setText(product.getGoods_num_s());
					}
				}else{
					tempButton2.setChecked(true);
					tempButton2.setTextColor(Color.WHITE);
					flag = 2;
					//修改的时候显示已输入的数量，第一次显示申请数量
					if (product.getNum() != null && product.getNum() != 0.0) {
						mNum.setText(""+product.getNum());
					} else {
						mNum.setText(product.getGoods_num_b());
					}
				}
				// Repaints all buttons black and the checked one white, then records the checked
				// button's tag in flag.
				mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int i) {
						RadioButton tempButton = (RadioButton) radioGroup.findViewById(i);
						int tags = (int) tempButton.getTag();
						for (int j = 0; j < radioGroup.getChildCount(); j++) {
							((RadioButton) radioGroup.getChildAt(j)).setTextColor(Color.BLACK);
						}
						tempButton.setTextColor(Color.WHITE);
						switch (tags) {
							case 1:
								flag = 1;
								break;
							case 2:
								flag = 2;
								break;
						}
					}
				});
			} else {
				// Single-unit case: one goods_unit_b button, already checked, with flag fixed at 2
				// so that save checks stock_b. This button has no tag and no listener, since the
				// choice cannot change.
				RadioButton tempButton1 = new RadioButton(context); //动态加载单位
				RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lpn1.setMargins(6, 6, 6, 6);
				tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
				tempButton1.setButtonDrawable(new ColorDrawable());
				tempButton1.setText(product.getGoods_unit_b());
				tempButton1.setTextSize(12);
				tempButton1.setTextColor(Color.BLACK);
				tempButton1.setPadding(40, 5, 40, 5);
				mUnitGroup.addView(tempButton1, lpn1);
				tempButton1.setChecked(true);
				tempButton1.setTextColor(Color.WHITE);
				flag = 2;
				if (product.getNum() != null && product.getNum() != 0.0) {
					mNum.setText(""+product.getNum());
				} else {
					mNum.setText(product.getGoods_num_b());
				}
			}
			// The free-text content field of the shared dialog layout is hidden and disabled here.
			mContent.setVisibility(View.GONE);
			mContent.setEnabled(false);
			mSureBtn.setOnClickListener(this);
			mCancelBtn.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.sureBtn) {
				// Pressing confirm with an empty box closes the dialog without changing the bean.
				if (!TextUtils.isEmpty(mNum.getText().toString()) && !mNum.getText().toString().equals(".")) {
					save();
				} else {
					dialog.dismiss();
				}
			} else if (view.getId() == R.id.cancelBtn) {
				dialog.dismiss();
			}
		}

		/**
		 * The stock limit follows the unit: flag 1 and the default -1 compare against stock_s, and
		 * flag 2 compares against stock_b. A value over the limit shows a toast and keeps the
		 * dialog open. For example, with stock_b "5" and flag 2, entering 6 is rejected and 5 is
		 * accepted.
		 */
		void save() {
			if (flag == 1) { //大单位（箱、板）
				if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
					showToast("超出申请数量");
					return;
				}
			} else if (flag == 2) {  //最小单位（听、瓶）
				if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
					showToast("超出申请数量");
					return;
				}
			}else{
				if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
					showToast("超出申请数量");
					return;
				}
			}
			// Marks the bean as edited, so the adapter switches from goods_num_des to num with a
			// unit. goods_unit changes only when flag is 1 or 2; with -1 it keeps its previous
			// value.
			product.setIschange("1");
			if(flag == 1){
				product.setGoods_unit("1");
			}else {
				if(flag == 2){
					product.setGoods_unit("2");
				}
			}
			product.setNum(Double.parseDouble(mNum.getText().toString()));
			// The bean is the same object held in mList, so notifying the adapter is enough to
			// redraw the row.
			adapter.notifyDataSetChanged();
			dialog.dismiss();
		}

		void show() {
			dialog.show();
		}
	}

	/**
	 * Parse target for the detail response: error and msg give the outcome, and data holds the
	 * document header and its goods list.
	 */
	public class OrderInfo {

		private int error;
		private String msg;
		private OrderInfo.DataBean data;

		public int getError() {
			return error;
		}

		public void setError(int error) {
			this.error = error;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public OrderInfo.DataBean getData() {
			return data;
		}

		public void setData(OrderInfo.DataBean data) {
			this.data = data;
		}

		public class DataBean {
			private String return_id;
			private String return_code;
			private String depot_id;
			private String org_parent_id;
			private String staff_id;
			private String return_status;
			private String return_remark;
			/**
			 * Declared as Object; it is only concatenated into the applicant label, where string
			 * concatenation uses its toString.
			 */
			private Object staff_name;

			public String getReturn_id() {
				return return_id;
			}

			public void setReturn_id(String return_id) {
				this.return_id = return_id;
			}

			public String getReturn_code() {
				return return_code;
			}

			public void setReturn_code(String return_code) {
				this.return_code = return_code;
			}

			public String getDepot_id() {
				return depot_id;
			}

			public void setDepot_id(String depot_id) {
				this.depot_id = depot_id;
			}

			public String getOrg_parent_id() {
				return org_parent_id;
			}

			public void setOrg_parent_id(String org_parent_id) {
				this.org_parent_id = org_parent_id;
			}

			public String getStaff_id() {
				return staff_id;
			}

			public void setStaff_id(String staff_id) {
				this.staff_id = staff_id;
			}

			public String getReturn_status() {
				return return_status;
			}

			public void setReturn_status(String return_status) {
				this.return_status = return_status;
			}

			public String getReturn_remark() {
				return return_remark;
			}

			public void setReturn_remark(String return_remark) {
				this.return_remark = return_remark;
			}

			public String getIs_admin_order() {
				return is_admin_order;
			}

			public void setIs_admin_order(String is_admin_order) {
				this.is_admin_order = is_admin_order;
			}

			public String getCreate_id() {
				return create_id;
			}

			public void setCreate_id(String create_id) {
				this.create_id = create_id;
			}

			public String getCreate_time() {
				return create_time;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public String getChecker_id() {
				return checker_id;
			}

			public void setChecker_id(String checker_id) {
				this.checker_id = checker_id;
			}

			public String getChecker_time() {
				return checker_time;
			}

			public void setChecker_time(String checker_time) {
				this.checker_time = checker_time;
			}

			public String getAccept_time() {
				return accept_time;
			}

			public void setAccept_time(String accept_time) {
				this.accept_time = accept_time;
			}

			public String getIs_cancel() {
				return is_cancel;
			}

			public void setIs_cancel(String is_cancel) {
				this.is_cancel = is_cancel;
			}

			public String getCancel_time() {
				return cancel_time;
			}

			public void setCancel_time(String cancel_time) {
				this.cancel_time = cancel_time;
			}

			public String getCancel_id() {
				return cancel_id;
			}

			public void setCancel_id(String cancel_id) {
				this.cancel_id = cancel_id;
			}

			public Object getStaff_name() {
				return staff_name;
			}

			public void setStaff_name(Object staff_name) {
				this.staff_name = staff_name;
			}

			public List<OrderInfo.DataBean.GoodsListBean> getGoodsList() {
				return goodsList;
			}

			public void setGoodsList(List<OrderInfo.DataBean.GoodsListBean> goodsList) {
				this.goodsList = goodsList;
			}

			private String is_admin_order;
			private String create_id;
			private String create_time;
			private String checker_id;
			private String checker_time;
			private String accept_time;
			private String is_cancel;
			private String cancel_time;
			private String cancel_id;
			private List<OrderInfo.DataBean.GoodsListBean> goodsList;

			/**
			 * One goods line of the document. Amounts and stock are held as strings in two units
			 * (suffixes _s and _b) and are parsed only when compared. goods_unit, ischange and num
			 * are local edit state, set by InputDialog and read by the adapter.
			 */
			public class GoodsListBean {
				//单位，1是大单位，2是原单位
				private String goods_unit = "1";
				//是否更改，0默认的，1修改的
				private String ischange = "0";
				//修改之后的数量
				private Double num;

				public String getGoods_unit_s() {
					return goods_unit_s;
				}

				public void setGoods_unit_s(String goods_unit_s) {
					this.goods_unit_s = goods_unit_s;
				}

				public String getGoods_unit_b() {
					return goods_unit_b;
				}

				public void setGoods_unit_b(String goods_unit_b) {
					this.goods_unit_b = goods_unit_b;
				}

				public String getDetachable() {
					return detachable;
				}

				public void setDetachable(String detachable) {
					this.detachable = detachable;
				}

				public Double getNum() {
					return num;
				}

				public void setNum(Double num) {
					this.num = num;
				}

				public String getGoods_unit() {
					return goods_unit;
				}

				public void setGoods_unit(String goods_unit) {
					this.goods_unit = goods_unit;
				}

				public String getIschange() {
					return ischange;
				}

				public void setIschange(String ischange) {
					this.ischange = ischange;
				}

				public String getGoods_convert_b() {
					return goods_convert_b;
				}

				public void setGoods_convert_b(String goods_convert_b) {
					this.goods_convert_b = goods_convert_b;
				}

				private String return_id;
				private String org_parent_id;
				private String goods_id;
				private String detachable;
				private String goods_name;
				private String goods_spec;
				private String goods_total_money;
				private String goods_price_s;
				private String goods_price_b;
				private String goods_num_s;
				private String goods_num_b;
				private String goods_num_des;
				private String goods_batch;
				private String goods_makedate;
				private String goods_expirydate;
				private String goods_origin;
				private String goods_note;
				private String goods_unit_s;
				private String goods_unit_b;
				private String goods_convert_b;
				/**
				 * Stock per unit, parsed with Double.parseDouble by audit and save; stock_des is
				 * only displayed.
				 */
				private String stock_s;
				private String stock_b;
				private String stock_des;

				public String getStock_s() {
					return stock_s;
				}

				public void setStock_s(String stock_s) {
					this.stock_s = stock_s;
				}

				public String getStock_b() {
					return stock_b;
				}

				public void setStock_b(String stock_b) {
					this.stock_b = stock_b;
				}

				public String getStock_des() {
					return stock_des;
				}

				public void setStock_des(String stock_des) {
					this.stock_des = stock_des;
				}

				public String getReturn_id() {
					return return_id;
				}

				public void setReturn_id(String return_id) {
					this.return_id = return_id;
				}

				public String getOrg_parent_id() {
					return org_parent_id;
				}

				public void setOrg_parent_id(String org_parent_id) {
					this.org_parent_id = org_parent_id;
				}

				public String getGoods_id() {
					return goods_id;
				}

				public void setGoods_id(String goods_id) {
					this.goods_id = goods_id;
				}

				public String getGoods_name() {
					return goods_name;
				}

				public void setGoods_name(String goods_name) {
					this.goods_name = goods_name;
				}

				public String getGoods_spec() {
					return goods_spec;
				}

				public void setGoods_spec(String goods_spec) {
					this.goods_spec = goods_spec;
				}

				public String getGoods_total_money() {
					return goods_total_money;
				}

				public void setGoods_total_money(String goods_total_money) {
					this.goods_total_money = goods_total_money;
				}

				public String getGoods_price_s() {
					return goods_price_s;
				}

				public void setGoods_price_s(String goods_price_s) {
					this.goods_price_s = goods_price_s;
				}

				public String getGoods_price_b() {
					return goods_price_b;
				}

				public void setGoods_price_b(String goods_price_b) {
					this.goods_price_b = goods_price_b;
				}

				public String getGoods_num_s() {
					return goods_num_s;
				}

				public void setGoods_num_s(String goods_num_s) {
					this.goods_num_s = goods_num_s;
				}

				public String getGoods_num_b() {
					return goods_num_b;
				}

				public void setGoods_num_b(String goods_num_b) {
					this.goods_num_b = goods_num_b;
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

				public String getGoods_makedate() {
					return goods_makedate;
				}

				public void setGoods_makedate(String goods_makedate) {
					this.goods_makedate = goods_makedate;
				}

				public String getGoods_expirydate() {
					return goods_expirydate;
				}

				public void setGoods_expirydate(String goods_expirydate) {
					this.goods_expirydate = goods_expirydate;
				}

				public String getGoods_origin() {
					return goods_origin;
				}

				public void setGoods_origin(String goods_origin) {
					this.goods_origin = goods_origin;
				}

				public String getGoods_note() {
					return goods_note;
				}

				public void setGoods_note(String goods_note) {
					this.goods_note = goods_note;
				}
			}
		}
	}
}
