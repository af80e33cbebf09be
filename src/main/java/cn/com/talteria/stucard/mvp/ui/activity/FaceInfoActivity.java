/*
 * Shows the student's current face photo from shared preferences and opens FaceActivity to replace
 * it. When FaceActivity reports a successful upload, the image is reloaded from the path it hands
 * back.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.bar.TitleBar;

/**
 * ================================================
 * 刷脸信息展示页
 * ================================================
 */
public class FaceInfoActivity extends BaseActivity {
    @BindView(R.id.fi_title)
    TitleBar fi_title;
    @BindView(R.id.iv_fi_face)
    ImageView iv_fi_face;


    @Override
    public void initView() {
        fi_title.setOnTitleBarListener(this);
        // Defaults to an empty string when no face URL is stored, and Glide is given the value as
        // it is.
        String faceUrl = SharePreferencesUtils.getString(MyContents.SP_CURRENT_FACE_URL, "");
        Glide.with(this).load(faceUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_fi_face);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_face_commit)
    public void changeFace() {
        intentToFaceSet();
    }

    /**
     * Opens FaceActivity with from set to StuInfoActivity, so no skip button or hint shows, under
     * request code 1.
     */
    private void intentToFaceSet() {
        Intent intent = new Intent(this, FaceActivity.class);
        intent.putExtra("from", "StuInfoActivity");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request 1 and result code 3, which FaceActivity sets only after a successful
        // upload; any other result leaves the old image in place.
        if (requestCode == 1 && resultCode == 3) {//人脸
            String url_path = data.getStringExtra("face_url_path");//刷脸
            // Without a returned path the stored image stays as shown.
            if (url_path != null) {
                Glide.with(this).load(url_path).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_fi_face);//加载处理后的图片
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_info;
    }
}
