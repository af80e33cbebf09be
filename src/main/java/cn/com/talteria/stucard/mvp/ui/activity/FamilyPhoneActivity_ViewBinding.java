/*
 * Assigns FamilyPhoneActivity's annotated view fields from a root view and routes clicks on the
 * five commit images to commitOne through commitFive. Each lookup is a required one, so a missing
 * id or a wrong view type makes construction throw, with the quoted description naming the field
 * or method in the error. The click views are kept so that unbind can detach their listeners
 * later. unbind clears every field and may be called only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.hjq.bar.TitleBar;

public class FamilyPhoneActivity_ViewBinding implements Unbinder {
    private FamilyPhoneActivity target;

    /**
     * These five views are kept only so that unbind can remove their click listeners.
     */
    private View commitOneView;

    private View commitTwoView;

    private View commitThreeView;

    private View commitFourView;

    private View commitFiveView;


    public FamilyPhoneActivity_ViewBinding(FamilyPhoneActivity target) {
        // The lookup starts from the window's decor view, so the content layout must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The field order follows the layout rows: nickname, phone and commit button for each of the
     * five rows, then the counter.
     */
    public FamilyPhoneActivity_ViewBinding(final FamilyPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class; the string
        // is used only in the failure message.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_family, "field 'constraintLayout'", ConstraintLayout.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_family_phone, "field 'titleBar'", TitleBar.class);

        target.et_family_one_nick = Utils.findRequiredViewAsType(source, R.id.et_family_one_nick, "field 'et_family_one_nick'", EditText.class);
        target.et_family_one_phone = Utils.findRequiredViewAsType(source, R.id.et_family_one_phone, "field 'et_family_one_phone'", ClearEditText.class);
        // The lookup and the cast are separate steps because the same View is also stored in
        // commitOneView and given a click listener.
        View view = Utils.findRequiredView(source, R.id.iv_commit_one, "field 'iv_commit_one' and method 'commitOne'");
        target.iv_commit_one = Utils.castView(view, R.id.iv_commit_one, "field 'iv_commit_one'", ImageView.class);
        commitOneView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before its posted reset
        // runs, which limits accidental double submits of a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitOne();
            }
        });

        target.et_family_two_nick = Utils.findRequiredViewAsType(source, R.id.et_family_two_nick, "field 'et_family_two_nick'", EditText.class);
        target.et_family_two_phone = Utils.findRequiredViewAsType(source, R.id.et_family_two_phone, "field 'et_family_two_phone'", ClearEditText.class);
        // The local view variable is reused for each commit button.
        view = Utils.findRequiredView(source, R.id.iv_commit_two, "field 'iv_commit_two' and method 'commitTwo'");
        target.iv_commit_two = Utils.castView(view, R.id.iv_commit_two, "field 'iv_commit_two'", ImageView.class);
        commitTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitTwo();
            }
        });

        target.et_family_three_nick = Utils.findRequiredViewAsType(source, R.id.et_family_three_nick, "field 'et_family_three_nick'", EditText.class);
        target.et_family_three_phone = Utils.findRequiredViewAsType(source, R.id.et_family_three_phone, "field 'et_family_three_phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_commit_three, "field 'iv_commit_three' and method 'commitThree'");
        target.iv_commit_three = Utils.castView(view, R.id.iv_commit_three, "field 'iv_commit_three'", ImageView.class);
        commitThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitThree();
            }
        });

        target.et_family_four_nick = Utils.findRequiredViewAsType(source, R.id.et_family_four_nick, "field 'et_family_four_nick'", EditText.class);
        target.et_family_four_phone = Utils.findRequiredViewAsType(source, R.id.et_family_four_phone, "field 'et_family_four_phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_commit_four, "field 'iv_commit_four' and method 'commitFour'");
        target.iv_commit_four = Utils.castView(view, R.id.iv_commit_four, "field 'iv_commit_four'", ImageView.class);
        commitFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitFour();
            }
        });

        target.et_family_five_nick = Utils.findRequiredViewAsType(source, R.id.et_family_five_nick, "field 'et_family_five_nick'", EditText.class);
        target.et_family_five_phone = Utils.findRequiredViewAsType(source, R.id.et_family_five_phone, "field 'et_family_five_phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_commit_five, "field 'iv_commit_five' and method 'commitFive'");
        target.iv_commit_five = Utils.castView(view, R.id.iv_commit_five, "field 'iv_commit_five'", ImageView.class);
        commitFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitFive();
            }
        });
        // This view holds the remaining-changes count that the activity parses before each save.
        target.tv_modify_num = Utils.findRequiredViewAsType(source, R.id.tv_modify_num, "field 'tv_modify_num'", TextView.class);
    }

    @Override
    public void unbind() {
        FamilyPhoneActivity target = this.target;
        // A second call to unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails fast instead of touching views that
        // have already been released.
        this.target = null;

        target.constraintLayout = null;
        target.ll_loading = null;
        target.titleBar = null;
        target.et_family_one_nick = null;
        target.et_family_one_phone = null;
        target.iv_commit_one = null;
        target.et_family_two_nick = null;
        target.et_family_two_phone = null;
        target.iv_commit_two = null;
        target.et_family_three_nick = null;
        target.et_family_three_phone = null;
        target.iv_commit_three = null;
        target.et_family_four_nick = null;
        target.et_family_four_phone = null;
        target.iv_commit_four = null;
        target.et_family_five_nick = null;
        target.et_family_five_phone = null;
        target.iv_commit_five = null;
        target.tv_modify_num = null;

        // The anonymous listeners capture target, so they are removed from each view along with
        // the stored view references.
        commitOneView.setOnClickListener(null);
        commitOneView = null;
        commitTwoView.setOnClickListener(null);
        commitTwoView = null;
        commitThreeView.setOnClickListener(null);
        commitThreeView = null;
        commitFourView.setOnClickListener(null);
        commitFourView = null;
        commitFiveView.setOnClickListener(null);
        commitFiveView = null;
    }
}
