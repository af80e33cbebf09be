/*
 * Holds a student's binding details (identity, birthday, gender, parent contact, school, grade,
 * class, card_sn and face_id_url) and passes them between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order. CREATOR builds an empty instance
 * with the implicit no-argument constructor and assigns the private fields directly in that same
 * order.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindDetailBean implements Parcelable {
    private int student_id;
    private String student_name;
    /**
     * Kept as a long and written with writeLong, so CREATOR must read it with readLong at the same
     * position, not readInt.
     */
    private long birthday;
    /**
     * Gender is stored as an int code and travels through the parcel as an int.
     */
    private int gender;
    private String parent_name;
    private String parent_mobile;
    private String student_no;
    private String school_name;
    private String student_grade;
    private String student_class;
    private String card_sn;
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

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_mobile() {
        return parent_mobile;
    }

    public void setParent_mobile(String parent_mobile) {
        this.parent_mobile = parent_mobile;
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

    public String getCard_sn() {
        return card_sn;
    }

    public void setCard_sn(String card_sn) {
        this.card_sn = card_sn;
    }

    public String getFace_id_url() {
        return face_id_url;
    }

    public void setFace_id_url(String face_id_url) {
        this.face_id_url = face_id_url;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is int, String, long, int, then eight Strings. CREATOR reads the same sequence,
     * and any change must be made in both places, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(student_id);
        dest.writeString(student_name);
        dest.writeLong(birthday);
        dest.writeInt(gender);
        dest.writeString(parent_name);
        dest.writeString(parent_mobile);
        dest.writeString(student_no);
        dest.writeString(school_name);
        dest.writeString(student_grade);
        dest.writeString(student_class);
        dest.writeString(card_sn);
        dest.writeString(face_id_url);
    }

    /**
     * The anonymous class is nested in BindDetailBean, so it may set the private fields directly
     * instead of calling setters; the field must stay named CREATOR for Android to find it.
     */
    public static final Creator<BindDetailBean> CREATOR = new Creator<BindDetailBean>() {
        @Override
        public BindDetailBean createFromParcel(Parcel in) {
            BindDetailBean bindDetailBean = new BindDetailBean();
            bindDetailBean.student_id = in.readInt();
            bindDetailBean.student_name = in.readString();
            bindDetailBean.birthday = in.readLong();
            bindDetailBean.gender = in.readInt();
            bindDetailBean.parent_name = in.readString();
            bindDetailBean.parent_mobile = in.readString();
            bindDetailBean.student_no = in.readString();
            bindDetailBean.school_name = in.readString();
            bindDetailBean.student_grade = in.readString();
            bindDetailBean.student_class = in.readString();
            bindDetailBean.card_sn = in.readString();
            bindDetailBean.face_id_url = in.readString();
            return bindDetailBean;
        }

        // Gives Parcel an array of the requested size, filled with nulls, for reading arrays of
        // this type.
        @Override
        public BindDetailBean[] newArray(int size) {
            return new BindDetailBean[size];
        }
    };
}
