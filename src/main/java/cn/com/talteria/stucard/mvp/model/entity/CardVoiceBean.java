/*
 * Holds voice usage figures for a card (last month's overage, used, total and remaining) plus a
 * list of PhoneSkuBean entries. It has accessors only and no arithmetic.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class CardVoiceBean {
    private String lastMonthOverVoice;
    private String usedVoice;
    /**
     * totalVoice is an int while the other three figures are Strings, so comparing or subtracting
     * them needs parsing by the caller.
     */
    private int totalVoice;
    private String restVoice;
    /**
     * The list is stored and returned by reference and is null until it is set.
     */
    private List<PhoneSkuBean> phoneSku;

    public String getLastMonthOverVoice() {
        return lastMonthOverVoice;
    }

    public void setLastMonthOverVoice(String lastMonthOverVoice) {
        this.lastMonthOverVoice = lastMonthOverVoice;
    }

    public String getUsedVoice() {
        return usedVoice;
    }

    public void setUsedVoice(String usedVoice) {
        this.usedVoice = usedVoice;
    }

    public int getTotalVoice() {
        return totalVoice;
    }

    public void setTotalVoice(int totalVoice) {
        this.totalVoice = totalVoice;
    }

    public String getRestVoice() {
        return restVoice;
    }

    public void setRestVoice(String restVoice) {
        this.restVoice = restVoice;
    }

    public List<PhoneSkuBean> getPhoneSku() {
        return phoneSku;
    }

    public void setPhoneSku(List<PhoneSkuBean> phoneSku) {
        this.phoneSku = phoneSku;
    }
}
