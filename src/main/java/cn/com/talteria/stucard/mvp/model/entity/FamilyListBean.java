/*
 * Holds three fixed name and mobile slots, numbered 0 to 2, as separate String fields with plain
 * getters and setters. Nothing links the fields to each other or validates their content.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class FamilyListBean {

    /**
     * Each slot is a name field paired with a mobile field of the same number. All six start null,
     * and nothing forces a name and its mobile to be set together. Adding a fourth entry means a
     * new field pair plus its four accessors, since there is no list or array behind the slots.
     */
    private String family_name_0;
    private String family_mobile_0;
    private String family_name_1;
    private String family_mobile_1;
    private String family_name_2;
    private String family_mobile_2;

    public String getFamily_name_0() {
        return family_name_0;
    }

    public void setFamily_name_0(String family_name_0) {
        this.family_name_0 = family_name_0;
    }

    public String getFamily_mobile_0() {
        return family_mobile_0;
    }

    public void setFamily_mobile_0(String family_mobile_0) {
        this.family_mobile_0 = family_mobile_0;
    }

    public String getFamily_name_1() {
        return family_name_1;
    }

    public void setFamily_name_1(String family_name_1) {
        this.family_name_1 = family_name_1;
    }

    public String getFamily_mobile_1() {
        return family_mobile_1;
    }

    public void setFamily_mobile_1(String family_mobile_1) {
        this.family_mobile_1 = family_mobile_1;
    }

    public String getFamily_name_2() {
        return family_name_2;
    }

    public void setFamily_name_2(String family_name_2) {
        this.family_name_2 = family_name_2;
    }

    public String getFamily_mobile_2() {
        return family_mobile_2;
    }

    public void setFamily_mobile_2(String family_mobile_2) {
        this.family_mobile_2 = family_mobile_2;
    }
}
