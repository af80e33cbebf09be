/*
 * Shows a QR code for the sn value passed in the launching intent. The image, 800 by 800 pixels
 * with the card logo, is written to a new timestamped JPEG under the folder from QRCodeUtils on a
 * background thread. The UI thread then either decodes that file into the image view or shows a
 * failure toast, and the loading panel is hidden in both cases.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseActivity;
import cn.com.talteria.stucard.app.utils.QRCodeUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;

import com.hjq.bar.TitleBar;

import java.io.File;

/**
 * Description:二维码
 */

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.title_qr_code)
    TitleBar title_qr_code;
    @BindView(R.id.ll_qr_loading)
    LinearLayout ll_qr_loading;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        title_qr_code.setOnTitleBarListener(this);

        ll_qr_loading.setVisibility(View.VISIBLE);
        String sn = getIntent().getStringExtra("sn");
        // The current time in the name gives each visit its own file instead of reusing an older
        // image.
        String qccFile = QRCodeUtils.getFileRoot(this) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        Bitmap qrCodeLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.card_logo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (QRCodeUtils.createQRImage(sn, 800, 800, qrCodeLogo, qccFile)) {
                    // Views may only be changed on the UI thread, so both outcomes are posted back
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_qr_loading.setVisibility(View.GONE);
                            iv_qr_code.setImageBitmap(BitmapFactory.decodeFile(qccFile));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ll_qr_loading.setVisibility(View.GONE);
                            ToastUtils.show("二维码生成失败，请返回重启尝试");
                        }
                    });
                }
            }
        }).start();
    }
}
