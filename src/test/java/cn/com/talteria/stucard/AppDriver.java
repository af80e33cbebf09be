package cn.com.talteria.stucard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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

    /**
     * Each test sandbox gets a fresh Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final boolean print;
    // 比较 Toast 对象而不是文字：同一句提示（同一个字符串常量）连着弹两次也算新的
    private android.widget.Toast lastToast;
    private android.widget.Toast printedToast;

    /** 同一沙箱里上一个测试的 */
    private static AppDriver last;

    public AppDriver(boolean print) {
        this.print = print;
        // The static survives within a sandbox. The previous test's screens are destroyed so they
        // stop receiving events and sending requests.
        if (last != null) {
            last.close();
        }
        last = this;
        try {
            // 每个测试一个新 Application（新数据库），DaoUtilsStore 的单例却还拿着上一个的：换成这次的
            Constructor<DaoUtilsStore> c = DaoUtilsStore.class.getDeclaredConstructor();
            c.setAccessible(true);
            Field f = DaoUtilsStore.class.getDeclaredField("instance");
            f.setAccessible(true);
            // The private constructor builds a store bound to this test's Application, replacing
            // the stale singleton.
            f.set(null, c.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 像桌面点图标一样启动 */
    public Activity launch() {
        // The manifest's launcher activity, as the home screen would start it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start and resume to visible.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            screens.add(c);
            show(c.get());
            // Runs messages posted during startup before the caller looks at the screen.
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 等应用启动下一个界面并打开它 */
    public Activity next() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // opened at most once. The array lets the lambda hand it out.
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
        // Newest first, skipping finishing or destroyed screens, so after a finish() this is the
        // screen below. It is null when all are closed, and view() then throws.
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
        // getIdentifier returns 0 for an unknown name. Failing here names the id instead of
        // failing later in findViewById.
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
            // view() is null when the id is not in the current screen's layout.
            throw new AssertionError("no view " + id + " on " + current());
        }
        v.performClick();
        idle();
    }

    public void back() {
        current().onBackPressed();
        idle();
    }

    /** 点当前对话框（没有就点当前界面）里写着这些字的那个 View */
    public void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so it is used only while still showing.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        v.performClick();
        idle();
    }

    /**
     * Depth-first, whole-text match, first hit in child order.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 回答当前界面等着结果的那次 startActivityForResult，像被启动的界面返回的那样 */
    public void answer(int resultCode, Intent data) {
        Activity a = current();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("nothing waits for a result on " + a);
        }
        // The same intent sits in the application's start queue. It is dropped only if it is at
        // the head (same object), so next() does not open the answered screen.
        if (shadowOf(app).peekNextStartedActivity() == request.intent) {
            shadowOf(app).getNextStartedActivity(); // 已答复的界面不再留给 next()
        }
        shadowOf(a).receiveResult(request.intent, resultCode, data);
        idle();
    }

    /** 相册、相机的那一份：做 n 张图片，像 PictureSelector 那样交回 */
    public void answerPictures(int n) {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Distinct colours per image: i=0 gives rgb(0,120,200), i=1 rgb(40,120,200).
            String path = picture("picture" + i + ".jpg", Color.rgb(40 * i, 120, 200));
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setRealPath(path);
            // Real, cut and compressed paths all point to the same file, whichever one the app
            // reads.
            m.setCutPath(path);
            m.setCut(true);
            m.setCompressPath(path);
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            list.add(m);
        }
        // A static listener means the app used the callback form of forResult.
        if (PictureSelectionConfig.listener != null) {
            // forResult(OnResultCallbackListener)：选择器是 startActivity 打开的，选完直接回调监听
            shadowOf(app).getNextStartedActivity();
            PictureSelectionConfig.listener.onResult(list);
            // Clears the static listener. A later call without a new registration then takes the
            // result-intent path.
            PictureSelectionConfig.destroy();
            idle();
            return;
        }
        answer(Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** 一张纯色的 JPEG，放在应用的缓存目录 */
    public String picture(String name, int color) {
        // 64×64 is enough for a valid JPEG and keeps the file small.
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    public String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** 等到最近一次 Toast 是新的，返回它的文字 */
    public String toast() {
        // Compared by object: the same text shown twice still counts as new. Times out after 15 s
        // if no new toast appears.
        waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast);
        lastToast = ShadowToast.getLatestToast();
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** 让主线程跑完它的消息，同时等后台线程（网络）的应答 */
    public void waitUntil(BooleanSupplier done) {
        // Wall-clock deadline of 15 s. Each 20 ms sleep lets background network threads deliver.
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
        // Runs only messages already due. Delayed ones need later().
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Each toast is printed once, however often idle() runs.
        if (print && t != null && t != printedToast) {
            printedToast = t;
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** 打印当前界面和它显示的文字 */
    public void show() {
        show(current());
    }

    private void show(Activity a) {
        if (print && a != null) {
            List<String> texts = new ArrayList<>();
            collect(a.getWindow().getDecorView(), texts);
            System.out.println("== " + a.getClass().getSimpleName() + "  " + String.join(" | ", texts));
        }
    }

    private static void collect(View v, List<String> texts) {
        // A hidden view's whole subtree is skipped.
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

    /** 等列表（ListView 或 RecyclerView）有了第 position 项（常是网络应答后），点它 */
    public void clickItem(String id, int position) {
        View v = view(id);
        if (v instanceof RecyclerView) {
            RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
            // Null until the adapter has that position and it is laid out.
            waitUntil(() -> (h[0] = ((RecyclerView) v).findViewHolderForAdapterPosition(position)) != null);
            h[0].itemView.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            waitUntil(() -> list.getCount() > position);
            // getChildAt counts visible children only, so the index is shifted by the first
            // visible position. The item must be on screen.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        }
        idle();
    }

    /** 让时间过去 seconds 秒（轮询、动画等延时消息到点执行），同时等网络应答 */
    public void later(long seconds) {
        // Advances the main looper clock, so delayed messages up to that point run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        idle();
    }

    /**
     * 网络出错（手机有网络，却连不上服务器）：应用的网络客户端重建，经一个没人听的端口上的代理；
     * down 为 false 时恢复直连
     */
    public void serverUnreachable(boolean down) {
        try {
            // DIRECT was captured at class initialisation, before any swap.
            java.net.ProxySelector.setDefault(down ? deadProxy() : DIRECT);
            Field f = cn.com.talteria.stucard.mvp.model.api.RetrofitClient.class.getDeclaredField("instance");
            f.setAccessible(true);
            // Clearing the singleton makes the app build a new client that picks up the current
            // ProxySelector.
            f.set(null, null);
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.net.ProxySelector DIRECT = java.net.ProxySelector.getDefault();

    private static java.net.ProxySelector deadProxy() throws IOException {
        int port;
        // Port 0 binds a free port. Closing the socket right away leaves nothing listening there,
        // so connections through the proxy fail.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            port = s.getLocalPort();
        }
        return java.net.ProxySelector.of(new java.net.InetSocketAddress("127.0.0.1", port));
    }

    /** 按手机的返回键（先给界面的 onKeyDown，没有处理再 onBackPressed） */
    public void backKey() {
        // Both DOWN and UP are sent: some screens act on the key only when it is released.
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** 在当前对话框的选择轮上滚到写着这些字的一项 */
    public void pick(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker picker = findPicker(root);
        String[] values = picker.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(text)) {
                // Displayed value i stands for value min+i.
                picker.setValue(picker.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    private static android.widget.NumberPicker findPicker(View v) {
        if (v instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.NumberPicker found = findPicker(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 按返回关闭当前界面，回到下层界面（见 returned） */
    public void backWithResult() {
        back();
        returned();
    }

    /** 上层界面关闭后（按返回或自己 finish）：它 setResult 的结果交给等它的下层界面，下层界面像回到前台那样 onPause、onResume */
    public void returned() {
        Activity below = current();
        Activity top = null;
        // Walks down from the newest screen to the one now on top. top ends as the screen directly
        // above it.
        for (int i = screens.size() - 1; i >= 0 && screens.get(i).get() != below; i--) {
            top = screens.get(i).get();
        }
        ShadowActivity.IntentForResult request = shadowOf(below).peekNextStartedActivityForResult();
        // A result is delivered only if the pending request was for the screen that just closed.
        if (top != null && request != null && top.getComponentName().equals(request.intent.getComponent())) {
            shadowOf(below).getNextStartedActivityForResult();
            shadowOf(below).receiveResult(request.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == below) {
                // Pause then resume, as when coming back to the foreground, so onResume refreshes
                // run.
                c.pause().resume();
            }
        }
        idle();
        show();
    }

    /** 系统的权限对话框：允许或拒绝当前界面最近申请的权限，结果交回界面 */
    public void answerPermissions(boolean grant) {
        Activity a = current();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null) {
            throw new AssertionError("no permission request on " + a);
        }
        int[] results = new int[r.requestedPermissions.length];
        // Every permission in the request gets the same answer.
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granted at the application too, so later permission checks pass without asking
            // again.
            shadowOf(app).grantPermissions(r.requestedPermissions);
        }
        // 走系统的回交路径（Activity 由此知道这次申请已结束）
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data);
        idle();
    }

    /** 在当前对话框的选择轮上从左到右依次选这些数（如时、分） */
    public void pickNumbers(int... values) {
        List<android.widget.NumberPicker> pickers = new ArrayList<>();
        collectPickers(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            // Pickers are in view-tree order. More values than pickers throws
            // IndexOutOfBoundsException.
            pickers.get(i).setValue(values[i]);
        }
    }

    private static void collectPickers(View v, List<android.widget.NumberPicker> into) {
        if (v instanceof android.widget.NumberPicker) {
            into.add((android.widget.NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** 手机的时钟对上真实时间（Robolectric 的时钟从 1970 年开始走），如日历控件的“今天” */
    public void clockNow() {
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        idle();
    }

    /** 推送服务：把后台替身待推送的通知交给本机的 JPush 替身（只有别名相符的设备收到） */
    public void push() {
        for (String[] p : server.takePushes()) {
            // Only deliveries that reached this device are printed.
            if (cn.jpush.android.service.PushChannel.deliver(app, p[0], p[1], p[2]) && print) {
                System.out.println("   push: " + p[1] + " " + p[2]);
            }
        }
        idle();
    }

    /** 上拉列表加载更多（SmartRefreshLayout），先让上一次加载的收尾（延时）跑完 */
    public void pullUp(String id) {
        // Two seconds of looper time let the previous load's delayed finish run. Otherwise
        // autoLoadMore can be ignored while still loading.
        later(2);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view(id)).autoLoadMore();
        idle();
    }

    /** 相机的那一份：把 text 画成二维码存为 PNG，作为相机替身拍到的画面（系统属性 stucard.camera.picture） */
    public String qrPicture(String text) {
        try {
            // 240×240 pixels, large enough for the capture screen to decode.
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            int[] pixels = new int[240 * 240];
            for (int i = 0; i < pixels.length; i++) {
                // Row-major: i=241 is x=1, y=1.
                pixels[i] = m.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
            }
            // The name includes the text, so different codes never overwrite each other.
            File f = new File(app.getCacheDir(), "qr-" + text + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.setProperty("stucard.camera.picture", f.getPath());
            return f.getPath();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /** 把已经弹出的 Toast 都当作看过，之后 toast() 只等新的 */
    public void seenToasts() {
        idle();
        lastToast = ShadowToast.getLatestToast();
    }

    /** 地图替身上的内容：标记（标题@纬度,经度）、圆（半径）、线（点数） */
    public String map(String id) {
        com.amap.api.maps.AMap m = ((com.amap.api.maps.MapView) view(id)).getMap();
        StringBuilder sb = new StringBuilder("   map:");
        for (com.amap.api.maps.model.Marker k : m.getMapScreenMarkers()) {
            sb.append(" marker ").append(k.getTitle()).append('@').append(k.getPosition().latitude).append(',').append(k.getPosition().longitude);
        }
        for (com.amap.api.maps.model.Circle c : m.getCircles()) {
            sb.append(" circle ").append(c.getRadius()).append('m');
        }
        for (com.amap.api.maps.model.Polyline l : m.getPolylines()) {
            sb.append(" line ").append(l.getPoints().size()).append(" points");
        }
        return sb.toString();
    }

    /** 等一个对话框显示出来（常在网络应答后），打印它的文字 */
    public Dialog dialog() {
        // The same dismissed-dialog rule as clickText: it must still be showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (print) {
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("   dialog: " + String.join(" | ", texts));
        }
        return dialog;
    }

    /** 测试结束时关掉打开过的界面（onDestroy 注销 EventBus 等），免得它们留到下一个测试里还收消息、发请求 */
    public void close() {
        // Newest first, the reverse of the order they were opened.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Destroying twice is an illegal lifecycle transition.
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        idle();
    }

    /** 读出图片控件上二维码的内容（用 zxing 解码它显示的图） */
    public String qrText(String id) {
        // Throws ClassCastException unless the ImageView holds a BitmapDrawable.
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view(id)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError("no QR code on " + id, e);
        }
    }

    /** 像手机那样销毁已经 finish 的界面（Robolectric 不替它们走 onDestroy，它们的定时轮询会一直跑） */
    public void destroyFinished() {
        for (ActivityController<? extends Activity> c : screens) {
            // Only finished screens. Open ones keep their state.
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        idle();
    }
}
