/*
 * Carries an int counter together with one FamilyPhoneBean; both are plain fields with no checks,
 * and the getters hand back exactly what the setters stored.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class FamilyBean {

    private int updateChance;
    /**
     * Null until setWhiteList is called, and getWhiteList returns that same object rather than a
     * copy.
     */
    private FamilyPhoneBean whiteList;


    public FamilyPhoneBean getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(FamilyPhoneBean whiteList) {
        this.whiteList = whiteList;
    }

    public int getUpdateChance() {
        return updateChance;
    }

    public void setUpdateChance(int updateChance) {
        this.updateChance = updateChance;
    }


}
