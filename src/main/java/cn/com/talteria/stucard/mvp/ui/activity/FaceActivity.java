/*
 * Lets the user take a square, cropped face photo with the camera, sends it off to count the faces
 * in it, and uploads it for a student once exactly one face is found. The flow starts in takePic,
 * which opens the camera. The result comes back to onActivityResult, which previews the crop and
 * calls doCheck. The presenter answers through onCheckFaceSuccess, the only place that enables the
 * commit button. commit then uploads the same file, and the presenter answers through
 * onCommitFaceSuccess. The fields type and url_path carry the last photo from the camera result to
 * the upload, and intentFrom, read once in initData, decides the title bar, the student id used
 * and where back, skip and success lead.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.eventbus.EventContents;
import cn.com.talteria.stucard.app.eventbus.MsgInitStuFromNet;
import cn.com.talteria.stucard.app.utils.FileSizeUtil;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.MyFileUtils;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FaceContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CheckFaceBean;
import cn.com.talteria.stucard.mvp.presenter.FacePresenter;
import cn.com.talteria.stucard.mvp.ui.widget.GlideEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

import org.greenrobot.eventbus.EventBus;

/**
 * ================================================
 * 刷脸
 * ================================================
 */
public class FaceActivity extends BaseMvpActivity<FacePresenter> implements FaceContract.View {

    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.face_title)
    TitleBar face_title;
    @BindView(R.id.btn_face_get)
    Button btn_face_get;//获取
    @BindView(R.id.btn_face_commit)
    Button btn_face_commit;//提交
    /**
     * Hint text that initData shows only when the screen is opened with from set to bindStu.
     */
    @BindView(R.id.face_hint)
    TextView face_hint;  //提示

    /**
     * Request code that takePic passes to forResult and onActivityResult matches; results with any
     * other request code are ignored.
     */
    private final static int Camera_OK = 1001;

    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    /**
     * MIME type of the last photo. commit shortens it in place, so image/jpeg becomes jpeg.
     * Shortening only happens above 7 characters, so a second commit leaves jpeg as it is.
     */
    private String type = "";
    /**
     * Path returned by FileSizeUtil.getimage for the last crop. While it is empty, commit shows a
     * toast instead of uploading. On success it is also handed back to the caller as
     * face_url_path.
     */
    private String url_path = "";
    /**
     * Value of the from extra. StuInfoActivity and bindStu set the screen up differently; any
     * other value leaves the title bar and hint as the layout has them.
     */
    private String intentFrom = "";

    @Override
    public void initView() {
        // The presenter is created and attached before initData, so it exists before any button
        // can start a check or a commit.
        mPresenter = new FacePresenter();
        mPresenter.attachView(this);
        face_title.setOnTitleBarListener(this);

        initData();
    }

    private void initData() {
        intentFrom = getIntent().getStringExtra("from");
        if (intentFrom.equals("StuInfoActivity")) {
            face_hint.setVisibility(View.GONE);
            face_title.setRightTitle("");
        } else if (intentFrom.equals("bindStu")) {
            face_title.setRightTitle("跳过");
            face_hint.setVisibility(View.VISIBLE);
            // Only the binding flow registers this activity with BaseApplication, under the name
            // FaceActivity.
            BaseApplication.addDestoryActivity(FaceActivity.this, "FaceActivity");

        }

        // Commit stays disabled until onCheckFaceSuccess reports exactly one face, so the button
        // cannot upload a photo that has not passed the check.
        btn_face_commit.setEnabled(false);
        btn_face_get.setText(getResources().getString(R.string.face_get));
        getDefaultStyle();
    }



    /**
     * Only bindStu fills in the right title (skip). Tapping it goes straight to the bind success
     * screen without uploading anything.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        intentToBindSuccess();
    }

    /**
     * Opens BindStuSuccessActivity tagged as coming from LoginActivity. It does not finish this
     * screen; only onCommitFaceSuccess calls finish after it.
     */
    private void intentToBindSuccess() {
        Intent intent = new Intent();
        intent.setClass(FaceActivity.this, BindStuSuccessActivity.class);
        intent.putExtra("from", "LoginActivity");
        startActivity(intent);
    }

    /**
     * Builds the album and crop styles during initData; takePic passes only the crop style on to
     * the picker.
     */
    private void getDefaultStyle() {
        //相册,裁剪配置
        mPictureParameterStyle = new PictureParameterStyle();
        //是否改变状态栏字段颜色(黑白字体转换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        //是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        //是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        //状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        //相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        //相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        //相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        //标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        //相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        //已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        //相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //相册列表底下预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //相册列表底下完成文字色值(完成按钮可点击时的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        //相册列表底下完成文字色值(完成按钮不可点击时的色值)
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
        //设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        //裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.app_color_grey),
                ContextCompat.getColor(this, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Opens the camera for a single image, crops it to a fixed 1:1 frame and compresses it at
     * quality 50, leaving images under 100 KB uncompressed. The chosen media comes back to
     * onActivityResult under Camera_OK.
     */
    private void takePic() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_default_style)// 主题样式设置
                .setPictureCropStyle(mCropParameterStyle)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .isCamera(true)// 是否显示拍照按钮
                .previewImage(true)// 是否可预览图片
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)//设置裁剪框比例
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .compress(true)// 是否压缩
                .compressQuality(50)// 图片压缩后输出质量
                .cutOutQuality(50)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(Camera_OK);//结果回调onActivityResult code
    }

    @Override
    public void onCheckFaceSuccess(CheckFaceBean bean) {
        int num = bean.getFace_num();
        // face_num picks the case. 0 disables commit with a toast, 1 enables it, and anything else
        // (2 or more, or a negative count) falls to default and disables it. Whatever the count,
        // the get button afterwards reads as retake.
        switch (num) {
            case 0://没有人脸
                btn_face_commit.setEnabled(false);
                ToastUtils.show("您提交的照片没有人脸信息，请重新获取");
                break;
            case 1://只有有一个人脸
                btn_face_commit.setEnabled(true);
                break;
            default://大于1
                btn_face_commit.setEnabled(false);
                ToastUtils.show("您提交的照片具有多张人脸信息，请重新获取");
                break;
        }
        btn_face_get.setText(getResources().getString(R.string.face_re_get));
    }

    @Override
    public void onCommitFaceSuccess(BaseObjectBean bean) {
        // A non-zero error code means the server refused the upload. Its message is shown and the
        // screen stays open for another try.
        if (bean.getError() != 0) {
            ToastUtils.show(bean.getMessage());
        } else {
            ToastUtils.show("提交成功");
            Intent intent = new Intent();
            intent.putExtra("face_url_path", url_path);
            // Result code 3 with face_url_path is what FaceInfoActivity checks for before it
            // refreshes its image.
            setResult(3, intent);
            /*人脸设置成功*/
            EventBus.getDefault().post(new MsgInitStuFromNet(EventContents.EB_INIT_STU_FROM_NET));
            // In the binding flow the success screen is opened before finish, so the user lands
            // there rather than on the previous screen.
            if (intentFrom.equals("bindStu")) {
                intentToBindSuccess();
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. The picker list is read from data, and each entry
        // (normally one, in single mode) is previewed and checked.
        switch (requestCode) {
            case Camera_OK:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    //取裁剪后的图片
                    String cutPath = media.getCutPath();
                    type = media.getMimeType();
                    // url_path and type are overwritten for each entry, so the last entry is what
                    // commit later uploads.
                    url_path = FileSizeUtil.getimage(cutPath, 100);
                    Glide.with(this).load(cutPath.startsWith("content://") && !media.isCut() && !media.isCompressed() ?
                            Uri.parse(cutPath) : cutPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_face);//加载裁剪后的图片
                    doCheck(type, url_path);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a multipart form with the photo as image_file plus the face API credentials from
     * MyContents, then asks the presenter to count the faces. For example, image/png is 9
     * characters, above 7, so substring(6) gives png and the part is sent as image/png. An empty
     * MIME type becomes a placeholder that matches none of jpeg, png or jpg, so the form goes out
     * without the image part. An empty path sends nothing and shows a toast.
     */
    private void doCheck(String mimeType, String imgPath) {
        Log.i("img_size", "------------------" + FileSizeUtil.getFileOrFilesSize(imgPath, FileSizeUtil.SIZETYPE_KB));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!imgPath.equals("")) {
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "未能识别的图片";
            } else {
                if (mimeType.length() > 7) {
                    mimeType = mimeType.substring(6, mimeType.length());//jpeg类型
                }
            }
            if (mimeType.equals("jpeg") || mimeType.equals("png") || mimeType.equals("jpg")) {
                File file = MyFileUtils.getFileByPath(imgPath);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + mimeType), file);
                builder.addFormDataPart("image_file", file.getName(), fileBody);//image_file是后台接收图片流的参数名
            }
            builder.addFormDataPart("api_key", MyContents.FACE_API_KEY);
            builder.addFormDataPart("api_secret", MyContents.FACE_API_SECRET);
            List<MultipartBody.Part> parts = builder.build().parts();
            mPresenter.checkFace(parts);

        } else {
            ToastUtils.show("图片获取异常，请重新拍照获取");
        }
    }

    /**
     * Uploads url_path as the face_id file part together with a student_id field. The type is
     * trimmed the same way as in doCheck, but here it is written back into the type field itself.
     */
    private void commit() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!url_path.equals("")) {
            if (TextUtils.isEmpty(type)) {
                type = "未能识别的图片";
            } else {
                if (type.length() > 7) {
                    type = type.substring(6, type.length());//jpeg类型
                }
            }
            if (type.equals("jpeg") || type.equals("png") || type.equals("jpg")) {
                File file = MyFileUtils.getFileByPath(url_path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + type), file);
                builder.addFormDataPart("face_id", file.getName(), fileBody);//face_id是后台接收图片流的参数名
            }
            // The student id comes from shared preferences, or -1 when unset. In the binding flow
            // the stu_id extra overrides it, also defaulting to -1.
            int stu_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
            if (intentFrom.equals("bindStu")) {
                stu_id = getIntent().getIntExtra("stu_id", -1);
            }
            builder.addFormDataPart("student_id", stu_id + "");
            List<MultipartBody.Part> parts = builder.build().parts();
            mPresenter.commitFace(parts);
        } else {
            ToastUtils.show("图片获取异常，请重新拍照获取");
        }
    }

    @OnClick(R.id.btn_face_get)
    public void getPic() {
        takePic();
    }

    /*提交*/
    @OnClick(R.id.btn_face_commit)
    public void commitFace() {
        commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face;
    }

    /**
     * Loading callbacks for the presenter. The two loading texts share one ProgressDialog
     * instance, and hideLoading dismisses whichever one is showing.
     */
    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this, "识别人脸...");
    }

    @Override
    public void showCommitLoading() {
        ProgressDialog.getInstance().show(this, "提交中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * Shows the throwable's message as a toast; the screen state is not changed.
     */
    @Override
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    /**
     * In the binding flow, the title back arrow opens the success screen instead of returning to
     * the previous one.
     */
    @Override
    public void onLeftClick(View view) {
        if (intentFrom.equals("bindStu")) {
            intentToBindSuccess();
        } else {
            super.onLeftClick(view);
        }
    }

    /**
     * Same rule for the system back key: in the binding flow, leaving this screen always leads
     * forward to the success screen.
     */
    @Override
    public void onBackPressed() {
        if (intentFrom.equals("bindStu")) {
            intentToBindSuccess();
        } else {
            super.onBackPressed();
        }
    }
}
