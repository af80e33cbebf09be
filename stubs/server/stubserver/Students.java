// Stand-in for the app's backend (not to be had): school, pupils, binding a pupil, face photos; and Face++ detect.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** student/*、card/card-student-info、card/school-mode、scan/school-class、scan/student-list、facepp/v3/detect */
final class Students {

    static final class Student {
        final int id, gender, classId;
        final String no, parentName, parentMobile;
        String name, cardSn, faceUrl = "0", avatar = "";
        long birthday;
        /** 绑定了此学生的账号（手机号）和绑定时间(秒) */
        final Map<String, Long> boundAt = new LinkedHashMap<>();

        Student(Object[] r) {
            id = (Integer) r[0];
            no = (String) r[1];
            name = (String) r[2];
            gender = (Integer) r[3];
            birthday = day((String) r[4]);
            classId = (Integer) r[5];
            parentName = (String) r[6];
            parentMobile = (String) r[7];
            cardSn = (String) r[8];
        }
    }

    private final StubServer s;
    private final Map<Integer, Student> students = new LinkedHashMap<>();
    /** Face++ 替身识别出的人脸数；-1 为按是否有图片（有图为 1） */
    int faceCount = -1;

    Students(StubServer s) {
        this.s = s;
        for (Object[] r : Seed.STUDENTS) students.put((Integer) r[0], new Student(r));
        s.route("GET student/bind-detail", true, this::bindDetail);
        s.route("POST student/bind", true, this::bind);
        s.route("GET student/bind-time", true, this::bindTime);
        s.route("POST student/face-id", true, this::face);
        s.route("GET card/card-student-info", true, this::info);
        s.route("POST card/card-student-info", true, this::setInfo);
        s.route("GET card/school-mode", false, q -> StubServer.map("school_mode", 1, "school_name", Seed.SCHOOL_NAME));
        s.route("GET scan/school-class", true, this::schoolClass);
        s.route("GET scan/student-list", true, this::studentList);
        s.route("POST facepp/v3/detect", false, this::detect);
    }

    static long day(String d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(Cards.ZONE);
        try {
            return f.parse(d).getTime() / 1000;
        } catch (ParseException e) {
            throw StubServer.fail("日期格式不正确");
        }
    }

    Student byCard(String sn) {
        for (Student st : students.values()) if (st.cardSn.equalsIgnoreCase(sn)) return st;
        return null;
    }

    private static String gradeOf(int classId) {
        for (Object[] c : Seed.CLASSES)
            if ((Integer) c[0] == classId)
                for (Object[] g : Seed.GRADES) if (g[0].equals(c[1])) return (String) g[1];
        return "";
    }

    private static String classOf(int classId) {
        for (Object[] c : Seed.CLASSES) if ((Integer) c[0] == classId) return (String) c[2];
        return "";
    }

    Student own(StubServer.Req q) {
        Student st = students.get(q.i("student_id"));
        if (st == null || !q.acc.students.contains(st.id)) throw StubServer.fail("您未绑定该学生");
        return st;
    }

    private Object bindDetail(StubServer.Req q) {
        String no = q.s("student_no");
        for (Student st : students.values())
            if (st.no.equalsIgnoreCase(no))
                return StubServer.map("student_id", st.id, "student_name", st.name, "birthday", st.birthday,
                        "gender", st.gender, "parent_name", st.parentName, "parent_mobile", st.parentMobile,
                        "student_no", st.no, "school_name", Seed.SCHOOL_NAME, "student_grade", gradeOf(st.classId),
                        "student_class", classOf(st.classId), "card_sn", st.cardSn, "face_id_url", st.faceUrl);
        throw StubServer.fail("未找到该学号的学生，请核对学号");
    }

    private Object bind(StubServer.Req q) {
        Student st = students.get(q.i("student_id"));
        if (st == null) throw StubServer.fail("该学生不存在");
        if (q.acc.students.contains(st.id)) throw StubServer.fail("您已绑定过该学生");
        if (q.acc.students.size() >= Seed.MAX_STUDENTS) throw StubServer.fail("每个账号最多绑定" + Seed.MAX_STUDENTS + "个学生");
        q.acc.students.add(st.id);
        st.boundAt.put(q.acc.phone, StubServer.now());
        // 无卡的学生拿到本账号最近绑定、还没有学生持有的卡
        List<Integer> cards = new ArrayList<>(q.acc.cards.keySet());
        for (int i = cards.size() - 1; i >= 0 && "0".equals(st.cardSn); i--) {
            String sn = s.cards.cards.get(cards.get(i)).sn;
            if (byCard(sn) == null) st.cardSn = sn;
        }
        return StubServer.ok("绑定成功", StubServer.map("student_id", st.id));
    }

