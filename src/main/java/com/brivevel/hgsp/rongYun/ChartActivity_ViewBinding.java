/*
 * Looks up each view of the activity's layout by id and stores it in the matching field of the
 * ChartActivity. For seven of them it also installs a click listener that forwards to
 * target.onViewClicked. Those clickable views are kept in fields here too, so unbind() can take
 * their listeners off. Construction needs the activity's layout already set, and unbind() may run
 * only once.
 */
package com.brivevel.hgsp.rongYun;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

/**
 * Binds the views of ChartActivity and sends clicks on the back and menu icons, the gift and
 * greeting bars and the date buttons to its onViewClicked.
 */
public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a second call is
   * detected.
   */
  private ChartActivity target;

  /**
   * Kept only so unbind can clear its click listener; the same holds for the six fields below.
   */
  private View ivRightClick;

  private View ivBackClick;

  private View llSendGitClick;

  private View tvHelloLayoutClick;

  private View llSayHelloClick;

  private View btn_juejueClick;

  private View btn_tongyiClick;

  /**
   * Uses the window's decor view as the root, so each id is searched in the whole activity window.
   */
  public ChartActivity_ViewBinding(ChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing from the source. A layout that drops one of these views therefore fails here, at
    // binding time.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClick = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on, so
    // a double tap does not call onViewClicked twice. p0 is the clicked view, and it is all that
    // tells the seven calls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast. findRequiredViewAsType fails in
    // the same way for a missing id or for a view of another class.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_git, "field 'llSendGit' and method 'onViewClicked'");
    target.llSendGit = Utils.castView(view, R.id.ll_send_git, "field 'llSendGit'", LinearLayout.class);
    llSendGitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
    target.tvHelloLayout = Utils.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
    tvHelloLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHelloChart = Utils.findRequiredViewAsType(source, R.id.rl_hello_chart, "field 'rlHelloChart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
    target.llSayHello = Utils.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
    llSayHelloClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_juejue, "field 'btn_juejue' and method 'onViewClicked'");
    // castView throws when the view found is not a Button, and its message names the field.
    target.btn_juejue = Utils.castView(view, R.id.btn_juejue, "field 'btn_juejue'", Button.class);
    btn_juejueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tongyi, "field 'btn_tongyi' and method 'onViewClicked'");
    target.btn_tongyi = Utils.castView(view, R.id.btn_tongyi, "field 'btn_tongyi'", Button.class);
    btn_tongyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date-card views are only bound; no listener is set on them.
    target.ll_chart_date_layout = Utils.findRequiredViewAsType(source, R.id.ll_chart_date_layout, "field 'll_chart_date_layout'", LinearLayout.class);
    target.iv_chart_date_type_icon = Utils.findRequiredViewAsType(source, R.id.iv_chart_date_type_icon, "field 'iv_chart_date_type_icon'", ImageView.class);
    target.tv_date_type_name = Utils.findRequiredViewAsType(source, R.id.tv_date_type_name, "field 'tv_date_type_name'", TextView.class);
    target.tv_date_type_disc = Utils.findRequiredViewAsType(source, R.id.tv_date_type_disc, "field 'tv_date_type_disc'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity object
    // lives on.
    target.ivRight = null;
    target.ivBack = null;
    target.tvTab = null;
    target.ivBarLine = null;
    target.llSendGit = null;
    target.tvHelloLayout = null;
    target.rlHelloChart = null;
    target.llSayHello = null;
    target.btn_juejue = null;
    target.btn_tongyi = null;
    target.ll_chart_date_layout = null;
    target.iv_chart_date_type_icon = null;
    target.tv_date_type_name = null;
    target.tv_date_type_disc = null;
    target.tv_date_time = null;

    // Taking the listeners off drops the references to the activity that the anonymous listener
    // classes hold.
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llSendGitClick.setOnClickListener(null);
    llSendGitClick = null;
    tvHelloLayoutClick.setOnClickListener(null);
    tvHelloLayoutClick = null;
    llSayHelloClick.setOnClickListener(null);
    llSayHelloClick = null;
    btn_juejueClick.setOnClickListener(null);
    btn_juejueClick = null;
    btn_tongyiClick.setOnClickListener(null);
    btn_tongyiClick = null;
  }
}
