// Stand-in for the app's backend (not to be had): prices, orders, CD keys. Payment itself can't be had: an order turns paid only on the billing stand-ins' notify.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** sku/card-cost、order/*，以及支付宝、微信支付的支付结果通知 pay/*-notify */
final class Orders {

    private final StubServer s;
    /** 每个订单：OrderDetailBean 的字段，另有 owner(手机号)、card_id */
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Set<String> usedKeys = new HashSet<>();

    Orders(StubServer s) {
        this.s = s;
        s.route("GET sku/card-cost", true, this::skus);
        s.route("POST order/wechat-app-create", true, q -> skuOrder(q, 2));
        s.route("POST order/ali-app-create", true, q -> skuOrder(q, 1));
        s.route("POST order/cd-key", true, this::cdKey);
        s.route("POST order/order-extend", true, this::extend);
        s.route("GET order/my-order-list", true, this::myOrders);
        s.route("POST order/order-detail", true, this::detail);
        s.route("GET order/order-choose", true, this::choose);
        s.route("POST order/order-bind", true, this::bindOrder);
        s.route("POST order/order-extend-present", true, this::extendOrder);
        s.route("GET order/card-voice-supply", true, q -> StubServer.map("price", Seed.VOICE_PRICE));
        s.route("POST order/card-voice-supply", true, this::voiceSupply);
        s.route("POST order/order-card-phone", true, this::voicePack);
        s.route("POST order/order-present", true, this::cardOrder);
        s.route("POST pay/alipay-notify", false, q -> paid(q.s("trade_status").equals("TRADE_SUCCESS"), "order_sn", q.s("out_trade_no"), q.s("total_amount")));
        s.route("POST pay/wechat-notify", false, q -> paid(q.s("result_code").equals("SUCCESS"), "prepay_id", q.s("prepay_id"), null));
        s.route("GET order/buy-way", true, q -> StubServer.map(
                "buy", StubServer.map("fristPrice", Seed.BUY[0], "monthList", Seed.BUY[1], "price", Seed.BUY[2]),
                "lease", StubServer.map("fristPrice", Seed.LEASE[0], "monthList", Seed.LEASE[1], "price", Seed.LEASE[2])));
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static int payType(StubServer.Req q) {
        int p = q.i("payType");
        if (p != 1 && p != 2) throw StubServer.fail("请选择支付方式");
        return p;
    }

    private static void checkMonth(int month, String range) {
        String[] r = range.split("-");
        if (month < Integer.parseInt(r[0]) || month > Integer.parseInt(r[1])) throw StubServer.fail("购买月数不正确");
    }

    /** 记下一笔待支付订单，返回 CardOrderBean：订单 id 和交给支付宝/微信的支付串 */
    private Object create(StubServer.Req q, int type, int kind, int month, double first, double price, double total,
                          int pay, String cardNo, Students.Student st, int cardId, String title) {
        long now = StubServer.now();
        int id = orders.size() + 1;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        f.setTimeZone(Cards.ZONE);
        String sn = "AXB" + f.format(new Date(now * 1000)) + String.format("%04d", id);
        orders.add(StubServer.map("id", id, "order_sn", sn, "created_at", String.valueOf(now), "order_type", type,
                "order_kind", kind, "month", month, "first_price", money(first), "price", money(price),
                "total_price", money(total), "pay_type", pay, "status", 0,
                "studentName", st == null ? "" : st.name, "schoolName", Seed.SCHOOL_NAME,
                "schoolAddress", Seed.SCHOOL_ADDRESS, "card_no", cardNo, "owner", q.acc.phone, "card_id", cardId,
                "prepay_id", "wx" + sn));
        s.messages.send(q.acc, "订单待支付", title + ";订单号" + sn + ";金额" + money(total) + "元");
        String content;
        if (pay == 1) {
            String biz = StubServer.Json.write(StubServer.map("out_trade_no", sn, "total_amount", money(total),
                    "subject", title, "product_code", "QUICK_MSECURITY_PAY"));
            content = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                    + now + "&notify_url=" + URLEncoder.encode(s.url() + "pay/alipay-notify", StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=stub";
        } else {
            content = StubServer.Json.write(StubServer.map("appid", "wx0000000000000000", "partnerid", "1900000109",
                    "prepayid", "wx" + sn, "noncestr", Long.toHexString(s.rnd.nextLong()), "timestamp", String.valueOf(now),
                    "package", "Sign=WXPay", "sign", "stub"));
        }
        return StubServer.map("order_id", id, "content", content);
    }

    private Object skus(StubServer.Req q) {
        s.cards.own(q);
        List<Object> l = new ArrayList<>();
        for (Object[] r : Seed.SKUS) l.add(StubServer.map("id", r[0], "name", r[1], "price", r[3]));
        return l;
    }

    private Object skuOrder(StubServer.Req q, int pay) {
        Cards.Card c = s.cards.own(q);
        int sku = q.i("sku_id");
        for (Object[] r : Seed.SKUS)
            if ((Integer) r[0] == sku) {
                double total = Double.parseDouble((String) r[3]);
                return create(q, 1, 0, (Integer) r[2], 0, total, total, pay, c.sn, s.students.byCard(c.sn), c.id, "续费" + r[1]);
            }
        throw StubServer.fail("套餐不存在");
    }

    private Object cdKey(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        String key = q.s("cd_key").toUpperCase();
        for (Object[] r : Seed.CD_KEYS)
            if (r[0].equals(key) && usedKeys.add(key)) {
                long now = StubServer.now(), from = Math.max(c.expire, now);
                if (c.activation == 0) c.activation = now;
                c.expire = from + (Integer) r[1] * 30 * 86400L;
                return StubServer.ok("兑换成功", StubServer.map("expire_at", c.expire, "validTime", Cards.validTime(c)));
            }
        throw StubServer.fail("兑换码无效或已被使用");
    }

    private Object extend(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        return StubServer.map("card_id", c.id, "card_name", q.acc.cards.get(c.id), "card_no", c.sn,
                "expire_at", c.expire, "price", Seed.BUY[2], "monthList", Seed.BUY[1]);
    }

    private static Map<String, Object> brief(Map<String, Object> o) {
        Map<String, Object> m = StubServer.map();
        for (String k : new String[]{"id", "order_sn", "created_at", "order_type", "order_kind", "studentName",
                "schoolName", "schoolAddress", "card_no", "total_price"})
            m.put(k, o.get(k));
        return m;
    }

    /** 购卡和续费订单，新的在前 */
    private Object myOrders(StubServer.Req q) {
        List<Object> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = orders.get(i);
            if (o.get("owner").equals(q.acc.phone) && (Integer) o.get("order_type") <= 1) l.add(brief(o));
        }
        return l;
    }

    private Object detail(StubServer.Req q) {
        int id = q.i("order_id");
        if (id < 1 || id > orders.size() || !orders.get(id - 1).get("owner").equals(q.acc.phone))
            throw StubServer.fail("订单不存在");
        Map<String, Object> m = StubServer.map();
        m.putAll(orders.get(id - 1));
        m.remove("owner");
        m.remove("card_id");
        m.remove("prepay_id");
        return m;
    }

    /**
     * 支付服务的通知：按订单号（或微信的预支付 id）找到待支付订单，金额相符则记为已支付并生效：
     * 续费延长卡的有效期，通话套餐加到卡的通话分钟
     */
    private Object paid(boolean success, String key, String value, String amount) {
        Map<String, Object> o = null;
        for (Map<String, Object> k : orders) if (value.equals(k.get(key))) o = k;
        if (o == null) throw StubServer.fail("订单不存在");
        if (amount != null && !amount.equals(o.get("total_price"))) throw StubServer.fail("金额不符");
        if (!success || (Integer) o.get("status") == 1) return "success";
        o.put("status", 1);
        Cards.Card c = s.cards.cards.get((Integer) o.get("card_id"));
        if ((Integer) o.get("order_type") == 1) {
            long now = StubServer.now();
            if (c.activation == 0) c.activation = now;
            c.expire = Math.max(c.expire, now) + (Integer) o.get("month") * 30 * 86400L;
        } else if ((Integer) o.get("order_type") == 2) {
            c.boughtVoice += (Integer) o.get("minutes");
        }
        return "success";
    }

    /** 已支付、还没用到卡上的购卡订单 */
    private Object choose(StubServer.Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> o : orders)
            if (o.get("owner").equals(q.acc.phone) && (Integer) o.get("order_type") == 0 && (Integer) o.get("status") == 1
                    && "".equals(o.get("card_no")))
                l.add(brief(o));
        return l;
    }

