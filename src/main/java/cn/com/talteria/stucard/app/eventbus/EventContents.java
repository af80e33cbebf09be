package cn.com.talteria.stucard.app.eventbus;

/**
 * Event tag strings. Senders and receivers match on these values, so each must stay unique, and
 * any change must reach both sides.
 */
public class EventContents {

    public static final String EB_CHANGE_ITEM = "chang_viewpager_item";
    public static final String EB_REFRESH_LOC = "refresh_loc";

    /**
     * The HOME, MINE, LOC, INT and COM suffixes recur across the REFRESH_CARD and READ_DB groups.
     */
    public static final String EB_REFRESH_CARD_HOME = "refresh_card_home";
    public static final String EB_REFRESH_CARD_MINE = "refresh_card_mine";
    public static final String EB_REFRESH_CARD_LOC = "refresh_card_loc";
    public static final String EB_REFRESH_CARD_INT = "refresh_card_int";
    public static final String EB_REFRESH_CARD_COM = "refresh_card_com";

    public static final String EB_READ_DB_HOME = "read_db_home";
    public static final String EB_READ_DB_MINE = "read_db_mine";
    public static final String EB_READ_DB_LOC = "read_db_loc";
    public static final String EB_READ_DB_INT = "read_db_int";
    public static final String EB_READ_DB_COM = "read_db_com";

    public static final String EB_ADD_CARD = "add_card";

    public static final String EB_FENCE_SHOW = "fence_show";
    public static final String EB_FENCE_GONE = "fence_gone";
    public static final String EB_FENCE_DISMISS = "fence_dismiss";

    /**
     * STATE_TRUE and STATE_FALSE carry the value in the tag itself, and plain STATE does not.
     */
    public static final String EB_FENCE_SET_STATE_TRUE= "fence_set_state_true";
    public static final String EB_FENCE_SET_STATE_FALSE = "fence_set_state_false";
    public static final String EB_FENCE_SET_STATE = "fence_set_state";

    /**
     *初始化学生信息
     */
    public static final String EB_INIT_STU_FROM_NET = "init_stu_from_net";
    /**
     *初始化卡片信息
     */
    public static final String EB_INIT_CARD_FROM_NET = "init_card_from_net";

    public static final String EB_JPUSH_NOTICE = "jpush_notice";

}
