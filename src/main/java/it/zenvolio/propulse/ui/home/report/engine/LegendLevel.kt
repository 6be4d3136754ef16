/*
 * Lists the legend levels, each pairing a background colour, a label string and a text colour
 * resource. colorRes and textColorRes are properties, while labelRes is only a constructor
 * parameter and is not kept on the constants.
 */
package it.zenvolio.propulse.ui.home.report.engine

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.topcontierra.blend.R

enum class LegendLevel(
    @ColorRes val colorRes: Int,
    @StringRes labelRes: Int,
    @ColorRes val textColorRes: Int
) {
    NO_DATA(R.color.legend_no_data_color, R.string.legend_fifth_value, R.color.black),
    /**
     * DISABLED uses a transparent background and 0 as its label, which is not a string resource
     * id.
     */
    DISABLED(R.color.hdx_transparent, 0, R.color.colorPrimary_disabled),
    FIRST(R.color.legend_first_color, R.string.legend_first_value, R.color.black),
    SECOND(R.color.legend_second_color, R.string.legend_second_value, R.color.black),
    THIRD(R.color.legend_third_color, R.string.legend_third_value, R.color.black),
    FOURTH(R.color.legend_fourth_color, R.string.legend_fourth_value, R.color.white),
    FIFTH(R.color.legend_fifth_color, R.string.legend_fifth_value, R.color.white)
}
