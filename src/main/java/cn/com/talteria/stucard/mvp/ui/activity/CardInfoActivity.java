/*
 * Shows the details of the student card whose id is stored in shared preferences, and lets the
 * user replace the card's avatar, rename the card, open its QR code and view its validity.
 * initView builds the presenter and image options and then requests the card detail. The presenter
 * reports back through onGetCardDetailSuccess, onSetAvatarSuccess or onError. Avatar changes run
 * in this order: doHead opens the sheet, getFile starts the camera or gallery, onActivityResult
 * keeps the chosen LocalMedia and calls doPostAvatar, and onSetAvatarSuccess then reads that
 * stored LocalMedia. Every way of leaving the screen sets a RESULT_OK result carrying
 * photo_save=1.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyDateUtils;
import cn.com.talteria.stucard.app.utils.MyFileUtils;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardInfoContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.CardUserBean;
import cn.com.talteria.stucard.mvp.presenter.CardInfoPresenter;
import cn.com.talteria.stucard.mvp.ui.widget.ActionSheetDialog;
import cn.com.talteria.stucard.mvp.ui.widget.GlideCircleTransform;
import cn.com.talteria.stucard.mvp.ui.widget.GlideEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.jianfeng.wisdomprogresshud.WisdomProgressHUD;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 智能学生卡详情界面
 */
public class CardInfoActivity extends BaseMvpActivity<CardInfoPresenter> implements CardInfoContract.View {

    /**
     * Root layout that showLoading uses as the anchor for the progress HUD.
     */
    @BindView(R.id.container_card_info)
    ConstraintLayout container_card_info;
    @BindView(R.id.title_card_info)
    TitleBar title_card_info;
    /**
     * Inline loading block. initView shows it, and it is hidden again only by
     * onGetCardDetailSuccess or onError.
     */
    @BindView(R.id.ll_card_info_loading)
    LinearLayout ll_card_info_loading;
    @BindView(R.id.iv_card_head)
    ImageView iv_card_head;
    @BindView(R.id.tv_card_nick_right)
    TextView tv_card_nick_right;
    @BindView(R.id.tv_card_imei_right)
    TextView tv_card_imei_right;
    @BindView(R.id.tv_card_sim_right)
    TextView tv_card_sim_right;
    /**
     * Shows either the validity text from the server or an expired notice, as chosen in
     * onGetCardDetailSuccess.
     */
    @BindView(R.id.tv_card_valid_right)
    TextView tv_card_valid_right;
    @BindView(R.id.tv_card_users_right)
    TextView tv_card_users_right;

    /**
     * Card id read from preferences. If no id is stored it stays -1 and is still sent to the
     * presenter as the string "-1".
     */
    private int current_cardId = -1;
    /**
     * Filled from the card detail response. card_sn is later passed to QRCodeActivity, and
     * validTime and isValid are passed to TimeValidActivity.
     */
    private String card_name = "";         //姓名
    private String card_sn = "";            //卡识别号
    private String validTime = "";          //有效日期
    private boolean isValid = true;         //是否有效

    /**
     * Request code for UpdateNameActivity. Its result carries the new name that is shown in
     * tv_card_nick_right.
     */
    private static final int REQUEST_CODE = 30001;
    /**
     * The last picked image. onSetAvatarSuccess reads it to show the uploaded picture, so it must
     * be set before any avatar upload completes.
     */
    private LocalMedia localMedia;
    //拍照和相册控制
    private static final int Pic_OK = 1001;
    /**
     * Request codes for the gallery and camera pickers, matched in onActivityResult. Pic_OK is
     * used for the gallery and Camera_OK for the camera.
     */
    private static final int Camera_OK = 1002;
    /**
     * Sheet labels, added in this order in doHead: camera first, then gallery.
     */
    private String[] fileFrom = {"拍照", "图库"};
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * Shared Glide options that every avatar load in this screen applies to iv_card_head.
     */
    private RequestOptions mRequestOptions;


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    public void initView() {
        mPresenter = new CardInfoPresenter();
        mPresenter.attachView(this);
        // The loading block stays visible until the detail request answers with either success or
        // error.
        ll_card_info_loading.setVisibility(View.VISIBLE);
        //点击事件
        title_card_info.setOnTitleBarListener(this);
        //获取当前卡号id
        current_cardId = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_CARD_ID, -1);
        // 相册和拍照控制
        getDefaultStyle();
        //基本配置
        mRequestOptions = RequestOptions
                .circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Adds the GlideCircleTransform to the circle-crop options and keeps the memory cache
        // enabled.
        mRequestOptions = mRequestOptions.transform(new GlideCircleTransform(this, 2, Color.parseColor("#ffffffff")))
                .skipMemoryCache(false);

