/*
 * A student record that greenDAO maps onto the STUDENT_BEAN table through StudentBeanDao. Each
 * field here has one column there, in the same order. The full constructor is what
 * StudentBeanDao.readEntity calls with cursor values, and set_id is how the generated key gets
 * back after an insert. The int and long fields map to NOT NULL columns. The String fields and
 * card_info may be null, and the DAO leaves those columns NULL when they are.
 */
package cn.com.talteria.stucard.mvp.model.entity;

/**
 * 学生信息Bean,使用GreenDao框架
 */
public class StudentBean {

    /**
     * Null on a fresh object. While it stays null, the DAO binds nothing for the key, SQLite
     * assigns the rowid, and updateKeyAfterInsert writes it back here. Setting it by hand makes an
     * insert use that id instead.
     */
    private Long _id;                   //本地数据库ID
    /**
     * This is not the table key: it is an ordinary INTEGER NOT NULL column and can repeat across
     * rows.
     */
    private int student_id;

    private String student_name;
    private String school_name;
    private String grade_name;
    private String class_name;
    /**
     * A long stored as-is in an INTEGER NOT NULL column. An unset value is saved as 0.
     */
    private long bind_at;
    /**
     * Latitude and longitude are kept as text and stored in TEXT columns, so callers must parse
     * them before doing any numeric work. A null value stays NULL in the database.
     */
    private String school_geo_lat;
    private String school_geo_lon;
    private String school_address;
    private String avatar_url;
    /**
     * This int and isSetFaceId below are stored as plain integers in NOT NULL columns, not as
     * booleans. An unset object saves 0 for both.
     */
    private int has_card;
    private int isSetFaceId;
    private String face_id_url;
    /**
     * Not a column type of its own: StudentBeanDao turns it into a String with CardInfoConvert for
     * the CARD_INFO column and back when reading. Null is stored as NULL.
     */
    private CardInfoBean card_info;

    /**
     * The parameter order matches column positions 0 to 14 in StudentBeanDao.Properties, because
     * readEntity passes cursor values positionally. Reordering the parameters or the columns
     * without changing the other would put values into the wrong fields with no error, as long as
     * the types still line up.
     */
    public StudentBean(Long _id, int student_id, String student_name, String school_name,
            String grade_name, String class_name, long bind_at, String school_geo_lat,
            String school_geo_lon, String school_address, String avatar_url, int has_card,
            int isSetFaceId, String face_id_url, CardInfoBean card_info) {
        this._id = _id;
        this.student_id = student_id;
        this.student_name = student_name;
        this.school_name = school_name;
        this.grade_name = grade_name;
        this.class_name = class_name;
        this.bind_at = bind_at;
        this.school_geo_lat = school_geo_lat;
        this.school_geo_lon = school_geo_lon;
        this.school_address = school_address;
        this.avatar_url = avatar_url;
        this.has_card = has_card;
        this.isSetFaceId = isSetFaceId;
        this.face_id_url = face_id_url;
        this.card_info = card_info;
    }

    /**
     * Leaves _id null, the numbers at 0 and the references null. Inserting such an object lets the
     * database choose the key.
     */
    public StudentBean() {
    }

    public Long get_id() {
        return _id;
    }

    /**
     * Also called by StudentBeanDao after an insert, so an id set here is replaced by the inserted
     * row's id.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public long getBind_at() {
        return bind_at;
    }

    public void setBind_at(long bind_at) {
        this.bind_at = bind_at;
    }

    public String getSchool_geo_lat() {
        return school_geo_lat;
    }

    public void setSchool_geo_lat(String school_geo_lat) {
        this.school_geo_lat = school_geo_lat;
    }

    public String getSchool_geo_lon() {
        return school_geo_lon;
    }

    public void setSchool_geo_lon(String school_geo_lon) {
        this.school_geo_lon = school_geo_lon;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getHas_card() {
        return has_card;
    }

    public void setHas_card(int has_card) {
        this.has_card = has_card;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public int getIsSetFaceId() {
        return isSetFaceId;
    }

    public void setIsSetFaceId(int isSetFaceId) {
        this.isSetFaceId = isSetFaceId;
    }

    public String getFace_id_url() {
        return face_id_url;
    }

    public void setFace_id_url(String face_id_url) {
        this.face_id_url = face_id_url;
    }
}
