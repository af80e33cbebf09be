/*
 * Holds a student's id, name and student number, each with a getter and setter.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class StuInfoBean {
    private int student_id;
    private String student_name;
    /**
     * The student number is a String, separate from the int student_id, so leading zeros survive.
     */
    private String student_no;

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

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }
}
