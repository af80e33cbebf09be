/*
 * Drives the student-card landing screen: a web page is shown in an embedded WebView, and two
 * buttons lead either to buying a card or to binding one by scanning it. Binding runs as a chain:
 * camera and storage permissions are checked, the scanner screen returns a bar code, and the
 * presenter turns it into a card id. That reply either sends the user to order selection or
 * triggers the bind call. The card_id field carries the id from the lookup reply to the bind
 * reply, so the lookup must finish before onBindSuccess runs.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseMvpActivity;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.ProgressDialog;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.PublicityContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.presenter.PublicityPresenter;

import com.google.gson.internal.LinkedTreeMap;
import com.hjq.bar.TitleBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PublicityActivity extends BaseMvpActivity<PublicityPresenter> implements PublicityContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the scanner screen; onActivityResult only acts on results carrying this
     * value.
     */
    public static final int REQ_CODE = 1001;
    /**
     * Set by onGetCardIdSuccess and read back by onBindSuccess to save the bound card as the
     * current one.
     */
    private int card_id;
    /**
     * Both permissions must be held before the scanner opens; the same array is checked in
     * getPermission and in onPermissionsGranted.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.title_publicity)
    TitleBar title_publicity;
    @BindView(R.id.wv_back)
    WebView wv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publicity;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before any button can send a request through
        // it.
        mPresenter = new PublicityPresenter();
        mPresenter.attachView(this);

        title_publicity.setOnTitleBarListener(this);

        initBack();
    }

    private void initBack() {
        wv_back.loadUrl(MyContents.WV_PUBLICITY_URL);
        wv_back.setWebViewClient(new WebViewClient(){
            //在当前WebView中加载不用系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Wide viewport plus overview mode lay the page out at its own viewport width and then
        // zoom out so it fits the screen width.
        WebSettings webSettings = wv_back.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.btn_publicity_bind)
    public void toBind() {
        getPermission();
    }

    /**
     * Opens the scanner at once when both permissions are already held; otherwise asks for them
     * with request code 1, and the answer comes back through onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            intentToCap();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1, permissions)
                    .setRationale("需要获取您的相册、照相使用权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .setTheme(R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .build());
        }
    }

    private void intentToCap() {
        Intent intent = new Intent();
        intent.setClass(PublicityActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    @OnClick(R.id.btn_publicity_buy)
    public void toBuy() {
        Intent intent = new Intent(PublicityActivity.this, BuyWayActivity.class);
        startActivity(intent);
    }

    @Override
    public void onGetCardIdSuccess(BaseObjectBean baseObjectBean) {
        // A non-zero error code means the lookup failed; the server message is shown and nothing
        // else happens.
        if (baseObjectBean.getError() != 0) {
            ToastUtils.show(baseObjectBean.getMessage());
        } else {
            // Gson turns an untyped JSON object into a LinkedTreeMap whose numbers are Double, so
            // each value is narrowed to int; for example 57.0 becomes card id 57.
            LinkedTreeMap<String, Double> ltmCardID = (LinkedTreeMap<String, Double>) baseObjectBean.getData();
            card_id = new Double(ltmCardID.get("card_id")).intValue();
            int is_reward = new Double(((LinkedTreeMap<String, Double>) baseObjectBean.getData()).get("is_reward")).intValue();
            // is_reward 0 sends the user to pick an order for this card, 1 binds it straight away,
            // and any other value does nothing.
            if (is_reward == 0) {
                intentToChooseOrder(card_id);
            } else if (is_reward == 1) {
                bindCard("" + card_id);
            }
        }
    }

    @Override
    public void onBindSuccess(BaseObjectBean baseObjectBean) {
        if (baseObjectBean.getError() != 0) {
            ToastUtils.show(baseObjectBean.getMessage());
        } else {
            // Saves the id kept from the earlier lookup as the current card before moving on.
            SharePreferencesUtils.putInt(MyContents.SP_CURRENT_CARD_ID, card_id);
            intentToBindSuccess();
        }
    }

    /**
     * Sends both ids as strings; when no student id is stored, the default -1 is sent as the text
     * "-1".
     */
    private void bindCard(String cardID) {
        int student_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
        Map<String, String> map = new HashMap<>();
        map.put("card_id", cardID);
        map.put("student_id", "" + student_id);
        mPresenter.bind(map);
    }

    private void intentToBindSuccess() {
        Intent intent = new Intent();
        intent.setClass(PublicityActivity.this, BindCardSuccessActivity.class);
        intent.putExtra("isBuy", false);
        startActivity(intent);
    }

    private void intentToChooseOrder(int card_id) {
        Intent intent = new Intent();
        intent.setClass(PublicityActivity.this, ChooseOrderActivity.class);
        intent.putExtra("card_id", card_id);
        startActivity(intent);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful scanner result that carries data; a missing stored student id
        // (-1) skips the lookup without any message.
        if (data != null && resultCode == RESULT_OK && requestCode == REQ_CODE) {
            int stu_id = SharePreferencesUtils.getInt(MyContents.SP_CURRENT_STU_ID, -1);
            String barCode = data.getStringExtra("barCode");
            if (stu_id != -1) {
                mPresenter.getScanCardId("" + stu_id, barCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * May be called with only part of the request granted, so the scanner opens only when every
     * entry of permissions is in perms.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {//请求摄像头、存储权限返回
            if (perms.containsAll(Arrays.asList(permissions))) {//同意所有权限
                intentToCap();
            } else {
                ToastUtils.show("请同意相关权限，否则功能无法使用");
            }
        }
    }

    /**
     * Shows the same hint whenever any permission is refused; no new request is made here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show("请同意相关权限，否则功能无法使用");
    }
}
