/*
 * Supplies the large layout and its view ids to LargeWidgetProvider, which does all the building.
 * The synchronized getInstance shares one lazily created instance.
 */
package it.pixel.player.frontend.widget;

import it.pixel.R;

/**
 * The large widget (widget_large): track, artwork, previous, play, next and shuffle.
 */
public class AppWidgetLarge extends LargeWidgetProvider {

    private static AppWidgetLarge instance;

    public static synchronized AppWidgetLarge getInstance() {
        if (instance == null) instance = new AppWidgetLarge();
        return instance;
    }

    @Override
    int[] views() {
        // build reads this array by index, v[0] to v[8], so moving an entry puts content in the
        // wrong view.
        return new int[]{R.layout.widget_large, R.id.app_widget_large_image, R.id.app_widget_large_line_one,
                R.id.app_widget_large_line_two, R.id.app_widget_large_line_three, R.id.app_widget_large_previous,
                R.id.app_widget_large_play, R.id.app_widget_large_next, R.id.app_widget_large_shuffle};
    }
}
