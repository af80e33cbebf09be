// Stand-in for the app's backend (not to be had): cards, binding a card, card settings.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** scan/detail、scan/bind、card/* 中卡片本身的接口 */
final class Cards {

    static final class Card {
        final int id;
        final String sn, imei, mobile, sv, homeAddr;
        final double homeLat, homeLon;
        final int validDays;
        long activation, expire;
        String avatar = "";
        int cycleId = 2;
        int usedVoice, lastOver;
        /** 买到的通话套餐分钟 */
        int boughtVoice;
        /** 绑定了此卡的账号（手机号） */
        final LinkedHashSet<String> users = new LinkedHashSet<>();
        /** 电子围栏 {纬度, 经度, 半径}，未设置为 null */
        double[] fence;
        final String[] wlName = {"", "", "", "", ""}, wlMobile = {"", "", "", "", ""};
        int chance = Seed.FAMILY_CHANCE;
        final List<Map<String, Object>> schedules = new ArrayList<>();
        int frequency = 600;
        List<Object> powerList = new ArrayList<>();

        Card(Object[] r, long now) {
            id = (Integer) r[0];
            sn = (String) r[1];
            imei = (String) r[2];
            mobile = (String) r[3];
            sv = (String) r[4];
            homeLat = (Double) r[5];
            homeLon = (Double) r[6];
            homeAddr = (String) r[7];
            int ago = (Integer) r[8];
            validDays = (Integer) r[9];
            if (ago >= 0) {
                activation = now - ago * 86400L;
                expire = activation + validDays * 86400L;
            }
            usedVoice = (Integer) r[10];
            lastOver = (Integer) r[11];
        }
    }

    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private final StubServer s;
    final Map<Integer, Card> cards = new LinkedHashMap<>();

    Cards(StubServer s) {
        this.s = s;
        long now = StubServer.now();
        for (Object[] r : Seed.CARDS) cards.put((Integer) r[0], new Card(r, now));
        s.route("GET scan/detail", true, this::detailBySn);
        s.route("POST scan/bind", true, this::bind);
        s.route("GET scan/card-id", true, this::scanCardId);
        s.route("POST scan/card-bind", true, this::bindReward);
        s.route("GET card/card-list", true, this::list);
        s.route("GET card/card-detail", true, this::detail);
        s.route("POST card/card-name", true, this::rename);
        s.route("POST card/card-avatar", true, this::avatar);
        s.route("GET card/card-cycle", true, q -> cycles());
        s.route("POST card/card-cycle", true, this::setCycle);
        s.route("GET card/card-voice", true, this::voice);
        s.route("POST card/unbind-card", true, this::unbind);
        s.route("GET card/card-power", false, this::power);
    }

    /** 本账号绑定的卡，否则报错 */
    Card own(StubServer.Req q) {
        int id = q.i("card_id");
        if (!q.acc.cards.containsKey(id)) throw StubServer.fail("您未绑定该卡");
        return cards.get(id);
    }

