/*
 * Shows one sale order loaded from the server by id. initView reads the "type" and "orderId"
 * extras, sets placeholder header text, creates four empty list adapters and starts
 * getOrderDetail. Its success callback fills the header and spreads the order's goods over up to
 * four lists, laid out according to type. The print button opens one of two printer screens, also
 * chosen by type. The cancel button asks for confirmation and then runs CancleOrder, which closes
 * the screen when the server reports success. Both requests hide the progress bar shown at start
 * in their onFinish.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.print.PrinterRrPOrderActivity;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state read from the intent and from the detail response, and binds it to the injected
 * views of activity_sale_pei_detail.
 */
public class SaleOrderDetailActivity extends BaseActivity {

	@InjectView(R.id.orderCode)
	TextView mOrderCode;
	@InjectView(R.id.time)
	TextView mTime;
	@InjectView(R.id.shopName)
	TextView mShopName;
	@InjectView(R.id.address)
	TextView mAddress;

	@InjectView(R.id.remark)
	TextView mRemark;
	@InjectView(R.id.listin)
	ListView lListin;
	@InjectView(R.id.listout)
	ListView lListout;
	@InjectView(R.id.listdj)
	ListView lListdj;
	@InjectView(R.id.listcl)
	ListView lListcl;
	@InjectView(R.id.textdj)
	TextView mTextdj;
	@InjectView(R.id.textcl)
	TextView mTextcl;
	@InjectView(R.id.total)
	TextView mTotal;
	@InjectView(R.id.btnprint)
	LinearLayout btnprint;
	@InjectView(R.id.button)
	RelativeLayout mButton;
	@InjectView(R.id.btn_stock_cancel)
	Button mUpdate;
	@InjectView(R.id.batch)
	TextView batch;
	@InjectView(R.id.btn_stock_apply)
	LinearLayout sure;
	@InjectView(R.id.orderway)
	TextView mOrderWay;
	@InjectView(R.id.ticheng)
	TextView mTicheng;
	@InjectView(R.id.money)
	TextView mMoney;
	@InjectView(R.id.textin)
	TextView mTextIn;
	@InjectView(R.id.textout)
	TextView mTextOut;
	@InjectView(R.id.ll_title)
	LinearLayout ll_title;
	/**
	 * Comes from the "type" extra, 0 when the extra is missing. It decides how getOrderDetail lays
	 * out the goods and which printer screen print opens, and it is sent with both requests.
	 */
	int type;

	/**
	 * Starts as the "orderId" extra and is replaced by the order_id in the detail response, so
	 * print and cancel later send the server's value.
	 */
	String orderId;


	String shopname, shopid;

	String order_type, orgId;