        // Sends the card id as a string, so a missing id goes out as "-1".
        mPresenter.getCardDetail(current_cardId+"");
    }

    /**
     * 相册和拍照配置样式
     */
    private void getDefaultStyle() {
        // Builds the picker appearance. Of the two styles, only mCropParameterStyle is used, by
        // takePic, which passes it to setPictureCropStyle.
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 图片列表勾选样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //不可预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //底部已完成按钮字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //底部未完成按钮字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        //外部预览删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        //外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this,R.color.app_color_grey),
                ContextCompat.getColor(this, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Hides the loading block first, so it disappears whether the server reports an error or
     * returns data.
     */
    @Override
    public void onGetCardDetailSuccess(BaseObjectBean<CardDetailBean> baseObjectBean) {
        ll_card_info_loading.setVisibility(View.GONE);
        // A non-zero error code means failure, and the server message is shown instead of any card
        // fields.
        if(baseObjectBean.getError() != 0){
            ToastUtils.show(baseObjectBean.getMessage());
        } else {
            String card_icon = baseObjectBean.getData().getAvatar_url();
            card_name = baseObjectBean.getData().getCard_name();
            String card_imei = baseObjectBean.getData().getImei();
            String card_bind_sim = baseObjectBean.getData().getMobile();
            validTime = baseObjectBean.getData().getValidTime();
            List<CardUserBean> card_bind_users = baseObjectBean.getData().getUserList();
            card_sn = baseObjectBean.getData().getSn();
            String users_info = "";
            // An empty avatar URL falls back to the bundled mine_head image. Both branches apply
            // the same circular options.
            if (card_icon.equals("")){
                Glide.with(this).load(R.mipmap.mine_head).apply(mRequestOptions).into(iv_card_head);
            } else {
                Glide.with(this).load(card_icon).apply(mRequestOptions).into(iv_card_head);
            }
            tv_card_nick_right.setText(card_name);
            tv_card_imei_right.setText(card_imei);
            tv_card_sim_right.setText(card_bind_sim);
            // Expiry is judged by the locally stored expireAt, not by validTime. When nothing is
            // stored, the default of -1 is below the current timestamp, so the card shows as
            // expired and isValid becomes false.
            long expireAt = SharePreferencesUtils.getLong(MyContents.SP_CURRENT_EXPIRE_AT, -1L);
            long local_nowTime = MyDateUtils.getNowTimeStamp();
            if(expireAt < local_nowTime){
                tv_card_valid_right.setText("已过期，点击查看详情");
                isValid = false;
            } else {
                tv_card_valid_right.setText(validTime);
                isValid = true;
            }
            // Joins the bound accounts with newlines. For example, accounts "a" and "b" give
            // "a\nb". An empty list leaves the text empty.
            for (int i = 0; i < card_bind_users.size(); i++) {
                if(i == 0){
                    users_info = card_bind_users.get(i).getAccount();
                } else {
                    users_info =users_info + "\n" + card_bind_users.get(i).getAccount();
                }
            }
            tv_card_users_right.setText(users_info);
        }
    }

    /**
     * Reports the upload result. On success it shows the locally picked file, not a server URL,
     * and stores its path for later use.
     */
    @Override
    public void onSetAvatarSuccess(BaseObjectBean baseObjectBean) {
        if(baseObjectBean.getError() != 0){
            ToastUtils.show(baseObjectBean.getMessage());
        } else {
            ToastUtils.show("头像保存成功");
            if (localMedia.getCutPath().startsWith("content://") && !localMedia.isCut() && !localMedia.isCompressed()) {
                Glide.with(this).load(Uri.parse(localMedia.getCutPath())).apply(mRequestOptions).into(iv_card_head);
            } else {
                Glide.with(this).load(localMedia.getCutPath()).apply(mRequestOptions).into(iv_card_head);
            }
            //更新本地头像地址
            SharePreferencesUtils.putString(MyContents.SP_LOCAL_HEAD_URL, localMedia.getCutPath());
        }
    }

    @Override
    public void showLoading() {
        // Shows a blocking progress HUD attached to the root layout. hideLoading dismisses it.
        WisdomProgressHUD.startOnCreate(4, this, "加载中...", container_card_info);
    }

    @Override
    public void hideLoading() {
        WisdomProgressHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Network or presenter failures also hide the inline loading block, so the screen never
        // stays stuck on it.
        ll_card_info_loading.setVisibility(View.GONE);
        ToastUtils.show(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Sets the same photo_save result as the back paths do, so finishing the screen any other
        // way still reports it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("photo_save", 1);
        setResult(RESULT_OK, intent);
        super.onDestroy();
    }

    @Override
    public void onLeftClick(View v) {
        // Both the title bar back button and the system back button return photo_save=1 with
        // RESULT_OK before finishing.
        Intent intent = new Intent(CardInfoActivity.this, MainActivity.class);
        intent.putExtra("photo_save", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        Intent intent = new Intent(CardInfoActivity.this, MainActivity.class);
        intent.putExtra("photo_save", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打开图库或者相册
     * @param which 1: 拍照 / 2: 图库
     */
    private void getFile(int which){
        // 1 opens the camera and 2 opens the gallery. Any other value does nothing.
        switch (which) {
            case 1://相机
                takePic();
                break;
            case 2://相册
                gallery();
                break;
        }
    }

    /**
     * Single-image gallery pick that returns at once, with a 1:1 crop that can be dragged freely
     * and compression at quality 100. The result arrives in onActivityResult under Pic_OK.
     */
    private void gallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)                                            // 单选
                .isSingleDirectReturn(true)                                                     // 单选模式下直接返回
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)                                                               // 裁剪
                .withAspectRatio(1, 1)                                                          // 裁剪比例 1:1
                .showCropGrid(true)                                                             // 显示裁剪矩形网格
                .showCropFrame(true)                                                            // 显示裁剪矩形边框
                .freeStyleCropEnabled(true)                                                    // 可以拖动裁剪框
                .compress(true)                                                                 // 压缩
                .compressQuality(100)                                                           // 压缩图片精度
                .forResult(Pic_OK);
    }

    /**
     * Same options as gallery, plus the default theme and the custom crop style. The result
     * arrives under Camera_OK.
     */
    private void takePic() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .setPictureCropStyle(mCropParameterStyle)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)                                            // 单选
                .isSingleDirectReturn(true)                                                     // 单选模式下直接返回
                .isCamera(true)
                .previewImage(true)
                .enableCrop(true)                                                               // 裁剪
                .withAspectRatio(1, 1)                                                          // 裁剪比例 1:1
                .showCropGrid(true)                                                             // 显示裁剪矩形网格
                .showCropFrame(true)                                                            // 显示裁剪矩形边框
                .freeStyleCropEnabled(true)                                                    // 可以拖动裁剪框
                .compress(true)                                                                 // 压缩
                .compressQuality(100)                                                           // 压缩图片精度
                .forResult(Camera_OK);
    }

    /**
     * 根据拍摄或者相册裁剪返回本地头像地址，保存头像
     * @param avatarUrl 裁剪后的本地图片路径
     * @param mimeType 图片类型，如 image/jpeg
     */
    private void doPostAvatar(String avatarUrl, String mimeType) {
        // Builds a multipart form holding a single "avatar" part and passes its parts to the
        // presenter with the card id.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // An empty path sends nothing and shows no message.
        if(!avatarUrl.equals("")){
            String final_mimeType;
            // Takes the subtype from the MIME type. For example, "image/jpeg" (length 10) becomes
            // "jpeg" through substring(6), and "image/png" becomes "png". Values of 7 characters
            // or fewer are used unchanged. An empty type gets a placeholder label that matches no
            // accepted format.
            if (TextUtils.isEmpty(mimeType)){
                final_mimeType = "未能识别的图片";
            } else if(mimeType.length()>7) {
                final_mimeType = mimeType.substring(6,mimeType.length());
            } else {
                final_mimeType = mimeType;
            }
            // Only jpeg, png and jpg are uploaded. Any other subtype shows a toast and returns
            // before the presenter is called.
            if(final_mimeType.equals("jpeg") || final_mimeType.equals("png")|| final_mimeType.equals("jpg")){
                File file = MyFileUtils.getFileByPath(avatarUrl);
                RequestBody imageBody = RequestBody.create(
                        MediaType.parse("image/" + final_mimeType), file
                );
                builder.addFormDataPart("avatar", file.getName(), imageBody);
            } else {
                ToastUtils.show("图片格式不支持，请选择jpg或png图片");
                return;
            }
            // The form is built only to take its parts, which the presenter receives as a list.
            List<MultipartBody.Part> avatarList = builder.build().parts();
            mPresenter.setCardAvatar(current_cardId+"",avatarList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery and camera results are handled the same way. Each returned item becomes
        // localMedia and is uploaded with its crop path, so with several items the last one is
        // what onSetAvatarSuccess displays.
        switch (requestCode) {
            case Pic_OK:
                // Cancelled picks are not filtered by resultCode here. The selector's helper is
                // called with whatever data arrives.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 图片选择结果回调
                for (LocalMedia media : selectList) {
                    localMedia = media;
                    //把裁剪成功文件在这里上传
                    doPostAvatar(media.getCutPath(), media.getMimeType());
                }
                break;
            case Camera_OK:
                List<LocalMedia> selectList_2 = PictureSelector.obtainMultipleResult(data);
                // 拍照结果回调
                for (LocalMedia media : selectList_2) {
                    localMedia = media;
                    //把裁剪成功文件在这里上传
                    doPostAvatar(media.getCutPath(), media.getMimeType());
                }
                break;
            case REQUEST_CODE:
                // The rename result is ignored unless the activity returned RESULT_OK. An empty
                // name keeps the current text.
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data != null) {
                    String name = data.getStringExtra("name");
                    //非空
                    if (!name.isEmpty()) {
                        tv_card_nick_right.setText(name);
                    }
                }
                break;

        }
    }


    @OnClick(R.id.tv_stu_head)
    public void doHead(){
        // The sheet cannot be dismissed with the back key but closes on an outside touch. Each
        // item forwards its index to getFile.
        ActionSheetDialog builder = new ActionSheetDialog(this).builder();
        builder.setCancelable(false).setCanceledOnTouchOutside(true);
        for (int i = 0; i < fileFrom.length; i++) {
            builder.addSheetItem(fileFrom[i], ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            getFile(which);
                        }
                    });
        }
        builder.show();
    }

    @OnClick(R.id.tv_card_nick_left)
    public void intentUpdateName(){
        // Started for a result so that onActivityResult can show the new name under REQUEST_CODE.
        Intent intent = new Intent(CardInfoActivity.this, UpdateNameActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.tv_card_code_left)
    public void intentQRCode(){
        Intent intent = new Intent(CardInfoActivity.this, QRCodeActivity.class);
        // Passes the serial number filled in by the last successful detail load. Before that, it
        // is the empty string.
        intent.putExtra("sn", card_sn);
        startActivity(intent);
    }

    @OnClick(R.id.tv_card_valid_left)
    public void intentToOver(){
        // Passes the server validity text and the locally computed validity flag from the last
        // detail load.
        Intent intent = new Intent();
        intent.putExtra("valid_time", validTime);
        intent.putExtra("is_valid", isValid);
        intent.setClass(CardInfoActivity.this, TimeValidActivity.class);
        startActivity(intent);
    }


}
