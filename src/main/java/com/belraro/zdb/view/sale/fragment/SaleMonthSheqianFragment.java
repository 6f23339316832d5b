/*
 * Shows a list of outstanding credit orders fetched from the server and filtered by a time range.
 * onCreate reads type, time and userId from the arguments set by newInstance. initView builds the
 * preset time choices, sets the start and end date fields to today, and, when type is 1, wires the
 * header icon to a preset picker. Picking a preset in the TopMiddlePopup, or a custom
 * start-then-end range through two chained date dialogs, updates timeData, start_time and
 * end_time, which getDatas sends to NetApi.getSaleTodayQing; onResume also reloads. The response
 * is parsed into Bean, and its ListEntity rows replace the adapter data.
 */
package com.belraro.zdb.view.sale.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.sale.activity.ShopSheqianQingQianActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaleMonthSheqianFragment extends BaseFragment{
	/**
	 * Filled by getScreenPixels and passed to TopMiddlePopup as its size; they are static, so
	 * every instance of this fragment shares and overwrites them.
	 */
	public static int screenH;
	public static int screenW;
	public static final int TYPE_USER = 3;

	@InjectView(R.id.list)
	ListView mList;
	@InjectView(R.id.money)
	TextView mMoney;
	@InjectView(R.id.total_money)
	TextView total_money;
	@InjectView(R.id.qingqian)
	TextView qingqian;
	@InjectView(R.id.header)
	HeaderView headerView;
	@InjectView(R.id.cut_view)
	View viewcut;
	String  userId;
	private OrderAdapter adapter;
	private ArrayList<ListEntity> orders;
	private String targetTime;

	int type;

	/**
	 * The caller's bundle is merged after title and type, so a "title" or "type" key in it
	 * overrides the values set here; onCreate also reads "time" and "userId" from it.
	 */
	public static SaleMonthSheqianFragment newInstance(int type, Bundle bundle){
		SaleMonthSheqianFragment  frag=new SaleMonthSheqianFragment();
		Bundle args = new Bundle();
		args.putString("title", "赊欠");
		args.putInt("type", type);
		args.putAll(bundle);
		frag.setArguments(args);
		return frag;
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_sale_month_sheqian;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is assumed non-null, so a fragment created without newInstance would throw
		// here.
		type = getArguments().getInt("type");
		targetTime=getArguments().getString("time");
		userId = getArguments().getString("userId");
	}

	TimeData timeData;
	/**
	 * These are parallel arrays: index i pairs the request key time1[i] with the label times[i],
	 * so both must keep the same length and order.
	 */
	static String[] time1={"today","thisweek","thismonth","yesterday","lastweek","lastmonth"};
	static String[] times={"今日","本周","本月","昨日","上周","上月"};
	ArrayList<TimeData> timeDatas;

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		timeDatas=new ArrayList<>();
		for(int i=0;i<times.length;i++){
			TimeData data=new TimeData();
			data.setType(time1[i]);
			data.setName(times[i]);
			timeDatas.add(data);
		}
		// Defaults to the first preset, so getDatas requests "today" until the user picks
		// something else.
		timeData=timeDatas.get(0);
		// Start and end both begin at today's date; the month is kept zero-based, as Calendar
		// returns it, and is passed unchanged to the date dialogs as their initial value.
		Calendar calendar= Calendar.getInstance();
		start_year=calendar.get(Calendar.YEAR);
		start_month=calendar.get(Calendar.MONTH);
		start_day=calendar.get(Calendar.DAY_OF_MONTH);
		end_year=calendar.get(Calendar.YEAR);
		end_month=calendar.get(Calendar.MONTH);
		end_day=calendar.get(Calendar.DAY_OF_MONTH);
		// Must run before setPopup, which passes screenW and screenH to the popup.
		getScreenPixels();
		if(type==1){
			total_money.setVisibility(View.GONE);
			qingqian.setText("清欠");
		}
		// The adapter starts with this empty list; getDatas later reassigns orders and passes the
		// new list to changeData, so the row click handler always reads the rows from the latest
		// response.
		orders = new ArrayList<ListEntity>();
		adapter = new OrderAdapter(getActivity(), orders);
		mList.setAdapter(adapter);
		// Only when type is 1 does the header icon open the preset popup; other types keep the
		// header as it is and request the default preset.
		if(type==1){
			headerView.getRightPic().setImageResource(R.drawable.shijianda_15);
			headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setPopup(0);
					middlePopup.showAsDropDown(viewcut);
				}
			});
			headerView.getMidTextView().setText("今日清欠情况");
		}
		// Row taps open ShopSheqianQingQianActivity only when the logged-in user's role is 23 and
		// type is 3; position indexes orders, which holds the same list the adapter shows.
		if (SDApp.getUser_2().getRole()==23 && type==3 ) {
			mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ListEntity sheqian=orders.get(position);
					Intent intent = new Intent(getActivity(), ShopSheqianQingQianActivity.class);
					intent.putExtra("id",sheqian.getOrder_id());
					intent.putExtra("shopid",sheqian.getCust_id());
					intent.putExtra("shopname",sheqian.getCust_name());
					intent.putExtra("shopaddress",sheqian.getCust_address());
					intent.putExtra("time",sheqian.getCreate_time());
					intent.putExtra("money",sheqian.getBanlance_money());
					intent.putExtra("total",sheqian.getOrder_total_money());
					startActivity(intent);
				}
			});
		}
	}
	
	/**
	 * Builds a new popup on every header tap, using the preset labels, the preset item listener
	 * and the custom-range click listener; the parameter shadows the field type and is passed only
	 * to the popup.
	 */
	private void setPopup(int type) {
		middlePopup = new TopMiddlePopup(getActivity(), screenW, screenH,
				onItemClickListener, onClickListener, getItemsName(), type);
	}

	private ArrayList<String> getItemsName() {
		ArrayList<String> items = new ArrayList<String>();
		Collections.addAll(items,times);
		return items;
	}
	private TopMiddlePopup middlePopup;
	/**
	 * The popup's extra click starts the custom range flow: the start date dialog first, then
	 * showfinish for the end date.
	 */
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			showTimeSelcet();
		}
	};

	/**
	 * The end dialog opens at the last chosen end date. On confirm the end fields are saved, but
	 * the range is requested and shown in the header only when endlong is not below startlong;
	 * otherwise the popup stays open and nothing is sent.
	 */
	private void showfinish(){
		MyDatePickerDialog d = new MyDatePickerDialog(getActivity(),
				new MyDatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(boolean isShowDay, DatePicker view,
										  String timeFormat, int year,
										  int monthOfYear, int dayOfMonth) {
						end_year = year;
						end_month = monthOfYear;
						end_day = dayOfMonth;
						end_time = timeFormat;
						// Removes every dash and parses the remaining digits as an int; any other
						// non-digit character would throw NumberFormatException.
						endlong= Integer.parseInt(end_time.replace("-", ""));

						if (endlong <startlong){
							showToast("结束时间不能大于开始时间");
						}else{
							getDatas();
							headerView.getMidTextView().setText(start_time+"~"+end_time+"清欠情况");
							middlePopup.dismiss();
						}
					}

					@Override
					public void onCancel() {
						showToast("请选择结束时间");
					}

				},end_year, end_month, end_day, true);
		// isuptitle is a static flag on the dialog class, so it is set before each dialog is
		// shown.
		MyDatePickerDialog.isuptitle=false;
		d.setTitle("请选择结束时间");
		d.show();
	}

	private int start_year, start_month, start_day;
	private int end_year, end_month, end_day;
	/**
	 * Empty strings mean a preset is in use, while the two dialogs fill in custom values;
	 * startlong and endlong are their dash-free integer forms, used only for the order check.
	 */
	String start_time,end_time;
	int startlong,endlong;
	/**
	 * Confirming a start date saves it and chains straight into showfinish; cancelling only shows
	 * a toast and keeps the earlier values.
	 */
	public void showTimeSelcet() {
		MyDatePickerDialog d = new MyDatePickerDialog(getActivity(),
				new MyDatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(boolean isShowDay, DatePicker view,
										  String timeFormat, int year,
										  int monthOfYear, int dayOfMonth) {
						start_year = year;
						start_month = monthOfYear;
						start_day = dayOfMonth;
						start_time = timeFormat;
						startlong= Integer.parseInt(start_time.replace("-", ""));
						showfinish();
					}

					@Override
					public void onCancel() {
						showToast("请选择开始时间");
					}

				}, start_year, start_month, start_day, true);
		MyDatePickerDialog.isuptitle=false;
		d.setTitle("请选择开始时间");
		d.show();
	}
	/**
	 * Position i indexes timeDatas in the same order as the popup labels, so i = 2 selects the key
	 * "thismonth" and the header "本月清欠情况". Clearing start_time and end_time before getDatas sends
	 * the preset without a custom range.
	 */
	private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i,long l) {
			timeData=timeDatas.get(i);
			headerView.getMidTextView().setText(timeData.getName()+"清欠情况");
			start_time="";end_time="";
			getDatas();
			middlePopup.dismiss();
		}
	};
	
	public void getScreenPixels(){
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW=dm.widthPixels;
        screenH=dm.heightPixels;
	}
	
	@Override
	public void onResume() {
		// Reloads each time the fragment becomes visible, using whichever preset or range is
		// current.
		getDatas();
		super.onResume();
	}
	
	/**
	 * Always sends page 1 with the current type, the logged-in user id from SDApp, the preset key
	 * and the custom range strings.
	 */
	private void getDatas() {
		NetApi.getSaleTodayQing(getActivity(), 1, type,SDApp.getUserId_2(), timeData.getType(),start_time,end_time,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Bean bean = JsonUtil.fromJson(responseInfo.result, Bean.class);
						// An error value of -1 means success: the returned list replaces orders,
						// and an empty or missing list shows a toast. Any other code clears the
						// list and shows the server message.
						if(bean.getError()==-1){
							orders = bean.getData();
							if (orders == null || orders.size() <= 0) {
								showToast("暂无数据！");
							}else {
								adapter.changeData(orders);
							}
							adapter.changeData(orders);
							}
							else {
								orders=new ArrayList<>();
								adapter.changeData(orders);
								showToast(bean.getMsg());
							}

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(HttpException error) {
						// A failure only shows the error text and leaves the rows already shown in
						// place.
						Toast.makeText(getActivity(), error.errorMsg,
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Binds ListEntity rows to item_sale_sheqian, reading each row from the base class's datas
	 * list.
	 */
	class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {

		int[] color = {0xffe6e6e6, 0xfffafafa};

		public OrderAdapter(Context ctx, List datas) {
			super(ctx, datas);
		}

		@Override
		public int getConvertViewLayoutResourceId() {
			return R.layout.item_sale_sheqian;
		}

		@Override
		public OrderAdapter.ViewHolder onCreatViewHolder(View view) {
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, View convertview,
									 int position) {
			ListEntity order = (ListEntity) datas.get(position);
			holder.mShopName.setText(order.getCust_name());
			// When type is 1 the total column is hidden and price is shown as the amount; other
			// types show the order total and the balance formatted with SDApp.df.
			if (type==1){
				holder.mTotal.setVisibility(View.GONE);
				holder.mQiankuan.setText(order.getPrice());
			}else {
				holder.mTotal.setText(order.getOrder_total_money());
				holder.mQiankuan.setText(SDApp.df.format(order.getBanlance_money()));
			}

			holder.mTime.setText(order.getCreate_time());
		}

		class ViewHolder extends BaseListAdapter.ViewHolder {

			@InjectView(R.id.time)
			TextView mTime;
			@InjectView(R.id.shopName)
			TextView mShopName;
			@InjectView(R.id.total)
			TextView mTotal;
			@InjectView(R.id.qiankuan)
			TextView mQiankuan;
			@InjectView(R.id.rootView)
			LinearLayout mRootView;

			public ViewHolder(View view) {
				super(view);
			}
		}
	}
	/**
	 * Holds the parsed JSON response read by JsonUtil.fromJson: an error code, a message and the
	 * list of rows.
	 */
	static class Bean {
		private ArrayList<ListEntity> data;
		private int error;
		private String msg;

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public int getError() {
			return error;
		}

		public void setError(int error) {
			this.error = error;
		}

		public ArrayList<ListEntity> getData() {
			return data;
		}

		public void setData(ArrayList<ListEntity> data) {
			this.data = data;
		}
	}
	 /**
	  * Pairs a display label from times with a request key from time1; getName overrides the one
	  * in SingleData.
	  */
	 static class TimeData extends SingleData {
		String name;
		String type;

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setName(String name) {
			this.name = name;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
	/**
	 * Holds one order row from the response: customer details, order identifiers, amounts and
	 * creation time. Every amount except banlance_money is kept as a String and displayed exactly
	 * as received.
	 */
	public static class ListEntity {

		private String cust_address;

		private String price;
		private String cust_id;
		private String cust_name;
		private String order_id;
		private String order_code;
		private String order_total_money;
		private String order_real_money;
		private String create_time;
		private Double banlance_money;

		public String getCust_address() {
			return cust_address;
		}

		public void setCust_address(String cust_address) {
			this.cust_address = cust_address;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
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

		public String getOrder_total_money() {
			return order_total_money;
		}

		public void setOrder_total_money(String order_total_money) {
			this.order_total_money = order_total_money;
		}

		public String getOrder_real_money() {
			return order_real_money;
		}

		public void setOrder_real_money(String order_real_money) {
			this.order_real_money = order_real_money;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public Double getBanlance_money() {
			return banlance_money;
		}

		public void setBanlance_money(Double banlance_money) {
			this.banlance_money = banlance_money;
		}

	}
}
