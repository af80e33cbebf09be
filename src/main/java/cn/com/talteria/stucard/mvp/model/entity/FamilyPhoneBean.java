/*
 * Holds five fixed name and mobile slots, numbered 0 to 4, each stored in its own String field
 * with a plain getter and setter. FamilyBean keeps one instance of it as its whiteList. That type
 * has five slots, where FamilyListBean has three, so the two cannot be copied field for field.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class FamilyPhoneBean {

    /**
     * Slot n is the pair white_list_name_n and white_list_mobile_n. Every field starts null, and
     * any slot may be partly filled: a name without a mobile, or the reverse.
     */
    private String white_list_name_0;
    private String white_list_mobile_0;
    private String white_list_name_1;
    private String white_list_mobile_1;
    private String white_list_name_2;
    private String white_list_mobile_2;
    private String white_list_name_3;
    private String white_list_mobile_3;
    private String white_list_name_4;
    private String white_list_mobile_4;

    /**
     * The accessors do no trimming, formatting or validation, so whatever string is set comes back
     * unchanged, including an empty string or null. Code that walks the slots has to call each
     * numbered getter by name, because there is no indexed access. To add a sixth slot, declare
     * the two fields and write four more accessors.
     */
    public String getWhite_list_name_0() {
        return white_list_name_0;
    }

    public void setWhite_list_name_0(String white_list_name_0) {
        this.white_list_name_0 = white_list_name_0;
    }

    public String getWhite_list_mobile_0() {
        return white_list_mobile_0;
    }

    public void setWhite_list_mobile_0(String white_list_mobile_0) {
        this.white_list_mobile_0 = white_list_mobile_0;
    }

    public String getWhite_list_name_1() {
        return white_list_name_1;
    }

    public void setWhite_list_name_1(String white_list_name_1) {
        this.white_list_name_1 = white_list_name_1;
    }

    public String getWhite_list_mobile_1() {
        return white_list_mobile_1;
    }

    public void setWhite_list_mobile_1(String white_list_mobile_1) {
        this.white_list_mobile_1 = white_list_mobile_1;
    }

    public String getWhite_list_name_2() {
        return white_list_name_2;
    }

    public void setWhite_list_name_2(String white_list_name_2) {
        this.white_list_name_2 = white_list_name_2;
    }

    public String getWhite_list_mobile_2() {
        return white_list_mobile_2;
    }

    public void setWhite_list_mobile_2(String white_list_mobile_2) {
        this.white_list_mobile_2 = white_list_mobile_2;
    }

    public String getWhite_list_name_3() {
        return white_list_name_3;
    }

    public void setWhite_list_name_3(String white_list_name_3) {
        this.white_list_name_3 = white_list_name_3;
    }

    public String getWhite_list_mobile_3() {
        return white_list_mobile_3;
    }

    public void setWhite_list_mobile_3(String white_list_mobile_3) {
        this.white_list_mobile_3 = white_list_mobile_3;
    }

    public String getWhite_list_name_4() {
        return white_list_name_4;
    }

    public void setWhite_list_name_4(String white_list_name_4) {
        this.white_list_name_4 = white_list_name_4;
    }

    /**
     * Slot 4 is the last one. A caller that needs more than five entries has nowhere to keep them
     * in this type.
     */
    public String getWhite_list_mobile_4() {
        return white_list_mobile_4;
    }

    public void setWhite_list_mobile_4(String white_list_mobile_4) {
        this.white_list_mobile_4 = white_list_mobile_4;
    }
}
