package cn.com.talteria.stucard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import cn.com.talteria.stucard.mvp.ui.activity.FamilyPhoneActivity;
import cn.com.talteria.stucard.mvp.ui.activity.ScheduleActivity;
import cn.com.talteria.stucard.mvp.ui.activity.ScheduleEditActivity;
import cn.com.talteria.stucard.mvp.ui.activity.WeekActivity;
import cn.com.talteria.stucard.mvp.ui.fragment.communication.ComFragment;

/** 通讯页：呼叫卡片、亲情号码、禁用时段（卡 SN0309、SN0305、SN0306，手机号 1350000xxxx） */
@RunWith(AppTestRunner.class)
public class ComTest {

    /** 不给权限时提示；给了权限，确认后拨打当前卡的号码（通讯页的视图重建过之后也一样） */
    @Test
    public void callsTheCurrentCard() {
        AppDriver d = CardTest.main("13500000309", "SN0309");
        d.click("navigation_com");
        // Detaching and reattaching ComFragment rebuilds its view. The call button must still work
        // afterwards.
        FragmentManager fm = ((FragmentActivity) d.current()).getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ComFragment) {
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
            }
        }
        d.click("vw_circle");
        // Refusing the permission only shows a toast. The next click asks for it again.
        d.answerPermissions(false);
        assertEquals("请同意相关权限，否则功能无法使用", d.toast());
        d.click("vw_circle");
        d.answerPermissions(true);
        d.clickText("拨打");
        Intent dial = d.nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call goes straight to the card's SIM number after the confirmation dialog.
        assertEquals("tel:14400000309", dial.getDataString());
    }

    /** 连不上服务器时不一直显示加载；空的一栏不保存；每保存一次服务器的修改次数减一，用完后提示 */
    @Test
    public void familyNumbersCountDownTheChanges() {
        AppDriver d = CardTest.main("13500000305", "SN0305");
        d.click("navigation_com");
        // The finally block reconnects the server even if the wait fails, so the later steps can
        // reach it.
        try {
            d.serverUnreachable(true);
            d.click("img_btn_family");
            d.next();
            d.later(1);
            d.waitUntil(() -> d.view("ll_loading").getVisibility() == View.GONE);
        } finally {
            d.serverUnreachable(false);
        }
        d.back();
        // The connection error toast is marked as seen, so the toast() calls below read only new
        // toasts.
        d.seenToasts();
        d.click("img_btn_family");
        assertTrue(d.next() instanceof FamilyPhoneActivity);
        d.later(1);
        // A new card starts with five allowed changes.
        d.waitUntil(() -> d.text("tv_modify_num").equals("5"));
        d.type("et_family_one_nick", "爸爸");
        d.click("iv_commit_one");
        // A nickname without a number is refused and uses up no change.
        assertEquals("昵称或号码不可为空", d.toast());
        String[] slots = {"one", "two", "three", "four", "five"};
        for (int i = 0; i < slots.length; i++) {
            d.type("et_family_" + slots[i] + "_nick", "家人" + i);
            d.type("et_family_" + slots[i] + "_phone", "1380000000" + i);
            d.click("iv_commit_" + slots[i]);
            assertEquals("保存成功", d.toast());
            // Each save uses one change. After the i-th save, 4 - i are left, so five saves reach
            // 0.
            assertEquals(String.valueOf(4 - i), d.text("tv_modify_num"));
        }
        d.click("iv_commit_one");
        // A sixth save is refused locally once the count is 0.
        assertEquals("抱歉，您没有修改机会了哦", d.toast());
        d.back();
        d.click("img_btn_family");
        d.next();
        d.later(1);
        // Reopening reloads from the server. The fifth slot holds 1380000000 followed by 4, and
        // the count stays 0.
        d.waitUntil(() -> d.text("et_family_five_phone").equals("13800000004"));
        assertEquals("0", d.text("tv_modify_num"));
    }

    /** 添加（结束早于开始被拒）、修改、关闭、删除一个禁用时段 */
    @Test
    public void disabledPeriodIsAddedEditedSwitchedAndDeleted() {
        AppDriver d = CardTest.main("13500000306", "SN0306");
        d.click("navigation_com");
        d.click("img_btn_disable");
        assertTrue(d.next() instanceof ScheduleActivity);
        d.waitUntil(() -> d.view("ll_no_schedule").getVisibility() == View.VISIBLE);
        d.click("ll_schedule_add");
        assertTrue(d.next() instanceof ScheduleEditActivity);
        // The end time is picked first. Choosing a later start afterwards is refused at once,
        // before saving.
        pickTime(d, "tv_se_end_left", 8, 0);
        pickTime(d, "tv_se_start_left", 9, 0);
        assertEquals("开始时间必须小于结束时间", d.toast());
        pickTime(d, "tv_se_start_left", 7, 30);
        d.click("btn_se_save");
        // A period cannot be saved without at least one repeat day.
        assertEquals("请设置重复日", d.toast());
        d.click("tv_se_repeat_left");
        assertTrue(d.next() instanceof WeekActivity);
        // Rows 0 and 2 of the week list are Monday and Wednesday, shown as 周一 周三.
        d.clickItem("lv_week", 0);
        d.clickItem("lv_week", 2);
        d.backWithResult();
        assertEquals("周一 周三", d.text("tv_se_repeat"));
        d.click("btn_se_save");
        assertEquals("保存成功", d.toast());
        d.returned();
        d.waitUntil(() -> row(d, "tv_time").equals("07:30~08:00"));
        assertEquals("重复：周一 周三", row(d, "tv_repeat"));

        rowView(d, "cl_item").performClick();
        assertTrue(d.next() instanceof ScheduleEditActivity);
        pickTime(d, "tv_se_end_left", 9, 15);
        d.click("btn_se_save");
        assertEquals("保存成功", d.toast());
        d.returned();
        d.waitUntil(() -> row(d, "tv_time").equals("07:30~09:15"));

        rowView(d, "iv_status").performClick();
        // The status icon has no text, so its state is read from the resource id it was created
        // from.
        d.waitUntil(() -> shadowOf(((ImageView) rowView(d, "iv_status")).getDrawable()).getCreatedFromResId() == R.mipmap.schedule_off);
        d.back();
        d.click("img_btn_disable");
        d.next();
        d.waitUntil(() -> ((ListView) d.view("lv_card_schedule")).getAdapter().getCount() == 2);
        // The off state is kept by the server and survives reopening the page.
        assertEquals(R.mipmap.schedule_off, shadowOf(((ImageView) rowView(d, "iv_status")).getDrawable()).getCreatedFromResId());

        rowView(d, "tv_schedule_del").performClick();
        d.clickText("确定");
        assertEquals("删除成功", d.toast());
        // Deleting the only period brings back the empty view.
        assertEquals(View.VISIBLE, d.view("ll_no_schedule").getVisibility());
    }

    /** 点开时间选择器，选时、分，确定 */
    private static void pickTime(AppDriver d, String id, int hour, int minute) {
        d.click(id);
        d.pickNumbers(hour, minute);
        d.clickText("确定");
    }

    /** 禁用时段列表第一行里的控件 */
    private static View rowView(AppDriver d, String id) {
        // The list is laid out first. With no rows this returns null, and row() turns that into ""
        // so waits keep polling instead of failing.
        d.idle();
        ListView l = d.view("lv_card_schedule");
        return l.getChildCount() == 0 ? null : l.getChildAt(0).findViewById(d.id(id));
    }

    private static String row(AppDriver d, String id) {
        View v = rowView(d, id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
