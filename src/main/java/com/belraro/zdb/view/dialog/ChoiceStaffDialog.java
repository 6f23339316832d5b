/*
 * Shows a single-choice dialog listing staff names with radio buttons, and reports the confirmed
 * staff to an OnChoiceStaffListener. The constructor inflates the layout, binds the views, and
 * fills a SparseBooleanArray of checked flags that StaffAdapters reads by reference. Row clicks
 * rewrite those flags and the focus field, and sure() passes focus to the listener. For an empty
 * list nothing is built and show() does nothing.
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

public class ChoiceStaffDialog {

    @InjectView(R.id.list)
    ListView listView;
    @InjectView(R.id.cancelBtn)
    Button cancelBtn;
    @InjectView(R.id.sureBtn)
    Button sureBtn;
    /**
     * Stays null when the list is empty, which is why show() checks it.
     */
    private Dialog dialog;
    private OnChoiceStaffListener listener;
    /**
     * Starts as the constructor's staff and changes only on a row click, so confirming without a
     * click returns that argument unchanged.
     */
    private Staff focus;
    /**
     * Maps row position to checked flag. It is the same object the adapter reads, so changing it
     * and then notifying the adapter redraws the radios.
     */
    private SparseBooleanArray states;
    private int size;

    public ChoiceStaffDialog(Context context, ArrayList<Staff> lists, Staff staff, OnChoiceStaffListener listener) {
        size = lists.size();
        // An empty list skips all setup, leaving listener, states and dialog null.
        if (size != 0) {
            this.listener = listener;
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_staff_choice, null);
            ButterKnife.inject(this, view);
            states = new SparseBooleanArray();
            focus = staff;
            // indexOf compares with equals. A staff that is absent from the list, or null, gives
            // -1, so no row starts checked.
            int index = lists.indexOf(focus);
            for (int i = 0; i < size; i++) {
                if (i == index) {
                    states.put(i, true);
                } else {
                    states.put(i, false);
                }
            }
            StaffAdapters staffAdapters = new StaffAdapters(context, lists, states);
            listView.setAdapter(staffAdapters);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one flag ends up true. For example, with size 3 and a click at
                    // position 1, the flags become false, true, false.
                    for (int i = 0; i < size; i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    staffAdapters.notifyDataSetChanged();
                    focus = lists.get(position);
                }
            });
            // Because the dialog is not cancelable, the back key cannot close it; only the two
            // buttons dismiss it.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        }

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @OnClick(R.id.cancelBtn)
    public void cancel() {
        dialog.dismiss();
    }

    @OnClick(R.id.sureBtn)
    public void sure() {
        dialog.dismiss();
        listener.OnChoiceStaff(focus);

    }

    public interface OnChoiceStaffListener {
        void OnChoiceStaff(Staff staff);
    }

    /**
     * Inner adapter that shows each Staff's name and sets its radio from the shared checked array.
     */
    class StaffAdapters extends BaseListAdapter<StaffAdapters.ViewHolder> {
        SparseBooleanArray checked;

        public StaffAdapters(Context context, List datas, SparseBooleanArray checked) {
            super(context, datas);
            this.checked = checked;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_choice;
        }

        @Override
        public StaffAdapters.ViewHolder onCreatViewHolder(View view) {
            return new StaffAdapters.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StaffAdapters.ViewHolder aViewHolder, View convertview, int position) {
            // datas is a raw List, so each element is cast to Staff. SparseBooleanArray.get
            // returns false for a position with no entry.
            Staff staff = (Staff) datas.get(position);
            aViewHolder.mName.setText(staff.getName());
            aViewHolder.mCheck.setChecked(checked.get(position));
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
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
