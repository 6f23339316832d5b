/*
 * Lists a shop's pending deliveries and lets the user confirm them one at a time or all at once.
 * initView reads the Shop parcel from the intent, attaches an adapter to an empty list, and loads
 * rows through NetApi.getConsigeeDown. A pull-down refresh repeats that load. A row's confirm
 * label or the bottom button opens a confirmation dialog. Its positive button calls commit, which
 * posts to NetApi.receiveDown and reloads the list when the reply's error is "-1". Both requests
 * use the shop id and share mProgressBar.
 */
package com.belraro.zdb.view.salepei.Express;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ConsigeeDownActivity extends BaseActivity {

    /**
     * Replaced as a whole after each load rather than edited in place; each new list reaches the
     * adapter through setData.
     */
    private ArrayList<ConsigeeInfo> mList;
    ReceiveAdapter mAdapter;
    /**
     * Read once in initView; its id keys both requests and its name fills every row's address
     * label.
     */
    private Shop shop;

    @InjectView(R.id.listview)
    PullToRefreshListView listView;
    @InjectView(R.id.btn_allreceive)
    Button btn_allreceive;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consigee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btn_allreceive.setText("全部送达");
        shop= (Shop) getIntent().getParcelableExtra("shop");

        mList=new ArrayList<>();
        // The adapter starts on an empty list so the view already has one before the first
        // response arrives.
        mAdapter=new ReceiveAdapter(context,mList);
        listView.getRefreshableView().setAdapter(mAdapter);


        // Must come after shop is read above, since the request uses shop.getId(); later loads
        // come from a pull or a successful commit.
        getConsigeeList();

        // Only a pull at mode 1 reloads the list; other modes are ignored.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh(int mode) {
                switch (mode) {
                    case PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH:
                        getConsigeeList();
                        break;
                }
            }
        });


    }

    /**
     * Fetches the shop's rows. On error "-1" it shows the returned data and the all-receive
     * button. On any other code it clears the rows, toasts the message and hides the button. The
     * progress bar shown here is hidden in onFinish or onFailure.
     */
    private void getConsigeeList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getConsigeeDown(context,shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean= JsonUtil.fromJson(responseInfo.result,BaseBean.class);
                // "-1" is the only code treated as success; a reply with error "0", for example,
                // takes the else branch and empties the list.
                if(baseBean.getError().equals("-1")){
                    mList=baseBean.getData();
                    mAdapter.setData(mList);
                    btn_allreceive.setVisibility(View.VISIBLE);

                }else{
                    // A fresh empty list keeps rows from an earlier load from staying on screen
                    // after a failed reply.
                    mList=new ArrayList<>();
                    mAdapter.setData(mList);
                    showToast(baseBean.getMsg());
                    btn_allreceive.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFinish() {
                // Ends the pull animation; this also runs after loads that were not started by a
                // pull, such as the first one.
                listView.onRefreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Binds ConsigeeInfo rows to item_consigee views. datas is a raw List, so each element is cast
     * when bound.
     */
    class ReceiveAdapter extends BaseListAdapter<ReceiveAdapter.ViewHolder>{

        public ReceiveAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_consigee;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The cast holds as long as the list only ever receives data parsed by
            // getConsigeeList.
            final ConsigeeInfo consigeeInfo= (ConsigeeInfo) datas.get(position);

            holder.tv_code.setText("运单号  "+consigeeInfo.getOrder_code());
            holder.tv_time.setText("创建时间：  "+consigeeInfo.getCreate_time());
            holder.tv_address.setText(shop.getName());
            holder.tv_receive.setText("确认送达");

            // A new listener is set on every bind, so a reused row view confirms the order it
            // shows now, not the one it was first built for.
            holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty all flag marks a single-order confirmation, for example (order id,
                    // ""). allreceive instead passes ("", "1").
                    ShowDialog(context, consigeeInfo.getOrder_id(), "");
                }
            });

        }

        /**
         * The generated ViewInjector fills these fields, so their ids must exist in item_consigee.
         */
        public  class ViewHolder extends BaseListAdapter.ViewHolder{

            @InjectView(R.id.tv_code)
            TextView tv_code;
            @InjectView(R.id.tv_address)
            TextView tv_address;
            @InjectView(R.id.tv_time)
            TextView tv_time;

            @InjectView(R.id.tv_receive)
            TextView tv_receive;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    @OnClick(R.id.btn_allreceive)
    public void allreceive() {
        // Confirms every order of the shop: commit gets order_id "" and all "1".
        ShowDialog(context,"","1");
    }


    /**
     * Asks before any delivery update. Only the positive button reaches commit, and both buttons
     * dismiss the dialog. order_id and all pass through unchanged to commit.
     */
    public void ShowDialog(Context mContext, final String order_id, final String all) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认送达吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit( order_id,all);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the confirmation for shop.getId() with the given order id and flag. On error "-1" it
     * toasts the message and reloads the list to show the server's new state. Otherwise it only
     * toasts.
     */
    private void commit(String order_id,String all) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.receiveDown(context,shop.getId(), order_id,all, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean=JsonUtil.fromJson(responseInfo.result,BaseBean.class);
                if(baseBean.getError().equals("-1")){
                    showToast(baseBean.getMsg());
                    //返回刷新order
                    getConsigeeList();
                }else{
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
               mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reply envelope parsed by JsonUtil for both requests. error holds the status compared with
     * "-1", msg the toast text, and data the rows, which only getConsigeeList reads.
     */
    class BaseBean{
        String error;
        String msg;
        ArrayList<ConsigeeInfo> data;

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

        public ArrayList<ConsigeeInfo> getData() {
            return data;
        }

        public void setData(ArrayList<ConsigeeInfo> data) {
            this.data = data;
        }
    }


    /**
     * One delivery order parsed from the list reply. This screen reads order_id for commit and
     * shows order_code and create_time on each row.
     */
    class ConsigeeInfo{
        private String order_id;
        private String order_code;
        private String order_status;
        private String depot_id;
        private String create_time;
        private String accept_time;
        private String deliver_time;
        private String cust_id;
        private String staff_id;
        private String create_id;

        private String type_id;
        private String order_weight;
        private String order_money;
        private String order_commision;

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

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getOrder_weight() {
            return order_weight;
        }

        public void setOrder_weight(String order_weight) {
            this.order_weight = order_weight;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_commision() {
            return order_commision;
        }

        public void setOrder_commision(String order_commision) {
            this.order_commision = order_commision;
        }
    }
}
