/*
 * Collects a feedback submission made of server-provided suggestion topics the user can tick, free
 * text, and up to four picked images, then posts them as one multipart form through the presenter.
 * initView attaches the presenter, builds the topic list, the text box, the picker style and the
 * image grid, and queues a message whose handling fetches the topics. The image grid, the gallery
 * picker and the preview screens all work on the same adapter data. Deletions made inside a
 * preview come back as a broadcast that removes the item from that adapter. A successful
 * submission clears the picker cache and closes the screen.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyFileUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FeedbackContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FeedbackBean;
import cn.com.talteria.stucard.mvp.presenter.FeedbackPresenter;
import cn.com.talteria.stucard.mvp.ui.adapter.CustomListViewAdapter;
import cn.com.talteria.stucard.mvp.ui.adapter.GridImageAdapter;
import cn.com.talteria.stucard.mvp.ui.widget.FullyGridLayoutManager;
import cn.com.talteria.stucard.mvp.ui.widget.GlideEngine;
import cn.com.talteria.stucard.mvp.ui.widget.MyListView;
import cn.com.talteria.stucard.mvp.ui.widget.SoftKeyBoardListener;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastAction;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.feedback_layout)
    LinearLayout feedback_layout;
    @BindView(R.id.title_feedback)
    TitleBar titleBar;
    @BindView(R.id.feedback_choose)
    TextView feedback_choose;
    @BindView(R.id.feedback_lv)
    MyListView feedback_lv;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.feedback_suggest_length)
    TextView feedback_suggest_length;
    @BindView(R.id.tv_img_hint)
    TextView tv_img_hint;
    @BindView(R.id.feedback_add_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_scroll_view)
    ScrollView feedback_scroll_view;


    /**
     * Initial empty backing list handed to the suggestion adapter; each item's choose flag is what
     * doCommit later reads to build suggest_id.
     */
    private ArrayList<FeedbackBean> list_suggestion;
    private InputMethodManager mInputMethodManager;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Upper bound on picked images, used both as the grid adapter's maximum and as the picker's
     * maxSelectNum, so the two limits stay equal.
     */
    private int maxSelectNum = 4;
    private CustomListViewAdapter<FeedbackBean> suggestionAdapter;
    private GridImageAdapter mAdapter;
    /**
     * Message 1 triggers the suggestion-topic request; initView sends it last, so the request runs
     * from the message queue after the views and adapters are set up.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                mPresenter.getSuggestion();
            }
            return true;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        // The presenter is attached first because the queued message, the commit button and the
        // view callbacks all call into mPresenter.
        mPresenter = new FeedbackPresenter();
        mPresenter.attachView(this);

        titleBar.setOnTitleBarListener(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initSuggestion();
        initEditText();
        //图片选择适配器
        getDefaultStyle();
        // The picker style must already exist here, because the grid's previews and the
        // add-picture picker read mPictureParameterStyle whenever they are tapped.
        initRecycleView();
        initSoftListener();

        mHandler.sendEmptyMessage(1);

    }

    /**
     * While the soft keyboard is up, the topic list and its header are hidden to leave room for
     * the text box; they come back when the keyboard closes.
     */
    private void initSoftListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int h) {
                feedback_lv.setVisibility(View.GONE);
                feedback_choose.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int h) {
                feedback_lv.setVisibility(View.VISIBLE);
                feedback_choose.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Lays out the picked images in four columns with 8dp gaps and opens a preview that depends on
     * the media type when an image is tapped. It also subscribes to preview-delete broadcasts so
     * the grid follows deletions made in the external preview.
     */
    private void initRecycleView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));

        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // The size guard makes a tap on an empty list do nothing; position indexes the same
            // list that is passed to the image preview, so both agree on which item is shown.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedbackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedbackActivity.this)
                                .externalPictureAudio(media.getPath().startsWith("content://") ?
                                        media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureSelector.create(FeedbackActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });

        // Registered here and unregistered in onDestroy; the receiver below acts only on the
        // delete-position action.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, BroadcastAction.ACTION_DELETE_PREVIEW_POSITION);
    }

    /**
     * Builds the one style object shared by the gallery picker and every preview started from the
     * grid.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();

        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Each row shows a topic's content and a check mark that is visible only when the topic is
     * chosen. Tapping a row flips that flag and redraws the list, so any number of topics can be
     * chosen at once.
     */
    private void initSuggestion() {
        list_suggestion = new ArrayList<>();
        suggestionAdapter = new CustomListViewAdapter<FeedbackBean>(list_suggestion, R.layout.list_item_feedback) {
            @Override
            public void bindView(ViewHolder holder, FeedbackBean obj) {
                holder.setText(R.id.tv_feedback_item, obj.getContent());
                if (obj.isChoose())
                    holder.getView(R.id.v_feedback_right).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.v_feedback_right).setVisibility(View.INVISIBLE);
            }
        };
        feedback_lv.setAdapter(suggestionAdapter);
        feedback_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (suggestionAdapter.getItem(position).isChoose())
                    suggestionAdapter.getItem(position).setChoose(false);
                else
                    suggestionAdapter.getItem(position).setChoose(true);

                suggestionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * While the text box still has content to scroll in either direction, the parent is told not
     * to intercept touches, so the text scrolls instead of the outer scroll view. Once it cannot
     * scroll, interception is released on finger up. Returning false lets the EditText still
     * handle the event itself.
     */
    private void initEditText() {
        et_feedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (et_feedback.canScrollVertically(1) || et_feedback.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Makes the text box focusable in touch mode before requesting focus, since requestFocus has
     * no effect on a view that is not focusable.
     */
    private void getEditFocus() {
        et_feedback.setFocusable(true);
        et_feedback.setFocusableInTouchMode(true);
        et_feedback.requestFocus();
        et_feedback.findFocus();
    }


    @Override
    public void onGetSuggestionSuccess(BaseObjectBean<List<FeedbackBean>> values) {
        // An error code of 0 marks success, and the topic data then replaces the adapter contents;
        // any other code shows the server's message.
        if (values.getError() == 0) {
            suggestionAdapter.refresh(values.getData());

        } else {
            ToastUtils.show(values.getMessage());
        }
    }

    @Override
    public void onCreateSuggestionSuccess(BaseObjectBean values) {
        // The picker cache is cleared and the screen closed only on success; on failure the user
        // stays here with the text and images intact.
        if (values.getError() == 0) {
            ToastUtils.show("提交成功");
            clearCache();
            finish();
        } else {
            ToastUtils.show(values.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this, "上传中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @OnTextChanged(R.id.et_feedback)
    public void etChange() {
        // The counter shows characters typed over 200, for example 37/200 after 37 characters.
        feedback_suggest_length.setText(et_feedback.getText().length() + "/200");
    }

    @OnClick(R.id.btn_feedback_commit)
    public void commit() {
        // Text under 10 characters is rejected with a hint and nothing is sent; 10 or more
        // characters go on to doCommit.
        if (et_feedback.getText().toString().length() < 10) {
            ToastUtils.show(getResources().getString(R.string.feedback_des_little));

        } else {
            doCommit();
        }
    }

    /**
     * Builds a multipart form and hands only its parts list to the presenter: suggest_id, content,
     * and one image[] part for each usable picked image.
     */
    private void doCommit() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        String choose = "";
        // Chosen topic ids are joined with commas in list order, so chosen ids 3 and 7 give "3,7";
        // with none chosen, suggest_id is sent as an empty string.
        for (FeedbackBean bean : suggestionAdapter.getList()) {
            if (!bean.isChoose())
                continue;

            if (choose.equals(""))
                choose = bean.getId() + "";
            else
                choose = choose + "," + bean.getId();
        }
        builder.addFormDataPart("suggest_id", choose);
        builder.addFormDataPart("content", et_feedback.getText().toString());

        for (LocalMedia media : mAdapter.getData()) {
            // Only the compressed file is uploaded, so an item whose compressed path is empty is
            // skipped.
            String path = media.getCompressPath();
            String type = media.getMimeType();
            if (TextUtils.isEmpty(path))
                continue;
            // The MIME type is cut to its subtype by dropping the first six characters, so
            // image/jpeg (10 characters) becomes jpeg and image/png becomes png. A missing type,
            // or one of 7 characters or fewer, ends up matching none of the accepted subtypes, so
            // that item is skipped.
            if (TextUtils.isEmpty(type)) {
                type = "未能识别的图片";
            } else if (type.length() > 7)
                type = type.substring(6, type.length());
            // Only jpeg, png and jpg are attached, each with content type image/<subtype> and the
            // file's own name.
            if (type.equals("jpeg") || type.equals("png") || type.equals("jpg")) {
                File file = MyFileUtils.getFileByPath(path);
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/" + type), file);
                builder.addFormDataPart("image[]", file.getName(), imageBody);
            }
        }
        List<MultipartBody.Part> parts = builder.build().parts();

        mPresenter.createSuggestion(parts);
    }

    // 打开相册选择图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, in multiple-selection mode with camera capture
            // available. The grid's current items are pre-selected, so the user edits the existing
            // selection rather than adding to it. Compression is on, which is what fills the
            // compressed path that doCommit reads.
            PictureSelector.create(FeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isReturnEmpty(false)
                    .isCamera(true)
                    .previewImage(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .selectionMedia(mAdapter.getData())
                    .compressQuality(20)
                    .forResult(new OnResultCallbackListener() {
                        @Override
                        public void onResult(List list) {
                            // The returned list replaces the grid's data outright, since the
                            // picker began from the existing selection; cancelling leaves the grid
                            // unchanged.
                            mAdapter.setList(list);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };
    /**
     * Handles the external preview's delete event by removing the same position from the grid
     * adapter; the bounds check ignores any position that is no longer inside the current list.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BroadcastAction.ACTION_DELETE_PREVIEW_POSITION:
                    // 外部预览图片删除事件
                    Bundle extras = intent.getExtras();
                    int position = extras.getInt(PictureConfig.EXTRA_PREVIEW_DELETE_POSITION);
                    if (position < mAdapter.getData().size()) {
                        mAdapter.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    /**
     * Unregisters the preview-delete receiver added in initRecycleView, so broadcasts no longer
     * reach this screen's adapter after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    BroadcastAction.ACTION_DELETE_PREVIEW_POSITION);
        }
    }


    /**
     * Deletes the picker's cached files only when storage write permission is already granted;
     * otherwise it only requests the permission, and that call deletes nothing.
     */
    private void clearCache() {
        // 清除图片选择器的缓存文件，无存储权限时先申请
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
        }
    }
}
