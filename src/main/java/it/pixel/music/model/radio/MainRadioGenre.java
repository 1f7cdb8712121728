package it.pixel.music.model.radio;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A main radio genre with its sub-genres, as a group of the expandable genre list.
 */
public class MainRadioGenre extends ExpandableGroup<RadioGenre> {

    public MainRadioGenre(String title, List<RadioGenre> items) {
        super(title, items);
    }
}