    /** 本账号最近绑定的学生和绑定时间 */
    private Object bindTime(StubServer.Req q) {
        if (q.acc.students.isEmpty()) throw StubServer.fail("您还未绑定学生");
        Student st = students.get(q.acc.students.get(q.acc.students.size() - 1));
        return StubServer.map("student_id", st.id, "bind_at", st.boundAt.get(q.acc.phone));
    }

    private Object face(StubServer.Req q) {
        Student st = own(q);
        StubServer.Upload u = q.file("face_id");
        if (u == null || u.bytes.length == 0) throw StubServer.fail("请上传人脸照片");
        st.faceUrl = s.store(u);
        return StubServer.ok("提交成功", StubServer.map("face_id_url", st.faceUrl));
    }

    private Object info(StubServer.Req q) {
        Student st = own(q);
        return StubServer.map("student_id", st.id, "student_name", st.name, "gender", st.gender, "birthday", st.birthday,
                "student_no", st.no, "school_name", Seed.SCHOOL_NAME, "student_grade", gradeOf(st.classId),
                "student_class", classOf(st.classId), "avatar_url", st.avatar, "face_id_url", st.faceUrl);
    }

    /** 可改姓名、生日(yyyy-MM-dd)和头像(任一文件部分) */
    private Object setInfo(StubServer.Req q) {
        Student st = own(q);
        String name = q.opt("student_name", st.name);
        if (name.length() > 10) throw StubServer.fail("姓名不能超过10个字");
        long birthday = q.p.containsKey("birthday") ? day(q.s("birthday")) : st.birthday;
        st.name = name;
        st.birthday = birthday;
        for (List<StubServer.Upload> l : q.files.values())
            if (!l.isEmpty() && l.get(0).bytes.length > 0) st.avatar = s.store(l.get(0));
        return StubServer.ok("保存成功", null);
    }

    private Object schoolClass(StubServer.Req q) {
        if (!s.cards.cards.containsKey(q.i("card_id"))) throw StubServer.fail("该卡不存在");
        List<Object> l = new ArrayList<>();
        for (Object[] g : Seed.GRADES) {
            List<Object> cl = new ArrayList<>();
            for (Object[] c : Seed.CLASSES) if (c[1].equals(g[0])) cl.add(StubServer.map("class_id", c[0], "class_name", c[2]));
            l.add(StubServer.map("grade_id", g[0], "grade_name", g[1], "class_list", cl));
        }
        return l;
    }

    private Object studentList(StubServer.Req q) {
        int grade = q.i("grade_id"), cls = q.i("class_id");
        List<Object> l = new ArrayList<>();
        for (Object[] c : Seed.CLASSES)
            if ((Integer) c[0] == cls && (Integer) c[1] == grade)
                for (Student st : students.values())
                    if (st.classId == cls) l.add(StubServer.map("student_id", st.id, "student_name", st.name, "student_no", st.no));
        return l;
    }

    /** Face++ detect 的应答形状；不套 BaseObjectBean */
    private Object detect(StubServer.Req q) {
        String rid = hex(16);
        // Any non-empty api_key and api_secret are accepted here. The real Face++ detect API
        // returns 401 AUTHENTICATION_ERROR for keys it does not recognise, so a wrong key that
        // passes here fails against the service.
        if (q.opt("api_key", "").isEmpty() || q.opt("api_secret", "").isEmpty())
            return new StubServer.Raw(401, StubServer.map("request_id", rid, "time_used", 0, "error_message", "AUTHENTICATION_ERROR"));
        StubServer.Upload u = q.file("image_file");
        if (u == null || u.bytes.length == 0)
            return new StubServer.Raw(400, StubServer.map("request_id", rid, "time_used", 0,
                    "error_message", "MISSING_ARGUMENTS: image_url, image_file, image_base64"));
        // No detection runs here, unlike Face++, which reports only the faces it actually finds
        // (possibly none). The reply lists faceCount faces, or exactly one for any non-empty image
        // while faceCount is negative. Face tokens are random, and the rectangles are fixed
        // 120-pixel squares that step 150 px right and 20 px down per face.
        int n = faceCount < 0 ? 1 : faceCount;
        List<Object> faces = new ArrayList<>();
        for (int i = 0; i < n; i++)
            faces.add(StubServer.map("face_token", hex(16), "face_rectangle",
                    StubServer.map("top", 80 + 20 * i, "left", 60 + 150 * i, "width", 120, "height", 120)));
        // time_used is a fixed 35 here rather than a measured time.
        return new StubServer.Raw(200, StubServer.map("request_id", rid, "time_used", 35, "faces", faces,
                "image_id", hex(16), "face_num", n));
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", s.rnd.nextInt(256)));
        return sb.toString();
    }
}