    /** 把一笔 choose 里的订单用到扫到的未激活卡上：卡从现在起激活所买的月数，绑到本账号和学生 */
    private Object bindOrder(StubServer.Req q) {
        int id = q.i("order_id");
        Map<String, Object> o = id < 1 || id > orders.size() ? null : orders.get(id - 1);
        if (o == null || !o.get("owner").equals(q.acc.phone) || (Integer) o.get("order_type") != 0
                || (Integer) o.get("status") != 1 || !"".equals(o.get("card_no")))
            throw StubServer.fail("请选择一笔已支付的购卡订单");
        Cards.Card c = s.cards.cards.get(q.i("card_id"));
        if (c == null) throw StubServer.fail("该卡不存在");
        if (c.activation != 0) throw StubServer.fail("该卡为赠送卡，无需订单");
        Object r = s.cards.attachForStudent(q, c, (Integer) o.get("month") * 30);
        o.put("card_no", c.sn);
        o.put("card_id", c.id);
        return r;
    }

    private Object extendOrder(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int month = q.i("month"), pay = payType(q);
        checkMonth(month, Seed.BUY[1]);
        double price = Double.parseDouble(Seed.BUY[2]);
        return create(q, 1, 0, month, 0, price, price * month, pay, c.sn, s.students.byCard(c.sn), c.id, "续费" + month + "个月");
    }

