/*
 * Links a student id and name to a school name and address, plus a check flag, all with getters
 * and setters.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class SchoolBean {
    private int student_id;
    private String student_name;
    private String school_name;
    private String school_address;
    /**
     * Defaults to false on creation and changes only through setCheck; the class keeps no rule
     * that at most one instance is checked.
     */
    private boolean check;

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

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
