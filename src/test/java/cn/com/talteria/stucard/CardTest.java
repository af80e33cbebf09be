package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardDetailActivity;
import cn.com.talteria.stucard.mvp.ui.activity.BindCardSuccessActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardCycleActivity;
import cn.com.talteria.stucard.mvp.ui.activity.CardInfoActivity;
import cn.com.talteria.stucard.mvp.ui.activity.MainActivity;
import cn.com.talteria.stucard.mvp.ui.activity.QRCodeActivity;
import cn.com.talteria.stucard.mvp.ui.activity.TimeValidActivity;
import cn.com.talteria.stucard.mvp.ui.activity.UpdateNameActivity;

import java.util.ArrayList;
import java.util.Collections;

/** 卡片自身的设置：详情、头像、昵称、二维码、有效期、上报周期（卡 SN0301-SN0308，手机号 1350000xxxx） */
@RunWith(AppTestRunner.class)
public class CardTest {

    /** 注册、登录、绑定卡号 sn，再启动应用（有令牌直接进主页），停在主页 */
    static AppDriver main(String phone, String sn) {
        // Each phone number registers a fresh account with the same password, so every test starts
        // with no card bound.
        AppDriver d = AccountTest.register(phone, "secret1");
        AccountTest.login(d, phone, "secret1");
        assertEquals("登录成功", d.toast());
        // With no card yet, login leads to the bind page; this step only advances to it.
        d.next();
        d.type("et_bind_card_sn", sn);
        d.click("btn_bind_card_next");
        assertTrue(d.next() instanceof BindCardDetailActivity);
        d.click("btn_bcd_bind");
        assertTrue(d.next() instanceof BindCardSuccessActivity);
        // Relaunch so the app starts from the stored token. The first next() passes the launch
        // screen, and the second must land on the main page.
        d.launch();
        d.next();
        assertTrue(d.next() instanceof MainActivity);
        return d;
    }

    /** 从“我的”打开卡片信息，等它加载完 */
    static AppDriver cardInfo(String phone, String sn) {
        AppDriver d = main(phone, sn);
        d.click("navigation_mine");
        d.click("ll_mine_info");
        assertTrue(d.next() instanceof CardInfoActivity);
        // Card fields are filled in after the server answers, so reading them before the loading
        // view is gone could see empty or placeholder text.
        d.waitUntil(() -> d.view("ll_card_info_loading").getVisibility() == View.GONE);
        return d;
    }

    @Test
    public void detailsShowWhatTheServerHolds() {
        AppDriver d = cardInfo("13500000301", "SN0301");
        assertEquals("学生卡01", d.text("tv_card_nick_right"));
        assertEquals("864203040003011", d.text("tv_card_imei_right"));
        assertEquals("14400000301", d.text("tv_card_sim_right"));
        assertEquals("13500000301", d.text("tv_card_users_right"));
        String valid = d.text("tv_card_valid_right");
        // The range is two yyyy-MM-dd dates joined by 至. The dates themselves are not fixed, so
        // only the shape is checked.
        assertTrue(valid, valid.matches("\\d{4}-\\d{2}-\\d{2}至\\d{4}-\\d{2}-\\d{2}"));
        d.click("tv_card_valid_left");
        assertTrue(d.next() instanceof TimeValidActivity);
        // The validity page repeats the same range behind a prefix. The reminder stays hidden
        // while the card is not expired.
        assertEquals("资费有效期：" + valid, d.text("tv_time_over"));
        assertEquals(View.GONE, d.view("tv_time_remind").getVisibility());
    }

    /** 过期的卡：“我的”的续费和卡片信息都打开有效期页，显示过期提醒 */
    @Test
    public void expiredCardShowsTheNotice() {
        AppDriver d = main("13500000302", "SN0302");
        d.click("navigation_mine");
        assertEquals(View.VISIBLE, d.view("mine_time_over").getVisibility());
        d.click("btn_mine_renew");
        assertTrue(d.next() instanceof TimeValidActivity);
        // The expiry date is not fixed, so only the prefix and the start of the year are checked.
        assertTrue(d.text("tv_time_over").startsWith("资费有效期：20"));
        assertEquals(View.VISIBLE, d.view("tv_time_remind").getVisibility());
        d.back();
        d.click("ll_mine_info");
        d.next();
        // This row is loaded from the server, so the test waits for the expired wording instead of
        // reading it at once.
        d.waitUntil(() -> d.text("tv_card_valid_right").equals("已过期，点击查看详情"));
        d.click("tv_card_valid_left");
        d.next();
        assertEquals(View.VISIBLE, d.view("tv_time_remind").getVisibility());
    }

