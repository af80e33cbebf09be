/*
 * Carries one bound card's details (card_id, card_name, sv, imei, mobile and two time strings)
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds an object through the protected Parcel constructor, which reads them back
 * in that same order.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BindCardDetailBean implements Parcelable {
    private int card_id;
    private String card_name;
    private String sv;
    private String imei;
    private String mobile;
    private String time;
    private String phone_time;

    /**
     * Reads fields in exactly the order writeToParcel writes them; since this is the only
     * constructor, code outside this package and its subclasses gets instances only through
     * CREATOR.
     */
    protected BindCardDetailBean(Parcel in) {
        card_id = in.readInt();
        card_name = in.readString();
        sv = in.readString();
        imei = in.readString();
        mobile = in.readString();
        time = in.readString();
        phone_time = in.readString();
    }

    /**
     * Android looks up this public static field by name when unmarshalling, so it must keep the
     * name CREATOR.
     */
    public static final Creator<BindCardDetailBean> CREATOR = new Creator<BindCardDetailBean>() {
        @Override
        public BindCardDetailBean createFromParcel(Parcel in) {
            return new BindCardDetailBean(in);
        }

        @Override
        public BindCardDetailBean[] newArray(int size) {
            return new BindCardDetailBean[size];
        }
    };

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone_time() {
        return phone_time;
    }

    public void setPhone_time(String phone_time) {
        this.phone_time = phone_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order and types here must mirror the Parcel constructor; a new field has to be added at the
     * same position in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(card_id);
        dest.writeString(card_name);
        dest.writeString(sv);
        dest.writeString(imei);
        dest.writeString(mobile);
        dest.writeString(time);
        dest.writeString(phone_time);
    }
}
