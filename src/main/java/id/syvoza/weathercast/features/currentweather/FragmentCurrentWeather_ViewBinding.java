/*
 * Fills the fragment's view fields from a layout root when constructed and clears them on unbind;
 * ButterKnife.bind creates it by the fragment's class name and returns it as the fragment's
 * Unbinder.
 */
package id.syvoza.weathercast.features.currentweather;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.syvoza.weathercast.R;

/**
 * Binds the views of the current-weather layout.
 */
public class FragmentCurrentWeather_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so it also marks whether unbinding
   * already happened.
   */
  private FragmentCurrentWeather target;

  public FragmentCurrentWeather_ViewBinding(FragmentCurrentWeather target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the ID is missing or the view has
    // another type.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvMinMax = Utils.findRequiredViewAsType(source, R.id.tv_min_max, "field 'tvMinMax'", TextView.class);
    target.forecastContainer = Utils.findRequiredViewAsType(source, R.id.forecast_container, "field 'forecastContainer'", LinearLayout.class);
    target.btnGps = Utils.findRequiredViewAsType(source, R.id.btn_gps, "field 'btnGps'", Button.class);
  }

  @Override
  public final void unbind() {
    FragmentCurrentWeather target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws rather than clearing twice.
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected.
    target.tvEmpty = null;
    target.viewContent = null;
    target.tvCity = null;
    target.tvTemp = null;
    target.tvDescription = null;
    target.tvMinMax = null;
    target.forecastContainer = null;
    target.btnGps = null;
  }
}
