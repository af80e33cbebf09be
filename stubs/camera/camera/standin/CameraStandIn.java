// Stand-in for the phone's camera (a device): hands the scan screen the picture named by "stucard.camera.picture".
package camera.standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CameraStandIn {

    public static final String PICTURE_PROPERTY = "stucard.camera.picture";

    /**
     * 拍一张照片：系统属性指定的图片文件，没有则返回 null
     */
    public static Bitmap takePicture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
