/*
 * Wires two views of a DetailArtistAlbumsFragment layout to the fragment's click methods, after
 * the superclass constructor has bound its own views for the same target and source. Each listener
 * forwards the clicked view to the target method.
 */
package it.pixel.ui.fragment.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.ncaferra.pixelplayerpaid.R;

public class DetailArtistAlbumsFragment_ViewBinding<T extends DetailArtistAlbumsFragment>
        extends AbstractDetailFragment_ViewBinding<T> {
    private View artistRadioOnlineView;
    private View artistSongsButtonView;

    public DetailArtistAlbumsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails if the id is absent from source; the quoted text names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.artist_radio_online, "method 'startDetailFragment'");
        artistRadioOnlineView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap starts one
        // detail fragment rather than two.
        view . setOnClickListener ( new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startDetailFragment(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.artist_songs_button, "method 'startAllSongsFragment'");
        artistSongsButtonView = view;
        view . setOnClickListener ( new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startAllSongsFragment(clickedView);
            }
        });
    }
}
