package cn.com.talteria.stucard;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 启动器（不是测试）：在 Robolectric 里从启动界面启动应用，后台替身在本进程里。
 * 按 -Dlauncher.script 的脚本（默认 src/test/resources/launcher/start.txt）操作，打印走到的每个界面和它的文字。
 * 脚本每行一个动作：launch | next | type <id> <文字> | click <id> | back | show；
 * 文字写 {sms:<手机号>:<类型>} 时换成服务器“发出”的验证码。
 */
@RunWith(AppTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver(true);
        String script = System.getProperty("launcher.script", "src/test/resources/launcher/start.txt");
        for (String line : Files.readAllLines(Paths.get(script))) {
            String[] w = line.trim().split(" ", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "launch": d.launch(); break;
                case "next": d.next(); break;
                case "type": d.type(w[1], sms(w[2])); break;
                case "click": d.click(w[1]); break;
                case "back": d.back(); break;
                default: d.show();
            }
        }
    }

    private static String sms(String text) {
        if (text.startsWith("{sms:") && text.endsWith("}")) {
            String[] p = text.substring(5, text.length() - 1).split(":");
            return AppDriver.server.lastCaptcha(p[0], p[1]);
        }
        return text;
    }
}
