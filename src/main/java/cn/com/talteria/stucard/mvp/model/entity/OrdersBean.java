/*
 * Describes one order entry: its id, order_sn, creation time, two integer codes order_type and
 * order_kind, the student and school it belongs to, the card number and the total price. It also
 * carries a boolean choose flag, false by default, that changes only through setChoose.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class OrdersBean {
    private int id;
    private String order_sn;
    private String created_at;
    /**
     * order_type and order_kind are bare ints; the values they may take are not defined in this
     * class.
     */
    private int order_type;
    private int order_kind;
    private String studentName;
    private String schoolName;
    private String schoolAddress;
    private String card_no;
    /**
     * Kept as text like the other prices in this package, so parse it before adding totals.
     */
    private String total_price;
    /**
     * Starts false for every new instance, so a newly built order never carries an earlier
     * selection.
     */
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_kind() {
        return order_kind;
    }

    public void setOrder_kind(int order_kind) {
        this.order_kind = order_kind;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
