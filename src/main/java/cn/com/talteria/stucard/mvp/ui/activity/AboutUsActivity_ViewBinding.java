package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type, and names the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_about_us, "field 'titleBar'", TitleBar.class);
    target.tv_about_name = Utils.findRequiredViewAsType(source, R.id.tv_about_name, "field 'tv_about_name'", TextView.class);
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_about_name = null;
    target.tv_about_version = null;
  }
}