	/**
	 * Numeric form of money: 0 when the money string is empty, otherwise its parsed value, so
	 * "35.50" becomes 35.5.
	 */
	double total;
	/**
	 * Remark text for the header; getOrderDetail replaces it with a placeholder when the server
	 * remark is null or empty.
	 */
	String rmark = "";
	/**
	 * Flat goods list the server sends for types 1, 2 and 4. It keeps its earlier value when the
	 * response list is null or empty.
	 */
	ArrayList<OrderGoodsBean> orderGoods;
	/**
	 * Buckets the goods are sorted into. For types 1 and 4 they are rebuilt from orderGoods by
	 * cuxiao; for other types except 2, In and Out come straight from the response.
	 */
	ArrayList<OrderGoodsBean> orderGoodsIn;
	ArrayList<OrderGoodsBean> orderGoodsOut;
	ArrayList<OrderGoodsBean> orderGoodsDj;
	ArrayList<OrderGoodsBean> orderGoodsCl;
	/**
	 * adapter feeds lListin and is built with tt 1. adapter1 to adapter3 feed the out, dj and cl
	 * lists with tt 2.
	 */
	ProductAdapter adapter, adapter1, adapter2, adapter3;
	String time;
	boolean isshow;
	/**
	 * True while a cancel request is running, from CancleOrder until its onFinish. While it is
	 * set, the cancel button only shows a toast and opens no second confirmation.
	 */
	boolean iscanale;
	/**
	 * Raw total string from the response. It is shown as-is in mTotal and parsed into total.
	 */
	String money;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_sale_pei_detail;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		
		if(SDApp.getUser_2().getRole()==21){//该角色不可以打印
			btnprint.setVisibility(View.GONE);
		}
		ll_title.setVisibility(View.GONE);
		// A "comefrom" value of 1 also hides the print button. Printing is offered only when
		// neither this nor the role check above hides it.
		int comefrom = getIntent().getIntExtra("comefrom", 0);
		if (comefrom == 1) {
			btnprint.setVisibility(View.GONE);
		}
		// Stays visible until the detail request's onFinish hides it.
		mProgressBar.setVisibility(View.VISIBLE);
		mOrderWay.setVisibility(View.VISIBLE);
		batch.setVisibility(View.VISIBLE);
		isshow = false;
		mButton.setVisibility(View.GONE);
		mRemark.setVisibility(View.VISIBLE);
		mTicheng.setVisibility(View.VISIBLE);
		mMoney.setText("金额");
		shopid = "";
		shopname = "";
		// The lists start empty so that the sorting loop and addAll in getOrderDetail get a list,
		// not null, when the server omits goods.
		orderGoods = new ArrayList<OrderGoodsBean>();
		orderGoodsIn = new ArrayList<OrderGoodsBean>();
		orderGoodsOut = new ArrayList<OrderGoodsBean>();
		orderGoodsDj = new ArrayList<OrderGoodsBean>();
		orderGoodsCl = new ArrayList<OrderGoodsBean>();
		// With no extra, type is 0. getOrderDetail then takes its final branch (separate In and
		// Out lists), and print goes to PrinterRrPOrderActivity.
		type = getIntent().getIntExtra("type", 0);
		orderId = getIntent().getStringExtra("orderId");
		// Placeholder labels; the detail callback overwrites them with the same prefix followed by
		// the server values.
		mOrderCode.setText("订单编号 : ");
		mTime.setText("订单时间 : ");
		mShopName.setText("店铺名称 : ");
		mAddress.setText("店铺地址 : ");
		mRemark.setText("备注信息 : ");
		mOrderWay.setText("支付方式 ：");
		sure.setVisibility(View.GONE);
		// The request starts before the adapters below are created. Its success callback calls
		// addAll on those adapter fields, so it must not run before initView has finished.
		getOrderDetail();
		mUpdate.setVisibility(View.GONE);

