package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Lists maintained-shop counts per staff member for a chosen period. The period is either a preset
 * type sent as timeData.getType() or a custom range sent as start_time and end_time.
 */
public class BossMaintainShopActivity extends BaseActivity {
  /**
   * Read by setPopup but never assigned in this file, so they stay 0 unless set elsewhere.
   */
  public static int screenW;
  public static int screenH;
  @InjectView(R.id.list)
  ListView list;
  /*弹出框*/
  private TopMiddlePopup middlePopup;
  private int end_year;
  private int end_month;
  private int end_day;
  private int start_year;
  private int start_month;
  private int start_day;
  String start_time;
  String end_time;
  /**
   * Dates as yyyyMMdd integers, e.g. "2024-03-05" becomes 20240305, so comparing them as numbers
   * orders dates correctly.
   */
  int startlong;
  int endlong;
  BossTodaySaleActivity.TimeData timeData;
  ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
  ArrayList<Maintain> shops;
  StaffShopAdapter adapter;

  /**
   * Indexes must line up with time1: times[i] is the label shown for the server type time1[i].
   */
  static String times[] = new String[]{"今日", "本周", "本月", "昨日", "上周", "上月"};

  static String[] time1 = new String[]{"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};

  @InjectView(R.id.header)
  HeaderView headerView;

  @InjectView(R.id.view)
  View viewcut;

  @Override
  protected int getLayoutResId() {
    return R.layout.boss_activity_maintain_shop;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Both arrays are walked by the same index, so time1 must be at least as long as times.
    timeDatas = new ArrayList<>();
    for (int i = 0; i < times.length; i++) {
      BossTodaySaleActivity.TimeData timeData = new BossTodaySaleActivity.TimeData();

      timeData.setType(time1[i]);
      timeData.setName(times[i]);
      timeDatas.add(timeData);
    }
    // Defaults to the first preset so getStaffShop always has a type to send on first load.
    timeData = timeDatas.get(0);
    // Both date pickers open on today until the user picks something.
    Calendar calendar = Calendar.getInstance();
    start_year = calendar.get(Calendar.YEAR);
    start_month = calendar.get(Calendar.MONTH);
    start_day = calendar.get(Calendar.DATE);

    end_year = calendar.get(Calendar.YEAR);
    end_month = calendar.get(Calendar.MONTH);
    end_day = calendar.get(Calendar.DATE);

    headerView.getRightPic().setImageResource(R.drawable.bosstime);
    headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup is rebuilt on each tap, so it always reflects the current listeners and
        // labels.
        setPopup(0);
        middlePopup.showAsDropDown(viewcut);
      }
    });
    mProgressBar.setVisibility(View.VISIBLE);
    shops = new ArrayList<>();
    adapter = new StaffShopAdapter(context, shops);
    list.setAdapter(adapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Maintain maintain = shops.get(position);
        // Staff with a "0" count have nothing to show, so the tap does nothing. A null count from
        // the server would throw here.
        if (maintain.getCount().equals("0")) {

        } else {
          Intent intent = new Intent(context, BossMaintainShopInfoActivity.class);
          intent.putExtra("staffId", maintain.getStaffId());
          intent.putExtra("staffName", maintain.getStaffName());
          // The detail screen receives the preset type and name, and the custom range when one
          // is chosen.
          intent.putExtra("timeWith", timeData.getType());
          intent.putExtra("timeName", StringUtils.isEmpty(start_time) ? timeData.getName() : start_time + "~" + end_time);
          intent.putExtra("start", start_time);
          intent.putExtra("end", end_time);
          startActivity(intent);
        }
      }
    });
    getStaffShop();
  }

  private void setPopup(int i) {
    middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), i);
  }

  private ArrayList<String> getItemsName() {
    ArrayList<String> items = new ArrayList<String>();
    Collections.addAll(items, times);
    return items;
  }

  private View.OnClickListener onClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      showTimeSelcet();

    }
  };
  private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Picking a preset clears the custom range so the request sends only the preset type.
      timeData = timeDatas.get(position);
      headerView.getMidTextView().setText(timeData.getName() + "维护门店");
      start_time = "";
      end_time = "";
      getStaffShop();
      middlePopup.dismiss();

    }
  };


  /**
   * First of two chained pickers: choosing a start date opens the end-date picker. Cancelling
   * either leaves the list unchanged.
   */
  public void showTimeSelcet() {
    MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
        start_year = year;
        start_month = monthOfYear;
        start_day = dayOfMonth;
        start_time = timeFormat;
        // Throws NumberFormatException if timeFormat holds anything but digits and dashes.
        startlong = Integer.parseInt(start_time.replace("-", ""));
        showfinish();
      }

      @Override
      public void onCancel() {
        mProgressBar.setVisibility(View.GONE);
        showToast("请选择开始时间");
      }
    }, start_year, start_month, start_day, true);
    dialog.isuptitle = false;
    dialog.setTitle("请选择开始时间");
    dialog.show();

  }

  private void showfinish() {
    MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
        end_year = year;
        end_month = monthOfYear;
        end_day = dayOfMonth;
        end_time = timeFormat;
        endlong = Integer.parseInt(end_time.replace("-", ""));
        // The same date for start and end is allowed; only an end before the start is rejected.
        // The toast text says the reverse of what the check enforces.
        if (endlong < startlong) {
          showToast("结束时间不能大于开始时间");
        } else {
          // timeData keeps its last preset, so the request carries that type together with the
          // custom dates.
          getStaffShop();
          headerView.getMidTextView().setText(start_time + "~" + end_time + "维护门店");
          // middlePopup is set by setPopup; this path is reached only from the popup, so it is
          // non-null here.
          middlePopup.dismiss();
        }
      }

      @Override
      public void onCancel() {
        mProgressBar.setVisibility(View.GONE);
        showToast("请选择结束时间");
      }
    }, end_year, end_month, end_day, true);
    d.isuptitle = false;
    d.setTitle("请选择结束时间");
    d.show();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.sale_today, menu);

    return true;
  }

  private void getStaffShop() {
    // start_time and end_time are null until a custom range is chosen, and "" after a preset is
    // picked.
    NetApi.getBossMaintainList(context, SDApp.getUserId_2(), timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        MaintainEntity m = JsonUtil.fromJson(responseInfo.result,
            MaintainEntity.class);
        // An error code of -1 means success. Any other value shows the server message and empties
        // the list.
        if (m.getError() == -1) {

          // An empty or missing data list clears the adapter, so stale rows from the previous
          // period never stay on screen.
          if (m.getData() != null && m.getData().size() > 0) {
            // This inner check repeats the outer condition, so its else branch cannot run.
            ArrayList<Maintain> temps = m.getData();
            if (temps != null && temps.size() > 0) {
              adapter.changeData(temps);
            } else {
              showToast("暂无维护门店数据");
              adapter.changeData(new ArrayList<>());
            }

          } else {
            showToast("暂无维护门店数据");
            mProgressBar.setVisibility(View.GONE);

            adapter.changeData(new ArrayList<>());

          }

        } else {
          showToast(m.getMsg());
          mProgressBar.setVisibility(View.GONE);
          adapter.changeData(new ArrayList<>());
        }
      }

      @Override
      public void onFinish() {
        // The progress bar is hidden here for every outcome; the other hide calls duplicate this.
        mProgressBar.setVisibility(View.GONE);
      }

      @Override
      public void onFailure(HttpException error) {
        // On failure the previous list is left in place.
        showToast(error.errorMsg);
      }
    });

  }

  static class MaintainEntity extends BaseResp {
    @SerializedName("data")
    ArrayList<Maintain> data;

    public ArrayList<Maintain> getData() {
      return data;
    }

    public void setData(ArrayList<Maintain> data) {
      this.data = data;
    }
  }

  static class Maintain {
    @SerializedName("staff_id")
    String staffId;
    @SerializedName("staff_name")
    String staffName;
    /**
     * The count arrives as a string and is compared to "0" as text, so "00" would count as
     * non-zero.
     */
    @SerializedName("num")
    String count;

    public String getStaffId() {
      return staffId;
    }

    public void setStaffId(String staffId) {
      this.staffId = staffId;
    }

    public String getStaffName() {
      return staffName;
    }

    public void setStaffName(String staffName) {
      this.staffName = staffName;
    }

    public String getCount() {
      return count;
    }

    public void setCount(String count) {
      this.count = count;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else {
      // The menu's history action offers the same presets as a dialog. Like the popup, it clears
      // a custom range.
      if (item.getItemId() == R.id.action_history) {
        selectTime();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  public void selectTime() {
    SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
      @Override
      public void OnChoice(SingleData data) {
        timeData = (BossTodaySaleActivity.TimeData) data;
        headerView.getMidTextView().setText(timeData.getName() + "维护门店");
        start_time = "";
        end_time = "";
        getStaffShop();
      }
    });
    dialog.show();

  }

  /**
   * Rows are cast to Maintain, so the list passed in must hold only Maintain objects.
   */
  static class StaffShopAdapter extends BaseListAdapter<StaffShopAdapter.ViewHolder> {
    public StaffShopAdapter(Context context, List datas) {
      super(context, datas);
    }

    @Override
    public int getConvertViewLayoutResourceId() {
      return R.layout.boss_item_chenlie_pay_staff;
    }

    @Override
    public ViewHolder onCreatViewHolder(View view) {
      return new StaffShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
      holder.name.setText(((Maintain) datas.get(position)).getStaffName());

      holder.countView.setText(((Maintain) datas.get(position)).getCount() + " 家");


    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
      public ViewHolder(View view) {
        super(view);
      }

      @InjectView(R.id.name)
      TextView name;
      @InjectView(R.id.countView)
      TextView countView;


    }
  }
}
