/*
 * Fills MainActivity's view fields by looking up each id under a root view, throwing if a view is
 * missing or has the wrong type, and sends fab clicks to the activity through FabClickBinding.
 * unbind undoes this once, clearing the fields and the fab listener; a second call throws.
 */
package id.syvoza.weathercast.features.home;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import id.syvoza.weathercast.R;

import unnamed.FabClickBinding;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View fabView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form searches the whole window, with its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The fab is fetched as a plain View because it serves both as a field and as a click source;
    // fabView keeps the reference so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new FabClickBinding(this, target));
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.container = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
