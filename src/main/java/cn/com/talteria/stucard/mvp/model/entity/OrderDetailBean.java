package cn.com.talteria.stucard.mvp.model.entity;

/**
 * 订单详情：订单列表的字段，加上月数、支付方式和支付状态
 */
public class OrderDetailBean extends OrdersBean {
    /**
     * Only getters exist, so these fields stay 0 unless deserialization sets them by reflection.
     */
    private int month;
    private int pay_type;
    private int status;

    public int getMonth() {
        return month;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getStatus() {
        return status;
    }
}
