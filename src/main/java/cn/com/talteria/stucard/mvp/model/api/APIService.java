/*
 * Declares the app's server calls as a Retrofit interface: each method maps to one relative
 * endpoint, and Retrofit builds the request from the annotations. GET calls put their arguments in
 * the URL query, form POSTs put them in a URL-encoded body, and upload calls send a list of
 * multipart parts. Nearly every call returns a Flowable of BaseObjectBean, typed with its payload
 * where one is parsed. checkFace is the exception and returns its own CheckFaceBean. The scan
 * calls are meant to run in order: getScanCardId first, then bindRewardCard for a reward card or
 * bindOrderCard for a paid order.
 */
package cn.com.talteria.stucard.mvp.model.api;

import cn.com.talteria.stucard.mvp.model.entity.OrderExtendBean;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.CardCycleBean;
import cn.com.talteria.stucard.mvp.model.entity.CardDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.CardLocationBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.CardScheduleBean;
import cn.com.talteria.stucard.mvp.model.entity.CardVoiceBean;
import cn.com.talteria.stucard.mvp.model.entity.CheckFaceBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyBean;
import cn.com.talteria.stucard.mvp.model.entity.FeedbackBean;
import cn.com.talteria.stucard.mvp.model.entity.FenceBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderDetailBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;
import cn.com.talteria.stucard.mvp.model.entity.PowerSaveBean;
import cn.com.talteria.stucard.mvp.model.entity.PriceBean;
import cn.com.talteria.stucard.mvp.model.entity.SchoolGradeBean;
import cn.com.talteria.stucard.mvp.model.entity.StuInfoBean;
import cn.com.talteria.stucard.mvp.model.entity.Student;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;
import cn.com.talteria.stucard.mvp.model.entity.TrailBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {


    /**
     * 获取验证码
     * @param account
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("auth/captcha")
    Flowable<BaseObjectBean> getCaptcha(@Field("account") String account, @Field("type") String type);

    /**
     * 注册
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("auth/register")
    Flowable<BaseObjectBean> register(@Field("account") String account, @Field("password") String password, @Field("captcha") String captcha);

    /**
     * 登录
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("auth/login")
    Flowable<BaseObjectBean> login(@Field("account") String account, @Field("password") String password);

    /**
     * 忘记密码
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("auth/forger-password")
    Flowable<BaseObjectBean> setPwd(@Field("account") String account, @Field("password") String password, @Field("captcha") String captcha);
    /**
     * 卡列表
     * @return
     */
    @GET("card/card-list")
    Flowable<BaseObjectBean<List<CardBean>>> getCardList();

    /**
     * 卡详情
     * @return
     */
    @GET("card/card-detail")
    Flowable<BaseObjectBean<CardDetailBean>> getCardDetail(@Query("card_id") String card_id);


    /**
     * 获取每张卡的最新位置和信号信息
     * @return
     */
    @GET("card-location/card-location")
    Flowable<BaseObjectBean> getCardsLoc();

    /**
     * 获取学校模式
     * @return
     */
    @GET("card/school-mode")
    Flowable<BaseObjectBean> getSchoolMode();


    /**
     * 卡绑定
     * @param card_id
     * @param card_name
     * @return
     */
    @FormUrlEncoded
    @POST("scan/bind")
    Flowable<BaseObjectBean> bindCard(@Field("card_id") String card_id,@Field("card_name") String card_name);

    /**
     * 通过卡编码获得卡id
     * @param card_sn
     * @return
     */
    @GET("scan/detail")
    Flowable<BaseObjectBean<BindCardDetailBean>> getCardId(@Query("card_sn") String card_sn);

    /**
     * 绑定学生
     * @param student_id
     * @return
     */
    @FormUrlEncoded
    @POST("student/bind")
    Flowable<BaseObjectBean> bindStu(@Field("student_id") String student_id);

    /**
     * 学生绑定详情
     * @param student_no
     * @return
     */
    @GET("student/bind-detail")
    Flowable<BaseObjectBean<BindDetailBean>> bindDetail(@Query("student_no") String student_no);


    /**
     * 上传照片
     * @param images
     * @return
     */
    @Multipart
    @POST("student/face-id")
    Flowable<BaseObjectBean> commitFace(@Part List<MultipartBody.Part> images);

    /**
     * face++ 检测
     * @param images
     * @return
     */
    @Multipart
    @POST("facepp/v3/detect")
    Flowable<CheckFaceBean> checkFace(@Part List<MultipartBody.Part> images);


    // =========================== 订单相关 ==========================

    /**
     * 购买方案
     * @return
     */
    @GET("sku/card-cost")
    Flowable<BaseObjectBean<List<OrderBean>>> getOrder(@Query("card_id") String card_id);


    /**
     * 微信支付，创建订单
     * @param card_id
     * @param sku_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/wechat-app-create")
    Flowable<BaseObjectBean> weChatOrder(@Field("card_id") String card_id,@Field("sku_id") String sku_id);

    /**
     * 支付宝支付，创建订单
     * @param card_id
     * @param sku_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/ali-app-create")
    Flowable<BaseObjectBean> aliOrder(@Field("card_id") String card_id,@Field("sku_id") String sku_id);


    /**
     * 使用cd_key兑换
     * @param card_id
     * @param cd_key
     * @return
     */
    @FormUrlEncoded
    @POST("order/cd-key")
    Flowable<BaseObjectBean> cdKeyOrder(@Field("card_id") String card_id,@Field("cd_key") String cd_key);


    /**
     * 订单二次编辑
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-extend")
    Flowable<BaseObjectBean<OrderExtendBean>> getOrderExtend(@Field("card_id") int card_id);

    /**
     * 获取订单列表
     * @return
     */
    @GET("order/my-order-list")
    Flowable<BaseObjectBean<List<OrdersBean>>> getMyOrders();


    /**
     * 对应order的详情
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-detail")
    Flowable<BaseObjectBean<OrderDetailBean>> getOrderDetail(@Field("order_id") int order_id);

    /**
     * 可以添加的订单
     * @return
     */
    @GET("order/order-choose")
    Flowable<BaseObjectBean<List<OrdersBean>>> getMyOrderChoose();

    /**
     * 把已支付的购卡订单用到扫到的卡上，并绑定卡和学生
     * @param map order_id, card_id, student_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-bind")
    Flowable<BaseObjectBean> bindOrderCard(@FieldMap Map<String, String> map);

    /**
     * 扫卡：卡号得卡 id，以及是否赠送卡(is_reward，1 为不用买，直接绑定)
     * @param student_id
     * @param card_sn
     * @return
     */
    @GET("scan/card-id")
    Flowable<BaseObjectBean> getScanCardId(@Query("student_id") String student_id, @Query("card_sn") String card_sn);

    /**
     * 绑定赠送卡和学生
     * @param map card_id, student_id
     * @return
     */
    @FormUrlEncoded
    @POST("scan/card-bind")
    Flowable<BaseObjectBean> bindRewardCard(@FieldMap Map<String, String> map);

    /**
     * 订单二次编辑-点击生成预订单
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-extend-present")
    Flowable<BaseObjectBean<CardOrderBean>> postOrderExtend(@Field("card_id") int card_id,@Field("month") int month,@Field("payType") int payType);


    /**
     * 购买语音包价格
     * @return
     */
    @GET("order/card-voice-supply")
    Flowable<BaseObjectBean<PriceBean>> getVoicePrice();

    /**
     * 支付语音包预订单
     * @return
     */
    @FormUrlEncoded
    @POST("order/card-voice-supply")
    Flowable<BaseObjectBean<CardOrderBean>> supplyVoice(@Field("card_id") int card_id,@Field("time") int time,@Field("payType") int payType);

    /**
     * 支付购买预订单
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-card-phone")
    Flowable<BaseObjectBean<CardOrderBean>> buyVoice(@Field("card_id") int card_id,@Field("phone_sku_id") int phone_sku_id,@Field("payType") int payType);

    /**
     * 点击购买卡，生成预订单
     * @return
     */
    @FormUrlEncoded
    @POST("order/order-present")
    Flowable<BaseObjectBean<CardOrderBean>> doCardOrder(@Field("student_id") int student_id,@Field("type") int type,@Field("month") int month,@Field("payType") int payType);

    /**
     * 支付方式列表
     * @return
     */
    @GET("order/buy-way")
    Flowable<BaseObjectBean<BuyWayBean>> getBuyWay();

    // =========================== 订单相关 end ==========================


    /**
     * 上传用户头像
     * @param images
     * @return
     */
    @Multipart
    @POST("card/card-avatar")
    Flowable<BaseObjectBean> setCardAvatar(@Query("card_id") String card_id, @Part List<MultipartBody.Part> images);


    /**
     * 设置卡的周期
     * @param card_id
     * @return
     */
    @POST("card/card-cycle")
    Flowable<BaseObjectBean> setCardCycle(@Query("card_id") String card_id,@Query("cycle_id") String cycle_id);

    /**
     * 更新卡名称
     * @param name
     * @return
     */
    @POST("card/card-name")
    Flowable<BaseObjectBean> updateName(@Query("card_id") String card_id,@Query("card_name") String name);


    /**
     * 获取卡的声音设定
     * @param card_id
     * @return
     */
    @GET("card/card-voice")
    Flowable<BaseObjectBean<CardVoiceBean>> getCardVoice(@Query("card_id") String card_id);

    /**
     * 解绑卡
     * @param cardId
     * @return
     */
    @POST("card/unbind-card")
    Flowable<BaseObjectBean> unbindCard(@Query("card_id") String cardId);

    /**
     * 获取周期的id号
     * @return
     */
    @GET("card/card-cycle")
    Flowable<BaseObjectBean<List<CardCycleBean>>> getCardCycle();

    /**
     * 查询卡的电量
     * @param cardId
     * @return
     */
    @GET("card/card-power")
    Flowable<BaseObjectBean> updateCardPower(@Query("card_id") String cardId);

    /**
     * 定时抓拍列表
     * @param card_id
     * @return
     */
    @GET("card-schedule/card-schedule")
    Flowable<BaseObjectBean<List<CardScheduleBean>>> getCardSchedule(@Query("card_id") String card_id);

    /**
     * 设置定时
     * @param card_id
     * @param report_frequency
     * @param schedule_list
     * @return
     */
    @FormUrlEncoded
    @POST("card-schedule/update")
    Flowable<BaseObjectBean> setSchedule(@Field("card_id") String card_id,@Field("report_frequency") String report_frequency,@Field("schedule_list") String schedule_list);

    /**
     * 开关机 定時抓拍 電量
     * @param card_id
     * @return
     */
    @GET("card-schedule/index")
    Flowable<BaseObjectBean<PowerSaveBean>> getSchedule(@Query("card_id") String card_id);

    /**
     * 设置定时抓拍状态
     * @param feature_id
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("card-schedule/card-schedule-status")
    Flowable<BaseObjectBean> setScheduleState(@Field("id") String feature_id,@Field("status") String status);

    /**
     * 删除定时抓拍
     * @param feature_id 定时id
     * @return
     */
    @POST("card-schedule/card-schedule-delete")
    Flowable<BaseObjectBean> deleteSchedule(@Query("id") String feature_id);

    /**
     * 设置定时
     * @param id id
     * @param name name
     * @param card_id card_id
     * @return
     */
    @FormUrlEncoded
    @POST("card-schedule/card-schedule")
    Flowable<BaseObjectBean> setCardSchedule(@Field("id") String id,@Query("name") String name,@Query("card_id") String card_id,@Field("start") String start,@Field("end") String end,@Field("week") String week);


    /**
     * 学校班级
     * @param card_id
     * @return
     */
    @GET("scan/school-class")
    Flowable<BaseObjectBean<List<SchoolGradeBean>>> getSchoolClass(@Query("card_id") String card_id);

    /**
     * 班级学生列表
     * @param grade_id
     * @param class_id
     * @return
     */
    @GET("scan/student-list")
    Flowable<BaseObjectBean<List<StuInfoBean>>> getStuList(@Query("grade_id") String grade_id,@Query("class_id") String class_id);

    /**
     * 电子围栏列表
     * @return
     */
    @GET("card/card-fence")
    Flowable<BaseObjectBean<List<FenceBean>>> getFence(@Query("card_id") String card_id);

    /**
     * 删除电子围栏
     * @param card_id
     * @return
     */
    @POST("card/card-fence-delete")
    Flowable<BaseObjectBean> deleteFence(@Query("card_id") String card_id);


    /**
     * 设置电子围栏
     * @param card_id
     * @return
     */
    @FormUrlEncoded
    @POST("card/card-fence")
    Flowable<BaseObjectBean> setFence(@Field("card_id") String card_id,@Field("geo_lat") String geo_lat,@Field("geo_lon") String geo_lon,@Field("radius") String radius);

    /**
     * 白名单列表
     * @param card_id
     * @return
     */
    @GET("card-relation/white-list")
    Flowable<BaseObjectBean<FamilyBean>> getFamilyList(@Query("card_id") String card_id);

    /**
     * 设置白名单
     * @param card_id
     * @param index 位置
     * @param names
     * @param phones
     * @return
     */
    @FormUrlEncoded
    @POST("card-relation/white-list")
    Flowable<BaseObjectBean> setFamilyList(@Field("card_id") String card_id,@Field("num") String index,@Field("white_list_name") String names,@Field("white_list_mobile") String phones);

    /**
     * 读取学生信息
     * @param student_id
     * @return
     */
    @GET("card/card-student-info")
    Flowable<BaseObjectBean<Student>> getStuInfo(@Query("student_id") String student_id);

    /**
     * 设置学生信息
     * @return
     */
    @Multipart
    @POST("card/card-student-info")
    Flowable<BaseObjectBean> setStuInfo(@Part List<MultipartBody.Part> filePath);

    /**
     * 读取历史轨迹
     * @param card_id
     * @param begin_date
     * @param end_date
     * @return
     */
    @GET("card-location/card-location-history")
    Flowable<BaseObjectBean<List<TrailBean>>> getTrail(@Query("card_id") String card_id,@Query("start_at") String begin_date,@Query("end_at") String end_date);

    /**
     * 获取卡的学校位置
     * @param card_id
     * @return
     */
    @GET("card-location/card-school-location")
    Flowable<BaseObjectBean<CardLocationBean>> getCardSchoolLoc(@Query("card_id") String card_id);

    /**
     * 消息提示
     * @return
     */
    @GET("message/index")
    Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(@Query("page") int page,@Query("num") int num);

    /**
     * 读取消息
     * @return
     */
    @GET("message/read-message")
    Flowable<BaseObjectBean> readMessage(@Query("id") String msg_id);

    /**
     * 反馈列表
     * @return
     */
    @GET("suggestion/list")
    Flowable<BaseObjectBean<List<FeedbackBean>>> getSuggestion();

    /**
     * 创建一条反馈
     * @return
     */
    @Multipart
    @POST("suggestion/create")
    Flowable<BaseObjectBean> createSuggestion(@Part List<MultipartBody.Part> parts);

    /**
     * 最近绑定学生的绑定时间
     * @return
     */
    @GET("student/bind-time")
    Flowable<BaseObjectBean> getBindTime();


}
