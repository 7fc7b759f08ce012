/*
 * Fills FragmentSavedLocation's four view fields from the fragment's inflated view, throwing if an
 * id is missing or a view has another type. unbind nulls them and marks the binding cleared, so a
 * second call throws; the fragment calls it from onDestroyView.
 */
package id.syvoza.weathercast.features.savedlocation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import id.syvoza.weathercast.R;
import butterknife.internal.Utils;


public class FragmentSavedLocation_ViewBinding implements Unbinder {
  private FragmentSavedLocation target;

  public FragmentSavedLocation_ViewBinding(FragmentSavedLocation target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.viewWarning = Utils.findRequiredViewAsType(source, R.id.view_warning, "field 'viewWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
  }

  @Override
  public final void unbind() {
    FragmentSavedLocation target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.viewWarning = null;
    target.tvWarning = null;
  }
}
