/*
 * Lets greenDAO keep a CardInfoBean property in one text column, using fastjson to write the bean
 * as a JSON string and to parse that string back on read.
 */
package cn.com.talteria.stucard.mvp.model.data.convert;

import cn.com.talteria.stucard.mvp.model.entity.CardInfoBean;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CardInfoConvert implements PropertyConverter<CardInfoBean, String> {
    @Override
    public CardInfoBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, CardInfoBean.class);
    }

    @Override
    public String convertToDatabaseValue(CardInfoBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
