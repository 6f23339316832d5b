/*
 * Shows a titled single-choice dialog over any list of SingleData, and reports the confirmed item
 * to an OnChoiceListener. The constructor inflates the layout, sets the title, and fills a
 * SparseBooleanArray of checked flags that ChoiceAdapter reads by reference. Row clicks rewrite
 * those flags and focus, and clickSure() hands focus to the listener. For an empty list nothing is
 * inflated and show() does nothing.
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
import com.belraro.zdb.view.common.SingleData;

import java.util.List;

public class SingleChoiceDialog {

    Context context;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.cancelBtn)
    Button mCancelBtn;
    @InjectView(R.id.sureBtn)
    Button mSureBtn;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    OnChoiceListener listener;
    View view;
    /**
     * Maps row position to checked flag. Because the adapter holds the same object, a notify after
     * changing it redraws every radio.
     */
    SparseBooleanArray states;
    ChoiceAdapter adapter;
    Dialog dialog;
    /**
     * Typed as SingleData so that any subtype in the list can be returned. It starts as the
     * constructor's argument and changes only on a row click.
     */
    SingleData focus;
    int size;

    public SingleChoiceDialog(Context context, String title, List<? extends SingleData> datas, SingleData s, OnChoiceListener listener) {
        size=datas.size();
        // An empty list skips all setup, including the title, so listener, adapter and dialog stay
        // null.
        if(size!=0)
        {
            this.context=context;
            this.listener= listener;
            view= LayoutInflater.from(context).inflate(R.layout.dialog_single_choice,null);
            ButterKnife.inject(this, view);
            mTitle.setText(title);
            states=new SparseBooleanArray();

            focus=s;
            // indexOf relies on the elements' equals. If s is not found, or is null, index is -1
            // and no row starts checked.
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
            adapter =new ChoiceAdapter(context, datas, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one flag ends up true. For example, with size 2 and a click at
                    // position 0, the flags become true, false.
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

            // Because the dialog is not cancelable, the back key cannot close it; only the sure
            // and cancel buttons do.
            dialog=new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        }
    }

    public  void show()
    {
        // size is zero exactly when dialog was never created, so this guard prevents calling show
        // on null.
        if(size!=0)
            dialog.show();
    }
    @OnClick(R.id.sureBtn)
    public void clickSure()
    {
        dialog.dismiss();
        listener.OnChoice(focus);
    }

    @OnClick(R.id.cancelBtn)
    public void clickCancel() {
        dialog.dismiss();
    }

    public interface OnChoiceListener {
        void OnChoice(SingleData data);
    }

    /**
     * Static adapter that shows each SingleData's name and sets its radio from the shared checked
     * array.
     */
    static class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {

        SparseBooleanArray checked;

        public ChoiceAdapter(Context context, List datas, SparseBooleanArray checked) {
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
            // datas is a raw List, so each element is cast to SingleData. SparseBooleanArray.get
            // returns false for a position with no entry.
            SingleData data = (SingleData) datas.get(position);
            aViewHolder.mName.setText(data.getName());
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