    private Object voiceSupply(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int time = q.i("time"), pay = payType(q);
        if (c.lastOver <= 0) throw StubServer.fail("上月没有超出的通话时长");
        if (time <= 0 || time > c.lastOver) throw StubServer.fail("补缴时长不正确");
        return create(q, 3, 0, 0, 0, Seed.VOICE_PRICE, Seed.VOICE_PRICE * time, pay, c.sn, null, c.id, "补缴通话" + time + "分钟");
    }

    private Object voicePack(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        int sku = q.i("phone_sku_id"), pay = payType(q);
        for (Object[] r : Seed.VOICE_SKUS)
            if ((Integer) r[0] == sku) {
                double total = Double.parseDouble((String) r[2]);
                Object order = create(q, 2, 0, 0, 0, total, total, pay, c.sn, null, c.id, "通话套餐" + r[1] + "分钟");
                orders.get(orders.size() - 1).put("minutes", r[1]);
                return order;
            }
        throw StubServer.fail("通话套餐不存在");
    }

    /** 购卡(type 0)或租卡(type 1)：首付 + 月价×月数（租卡按天计价，×30） */
    private Object cardOrder(StubServer.Req q) {
        Students.Student st = s.students.own(q);
        int type = q.i("type"), month = q.i("month"), pay = payType(q);
        if (type != 0 && type != 1) throw StubServer.fail("购买方式不正确");
        String[] w = type == 0 ? Seed.BUY : Seed.LEASE;
        checkMonth(month, w[1]);
        double first = Double.parseDouble(w[0]), price = Double.parseDouble(w[2]);
        double total = first + price * month * (type == 0 ? 1 : 30);
        return create(q, 0, type, month, first, price, total, pay, "", st, 0, (type == 0 ? "购买" : "租用") + "学生卡");
    }
}
