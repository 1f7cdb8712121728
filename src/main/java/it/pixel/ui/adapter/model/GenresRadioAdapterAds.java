/*
 * Declares an empty public class with no declared members.
 */
package it.pixel.ui.adapter.model;

public class GenresRadioAdapterAds {
}
