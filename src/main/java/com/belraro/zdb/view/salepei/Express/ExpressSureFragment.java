/*
 * Lists apply entries from NetApi.getExpressSureList and lets the user confirm receipt of one
 * through a dialog. getList feeds the parsed entries to SureAdapter. On success it shows the title
 * and the two plain views; otherwise it empties the adapter and hides them. Each row's receive
 * button opens ShowDialog, whose confirm button calls commit; commit submits that row's apply_id
 * and reloads through getList when the server answers "-1". The list is also refetched on every
 * resume, and tapping a row opens ExpressInfoActivity for that entry's apply_id.
 */
package com.belraro.zdb.view.salepei.Express;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressSureFragment extends BaseFragment {
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    /**
     * Backing list given to SureAdapter in initView; the row click handler looks entries up in it
     * by position.
     */
    private ArrayList<StockSure> datas;
    private SureAdapter adapter;

    /**
     * Builds the fragment with only a "title" argument holding a fixed label; the entries
     * themselves are fetched by the fragment, not passed in.
     */
    public static ExpressSureFragment newInstance() {
        ExpressSureFragment fm = new ExpressSureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "快件下行");
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_express_sure;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list and adapter are created and attached before getList runs, so the first response
        // finds an adapter to fill.
        datas = new ArrayList<>();
        adapter = new SureAdapter(getActivity(), datas);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The refresh after coming back from the detail screen comes from onResume calling
                // getList, not from a result callback here.
                Intent intent = new Intent(getActivity(), ExpressInfoActivity.class);
                intent.putExtra("apply_id", datas.get(position).getApply_id());
                startActivityForResult(intent, 1);
            }
        });
        getList();
    }

    public void getList() {
        NetApi.getExpressSureList(getActivity(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed twice: first as BaseRespString to read error and msg, then,
                // only on success, as StockSureResp to pick up the data array.
                BaseRespString baseResp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                // "-1" marks success; putting the constant first means a missing error field
                // counts as failure instead of throwing.
                if ("-1".equals(baseResp.getError())) {
                    StockSureResp resp = JsonUtil.fromJson(responseInfo.result, StockSureResp.class);
                    adapter.changeData(resp.getList());
                    view.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    // On failure the adapter gets a fresh empty list and the title and both plain
                    // views are hidden, so no earlier rows stay on screen.
                    showToast(baseResp.getMsg());
                    adapter.setData(new ArrayList<StockSure>());
                    view.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    tv_title.setVisibility(View.GONE);
                }
                // Called after both branches so it works on the rows that were just set.
                BaseFragment.setListViewHeightBasedOnChildren(mList);

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                // A network failure only shows the message; the current rows and the header
                // visibility stay as they were.
                showToast(error.getMessage());
            }
        });
    }

    /**
     * apply_id is final because the confirm listener captures it; cancelling only dismisses, so no
     * request is sent.
     */
    public void ShowDialog(Context context, final String apply_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认收件吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit starts an asynchronous request, so the dialog closes at once instead of
                // waiting for the reply.
                commit(apply_id);
                dialog.dismiss();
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

    private void commit(String apply_id) {
        NetApi.downAcceptSubmit(getActivity(), apply_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseRespString baseRespString = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                // Same success code as getList; on success the server message is shown and the
                // list is refetched so it reflects the submitted receipt.
                if (baseRespString.getError().equals("-1")) {
                    showToast(baseRespString.getMsg());
                    getList();
                } else {
                    showToast(baseRespString.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        // Refetches on every resume, so returning from ExpressInfoActivity or any other screen
        // reloads the server's current list.
        getList();
        super.onResume();
    }

    /**
     * Gson model of one entry, filled by field name from the data array; only apply_id and
     * apply_code are read in this file.
     */
    static class StockSure {
        private String apply_id;
        private String apply_code;
        private String apply_status;
        private String depot_id;
        private String staff_id;
        private String create_time;
        private String create_id;
        private String check_id;
        private String check_time;
        private String accept_time;
        private String line_id;
        private String ve_id;
        private String print_num;
        private String order_ids;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_code() {
            return apply_code;
        }

        public void setApply_code(String apply_code) {
            this.apply_code = apply_code;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public String getVe_id() {
            return ve_id;
        }

        public void setVe_id(String ve_id) {
            this.ve_id = ve_id;
        }

        public String getPrint_num() {
            return print_num;
        }

        public void setPrint_num(String print_num) {
            this.print_num = print_num;
        }

        public String getOrder_ids() {
            return order_ids;
        }

        public void setOrder_ids(String order_ids) {
            this.order_ids = order_ids;
        }
    }

    /**
     * Inherits the error and msg fields from BaseRespString, so one payload yields both the status
     * and, through the "data" key, the list of entries.
     */
    static class StockSureResp extends BaseRespString {
        @SerializedName("data")
        ArrayList<StockSure> list;

        public ArrayList<StockSure> getList() {
            return list;
        }

        public void setList(ArrayList<StockSure> list) {
            this.list = list;
        }
    }

    /**
     * Rows are inflated from item_express_sure; the confirm dialog is opened through the enclosing
     * fragment's ShowDialog.
     */
    class SureAdapter extends BaseListAdapter<SureAdapter.ViewHolder> {

        public SureAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_express_sure;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The raw datas list holds StockSure items, hence the cast.
            final StockSure sure = (StockSure) datas.get(position);
            // The mTime view is filled with the apply_code, not with a time value.
            holder.mTime.setText(sure.getApply_code());
            // A new listener is set on each bind, so a reused row confirms the entry now at this
            // position and not the one it showed before.
            holder.receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(context, sure.getApply_id());
                }
            });
        }

        /**
         * Its two fields are filled by ExpressSureFragment$SureAdapter$ViewHolder$$ViewInjector
         * from the time and btn_receive ids.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.btn_receive)
            TextView receive;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

}
