/*
 * Shows the user's notices in a paged list, merges notices pushed over EventBus, and marks a
 * notice read when it is tapped. onResume and onRefresh set isRefresh and post message 1, and the
 * handler then asks the presenter for page 1. onLoadMore sets isLoad and asks for the next page.
 * The success and error callbacks are shared by both kinds of request, so they use those two flags
 * to decide whether to replace or append the list and which spinner to stop. The "isIn" extra
 * decides whether going back just finishes or first opens MainActivity.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgUpdateNotice;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MsgNoticeContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;
import cn.com.talteria.stucard.mvp.model.entity.NoticeBean;
import cn.com.talteria.stucard.mvp.presenter.MsgNoticePresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;

import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 公告页面
 */
public class MsgNoticeActivity extends BaseMvpActivity<MsgNoticePresenter> implements MsgNoticeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.container_notice)
    LinearLayout container;
    @BindView(R.id.layout_no_msg)
    ConstraintLayout layout_no_msg;
    @BindView(R.id.title_msg_notice)
    TitleBar titleBar;
    @BindView(R.id.msg_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lv_msg_notice)
    ListView lvNotice;
    /**
     * Backed by list_notice; refresh, loadMore, add and clear all change the rows through this
     * adapter.
     */
    private CustomListViewAdapter<NoticeBean> noticeAdapter;
    private ArrayList<NoticeBean> list_notice;
    /**
     * Paging values are copied from each successful response. Because current_page and last_page
     * both start at -1, a load-more before any response finds -1 < -1 false and ends with no more
     * data.
     */
    private int total = -1;
    private String per_page = "";
    private int current_page = -1;
    private int last_page = -1;
    /**
     * Read from the "isIn" extra. When true, back and the left title button only finish; otherwise
     * they open MainActivity first.
     */
    private boolean in = false;

    /**
     * Created with no Looper argument, so the callback runs on the looper of the thread that
     * builds the activity. Message 1 requests page 1 with 10 as the second argument.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                mPresenter.getMessage(1, 10);
            }
            // Returns true, so every message counts as handled, including ones other than 1.
            return true;
        }
    });
    /**
     * isRefresh and isLoad tell the shared callbacks which request a response belongs to. Each
     * flag is cleared once its response or error arrives.
     */
    private boolean isRefresh = false;
    private boolean isLoad = false;

    @Override
    public void initView() {
        mPresenter = new MsgNoticePresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Opening this page clears the notice red-state flag stored in preferences.
        SharePreferencesUtils.putBoolean(MyContents.SP_NOTICE_RED_STATE, false);

        in = getIntent().getBooleanExtra("isIn", false);

        list_notice = new ArrayList<>();
        noticeAdapter = new CustomListViewAdapter<NoticeBean>(list_notice, R.layout.list_item_notice) {
            @Override
            public void bindView(ViewHolder holder, NoticeBean object) {
                // Unread rows show the icon. INVISIBLE keeps its space, so read and unread rows
                // stay aligned.
                if (object.getStatus() == 0)//消息未读
                {
                    holder.getView(R.id.iv_notice_icon).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_notice_icon).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_notice_title, object.getTitle());
                holder.setText(R.id.tv_notice_msg, object.getContent());
                // created_at must be a numeric timestamp string, because Long.parseLong throws
                // NumberFormatException on anything else while the row is bound.
                holder.setText(R.id.tv_notice_time, MyDateUtils.timeStamp2Date(Long.parseLong(object.getCreated_at()), null));
            }
        };
        lvNotice.setAdapter(noticeAdapter);
        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only unread rows act on a tap. The status is set locally and redrawn before the
                // request is sent, so the icon disappears at once.
                if (noticeAdapter.getItem(position).getStatus() == 0)//消息未读
                {
                    noticeAdapter.getItem(position).setStatus(1);
                    noticeAdapter.notifyDataSetChanged();
                    mPresenter.readMessage(noticeAdapter.getItem(position).getId() + "");
                }
            }
        });

        // The empty view stays visible until a refresh returns at least one notice.
        layout_no_msg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 and replaces the list, because isRefresh is
        // set before the message is posted.
        isRefresh = true;
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    public void showLoading() {
        // The progress HUD is attached to the container layout.
        WisdomProgressHUD.startOnCreate(4, this, "Loading", container);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
        //请求失败：结束刷新或加载，页码退回，下次重新加载这一页
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(1000);
        }
        if (isLoad) {
            isLoad = false;
            // Example: a load from page 2 moves current_page to 3; if that request fails,
            // current_page goes back to 2, and the next load-more asks for 3 again.
            current_page = current_page - 1;
            refreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public void onGetMessageSuccess(BaseObjectBean<MsgNoticeBean> msgNoticeBeanBaseObjectBean) {
        // Only a response with error 0 updates the paging state or the rows.
        if (msgNoticeBeanBaseObjectBean.getError() != 0) {
            ToastUtils.show(msgNoticeBeanBaseObjectBean.getMessage());
        } else {
            total = msgNoticeBeanBaseObjectBean.getData().getTotal();
            current_page = msgNoticeBeanBaseObjectBean.getData().getCurrent_page();
            per_page = msgNoticeBeanBaseObjectBean.getData().getPer_page();
            last_page = msgNoticeBeanBaseObjectBean.getData().getLast_page();

            // The cast requires the response list to be an ArrayList at runtime.
            ArrayList<NoticeBean> list = (ArrayList<NoticeBean>) msgNoticeBeanBaseObjectBean.getData().getList();
            if (isRefresh) {
                isRefresh = false;
                noticeAdapter.refresh(list);
                refreshLayout.finishRefresh(1000);

                // An empty first page shows the empty view and turns off load-more.
                if (msgNoticeBeanBaseObjectBean.getData().getList().size() > 0) {
                    layout_no_msg.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    layout_no_msg.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
            if (isLoad) {
                isLoad = false;
                // A load-more response is appended after the existing rows.
                noticeAdapter.loadMore(list);
                refreshLayout.finishLoadMore(1000);
            }
        }
    }

    @Override
    public void onReadMessageSuccess(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getError() != 0) {
            ToastUtils.show(baseObjectBean.getMessage());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with current_page 1 and last_page 3, this requests page 2. At page 3, the
        // layout is told there is no more data.
        if (current_page < last_page) {
            isLoad = true;
            current_page = current_page + 1;
            mPresenter.getMessage(current_page, 10);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Clears the rows before the new request, so the list is empty until page 1 arrives.
        noticeAdapter.clear();
        mHandler.sendEmptyMessage(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgUpdateNotice msgUpdateNotice) {
        // Only pushed notices of the EB_JPUSH_NOTICE type are shown. Each one is built locally as
        // unread and inserted at the top, with no id set.
        if (msgUpdateNotice.type.equals(EventContents.EB_JPUSH_NOTICE)) {
            NoticeBean noticeBean = new NoticeBean();
            noticeBean.setContent(msgUpdateNotice.notificationMessage.notificationContent);
            noticeBean.setTitle(msgUpdateNotice.notificationMessage.notificationTitle);
            // Stored as a string of the current timestamp, so bindView can parse it back with
            // Long.parseLong.
            noticeBean.setCreated_at(String.valueOf(MyDateUtils.getNowTimeStamp()));
            noticeBean.setStatus(0);
            // The first notice on an empty list hides the empty view and turns load-more back on.
            if (noticeAdapter.getList().size() <= 0) {
                layout_no_msg.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
            }
            noticeAdapter.add(0, noticeBean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick(View v) {
        if (in) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the left title button and returns true, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (in) {
                finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
