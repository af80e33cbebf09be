/*
 * Groups two BuyWayDetailBean price sets, one under buy and one under lease; either stays null
 * until its setter is called.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class BuyWayBean {
    private BuyWayDetailBean buy;
    private BuyWayDetailBean lease;

    public BuyWayDetailBean getBuy() {
        return buy;
    }

    public void setBuy(BuyWayDetailBean buy) {
        this.buy = buy;
    }

    public BuyWayDetailBean getLease() {
        return lease;
    }

    public void setLease(BuyWayDetailBean lease) {
        this.lease = lease;
    }
}
