/*
 * Shows a single-choice dialog listing Level names with radio buttons, and reports the confirmed
 * level to an OnChoiceLevelListener. The constructor inflates the same staff-choice layout, binds
 * the views, and fills a SparseBooleanArray that the static StaffAdapter reads by reference. Row
 * clicks rewrite the flags and focus, and clickSure() passes focus on. An empty list leaves dialog
 * null, and show() guards on size.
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
import com.belraro.zdb.bean.boss.Level;

import java.util.ArrayList;
import java.util.List;

public class LevelChoiceDialog {

    Context context;
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.cancelBtn)
    Button mCancelBtn;
    @InjectView(R.id.sureBtn)
    Button mSureBtn;
    OnChoiceLevelListener listener;
    View view;
    /**
     * Maps row position to checked flag, and is the same object the adapter reads. Each entry is
     * rewritten on a row click before the adapter is notified.
     */
    SparseBooleanArray states;
    StaffAdapter adapter;
    Dialog dialog;
    /**
     * The level passed in, replaced only on a row click, so confirming straight away returns the
     * original argument.
     */
    Level focus;
    int size;

    public LevelChoiceDialog(Context context, ArrayList<Level> datas, Level l, OnChoiceLevelListener listener) {
        size=datas.size();
        // With no levels, the view, adapter and dialog are never created.
        if(size!=0)
        {
            this.context=context;
            this.listener= listener;
            view= LayoutInflater.from(context).inflate(R.layout.dialog_staff_choice,null);
            ButterKnife.inject(this, view);
            states=new SparseBooleanArray();

            focus=l;
            // indexOf uses equals. A level that is missing from the list, or null, gives -1, so
            // every flag starts false.
            int index=datas.indexOf(focus);

            for (int i=0;i<size;i++)
            {
                if(i==index)
                {
                    states.put(i, true);
                }else {
                    states.put(i,false);
                }
            }
            adapter =new StaffAdapter(context, datas, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one position is set true. For example, with size 4 and a click at
                    // position 2, the flags become false, false, true, false.
                    for (int i=0;i<size;i++)
                    {
                        if(i==position)
                        {
                            states.put(i,true);
                        }else {
                            states.put(i,false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    focus=datas.get(position);
                }
            });

            // Because the dialog is not cancelable, the back key cannot dismiss it, so a choice
            // ends only through clickSure or clickCancel.
            dialog=new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        }
    }

    public  void show()
    {
        // size is zero exactly when dialog was never built, so this check stands in for a null
        // test.
        if(size!=0)
            dialog.show();
    }
    @OnClick(R.id.sureBtn)
    public void clickSure()
    {
        dialog.dismiss();
        listener.OnChoiceLevel(focus);
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel() {
        dialog.dismiss();
    }

    public interface OnChoiceLevelListener {
        void OnChoiceLevel(Level level);
    }

    /**
     * Static adapter that shows each Level's name and sets its radio from the shared checked
     * array.
     */
    static class StaffAdapter extends BaseListAdapter<StaffAdapter.ViewHolder> {

        SparseBooleanArray checked;

        public StaffAdapter(Context context, List datas, SparseBooleanArray checked) {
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
        public void onBindViewHolder(ViewHolder aViewHolder, View convertview, int position) {
            // The raw datas list needs a cast to Level. SparseBooleanArray.get gives false for a
            // position with no entry.
            Level level = (Level) datas.get(position);
            aViewHolder.mName.setText(level.getName());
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
