/*
 * Takes a picture, shows it, and decodes a QR code from it with ZXing. On success the text goes
 * back to the caller as the "barCode" extra with RESULT_OK, and the activity finishes. A scan runs
 * once from initView and again on each press of the scan button. A missing picture or an
 * unreadable code leaves the activity open with a hint. The presenter callbacks only toast server
 * messages and drive the shared progress dialog.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.standin.CameraStandIn;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CaptureContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.CapturePresenter;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.bar.TitleBar;

/**
 * 扫码：识别相机画面中的二维码，以 barCode 返回给调用页面
 */
public class CaptureActivity extends BaseMvpActivity<CapturePresenter> implements CaptureContract.View {

    @BindView(R.id.capture_title)
    TitleBar capture_title;
    @BindView(R.id.iv_capture)
    ImageView iv_capture;
    @BindView(R.id.tv_capture_hint)
    TextView tv_capture_hint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        mPresenter = new CapturePresenter();
        mPresenter.attachView(this);
        capture_title.setOnTitleBarListener(this);
        capture_title.setTitle(getResources().getString(R.string.capture_title));
        // Scanning starts right away, so the hint and preview views must already be bound at this
        // point.
        scan();
    }

    @OnClick(R.id.btn_capture_scan)
    public void scan() {
        Bitmap picture = CameraStandIn.takePicture();
        // With no picture, a hint is shown and the activity stays open, so the user can retry with
        // the scan button.
        if (picture == null) {
            tv_capture_hint.setText(getResources().getString(R.string.capture_no_picture));
            return;
        }
        iv_capture.setImageBitmap(picture);
        String code = decode(picture);
        if (code == null) {
            tv_capture_hint.setText(getResources().getString(R.string.capture_no_code));
            return;
        }
        //返回扫码结果
        Intent intent = new Intent();
        intent.putExtra("barCode", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 识别图片中的二维码，没有则返回 null
     */
    private String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // Holds one int per pixel in row-major order, and the stride equals the width; a 640x480
        // picture fills 307200 entries.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the luminance data into black and white for the QR reader.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    public void onSuccess(BaseObjectBean base) {
        // A non-zero error means the request failed; the success case shows nothing.
        if (base.getError() != 0) {
            ToastUtils.show(base.getMessage());
        }
    }

    @Override
    public void showLoading() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable t) {
        ToastUtils.show(t.getMessage());
    }
}
