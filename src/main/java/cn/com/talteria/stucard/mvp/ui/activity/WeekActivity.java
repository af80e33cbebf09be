/*
 * Lets the user pick the weekdays a schedule repeats on. The comma-separated "week_str" extra
 * becomes seven rows with ids 1 to 7, and a row is marked as chosen if its digit appears in the
 * string. Tapping a row flips its mark. Leaving through the title bar's left button or the back
 * key builds a string of the chosen positions and returns it as "week_choose" with RESULT_OK.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;
import cn.com.talteria.stucard.app.utils.CommonUtils;
import cn.com.talteria.stucard.mvp.model.entity.WeekBean;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class WeekActivity extends BaseActivity {

    @BindView(R.id.title_repeat) TitleBar title_repeat;
    @BindView(R.id.lv_week) ListView lv_week;
    private ArrayList<WeekBean> list_week;
    private CustomListViewAdapter<WeekBean> weekAdapter;

    public int getLayoutId() {
        return R.layout.activity_week_choose;
    }

    public void initView() {
        title_repeat.setOnTitleBarListener(this);
        initWeek();
        setWeekList(getIntent().getStringExtra("week_str"));
    }

    private void initWeek(){
        list_week = new ArrayList<>();
        // Each row shows the day text and a marker that is visible only when the row is chosen.
        // INVISIBLE keeps the marker's space in the layout.
        weekAdapter = new CustomListViewAdapter<WeekBean>(list_week, R.layout.list_item_week) {
            @Override
            public void bindView(ViewHolder holder, WeekBean obj) {
                holder.setText(R.id.tv_week_item, obj.getContent());
                if (obj.isChoose()){
                    holder.getView(R.id.v_week_right).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.v_week_right).setVisibility(View.INVISIBLE);
                }
            }
        };
        lv_week.setAdapter(weekAdapter);
        lv_week.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (weekAdapter.getItem(i).isChoose()){
                    weekAdapter.getItem(i).setChoose(false);
                }else{
                    weekAdapter.getItem(i).setChoose(true);
                }
                // Redraws the list so the marker matches the new state.
                weekAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     *
     * @param week_str   1,2,3,4,5,6,7
     */
    private void setWeekList(String week_str){
        ArrayList<WeekBean> list = new ArrayList<>();
        for(int i = 1; i <= 7; i++){
            WeekBean data = new WeekBean();
            data.setId(i);
            data.setContent(CommonUtils.intToWeek(i));
            // This is a plain substring test: for "1,3,5", day 3 matches and day 2 does not.
            if (week_str.contains(i + "")){
                data.setChoose(true);
            }else{
                data.setChoose(false);
            }
            list.add(data);
        }
        weekAdapter.refresh(list);
    }

    private String getWeekStr(){
        StringBuilder sb = new StringBuilder();
        // Positions are 1-based and written without spaces. With rows 1 and 3 chosen the result is
        // "1,3", and with none chosen it is empty.
        for(int i = 1; i <= weekAdapter.getCount(); i++){
            if (weekAdapter.getItem(i - 1).isChoose()){
                // A comma goes before every number except the first.
                if (!sb.toString().equals("")){
                    sb.append("," + i);
                }else{
                    sb.append(i + "");
                }
            }
        }
        return sb.toString();
    }

    private void back(){
        String weekStr = getWeekStr();
        Intent mIntent = new Intent(this , ScheduleEditActivity.class);
        mIntent.putExtra("week_choose", weekStr);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    public void onLeftClick(View v) {
        back();
    }

    /**
     * The back key also returns the current choice; it does not cancel.
     */
    public void onBackPressed(){
        back();
    }
}
