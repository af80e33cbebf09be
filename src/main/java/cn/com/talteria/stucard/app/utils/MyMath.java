/*
 * Adds and multiplies doubles through their decimal string forms, so 0.1 + 0.2 gives 0.3 rather
 * than 0.30000000000000004.
 */
package cn.com.talteria.stucard.app.utils;

import java.math.BigDecimal;

/**
 * 金额的精确计算（避免 double 直接运算的误差）
 */
public class MyMath {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
