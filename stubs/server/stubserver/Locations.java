// Stand-in for the app's backend (not to be had): card positions, history track, geofence.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/** card-location/*、card/card-fence* */
final class Locations {

    private final StubServer s;

    Locations(StubServer s) {
        this.s = s;
        s.route("GET card-location/card-school-location", true, this::current);
        s.route("GET card-location/card-location", true, this::all);
        s.route("GET card-location/card-location-history", true, this::history);
        s.route("GET card/card-fence", true, this::fence);
        s.route("POST card/card-fence", true, this::setFence);
        s.route("POST card/card-fence-delete", true, this::deleteFence);
    }

    /**
     * 卡在 t 时刻的位置：7:30 前在家，7:30-8:10 上学路上，16:30 前在学校，16:30-17:10 回家，之后在家；
     * 每 5 分钟一个由卡、日期和时刻决定的小偏移。同一时刻总得到同一位置。
     */
    double[] at(Cards.Card c, long t) {
        Cards.Day d = Cards.Day.at(t);
        int m = d.minute;
        double f = m < 450 ? 0 : m < 490 ? (m - 450) / 40.0 : m < 990 ? 1 : m < 1030 ? 1 - (m - 990) / 40.0 : 0;
        long h = (c.id * 1_000_003L + d.start / 60) * 31 + m / 5;
        h = (h ^ (h >>> 17)) * 0x9E3779B97F4A7C15L;
        double jLat = ((h & 0xFFFF) / 65535.0 - 0.5) * 0.0005, jLon = (((h >>> 16) & 0xFFFF) / 65535.0 - 0.5) * 0.0005;
        return new double[]{c.homeLat + (Seed.SCHOOL_LAT - c.homeLat) * f + jLat, c.homeLon + (Seed.SCHOOL_LON - c.homeLon) * f + jLon};
    }

    private Object locOf(Cards.Card c) {
        double[] p = at(c, StubServer.now());
        return StubServer.map("id", c.id, "geo_lat", Cards.fmt(p[0]), "geo_lon", Cards.fmt(p[1]),
                "school_geo_lat", Cards.fmt(Seed.SCHOOL_LAT), "school_geo_lon", Cards.fmt(Seed.SCHOOL_LON),
                "school_address", Seed.SCHOOL_ADDRESS);
    }

    private Object current(StubServer.Req q) {
        return locOf(s.cards.own(q));
    }

    private Object all(StubServer.Req q) {
        List<Object> l = new ArrayList<>();
        for (int id : q.acc.cards.keySet()) l.add(locOf(s.cards.cards.get(id)));
        return StubServer.map("location", l);
    }

    /** 按卡的上报周期取点 */
    private Object history(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        long from = q.i("start_at"), to = Math.min(q.i("end_at"), StubServer.now());
        if (to - from > 7 * 86400L) throw StubServer.fail("查询时间跨度不能超过7天");
        int step = 600;
        for (Object[] r : Seed.CYCLES) if ((Integer) r[0] == c.cycleId) step = (Integer) r[2];
        List<Object> l = new ArrayList<>();
        for (long t = (from + step - 1) / step * step; t <= to; t += step) {
            double[] p = at(c, t);
            l.add(StubServer.map("geo_lat", Cards.fmt(p[0]), "geo_lon", Cards.fmt(p[1])));
        }
        return l;
    }

    private Object fence(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        List<Object> l = new ArrayList<>();
        if (c.fence != null)
            l.add(StubServer.map("id", c.id, "geo_lat", Cards.fmt(c.fence[0]), "geo_lon", Cards.fmt(c.fence[1]),
                    "radius", String.valueOf((int) c.fence[2])));
        return l;
    }

    private Object setFence(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        double lat = q.d("geo_lat"), lon = q.d("geo_lon"), r = q.d("radius");
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw StubServer.fail("围栏位置不正确");
        if (r < 50 || r > 5000) throw StubServer.fail("围栏半径应在50到5000米之间");
        c.fence = new double[]{lat, lon, Math.round(r)};
        return StubServer.ok("电子围栏设置成功", null);
    }

    private Object deleteFence(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        if (c.fence == null) throw StubServer.fail("尚未设置电子围栏");
        c.fence = null;
        return StubServer.ok("电子围栏已删除", null);
    }
}
