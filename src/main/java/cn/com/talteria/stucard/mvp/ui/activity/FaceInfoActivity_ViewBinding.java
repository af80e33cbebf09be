/*
 * Binds FaceInfoActivity's title bar and image fields and sends taps on btn_face_commit to
 * changeFace. That button only gets a listener; it is not stored in a field of the activity.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class FaceInfoActivity_ViewBinding implements Unbinder {
  private FaceInfoActivity target;

  private View viewBtnFaceCommit;

  public FaceInfoActivity_ViewBinding(FaceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceInfoActivity_ViewBinding(final FaceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.fi_title = Utils.findRequiredViewAsType(source, R.id.fi_title, "field 'fi_title'", TitleBar.class);
    target.iv_fi_face = Utils.findRequiredViewAsType(source, R.id.iv_fi_face, "field 'iv_fi_face'", ImageView.class);
    // The button is required even though no field receives it, so a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.btn_face_commit, "method 'changeFace'");
    viewBtnFaceCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFace();
      }
    });
  }

  @Override
  public void unbind() {
    FaceInfoActivity target = this.target;
    // unbind clears both fields and the listener once; calling it again throws, because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fi_title = null;
    target.iv_fi_face = null;

    viewBtnFaceCommit.setOnClickListener(null);
    viewBtnFaceCommit = null;
  }
}
