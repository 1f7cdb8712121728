/*
 * Pairs a SpreakerCategory with a SpreakerShow and exposes both read-only; the class itself never
 * assigns either field.
 */
package it.pixel.music.model.podcast;

public class SpreakerCategoryShow {

    private SpreakerCategory spreakerCategory;
    private SpreakerShow spreakerShow;

    public SpreakerCategory getSpreakerCategory() {
        return spreakerCategory;
    }

    public SpreakerShow getSpreakerShow() {
        return spreakerShow;
    }
}