    /** 图库（第 2 项）选一张图上传（不是 jpg、png 的图不传）；回到“我的”和首页都显示它 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // 看图片的像素
    public void newPhotoIsUploadedAndShown() {
        AppDriver d = cardInfo("13500000303", "SN0303");
        d.click("tv_stu_head");
        d.clickText("图库");
        // The picker must have been started for a result, or the answer below would reach nothing.
        String picker = shadowOf(d.current()).peekNextStartedActivityForResult().intent.getComponent().getShortClassName();
        assertTrue(picker, picker.endsWith(".PictureSelectorActivity"));
        LocalMedia gif = new LocalMedia();
        gif.setCutPath(d.picture("picture.gif", Color.RED));
        // A GIF is refused before any upload and is only reported by a toast.
        gif.setMimeType("image/gif");
        d.answer(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(gif))));
        assertEquals("图片格式不支持，请选择jpg或png图片", d.toast());
        long again = System.currentTimeMillis() + 800; // 选择器不理 0.8 秒内的再次打开
        d.waitUntil(() -> System.currentTimeMillis() > again);
        d.click("tv_stu_head");
        d.clickText("图库");
        // One answered picture arrives as picture0.jpg, which is the name the local path check
        // expects.
        d.answerPictures(1);
        assertEquals("头像保存成功", d.toast());
        // The local path is saved as soon as the picture is chosen, before the upload result is
        // known.
        String local = SharePreferencesUtils.getString(MyContents.SP_LOCAL_HEAD_URL, "");
        assertTrue(local.endsWith("picture0.jpg"));
        d.backWithResult();
        // The current avatar becomes a server files/ URL only after the upload succeeds, so
        // waiting on it waits for the upload.
        d.waitUntil(() -> SharePreferencesUtils.getString(MyContents.SP_CURRENT_AVATAR_URL, "").startsWith(AppDriver.server.url() + "files/"));
        int color = Color.rgb(0, 120, 200);
        // The page and the home tab load the image separately, so each is waited on by its own
        // view id.
        waitForColor(d, "iv_head", color);
        waitForColor(d, "image_1", color);
    }

    /** 等图片控件显示出这个颜色（纯色图片的中心像素） */
    private static void waitForColor(AppDriver d, String id, int color) {
        // Until the image loads, the view may hold a drawable that is not a bitmap; returning
        // false keeps the wait going.
        d.waitUntil(() -> {
            ImageView v = d.view(id);
            if (!(v.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            // Only blue and green are compared, each within 12, because JPEG shifts the values.
            // For example, (0,118,205) still matches (0,120,200).
            return Math.abs(Color.blue(c) - Color.blue(color)) < 12
                    && Math.abs(Color.green(c) - Color.green(color)) < 12;
        });
    }

    @Test
    public void renameRefusesEmptyAndSavesNewName() {
        AppDriver d = cardInfo("13500000304", "SN0304");
        d.click("tv_card_nick_left");
        assertTrue(d.next() instanceof UpdateNameActivity);
        // A name made only of spaces counts as empty.
        d.type("cet_update_name", "  ");
        d.click("btn_update_name");
        assertEquals("昵称不可为空", d.toast());
        // The field keeps at most eight characters, so this ten-character name is cut to its first
        // eight.
        d.type("cet_update_name", "小明的卡片超过八个字");
        assertEquals("小明的卡片超过八", d.text("cet_update_name"));
        d.click("btn_update_name");
        // Saving closes the rename page. returned() then lets the card page resume and show the
        // new name.
        d.waitUntil(() -> d.current() instanceof CardInfoActivity);
        d.returned();
        assertEquals("小明的卡片超过八", d.text("tv_card_nick_right"));
        // The new name is also stored in preferences, not only shown on screen.
        assertEquals("小明的卡片超过八", SharePreferencesUtils.getString(MyContents.SP_CURRENT_CARD_NAME, ""));
    }

    @Test
    public void qrCodeDecodesToTheSerial() {
        AppDriver d = cardInfo("13500000308", "SN0308");
        d.click("tv_card_code_left");
        assertTrue(d.next() instanceof QRCodeActivity);
        d.waitUntil(() -> d.view("ll_qr_loading").getVisibility() == View.GONE);
        assertEquals("SN0308", d.qrText("iv_qr_code"));
    }

    /** 选另一个上报周期；回到主页（重新取卡片）后再打开，仍是它 */
    @Test
    public void chosenCycleStaysChosen() {
        AppDriver d = main("13500000307", "SN0307");
        d.click("navigation_mine");
        d.click("mine_cycle");
        assertTrue(d.next() instanceof CardCycleActivity);
        // The four options come from the server, so the test waits until the list is filled.
        d.waitUntil(() -> ((ListView) d.view("lv_card_cycle")).getCount() == 4);
        // A new card starts with the second option ticked.
        assertEquals(1, chosen(d));
        d.clickItem("lv_card_cycle", 2);
        assertEquals("设置成功", d.toast());
        assertEquals(2, chosen(d));
        // Returning with a result makes the main page fetch the card again, so the reopened list
        // reflects the server.
        d.backWithResult();
        d.click("mine_cycle");
        d.next();
        d.waitUntil(() -> ((ListView) d.view("lv_card_cycle")).getCount() == 4);
        assertEquals(2, chosen(d));
    }

    /** 打勾的那一行 */
    private static int chosen(AppDriver d) {
        // This returns the visible child index of the ticked row, or -1 if none is ticked. It
        // equals the item position only while the list starts at its first row.
        ListView l = d.view("lv_card_cycle");
        for (int i = 0; i < l.getChildCount(); i++) {
            if (l.getChildAt(i).findViewById(d.id("v_cycle_right")).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }
}

