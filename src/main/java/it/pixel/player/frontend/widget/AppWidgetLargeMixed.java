package it.pixel.player.frontend.widget;

/**
 * The mixed large widget: the alternate layout with all controls, offered at its own size.
 */
public class AppWidgetLargeMixed extends AppWidgetLargeAlternate {

    private static AppWidgetLargeMixed instance;

    public static synchronized AppWidgetLargeMixed getInstance() {
        if (instance == null) instance = new AppWidgetLargeMixed();
        return instance;
    }
}
