package cn.com.talteria.stucard.app.utils;

/**
 * 常量：服务器地址、SharedPreferences 键、Intent 键等
 */
public class MyContents {

    /*服务器地址（可用系统属性 stucard.server 改写）*/
    public static final String BASE_URL = System.getProperty("stucard.server", "http://127.0.0.1:8080/");
    /*人脸检测服务地址（可用系统属性 stucard.faceapi 改写）*/
    public static final String FACE_BASE_URL = System.getProperty("stucard.faceapi", "http://127.0.0.1:8080/");
    /**
     * Sent along with FACE_API_SECRET, which defaults to an empty string when the system property
     * is unset.
     */
    public static final String FACE_API_KEY = "stucard_face_api_key";
    /*人脸检测服务的密钥不随应用发布，由系统属性 stucard.faceapi.secret 给出*/
    public static final String FACE_API_SECRET = System.getProperty("stucard.faceapi.secret", "");

    /*宣传页*/
    public static final String WV_PUBLICITY_URL = BASE_URL + "publicity.html";
    /*检查版本更新*/
    public static final String CHECK_VERSION_URL = BASE_URL + "version/check";

    /*获取验证码的类型*/
    public static final String CAPTCHA_REGISTER = "register";
    public static final String CAPTCHA_FORGET_PWD = "forget";

    /*Intent 传递的数据*/
    public static final String INTENT_DATA_ACCOUNT = "intent_data_account";

    /*SharedPreferences*/
    public static final String SP_FIRST_IN = "sp_first_in";
    /**
     * The keys below are SharedPreferences names. Renaming one leaves values stored under the old
     * name unread after an upgrade.
     */
    public static final String SP_TOKEN = "sp_token";
    public static final String SP_ACCOUNT_MOBILE = "sp_account_mobile";
    public static final String SP_CARD_COUNT = "sp_card_count";
    public static final String SP_CURRENT_VERSION = "sp_current_version";
    public static final String SP_WARN_MODEL = "sp_warn_model";
    public static final String SP_WX_APP_ID = "sp_wx_app_id";
    public static final String SP_LOCAL_HEAD_URL = "sp_local_head_url";
    /**
     * Overwritten on every arriving notification by PushMessageReceiver, so it holds only the
     * newest message text.
     */
    public static final String SP_NOTICE_LATEST_MSG = "sp_notice_latest_msg";
    /**
     * Set to true by PushMessageReceiver each time a notification arrives.
     */
    public static final String SP_NOTICE_RED_STATE = "sp_notice_red_state";

    /*当前卡*/
    public static final String SP_CURRENT_CARD_ID = "sp_current_card_id";
    /**
     * LocationFragment reads the card id with a default of -1 to mean no card selected, and uses
     * this name for the marker title.
     */
    public static final String SP_CURRENT_CARD_NAME = "sp_current_card_name";
    public static final String SP_CURRENT_CARD_PHONE = "sp_current_card_phone";
    public static final String SP_CURRENT_CARD_POWER = "sp_current_card_power";
    public static final String SP_CURRENT_CARD_LAT = "sp_current_card_lat";
    public static final String SP_CURRENT_CARD_LON = "sp_current_card_lon";
    public static final String SP_CURRENT_CARD_PAY_TYPE = "sp_current_card_pay_type";
    public static final String SP_CURRENT_SCHOOL_LAT = "sp_current_school_lat";
    public static final String SP_CURRENT_SCHOOL_LON = "sp_current_school_lon";
    public static final String SP_CURRENT_SCHOOL_ADDRESS = "sp_current_school_address";
    public static final String SP_CURRENT_HOME_LAT = "sp_current_home_lat";
    public static final String SP_CURRENT_HOME_LON = "sp_current_home_lon";
    public static final String SP_CURRENT_AVATAR_URL = "sp_current_avatar_url";
    public static final String SP_CURRENT_ACTIVATION_AT = "sp_current_activation_at";
    public static final String SP_CURRENT_EXPIRE_AT = "sp_current_expire_at";
    public static final String SP_CURRENT_VALID_TIME = "sp_current_valid_time";
    public static final String SP_CURRENT_CYCLE_ID = "sp_current_cycle_id";
    public static final String SP_CURRENT_SCENE = "sp_current_scene";
    public static final String SP_CURRENT_HAS_CARD = "sp_current_has_card";
    public static final String SP_CURRENT_IS_SET_FACE = "sp_current_is_set_face";
    public static final String SP_CURRENT_FACE_URL = "sp_current_face_url";

    /*当前学生*/
    public static final String SP_CURRENT_STU_ID = "sp_current_stu_id";
    /**
     * Student keys are stored separately from the card keys above, so they can be written without
     * touching the current card.
     */
    public static final String SP_CURRENT_STU_NAME = "sp_current_stu_name";
    public static final String SP_CURRENT_STU_SCHOOL = "sp_current_stu_school";
    public static final String SP_CURRENT_STU_GRADE = "sp_current_stu_grade";
    public static final String SP_CURRENT_STU_CLASS = "sp_current_stu_class";
    public static final String SP_CURRENT_STU_BIND_AT = "sp_current_stu_bind_at";
}
