/*
 * Gives LargeWidgetProvider the alternate layout's ids and a repeat button, which makes build show
 * the repeat state and attach the repeat command. The synchronized getInstance shares one lazily
 * created instance.
 */
package it.pixel.player.frontend.widget;

import it.pixel.R;

/**
 * The alternate large widget (widget_large_alternate): as the large one, plus repeat.
 */
public class AppWidgetLargeAlternate extends LargeWidgetProvider {

    private static AppWidgetLargeAlternate instance;

    public static synchronized AppWidgetLargeAlternate getInstance() {
        if (instance == null) instance = new AppWidgetLargeAlternate();
        return instance;
    }

    @Override
    int[] views() {
        // Keeps the base class's nine-entry order, which build reads by index.
        return new int[]{R.layout.widget_large_alternate, R.id.app_widget_large_alternate_image,
                R.id.app_widget_large_alternate_line_one, R.id.app_widget_large_alternate_line_two,
                R.id.app_widget_large_alternate_line_three, R.id.app_widget_large_alternate_previous,
                R.id.app_widget_large_alternate_play, R.id.app_widget_large_alternate_next,
                R.id.app_widget_large_alternate_shuffle};
    }

    @Override
    int repeatView() {
        // A nonzero id makes build set this button's alpha from the repeat mode and attach request
        // code 6.
        return R.id.app_widget_large_alternate_repeat;
    }
}
