// Stand-in for the pupil's smart card (a device with GPS and a SIM, not to be had): reports its position to the server as the card does.
package stubcard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 一张卡：按 IMEI 向后台的 device/report 上报位置（纬度、经度、时刻）。
 * 单独运行：java stubcard.CardDevice 服务器地址 IMEI 纬度 经度 [时刻(秒)]
 */
public final class CardDevice {

    private final String server;
    private final String imei;

    public CardDevice(String server, String imei) {
        this.server = server.endsWith("/") ? server : server + "/";
        this.imei = imei;
    }

    /** 上报 time（秒）时的位置，后台拒绝时抛出它的提示 */
    public void report(double lat, double lon, long time) {
        String form = "imei=" + imei + "&geo_lat=" + lat + "&geo_lon=" + lon + "&time=" + time;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "device/report").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(b);
            }
            String answer = b.toString(StandardCharsets.UTF_8);
            if (!answer.contains("\"error\":0")) {
                throw new IllegalStateException(answer);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        long time = args.length > 4 ? Long.parseLong(args[4]) : System.currentTimeMillis() / 1000;
        new CardDevice(args[0], args[1]).report(Double.parseDouble(args[2]), Double.parseDouble(args[3]), time);
        System.out.println("reported");
    }
}