    static String date(long sec) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(ZONE);
        return f.format(new Date(sec * 1000));
    }

    static String validTime(Card c) {
        return c.activation == 0 ? "未激活" : date(c.activation) + "至" + date(c.expire);
    }

    static String fmt(double d) {
        return String.format("%.6f", d);
    }

    /** 电量：夜里充满，白天每 12 分钟掉 1% */
    static int powerAt(Card c, long t) {
        int m = Day.at(t).minute - 7 * 60;
        return m < 0 ? 100 : Math.max(10, 100 - m / 12 - c.id * 2);
    }

    /** 东八区的当日分钟和当天零点 */
    static final class Day {
        int minute;
        long start;

        static Day at(long t) {
            Day d = new Day();
            long local = t + ZONE.getOffset(t * 1000) / 1000;
            d.minute = (int) (Math.floorMod(local, 86400L) / 60);
            d.start = t - Math.floorMod(local, 86400L);
            return d;
        }
    }

    private String defaultName(Card c) {
        Students.Student st = s.students.byCard(c.sn);
        return st != null ? st.name : "学生卡" + c.sn.substring(c.sn.length() - 2);
    }

    private Object detailBySn(StubServer.Req q) {
        String sn = q.s("card_sn");
        for (Card c : cards.values())
            if (c.sn.equalsIgnoreCase(sn))
                return StubServer.map("card_id", c.id, "card_name", defaultName(c), "sv", c.sv, "imei", c.imei,
                        "mobile", c.mobile, "time", validTime(c), "phone_time", String.valueOf(Seed.VOICE_MONTH));
        throw StubServer.fail("未找到该卡，请核对卡号");
    }

    private Object bind(StubServer.Req q) {
        Card c = cards.get(q.i("card_id"));
        if (c == null) throw StubServer.fail("该卡不存在");
        return attach(q, c, q.opt("card_name", defaultName(c)), c.validDays);
    }

    /** 把卡绑到本账号；未激活的卡从现在起激活 days 天 */
    private Object attach(StubServer.Req q, Card c, String name, int days) {
        if (q.acc.cards.containsKey(c.id)) throw StubServer.fail("您已绑定过该卡");
        if (!c.users.isEmpty()) throw StubServer.fail("该卡已被其他账号绑定");
        if (q.acc.cards.size() >= Seed.MAX_CARDS) throw StubServer.fail("每个账号最多绑定" + Seed.MAX_CARDS + "张卡");
        long now = StubServer.now();
        if (c.activation == 0) {
            c.activation = now;
            c.expire = now + days * 86400L;
        }
        q.acc.cards.put(c.id, name);
        c.users.add(q.acc.phone);
        s.messages.send(q.acc, "绑定成功", "您已成功绑定学生卡" + name + ";卡号" + c.sn);
        return StubServer.ok("绑定成功", StubServer.map("card_id", c.id, "card_count", q.acc.cards.size()));
    }

    /** 先学生后卡（宣传页扫卡）：把卡绑到本账号和本账号的学生 student_id，卡名为学生姓名 */
    Object attachForStudent(StubServer.Req q, Card c, int days) {
        Students.Student st = s.students.own(q);
        Students.Student holder = s.students.byCard(c.sn);
        if (holder != null && holder != st) throw StubServer.fail("该卡已属于其他学生");
        Object r = attach(q, c, st.name, days);
        st.cardSn = c.sn;
        return r;
    }

    /**
     * 宣传页扫卡：卡 id 和 is_reward。已激活的卡随卡带着服务期，是赠送卡，直接绑定(1)；
     * 未激活的卡要用一笔已支付的购卡订单(0，order/order-bind)
     */
    private Object scanCardId(StubServer.Req q) {
        s.students.own(q);
        String sn = q.s("card_sn");
        for (Card c : cards.values())
            if (c.sn.equalsIgnoreCase(sn)) {
                if (q.acc.cards.containsKey(c.id)) throw StubServer.fail("您已绑定过该卡");
                if (!c.users.isEmpty()) throw StubServer.fail("该卡已被其他账号绑定");
                return StubServer.map("card_id", c.id, "is_reward", c.activation != 0 ? 1 : 0);
            }
        throw StubServer.fail("未找到该卡，请核对卡号");
    }

    private Object bindReward(StubServer.Req q) {
        Card c = cards.get(q.i("card_id"));
        if (c == null) throw StubServer.fail("该卡不存在");
        if (c.activation == 0) throw StubServer.fail("该卡需先购买，请选择订单");
        return attachForStudent(q, c, c.validDays);
    }

    private Object list(StubServer.Req q) {
        List<Object> l = new ArrayList<>();
        long now = StubServer.now();
        for (Map.Entry<Integer, String> e : q.acc.cards.entrySet()) {
            Card c = cards.get(e.getKey());
            double[] p = s.locations.at(c, now);
            l.add(StubServer.map("card_id", c.id, "geo_lat", fmt(p[0]), "geo_lon", fmt(p[1]),
                    "power", String.valueOf(powerAt(c, now)), "activation_at", c.activation, "expire_at", c.expire,
                    "mobile", c.mobile, "card_name", e.getValue(), "school_address", Seed.SCHOOL_ADDRESS,
                    "school_geo_lat", fmt(Seed.SCHOOL_LAT), "school_geo_lng", fmt(Seed.SCHOOL_LON),
                    "home_address", c.homeAddr, "home_geo_lat", fmt(c.homeLat), "home_geo_lng", fmt(c.homeLon),
                    "avatar_url", c.avatar, "sn", c.sn, "sv", c.sv, "cycle_id", c.cycleId, "imei", c.imei,
                    "validTime", validTime(c)));
        }
        return l;
    }

    private Object detail(StubServer.Req q) {
        Card c = own(q);
        List<Object> users = new ArrayList<>();
        for (String u : c.users) users.add(StubServer.map("account", u));
        return StubServer.map("mobile", c.mobile, "card_name", q.acc.cards.get(c.id),
                "school_address", Seed.SCHOOL_ADDRESS, "school_geo_lat", fmt(Seed.SCHOOL_LAT),
                "school_geo_lng", fmt(Seed.SCHOOL_LON), "home_address", c.homeAddr,
                "home_geo_lat", fmt(c.homeLat), "home_geo_lng", fmt(c.homeLon), "avatar_url", c.avatar,
                "sn", c.sn, "imei", c.imei, "validTime", validTime(c), "userList", users);
    }

    private Object rename(StubServer.Req q) {
        Card c = own(q);
        String name = q.opt("card_name", "");
        if (name.isEmpty()) throw StubServer.fail("昵称不可为空");
        if (name.length() > 8) throw StubServer.fail("昵称不能超过8个字");
        q.acc.cards.put(c.id, name);
        return StubServer.ok("修改成功", null);
    }

    private Object avatar(StubServer.Req q) {
        Card c = own(q);
        StubServer.Upload u = q.file("avatar");
        if (u == null || u.bytes.length == 0) throw StubServer.fail("请上传头像图片");
        c.avatar = s.store(u);
        return StubServer.ok("头像保存成功", StubServer.map("avatar_url", c.avatar));
    }

    private static Object cycles() {
        List<Object> l = new ArrayList<>();
        for (Object[] r : Seed.CYCLES) l.add(StubServer.map("cycle_id", r[0], "name", r[1], "seconds", r[2]));
        return l;
    }

    private Object setCycle(StubServer.Req q) {
        Card c = own(q);
        int id = q.i("cycle_id");
        for (Object[] r : Seed.CYCLES)
            if ((Integer) r[0] == id) {
                c.cycleId = id;
                return StubServer.ok("设置成功", null);
            }
        throw StubServer.fail("上报周期不存在");
    }

    private Object voice(StubServer.Req q) {
        Card c = own(q);
        List<Object> skus = new ArrayList<>();
        for (Object[] r : Seed.VOICE_SKUS) skus.add(StubServer.map("id", r[0], "price", r[2], "time", r[1]));
        int total = Seed.VOICE_MONTH + c.boughtVoice;
        return StubServer.map("lastMonthOverVoice", String.valueOf(c.lastOver), "usedVoice", String.valueOf(c.usedVoice),
                "totalVoice", total, "restVoice", String.valueOf(Math.max(0, total - c.usedVoice)), "phoneSku", skus);
    }

    private Object unbind(StubServer.Req q) {
        Card c = own(q);
        q.acc.cards.remove(c.id);
        c.users.remove(q.acc.phone);
        return StubServer.ok("解绑成功", StubServer.map("card_count", q.acc.cards.size()));
    }

    private Object power(StubServer.Req q) {
        Card c = cards.get(q.i("card_id"));
        if (c == null) throw StubServer.fail("该卡不存在");
        return StubServer.map("card_id", c.id, "power", String.valueOf(powerAt(c, StubServer.now())));
    }
}
