/*
 * Shows a modal single-choice list of prepaid entries, then reports the chosen entry or a cancel
 * to a listener. It follows the same flow as the staff dialog: seed a position-to-checked map,
 * rewrite it on item clicks, and dismiss and notify from either button. For type 2 it first
 * appends a "无" placeholder entry to the caller's own list. Each row shows the entry's name with
 * its remaining amount, except the placeholder row, which shows only its name. For an empty list
 * nothing is built and show does nothing.
 */
package com.belraro.zdb.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.view.boss.activity.YFKProductActivity;

import java.util.List;

public class YfkChoiceDialog {

    public interface OnChoiceStaffListener {
        void OnChoiceStaff(YFKProductActivity.YFKProBean.DataBean staff);

        void Cancel();
    }

    OnChoiceStaffListener listener;

    Context context;

    View view;

    @InjectView(R.id.list)
    ListView mList;

    @InjectView(R.id.cancelBtn)
    Button mCancelBtn;
    @InjectView(R.id.sureBtn)
    Button mSureBtn;

    Dialog dialog;

    /**
     * Maps row position to checked flag and is shared with the adapter; after any click exactly
     * one position is true.
     */
    SparseBooleanArray states;

    int size;

    /**
     * The entry reported on confirm; it starts as the passed entry and becomes the last clicked
     * row.
     */
    public YFKProductActivity.YFKProBean.DataBean focus;

    List<YFKProductActivity.YFKProBean.DataBean> staffs;

    /**
     * Only the value 2 changes behaviour: it adds the placeholder row and changes how that row's
     * label is drawn.
     */
    int type;

    StaffAdapter adapter;

    public YfkChoiceDialog(Context context , final List<YFKProductActivity.YFKProBean.DataBean> staffs , YFKProductActivity.YFKProBean.DataBean staff, int type,OnChoiceStaffListener listener){
        size = staffs.size();
        if(size != 0){
            this.context = context;
            this.listener = listener;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_yfk_choice , null);
            ButterKnife.inject(this , view);

            states = new SparseBooleanArray();

            this.focus = staff;
            this.staffs=staffs;
            this.type = type;
            // Example: three entries with type 2 become four, and size becomes 4, so the state and
            // click loops cover the placeholder at position 3. The caller's list is modified in
            // place, so it must support add, and each such construction with the same list appends
            // another placeholder.
            if(type == 2){
                YFKProductActivity.YFKProBean.DataBean s = new YFKProductActivity.YFKProBean.DataBean();
                s.setYufu("0");
                s.setYm_id("");
                s.setYm_name("无");
                staffs.add(s);
                size++;
            }

            // The placeholder is added before indexOf, so it is preselected if the passed entry
            // equals it under DataBean.equals; otherwise index is -1 and no row starts checked.
            int index = staffs.indexOf(focus);
            for (int i = 0; i < size; i++) {
                if(i == index){
                    states.put(i ,true);
                }else{
                    states.put(i ,false);
                }
            }

            adapter = new StaffAdapter(context , staffs , states);

            mList.setAdapter(adapter);

            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing every other position keeps the choice single; the list re-reads the
                    // map only after notifyDataSetChanged.
                    for (int i = 0 ; i < size ; i++){
                        if(i == position ){
                            states.put(i , true);
                        }else{
                            states.put(i ,false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    focus = staffs.get(position);
                }
            });

            // Because the dialog is not cancelable, the back key does not close it, so it ends
            // only through the two buttons, and each one calls the listener.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        }
    }

    public void show(){
        if(size != 0){
            dialog.show();
        }
    }

    @OnClick(R.id.sureBtn)
    public void clickSure(){
        // Dismisses before reporting; with type 2 the reported entry may be the placeholder with
        // amount "0" and an empty id.
        dialog.dismiss();
        listener.OnChoiceStaff(focus);
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel(){
        dialog.dismiss();
        listener.Cancel();
    }

    /**
     * It is an inner class so that the bind step can read the dialog's type and staffs fields.
     */
    class StaffAdapter extends BaseListAdapter<StaffAdapter.ViewHolder>{

        SparseBooleanArray checked;

        public StaffAdapter(Context context, List datas , SparseBooleanArray checked) {
            super(context, datas);
            this.checked = checked;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_choice;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final YFKProductActivity.YFKProBean.DataBean staff = (YFKProductActivity.YFKProBean.DataBean)datas.get(position);
            // The placeholder is recognised only by being the last item, so it must stay at the
            // end of staffs. Other rows append the amount, e.g. name A with yufu 50 shows
            // "A(剩余50元)".
            if(type == 2 && position == staffs.size()-1){
                holder.mName.setText(staff.getYm_name());
            }else{
                holder.mName.setText(staff.getYm_name()+"(剩余"+staff.getYufu()+"元)");
            }
            // SparseBooleanArray.get returns false for a missing key, so a row without an entry
            // shows unchecked.
            holder.mCheck.setChecked(checked.get(position));
        }

        class ViewHolder extends BaseListAdapter.ViewHolder{

            @InjectView(R.id.name)
            TextView mName;

            @InjectView(R.id.checkBtn)
            RadioButton mCheck;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }
}
