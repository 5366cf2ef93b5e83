/*
 * Connects a ClientOrderDetailsActivity to its layout. The constructor looks up every view by id,
 * stores each one in the matching field of the activity, and wires three buttons to the activity's
 * send, notAvailable and back methods through debouncing click listeners. The activity and the
 * three clickable views are kept so that unbind can later clear every field and detach the
 * listeners. After that the binding cannot be used again.
 */
package com.brareto.providerspare.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brareto.providerspare.R;

public class ClientOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ClientOrderDetailsActivity target;

  /**
   * These three views are held only so unbind can remove the click listeners attached to them.
   */
  private View viewSend;

  private View viewNotAvailable;

  private View viewBack;

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(ClientOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(final ClientOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message built from the quoted field description, if the
    // id is missing from source or the view is not of the given class. A layout lacking any of
    // these ids therefore fails at bind time rather than later through a null field.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQty'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_item_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_item_num, "field 'etNum'", EditText.class);
    target.ivPiece = Utils.findRequiredViewAsType(source, R.id.iv_piece, "field 'ivPiece'", ImageView.class);
    target.ivHikal = Utils.findRequiredViewAsType(source, R.id.iv_hikal, "field 'ivHikal'", ImageView.class);
    target.linPiece = Utils.findRequiredViewAsType(source, R.id.lin_piece, "field 'linPiece'", LinearLayout.class);
    target.linHikal = Utils.findRequiredViewAsType(source, R.id.lin_hikal, "field 'linHikal'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvHikal = Utils.findRequiredViewAsType(source, R.id.tv_hikal_num, "field 'tvHikal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.linSalary = Utils.findRequiredViewAsType(source, R.id.lin_salary, "field 'linSalary'", LinearLayout.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are found without a type check because only setOnClickListener is needed.
    // The same local is reused for all three buttons, so each one is copied into its field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'send'");
    viewSend = view;
    // The debouncing listener drops taps that arrive in rapid succession, so a quick double tap
    // does not call send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_available, "method 'notAvailable'");
    viewNotAvailable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.notAvailable();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderDetailsActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent; the fields are then reset through the
    // local copy.
    this.target = null;

    target.linearLayout = null;
    target.title = null;
    target.etQty = null;
    target.etPrice = null;
    target.etName = null;
    target.etNum = null;
    target.ivPiece = null;
    target.ivHikal = null;
    target.linPiece = null;
    target.linHikal = null;
    target.tvId = null;
    target.tvDate = null;
    target.tvDept = null;
    target.tvHikal = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvDesc = null;
    target.tvType = null;
    target.tvQty = null;
    target.tvPrice = null;
    target.linSalary = null;
    target.linType = null;
    target.recyclerView = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which call
    // into the activity, so the views no longer reach it.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewNotAvailable.setOnClickListener(null);
    viewNotAvailable = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
