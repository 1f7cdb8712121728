package it.pixel.ui.sheet;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import it.pixel.R;
import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.stubs.RunningApp;

import static org.robolectric.Shadows.shadowOf;

/** The main screen bound to a real player service, for the menu, equalizer and queue tests. */
public class MenusTestApp extends RunningApp {

    public MenusTestApp() throws Exception {
        super();
    }

    /** Opens the toolbar menu's sheet and returns its view. */
    public View openMainMenu() {
        shadowOf(get()).clickMenuItem(R.id.menus_open_main_menu);
        idle();
        return ((DialogFragment) get().getSupportFragmentManager().findFragmentByTag("MainMenuSheet")).requireView();
    }

    /** Plays songs "Song 0".."Song n-1" from the given index, through the event the screens post. */
    public static List<AudioSong> playSongs(int count, int index) {
        List<AudioSong> songs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            songs.add(new AudioSong(100 + i, "Song " + i, "Artist", 1, "Album", "/music/" + i + ".mp3", 1, 1000, 0));
        }
        ServiceOperationEvent event = new ServiceOperationEvent();
        event.setOperation(10);
        event.setSongList(songs);
        event.setPosition(index);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        idle();
        return songs;
    }
}
