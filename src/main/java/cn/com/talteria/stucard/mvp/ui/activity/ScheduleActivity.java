/*
 * Shows the list of disabled periods for the card whose id is stored under
 * MyContents.SP_CURRENT_CARD_ID, and lets the user toggle, delete, edit or add them. onResume asks
 * SchedulePresenter for the list each time the screen comes forward, and onGetScheduleSuccess or
 * onGetError reports the reply. Toggle and delete requests go out from the row click handlers. The
 * row position is saved in update_position or delete_position first, so that onSetStatusSuccess
 * and onDeleteScheduleSuccess can patch the adapter in place. Editing and adding both open
 * ScheduleEditActivity, and the reload in onResume picks up whatever it saved.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardScheduleBean;
import cn.com.talteria.stucard.mvp.presenter.SchedulePresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;
import cn.com.talteria.stucard.mvp.ui.widget.CustomDialog;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseMvpActivity<SchedulePresenter> implements ScheduleContract.View {
    /**
     * The bound fields are package-private because ScheduleActivity_ViewBinding, in the same
     * package, assigns them directly.
     */
    @BindView(R.id.title_card_schedule)
    TitleBar title_card_schedule;
    @BindView(R.id.lv_card_schedule)
    ListView lv_card_schedule;//禁用时段列表
    @BindView(R.id.ll_no_schedule)
    LinearLayout ll_no_schedule;
    @BindView(R.id.ll_cs_loading)
    LinearLayout ll_cs_loading;
    /**
     * Backing list handed to the adapter; later loads go through scheduleAdapter.refresh rather
     * than this field.
     */
    private ArrayList<CardScheduleBean> list_schedule;
    private CustomListViewAdapter<CardScheduleBean> scheduleAdapter;

    /**
     * These hold the row a toggle or delete was sent for until the presenter replies; -1 means no
     * row has been chosen yet.
     */
    private int delete_position = -1;
    private int update_position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initView() {
        // The presenter must be attached here before onResume runs, since onResume calls it
        // straight away.
        mPresenter = new SchedulePresenter();
        mPresenter.attachView(this);

        title_card_schedule.setOnTitleBarListener(this);
        // The loading panel stays up until the first reply reaches onGetScheduleSuccess or
        // onGetError, which both hide it.
        ll_cs_loading.setVisibility(View.VISIBLE);
        ll_no_schedule.setVisibility(View.GONE);

        list_schedule = new ArrayList<>();
        scheduleAdapter = new CustomListViewAdapter<CardScheduleBean>(list_schedule, R.layout.list_item_cs) {
            @Override
            public void bindView(final ViewHolder holder, final CardScheduleBean obj) {
                // Labels come from the row position and not from the entry, so the row at position
                // 0 reads "禁用时段1" and rows renumber when one is removed.
                holder.setText(R.id.schedule_name,"禁用时段"+(holder.getItemPosition()+1));
                // Only status 1 shows the on icon; any other value shows off.
                holder.setImageResource(R.id.iv_status, obj.getStatus()==1?R.mipmap.schedule_on:R.mipmap.schedule_off);
                holder.setText(R.id.tv_time, MyDateUtils.secToTime(obj.getStart())+"~"+ MyDateUtils.secToTime(obj.getEnd()));
                holder.setText(R.id.tv_repeat,"重复："+ MyDateUtils.strToWeek(obj.getWeek()));
                holder.setOnClickListener(R.id.iv_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored before the request, because onSetStatusSuccess
                        // has no other way to find which row to flip.
                        update_position = holder.getItemPosition();
                        // The opposite status is requested: 0 sends "1" and 1 sends "0"; any other
                        // status sends nothing.
                        switch (obj.getStatus()){
                            case 0://关
                                mPresenter.setScheduleState(obj.getId()+"", "1");
                                break;
                            case 1://开
                                mPresenter.setScheduleState(obj.getId()+"", "0");
                                break;
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_schedule_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final CustomDialog dialog = new CustomDialog(ScheduleActivity.this);
                        dialog.setTitle(getResources().getString(R.string.dialog_delete_schedule))
                                .setSingle(false).setOnClickBottomListener(
                                new CustomDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        // The position is read when the user confirms, not when
                                        // the dialog opens.
                                        delete_position = holder.getItemPosition();
                                        if(delete_position!=-1){
                                            mPresenter.deleteSchedule(obj.getId()+"");
                                        }
                                        dialog.dismiss();
                                    }
                                    @Override
                                    public void onNegtiveClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
                holder.setOnClickListener(R.id.cl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All current values are passed so the editor can prefill them; list_size
                        // is the adapter's own count, which excludes the footer view added below.
                        Intent intent = new Intent(ScheduleActivity.this, ScheduleEditActivity.class);
                        intent.putExtra("id", obj.getId());
                        intent.putExtra("name", "禁用时段" + (holder.getItemPosition() + 1));
                        intent.putExtra("start", obj.getStart());
                        intent.putExtra("end", obj.getEnd());
                        intent.putExtra("week", obj.getWeek());
                        intent.putExtra("list_size", scheduleAdapter.getCount());
                        startActivity(intent);
                    }
                });
            }
        };
        lv_card_schedule.setAdapter(scheduleAdapter);

        //底部加些空
        View footerSpace = new View(this);
        footerSpace.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        200));
        // Inflates the list_foot layout and appends it below the last row of the list.
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_foot, null, false);
        lv_card_schedule.addFooterView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes saved in ScheduleEditActivity after it finishes;
        // if no card id is stored, "-1" is sent.
        int card_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID,-1);
        mPresenter.getCardSchedule(card_id+"");
    }

    //获取禁用时段成功
    @Override
    public void onGetScheduleSuccess(BaseObjectBean<List<CardScheduleBean>> bean) {
        ll_cs_loading.setVisibility(View.GONE);
        // A nonzero error code only shows the message, and the rows already shown are kept.
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
        }else{
            ArrayList<CardScheduleBean> list = (ArrayList<CardScheduleBean>) bean.getData();
            // Both branches refresh the adapter, so an empty reply clears the old rows as well as
            // showing the empty panel.
            if(list.size()>0){
                ll_no_schedule.setVisibility(View.GONE);
                scheduleAdapter.refresh(list);
            }else{
                ll_no_schedule.setVisibility(View.VISIBLE);
                scheduleAdapter.refresh(list);
            }
        }
    }
    //设置禁用时段状态成功
    @Override
    public void onSetStatusSuccess(BaseObjectBean bean) {
        // If the server refuses the change, the whole list is reloaded so the icons match the
        // server again.
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
            onResume();
        }else{
            // On success, the stored row is flipped locally without a refetch; for example, a row
            // at position 2 with status 1 becomes 0 and is redrawn.
            if(update_position!=-1){
                CardScheduleBean updateBean = scheduleAdapter.getItem(update_position);
                switch (updateBean.getStatus()){
                    case 0://关
                        updateBean.setStatus(1);
                        break;
                    case 1://开
                        updateBean.setStatus(0);
                        break;
                }
                scheduleAdapter.update(update_position, updateBean);
            }
        }
    }

    //删除禁用时段成功
    @Override
    public void onDeleteScheduleSuccess(BaseObjectBean bean) {
        if(bean.getError()!=0){
            ToastUtils.show(bean.getMessage());
            onResume();
        }else{
            // After removal the rows below shift up and take new position-based labels; the empty
            // panel is shown once the count reaches 0.
            if(delete_position!=-1){
                scheduleAdapter.remove(delete_position);
                //当schedule没有数据时，显示“无禁用时段”
                if(scheduleAdapter.getCount()>0){
                    ll_no_schedule.setVisibility(View.GONE);
                }else{
                    ll_no_schedule.setVisibility(View.VISIBLE);
                }
            }
            ToastUtils.show("删除成功");
        }
    }

    //显示加载状态
    @Override
    public void showLoading() {
        // The dialog comes from a shared singleton instance, and hideLoading dismisses that same
        // instance.
        ProgressDialog.getInstance().show(this, "提交中...");
    }

    //隐藏加载状态
    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }
    //获取禁用时段异常
    @Override
    public void onGetError(Throwable e) {
        // A failed load hides the loading panel and shows the empty panel, so the screen is never
        // left spinning.
        ll_cs_loading.setVisibility(View.GONE);
        ll_no_schedule.setVisibility(View.VISIBLE);
        ToastUtils.show(e.getMessage());
    }

    //添加新的禁用时间
    @OnClick(R.id.ll_schedule_add)
    public void doAddSchedule(){
        // An id of 0 tells ScheduleEditActivity this is a new entry, and list_size lets it number
        // the new entry after the existing ones.
        Intent intent = new Intent(this, ScheduleEditActivity.class);
        intent.putExtra("id",0);
        intent.putExtra("list_size",scheduleAdapter.getCount());
        startActivity(intent); 
    }
}