		// The button is hidden above, but the listener is still attached. It shows the progress
		// bar and opens the confirmation dialog unless a cancel is already running.
		mUpdate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (iscanale) {
					showToast("正在取消订单...");
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
					ShowDialog(context);
				}
			}
		});

		// Each adapter starts with its own empty list, and getOrderDetail adds rows through
		// addAll. Because isshow is still false here, every adapter is built with false.
		adapter = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(),
				isshow, 1);
		adapter1 = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(),
				isshow, 2);
		adapter2 = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(),
				isshow, 2);
		adapter3 = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(),
				isshow, 2);
		lListin.setAdapter(adapter);
		lListout.setAdapter(adapter1);
		lListdj.setAdapter(adapter2);
		lListcl.setAdapter(adapter3);
	}

	/**
	 * Binds OrderGoodsBean rows to item_order_detailnew. isshow and tt are kept per adapter
	 * instance.
	 */
	class ProductAdapter extends
			BaseListAdapter<ProductAdapter.ViewHolder> {

		boolean isshow;
		int tt;

		public ProductAdapter(Context context, List datas, boolean isshow,
				int tt) {
			super(context, datas);
			this.isshow = isshow;
			this.tt = tt;

		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.item_order_detailnew;
		}

		@Override
		public ViewHolder onCreatViewHolder(View view) {
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, View convertview,
				int position) {
			// The cast is needed because datas is the raw list passed through BaseListAdapter's
			// constructor.
			final OrderGoodsBean product = (OrderGoodsBean) datas.get(position);
			holder.mName.setText(product.getGoods_name());
			// Appending an empty string turns the quantity text into a String for setText.
			holder.mNum.setText(product.getGoods_num_des() + "");
			holder.mPrice.setText(product.getGoods_total_money());
			holder.batch.setText(product.getGoods_batch());
			// Commission must be numeric text. Double.parseDouble throws NumberFormatException on
			// empty or non-numeric text and NullPointerException on null. The parsed value is then
			// formatted with SDApp.df.
			holder.mTicheng.setText(SDApp.df.format(Double
					.parseDouble(product.getCommission_money())));
		}

		class ViewHolder extends BaseListAdapter.ViewHolder {

			@InjectView(R.id.name)
			TextView mName;
			@InjectView(R.id.batch)
			TextView batch;
			@InjectView(R.id.num)
			TextView mNum;
			@InjectView(R.id.price)
			TextView mPrice;

			@InjectView(R.id.ticheng)
			TextView mTicheng;

			public ViewHolder(View view) {
				super(view);

			}
		}
	}

	/**
	 * Types 1 and 2 go to PrinterActivity with addtype 1 or 6 and the type itself. Every other
	 * type goes to PrinterRrPOrderActivity with only the id and time. The "time" extra is the
	 * current time when printing, not the order's create_time.
	 */
	@OnClick(R.id.btnprint)
	public void print() {
		if (type == 1 || type == 2) {
			Intent intent = new Intent(context, PrinterActivity.class);
			intent.putExtra("orderId", orderId);
			if (type == 1) {
				intent.putExtra("addtype", 1);
			} else if (type == 2) {
				intent.putExtra("addtype", 6);
			}
			intent.putExtra("type", type);
			intent.putExtra("time",
					TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
			startActivity(intent);
		} else {
			Intent intent = new Intent(context, PrinterRrPOrderActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("time",
					TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
			startActivity(intent);
		}

	}

	/**
	 * The home button closes the screen; every other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	/**
	 * Dialog for editing a product's quantity. It writes the new number into the product and into
	 * every matching entry of prostocklist, then refreshes the given adapter.
	 */
	class InputDialog implements View.OnClickListener {

		Dialog dialog;
		Context context;
		View view;
		boolean isinit;
		@InjectView(R.id.cancelBtn)
		Button mCancelBtn;
		@InjectView(R.id.sureBtn)
		Button mSureBtn;

		@InjectView(R.id.name)
		TextView mName;
		@InjectView(R.id.num)
		EditText mNum;
		@InjectView(R.id.price)
		EditText mPrice;

		@InjectView(R.id.unitGroup)
		RadioGroup mUnitGroup;

		OrderGoodsBean product;
		OrderGoodsBean sd;
		ArrayList<OrderGoodsBean> prostocklist;
		Brand brand;
		ProductAdapter adapter;
		boolean isCanShow = true;

		public InputDialog(Context context,
				ArrayList<OrderGoodsBean> prostocklist,
				OrderGoodsBean product, ProductAdapter adapter) {
			this.view = LayoutInflater.from(context).inflate(
					R.layout.dialog_return_goods_input, null);
			// Injection has to run before init(), because init() writes to the injected views.
			ButterKnife.inject(this, view);
			// Not cancelable, so only the two buttons dismiss it.
			this.dialog = new AlertDialog.Builder(context).setView(view)
					.setCancelable(false).create();
			this.product = product;
			this.adapter = adapter;
			this.context = context;
			this.prostocklist = prostocklist;
			init();

		}

		void init() {
			mName.setText(product.getGoods_name());
			mNum.setText(product.getNumber() + "");
			mPrice.setText(product.getSingleprice());

			mSureBtn.setOnClickListener(this);
			mCancelBtn.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.sureBtn) {
				save();
				dialog.dismiss();
			} else if (v.getId() == R.id.cancelBtn) {
				dialog.dismiss();
			}
		}

		/**
		 * When the quantity or price field is empty, nothing is stored, yet onClick still
		 * dismisses the dialog. The price text is only checked for emptiness and is never saved.
		 */
		void save() {
			if (TextUtils.isEmpty(mNum.getText().toString())
					|| TextUtils.isEmpty(mPrice.getText().toString())) {

			} else {

				product.setNumber(mNum.getText().toString());
				// Matches by goods_id, so duplicates are all updated. Two rows with the same id
				// both get the new quantity.
				for (OrderGoodsBean o : prostocklist) {
					if (o.getGoods_id().equals(product.getGoods_id())) {
						o.setNumber(mNum.getText().toString());
					}
				}

				adapter.notifyDataSetChanged();

			}
		}

		void show() {
			dialog.show();
		}

	}

	InputDialog dialog;

	/**
	 * Confirmation dialog for cancelling. Confirm dismisses it, shows the progress bar and calls
	 * CancleOrder; the negative button only dismisses.
	 */
	public void ShowDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认取消该订单吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						mProgressBar.setVisibility(View.VISIBLE);
						CancleOrder();
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Sets iscanale before sending, so repeated taps during the request only show a toast.
	 */
	private void CancleOrder() {
		iscanale = true;
		NetApi.CancleOrderYu(context, orderId, type,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						cancleOrderBean = JsonUtil.fromJson(
								responseInfo.result, CancleOrderBean.class);

						// An unparsable response and a network error both show a message;
						// onFinish clears the progress bar and the cancelling flag.
						if (cancleOrderBean != null) {
							// Success is tested with endsWith, unlike the exact "-1" match in
							// getOrderDetail. An error of "-1" counts as success, while "0" only
							// shows the server message and leaves the screen open.
							if (cancleOrderBean.getError().endsWith("-1")) {
								showToast(cancleOrderBean.getMsg());
								// The flag is set before finish(), so it is already true when this
								// screen closes.
								SaleTodayActivity.isRef = true;
								finish();
							} else {
								showToast(cancleOrderBean.getMsg());
							}
						} else {
							showToast("取消订单失败");
						}
					}

					@Override
					public void onFailure(HttpException error) {
						showToast(error.errorMsg);
					}

					@Override
					public void onFinish() {
						iscanale = false;
						mProgressBar.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Last parsed cancel response; null when the response could not be parsed.
	 */
	CancleOrderBean cancleOrderBean;

	/**
	 * Sets isloding until onFinish. Success requires the response error to equal "-1" exactly; any
	 * other value shows the server's msg.
	 */
	private void getOrderDetail() {
		isloding = true;
		NetApi.getOrderDetail(context, type, orderId,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Orderdata data = JsonUtil.fromJson(
								responseInfo.result, Orderdata.class);
						if ("-1".equals(data.getError())) {
							// Overwrites the id taken from the intent, so later print and cancel
							// calls use this value.
							orderId = data.getData().getOrderInfo()
									.getOrder_id();
							money = data.getData().getOrderInfo()
									.getOrder_total_money();
							// An empty total gives 0 instead of a parse exception. For example, ""
							// gives 0 and "120" gives 120.0.
							if (StringUtils.isEmpty(money)) {
								total = 0;
							} else {
								total = Double.parseDouble(money);
							}

							orgId = data.getData().getOrderInfo()
									.getOrg_parent_id();
							shopid = data.getData().getOrderInfo().getCust_id();
							shopname = data.getData().getOrderInfo()
									.getCust_name();
							order_type = data.getData().getOrderInfo()
									.getOrder_way();

							time=data.getData().getOrderInfo().getCreate_time();
							mTime.setText("订单时间 : " + time);

							mOrderCode.setText("订单编号 : "
									+ data.getData().getOrderInfo()
											.getOrder_code());
							mShopName.setText("店铺名称 : " + shopname);
							mAddress.setText("店铺地址 : "
									+ data.getData().getOrderInfo()
											.getCust_address());

							// A null or empty remark becomes the placeholder, so the remark line
							// never ends in blank text.
							if (!TextUtils.isEmpty(data.getData()
									.getOrderInfo().getOrder_remark())
									&& !"".equals(data.getData()
											.getOrderInfo().getOrder_remark())) {
								rmark = data.getData().getOrderInfo()
										.getOrder_remark();
							} else {
								rmark = "无";
							}
							// A null or empty payment code becomes "0" with the placeholder label,
							// so the equals calls below never run on null. Codes "1", "2" and "3"
							// pick a label. Any other code leaves the label text set in initView.
							if (TextUtils.isEmpty(order_type)) {
								order_type = "0";
								mOrderWay.setText("支付方式 : 无");
							}
							if (order_type.equals("1")) {
								mOrderWay.setText("支付方式 : 现金支付");
							} else if (order_type.equals("2")) {
								mOrderWay.setText("支付方式 : 预付结算");
							} else if (order_type.equals("3")) {
								mOrderWay.setText("支付方式 : 商品预付款");
							}

							mRemark.setText("备注信息 : " + rmark);
							// Shows the raw money string, not the parsed total, so an empty total
							// shows only the unit suffix.
							mTotal.setText(money + "元");
							// For types 1 and 4, the single goods list is split by cuxiao. Each
							// extra section header and list is made visible only when its bucket
							// has rows; the In list always gets its rows.
							if (type == 1 || type == 4) {
								if (data.getData().getOrderGoods() != null
										&& data.getData().getOrderGoods()
												.size() > 0) {
									orderGoods = data.getData().getOrderGoods();
								}
								
								// The buckets are rebuilt from scratch, so only the current
								// orderGoods is sorted into them.
								orderGoodsOut = new ArrayList<OrderGoodsBean>();
								orderGoodsIn = new ArrayList<OrderGoodsBean>();
								orderGoodsDj = new ArrayList<OrderGoodsBean>();
								orderGoodsCl = new ArrayList<OrderGoodsBean>();
								// Codes "1", "5" and "4" pick the out, dj and cl buckets, and any
								// other code goes to in. For example, rows with cuxiao "1", "2"
								// and "5" end up one each in Out, In and Dj.
								for (OrderGoodsBean o : orderGoods) {
									if (o.getCuxiao().equals("1")) {
										orderGoodsOut.add(o);
									} else if (o.getCuxiao().equals("5")) {
										orderGoodsDj.add(o);
									} else if (o.getCuxiao().equals("4")) {
										orderGoodsCl.add(o);
									} else {
										orderGoodsIn.add(o);
									}
								}
								adapter.addAll(orderGoodsIn);
								if (orderGoodsOut.size() > 0) {
									mTextOut.setText("搭赠");
									lListout.setVisibility(View.VISIBLE);
									mTextOut.setVisibility(View.VISIBLE);
									adapter1.addAll(orderGoodsOut);
								} 
								if (orderGoodsDj.size() > 0) {
									mTextdj.setText("兑奖");
									lListdj.setVisibility(View.VISIBLE);
									mTextdj.setVisibility(View.VISIBLE);
									adapter2.addAll(orderGoodsDj);
								} 
								if (orderGoodsCl.size() > 0) {
									mTextcl.setText("陈列");
									lListcl.setVisibility(View.VISIBLE);
									mTextcl.setVisibility(View.VISIBLE);
									adapter3.addAll(orderGoodsCl);
								} 
								// Runs after the addAll calls above, so each list is sized once
								// its rows are in place.
								setListViewHeightBasedOnChildren(lListin);
								setListViewHeightBasedOnChildren(lListout);
								setListViewHeightBasedOnChildren(lListdj);
								setListViewHeightBasedOnChildren(lListcl);
							} else if (type==2) {
								if (data.getData().getOrderGoods() != null && data.getData().getOrderGoods().size() > 0) {
									orderGoods = data.getData().getOrderGoods();
									adapter.addAll(orderGoods);
									setListViewHeightBasedOnChildren(lListin);
								}
							}else{
								lListout.setVisibility(View.VISIBLE);
								mTextOut.setVisibility(View.VISIBLE);
								mTextIn.setVisibility(View.VISIBLE);
								if (data.getData().getOrderGoodsIn() != null && data.getData().getOrderGoodsIn().size() > 0) {
									orderGoodsIn = data.getData().getOrderGoodsIn();
								}
								if (data.getData().getOrderGoodsOut() != null && data.getData().getOrderGoodsOut().size() > 0) {
									orderGoodsOut = data.getData().getOrderGoodsOut();
								}
								adapter.addAll(orderGoodsIn);
								adapter1.addAll(orderGoodsOut);
								setListViewHeightBasedOnChildren(lListin);
								setListViewHeightBasedOnChildren(lListout);
							}
						} else {
							showToast(data.getMsg());
						}
					}

					@Override
					public void onFailure(HttpException error) {
						showToast(error.errorMsg);
					}

					@Override
					public void onFinish() {
						isloding = false;
						mProgressBar.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Holds true from the start of the detail request until its onFinish.
	 */
	boolean isloding;

	/**
	 * Top-level detail response. An error of "-1" is treated as success, msg is shown otherwise,
	 * and data carries the order.
	 */
	static class Orderdata {

		private String error;
		private String msg;
		private DataBean data;

		public String getError() {
			return error;
		}

		public void setError(String error) {
			this.error = error;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public DataBean getData() {
			return data;
		}

		public void setData(DataBean data) {
			this.data = data;
		}

	}

	/**
	 * orderGoods is read for types 1, 2 and 4. orderGoodsIn and orderGoodsOut are read for every
	 * other type.
	 */
	public static class DataBean {
		private OrderInfoBean orderInfo;
		private ArrayList<OrderGoodsBean> orderGoods;
		private ArrayList<OrderGoodsBean> orderGoodsIn;
		private ArrayList<OrderGoodsBean> orderGoodsOut;

		public OrderInfoBean getOrderInfo() {
			return orderInfo;
		}

		public void setOrderInfo(OrderInfoBean orderInfo) {
			this.orderInfo = orderInfo;
		}

		public ArrayList<OrderGoodsBean> getOrderGoods() {
			return orderGoods;
		}

		public void setOrderGoods(ArrayList<OrderGoodsBean> orderGoods) {
			this.orderGoods = orderGoods;
		}

		public ArrayList<OrderGoodsBean> getOrderGoodsIn() {
			return orderGoodsIn;
		}

		public void setOrderGoodsIn(ArrayList<OrderGoodsBean> orderGoodsIn) {
			this.orderGoodsIn = orderGoodsIn;
		}

		public ArrayList<OrderGoodsBean> getOrderGoodsOut() {
			return orderGoodsOut;
		}

		public void setOrderGoodsOut(ArrayList<OrderGoodsBean> orderGoodsOut) {
			this.orderGoodsOut = orderGoodsOut;
		}

	}

	/**
	 * Every field is a String, numeric ones included, so commission is parsed where it is bound.
	 * cuxiao picks a row's bucket for types 1 and 4.
	 */
	public static class OrderGoodsBean {

		private String goods_id;
		private String goods_name;
		private String goods_spec;
		private String singleprice;
		/**
		 * The only field InputDialog writes. The adapters display goods_num_des instead.
		 */
		private String number;
		private String unit_name;
		private String cv_id;
		private String goods_batch;
		private String goods_total_money;
		private String goods_num_des;
		private String commission_money;
		private String cuxiao;

		public String getCuxiao() {
			return cuxiao;
		}

		public void setCuxiao(String cuxiao) {
			this.cuxiao = cuxiao;
		}

		public String getCommission_money() {
			return commission_money;
		}

		public void setCommission_money(String commission_money) {
			this.commission_money = commission_money;
		}

		public String getGoods_num_des() {
			return goods_num_des;
		}

		public void setGoods_num_des(String goods_num_des) {
			this.goods_num_des = goods_num_des;
		}

		public String getGoods_total_money() {
			return goods_total_money;
		}

		public void setGoods_total_money(String goods_total_money) {
			this.goods_total_money = goods_total_money;
		}

		public String getGoods_batch() {
			return goods_batch;
		}

		public void setGoods_batch(String goods_batch) {
			this.goods_batch = goods_batch;
		}

		public String getCv_id() {
			return cv_id;
		}

		public void setCv_id(String cv_id) {
			this.cv_id = cv_id;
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

		public String getSingleprice() {
			return singleprice;
		}

		public void setSingleprice(String singleprice) {
			this.singleprice = singleprice;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public String getUnit_name() {
			return unit_name;
		}

		public void setUnit_name(String unit_name) {
			this.unit_name = unit_name;
		}

	}

	/**
	 * Order header fields. order_way holds the payment code that getOrderDetail turns into a
	 * label.
	 */
	public static class OrderInfoBean {
		private String order_id;
		private String order_code;
		private String org_parent_id;
		private String cust_id;
		private String cust_name;
		private String cust_address;
		private String order_total_money;
		private String create_time;
		private String order_way;
		private String order_remark;

		public String getOrder_id() {
			return order_id;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public String getOrder_code() {
			return order_code;
		}

		public void setOrder_code(String order_code) {
			this.order_code = order_code;
		}

		public String getOrg_parent_id() {
			return org_parent_id;
		}

		public void setOrg_parent_id(String org_parent_id) {
			this.org_parent_id = org_parent_id;
		}

		public String getCust_id() {
			return cust_id;
		}

		public void setCust_id(String cust_id) {
			this.cust_id = cust_id;
		}

		public String getCust_name() {
			return cust_name;
		}

		public void setCust_name(String cust_name) {
			this.cust_name = cust_name;
		}

		public String getCust_address() {
			return cust_address;
		}

		public void setCust_address(String cust_address) {
			this.cust_address = cust_address;
		}

		public String getOrder_total_money() {
			return order_total_money;
		}

		public void setOrder_total_money(String order_total_money) {
			this.order_total_money = order_total_money;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getOrder_way() {
			return order_way;
		}

		public void setOrder_way(String order_way) {
			this.order_way = order_way;
		}

		public String getOrder_remark() {
			return order_remark;
		}

		public void setOrder_remark(String order_remark) {
			this.order_remark = order_remark;
		}

	}

	/**
	 * Cancel response; CancleOrder matches error by suffix and shows msg whether the cancel
	 * succeeded or not.
	 */
	class CancleOrderBean {

		private String error;
		private String msg;

		public void setError(String error) {
			this.error = error;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getError() {
			return error;
		}

		public String getMsg() {
			return msg;
		}
	}

}
