/*
 * Connects FaceActivity's annotated fields to views in its layout and routes taps on the two
 * buttons to getPic and commitFace. The one-argument constructor binds against the activity's
 * decor view. unbind undoes every field assignment and listener, and may run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  private View viewBtnFaceGet;

  private View viewBtnFaceCommit;

  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // description names the field in the error.
    target.face_title = Utils.findRequiredViewAsType(source, R.id.face_title, "field 'face_title'", TitleBar.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.face_hint = Utils.findRequiredViewAsType(source, R.id.face_hint, "field 'face_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_face_get, "field 'btn_face_get' and method 'getPic'");
    target.btn_face_get = Utils.castView(view, R.id.btn_face_get, "field 'btn_face_get'", Button.class);
    viewBtnFaceGet = view;
    // A debouncing listener drops a tap that follows too quickly after another, so one quick
    // double tap opens the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_face_commit, "field 'btn_face_commit' and method 'commitFace'");
    target.btn_face_commit = Utils.castView(view, R.id.btn_face_commit, "field 'btn_face_commit'", Button.class);
    viewBtnFaceCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitFace();
      }
    });
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    // A second unbind finds target already null and throws, since every reference below has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face_title = null;
    target.iv_face = null;
    target.face_hint = null;
    target.btn_face_get = null;
    target.btn_face_commit = null;

    // Listeners are detached so the buttons no longer reach the activity through their click
    // callbacks.
    viewBtnFaceGet.setOnClickListener(null);
    viewBtnFaceGet = null;
    viewBtnFaceCommit.setOnClickListener(null);
    viewBtnFaceCommit = null;
  }
}
