package cn.com.talteria.stucard.app.eventbus;

/**
 * Dismiss event, whose type tag tells receivers which dismissal is meant.
 */
public class MsgBottomDismiss {
    public final String type;

    public MsgBottomDismiss(String type){
        this.type = type;
    }
    public static MsgBottomDismiss getInstance(String type){
        return new MsgBottomDismiss(type);
    }
}
