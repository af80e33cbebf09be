package cn.com.talteria.stucard;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 启动器（不是测试）：在 Robolectric 里从启动界面启动应用，后台替身在本进程里。
 * 按 -Dlauncher.script 的脚本（默认 src/test/resources/launcher/start.txt）操作，打印走到的每个界面和它的文字。
 * 脚本每行一个动作：launch | next | type <id> <文字> | click <id> | clicktext <文字> | pictures <张数> | item <id> <序号> | toast | back | show | qr <文字>（相机拍到的二维码） | returned（上层界面关闭后回到下层） | closes <界面类名>（等它关闭，再回到下层） | faces <人脸数> | destroy（销毁已关闭的界面）；
 * 文字写 {sms:<手机号>:<类型>} 时换成服务器“发出”的验证码。
 * 另有：report <IMEI> <纬度> <经度> [几秒前]（卡上报位置）| later <秒> | backkey | pick <选项> | map <地图id> [文字]（等到地图替身上有这些字，打印它的标记、圆、线）| wait <id> [文字]（等到它显示出这些字，或有字）| paid（支付替身此后回答已支付）。
 * 主页：notice <手机号> <标题>|<内容>（后台发通知）| push（把待推送的通知交给本机 JPush）| release <版本> [说明]（后台发布版本）| pullup <id>（上拉加载）| tab <id> <序号>（点分段标签）| dialog（等对话框并打印）| seen（之前的 Toast 算看过）。
 */
@RunWith(AppTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver(true);
        d.clockNow(); // 手机的时钟是真实时间
        String script = System.getProperty("launcher.script", "src/test/resources/launcher/start.txt");
        for (String line : Files.readAllLines(Paths.get(script))) {
            // Splitting into at most three parts lets the last field keep its spaces. For example,
            // "type et_x a b" gives "a b". Commands with more arguments split w[2] again.
            String[] w = line.trim().split(" ", 3);
            // A blank line splits to a single empty word, so it is skipped just like a # line.
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "launch": d.launch(); break;
                case "next": d.next(); break;
                case "type": d.type(w[1], sms(d, w[2])); break;
                case "click": d.click(w[1]); break;
                // Ten characters is "clicktext" plus one space. The rest of the line, spaces
                // included, is the text to click.
                case "clicktext": d.clickText(line.trim().substring(10)); break;
                case "pictures": d.answerPictures(Integer.parseInt(w[1])); break;
                case "item": d.clickItem(w[1], Integer.parseInt(w[2])); break;
                case "toast": d.toast(); break;
                case "back": d.back(); break;
                case "qr": d.qrPicture(w[1]); break;
                case "returned": d.returned(); break;
                case "destroy": d.destroyFinished(); break;
                case "closes": d.waitUntil(() -> !d.current().getClass().getSimpleName().equals(w[1])); d.returned(); break;
                case "faces": AppDriver.server.setFaceCount(Integer.parseInt(w[1])); break;
                case "push": d.push(); break;
                case "pullup": d.pullUp(w[1]); break;
                // The notice text must contain "|", or the second part is missing and the line
                // throws.
                case "notice": AppDriver.server.sendNotice(w[1], w[2].split("\\|")[0], w[2].split("\\|")[1]); break;
                case "release": AppDriver.server.release(w[1], w.length > 2 ? w[2] : "", false); break;
                case "tab": ((android.view.ViewGroup) d.view(w[1])).getChildAt(Integer.parseInt(w[2])).performClick(); d.idle(); break;
                case "dialog": d.dialog(); break;
                case "seen": d.seenToasts(); break;
                // w[2] is "lat lon [secondsAgo]". For example, "39.96 116.33 60" reports the
                // position with a time 60 seconds before now.
                case "report": new stubcard.CardDevice(AppDriver.server.url(), w[1]).report(Double.parseDouble(w[2].split(" ")[0]), Double.parseDouble(w[2].split(" ")[1]), System.currentTimeMillis() / 1000 - (w[2].split(" ").length > 2 ? Long.parseLong(w[2].split(" ")[2]) : 0)); break;
                case "later": d.later(Long.parseLong(w[1])); break;
                case "backkey": d.backKey(); break;
                case "pick": d.pick(line.trim().substring(5)); break;
                // Without a text, contains("") is always true, so this only waits for the map to
                // be readable.
                case "map": d.waitUntil(() -> d.map(w[1]).contains(w.length > 2 ? w[2] : "")); System.out.println(d.map(w[1])); break;
                // Without a text, this waits for the shown view to have any text at all.
                case "wait": d.waitUntil(() -> d.view(w[1]) != null && d.view(w[1]).isShown() && (w.length > 2 ? d.text(w[1]).equals(w[2]) : !d.text(w[1]).isEmpty())); break;
                case "paid": com.alipay.sdk.app.PayTask.setPaidForTest(true); com.tencent.mm.opensdk.openapi.WXAPIFactory.setPaidForTest(true); break;
                case "backresult": d.backWithResult(); break;
                case "permissions": d.answerPermissions(w[1].equals("allow")); break;
                case "numbers": d.pickNumbers(java.util.Arrays.stream(line.trim().substring(8).split(" ")).mapToInt(Integer::parseInt).toArray()); break;
                case "intent": android.content.Intent it = d.nextIntent(); System.out.println("   intent: " + it.getAction() + " " + it.getDataString()); break;
                case "clear": d.type(w[1], ""); break;
                case "gone": d.waitUntil(() -> d.view(w[1]).getVisibility() == android.view.View.GONE); break;
                case "qrtext": System.out.println("   qr: " + d.qrText(w[1])); break;
                case "rowclick": ((android.view.ViewGroup) d.view(w[1])).getChildAt(Integer.parseInt(w[2].split(" ")[0])).findViewById(d.id(w[2].split(" ")[1])).performClick(); d.idle(); break;
                // Without a text, the view's own text is compared with itself, so this only waits
                // for the view to exist.
                case "waittext": d.waitUntil(() -> d.view(w[1]) != null && d.text(w[1]).equals(w.length > 2 ? w[2] : d.text(w[1]))); break;
                // Any unknown word, "show" included, prints the current screen.
                default: d.show();
            }
        }
    }

    /**
     * {sms:phone:type} waits until the server has recorded a code for that phone and type, then
     * types it. Any other text is typed as it is.
     */
    private static String sms(AppDriver d, String text) {
        if (text.startsWith("{sms:") && text.endsWith("}")) {
            String[] p = text.substring(5, text.length() - 1).split(":");
            d.waitUntil(() -> AppDriver.server.lastCaptcha(p[0], p[1]) != null);
            return AppDriver.server.lastCaptcha(p[0], p[1]);
        }
        return text;
    }
}
