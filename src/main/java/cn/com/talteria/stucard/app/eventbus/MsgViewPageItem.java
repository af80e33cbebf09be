package cn.com.talteria.stucard.app.eventbus;

public class MsgViewPageItem {

    //第几个item
    public final int item_num;

    public final String type;
    /**
     * item_num is the target item's index, and getInstance creates a new event each call.
     */
    public MsgViewPageItem(String type,int item_num){
        this.type = type;

        this.item_num = item_num;

    }
    public static MsgViewPageItem getInstance(String type,int item_num){
        return new MsgViewPageItem(type,item_num);
    }

}
