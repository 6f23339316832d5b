/*
 * Shows a modal list of staff with one radio-selected row, then reports the chosen staff or a
 * cancel to a listener. The constructor inflates and binds the layout, seeds a position-to-checked
 * map from the preselected staff, and builds the dialog. Item clicks rewrite that map, refresh the
 * adapter and move the current choice. Each button dismisses the dialog and calls the listener.
 * The adapter reads the same map object the dialog writes. For an empty list nothing is built and
 * show does nothing.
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
import com.belraro.zdb.bean.boss.Staff;

import java.util.ArrayList;
import java.util.List;

public class StaffChoiceDialog {

    public interface OnChoiceStaffListener {
        void OnChoiceStaff(Staff staff);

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
     * The staff reported on confirm; it holds the preselected staff until a row is clicked.
     */
    Staff focus;

    StaffAdapter adapter;

    public StaffChoiceDialog(Context context , final ArrayList<Staff> staffs , Staff staff , OnChoiceStaffListener listener){
        size = staffs.size();
        // With zero staff, every field except size stays unset.
        if(size != 0){
            this.context = context;
            this.listener = listener;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_staff_choice , null);
            ButterKnife.inject(this , view);

            states = new SparseBooleanArray();

            this.focus = staff;
            // indexOf compares with Staff.equals; when the staff is not in the list it returns -1
            // and every row starts unchecked. Example: staffs [A, B, C] with B preselected gives
            // index 1, so states becomes {0:false, 1:true, 2:false}.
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
                    // Clearing every other position keeps the choice single; the list only
                    // re-reads the map once notifyDataSetChanged is called.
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
        // Dismisses before reporting; focus may still be the initial staff if no row was clicked.
        dialog.dismiss();
        listener.OnChoiceStaff(focus);
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel(){
        dialog.dismiss();
        listener.Cancel();
    }

    /**
     * Renders each staff as its name plus a radio button whose state comes from the shared map at
     * the row's position.
     */
    static class StaffAdapter extends BaseListAdapter<StaffAdapter.ViewHolder>{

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
            final Staff staff = (Staff)datas.get(position);

            holder.mName.setText(staff.getName());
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
