/*
 * Full student record: id, name, gender code, birthday, student number, school, grade and class
 * names, and two image URLs for avatar and face id. Every field has a matching getter and setter
 * and nothing is validated, so unset strings read as null and unset numbers as 0.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class Student {
    private int student_id;
    private String student_name;
    /**
     * Gender is a bare int code; the values it may take are not defined here.
     */
    private int gender;
    /**
     * Stored as a long number rather than a date string; the unit is not fixed by this class.
     */
    private long birthday;
    private String student_no;
    private String school_name;
    /**
     * Grade and class are held as display text here, unlike the numeric ids in SchoolGradeBean.
     */
    private String student_grade;
    private String student_class;
    private String avatar_url;
    private String face_id_url;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getStudent_grade() {
        return student_grade;
    }

    public void setStudent_grade(String student_grade) {
        this.student_grade = student_grade;
    }

    public String getStudent_class() {
        return student_class;
    }

    public void setStudent_class(String student_class) {
        this.student_class = student_class;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getFace_id_url() {
        return face_id_url;
    }

    public void setFace_id_url(String face_id_url) {
        this.face_id_url = face_id_url;
    }
}
