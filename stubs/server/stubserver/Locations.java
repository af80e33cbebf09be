// Stand-in for the app's backend (not to be had): card positions, history track, geofence.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** card-location/*、card/card-fence*，以及卡（设备）上报位置的 device/report */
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
        s.route("POST device/report", false, this::report);
    }

    /** 每张卡上报的位置 {时刻(秒), 纬度, 经度}，按时刻排序 */
    private final Map<Integer, List<double[]>> reports = new HashMap<>();

    /** 卡在 t 时刻的位置：t 之前最后一次上报的位置；从未上报过的卡在家（种子数据的最后位置） */
    double[] at(Cards.Card c, long t) {
        double[] p = {c.homeLat, c.homeLon};
        for (double[] r : reports.getOrDefault(c.id, new ArrayList<>()))
            if (r[0] <= t) p = new double[]{r[1], r[2]};
        return p;
    }

    /** 卡（设备）上报位置：按 IMEI 认卡，time 为秒，缺省为当前 */
    private Object report(StubServer.Req q) {
        String imei = q.s("imei");
        Cards.Card c = null;
        for (Cards.Card k : s.cards.cards.values()) if (k.imei.equals(imei)) c = k;
        if (c == null) throw StubServer.fail("未知的设备");
        double lat = q.d("geo_lat"), lon = q.d("geo_lon");
        long t = StubServer.num(q.opt("time", String.valueOf(StubServer.now())), "time");
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw StubServer.fail("位置不正确");
        if (t > StubServer.now() + 60) throw StubServer.fail("上报时间不正确");
        List<double[]> l = reports.computeIfAbsent(c.id, k -> new ArrayList<>());
        l.add(new double[]{t, lat, lon});
        l.sort((a, b) -> Double.compare(a[0], b[0]));
        return StubServer.ok("上报成功", null);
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

    /** 时段内卡上报的位置 */
    private Object history(StubServer.Req q) {
        Cards.Card c = s.cards.own(q);
        long from = q.i("start_at"), to = q.i("end_at");
        if (to - from > 7 * 86400L) throw StubServer.fail("查询时间跨度不能超过7天");
        List<Object> l = new ArrayList<>();
        for (double[] r : reports.getOrDefault(c.id, new ArrayList<>()))
            if (r[0] >= from && r[0] < to) l.add(StubServer.map("geo_lat", Cards.fmt(r[1]), "geo_lon", Cards.fmt(r[2])));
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
