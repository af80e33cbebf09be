package cn.com.talteria.stucard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Shared;
import stubserver.StubServer;

/**
 * 宿主的那一份：从清单的启动界面启动应用，跟随应用启动的界面，替用户输入、点击，等网络应答。
 * 测试和启动器共用。
 */
public class AppDriver {

    /** 后台替身（见 AppTestRunner） */
    public static final StubServer server = Shared.SERVER;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final boolean print;
    private CharSequence lastToast;

    public AppDriver(boolean print) {
        this.print = print;
    }

    /** 像桌面点图标一样启动 */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            screens.add(c);
            idle();
            show();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 等应用启动下一个界面并打开它 */
    public Activity next() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** 等应用启动下一个界面，只取它的 Intent（如拨号、或应用外的界面） */
    public Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** 当前在最上面、还没关闭的界面 */
    public Activity current() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    public <T extends View> T view(String id) {
        return current().findViewById(id(id));
    }

    public int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new AssertionError("no id " + name);
        }
        return id;
    }

    public void type(String id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }

    public void click(String id) {
        View v = view(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + current());
        }
        v.performClick();
        idle();
    }

    public void back() {
        current().onBackPressed();
        idle();
    }

    public String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** 等到最近一次 Toast 是新的，返回它的文字 */
    public String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != lastToast);
        lastToast = ShadowToast.getTextOfLatestToast();
        return lastToast.toString();
    }

    /** 让主线程跑完它的消息，同时等后台线程（网络）的应答 */
    public void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence t = ShadowToast.getTextOfLatestToast();
        if (print && t != null && t != lastToast) {
            System.out.println("   toast: " + t);
        }
    }

    /** 打印当前界面和它显示的文字 */
    public void show() {
        Activity a = current();
        if (print && a != null) {
            List<String> texts = new ArrayList<>();
            collect(a.getWindow().getDecorView(), texts);
            System.out.println("== " + a.getClass().getSimpleName() + "  " + String.join(" | ", texts));
        }
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
