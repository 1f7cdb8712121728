/*
 * Checks PlaylistManager and PixelDAO against the playlists kept in the app database under
 * Robolectric. MediaStoreProvider is registered so that MusicLoader and the migration read songs
 * and playlists from the media store. setUp registers this instance on the default EventBus, so
 * onEvent gathers every ServiceOperationEvent posted during a test into events. tearDown
 * unregisters it so that a finished instance stops receiving posts. The ids helper reads a
 * playlist back through PixelDAO as song ids in stored order, which the ordering assertions
 * compare.
 */
package it.pixel.music.core.manager;

import android.Manifest;
import android.app.Application;

import androidx.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.pixel.events.ServiceOperationEvent;
import it.pixel.music.core.podcast.PixelDAO;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.music.model.persist.Playlist;
import it.pixel.stubs.MediaStoreProvider;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own playlists (PlaylistManager over PixelDAO and greenDAO): migration from the media
 * store, editing, and the favourites playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {

    private Application context;
    /**
     * Filled in posting order, so events.get(0) is the first operation a test triggers. JUnit
     * builds a new instance for each test, so each test starts with an empty list.
     */
    private final List<ServiceOperationEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        MediaStoreProvider.register();
        context = RuntimeEnvironment.getApplication();
        // onEvent uses EventBus's default thread mode, so an event posted on the test thread is
        // already in events when the posting call returns. The test relies on this when it reads
        // events.get(0) right after addTracksToPlaylist.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ServiceOperationEvent event) {
        events.add(event);
    }

    private List<Long> ids(Long playlistId) {
        List<Long> ids = new ArrayList<>();
        // Keeps the playlist's stored order, so comparisons check positions and not just
        // membership.
        for (AudioSong song : PixelDAO.getSongsByPlaylistId(context, playlistId)) ids.add(song.getId());
        return ids;
    }

    @Test
    public void playlistsMigratedFromTheMediaStore() {
        // without the storage permission nothing runs and the migration stays due
        PlaylistManager.migratePlaylist(context);
        assertTrue(PixelDAO.getPlaylists(context).isEmpty());

        // With READ_MEDIA_AUDIO granted, the second call imports the two media store playlists.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        PlaylistManager.migratePlaylist(context);
        // The default is true, so reading false proves the migration cleared the flag rather than
        // leaving it unset.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("RUN_MIGRATION", true));
        List<Playlist> playlists = PixelDAO.getPlaylists(context);
        assertEquals(2, playlists.size());
        Playlist roadTrip = PixelDAO.getPlaylist(context, "Road trip");
        // Songs keep the media store playlist order, 3, 1, 5, not id order.
        assertEquals(asList(3L, 1L, 5L), ids(roadTrip.getId()));
        assertEquals(asList(6L), ids(PixelDAO.getPlaylist(context, "Evening").getId()));

        // it runs once only
        PlaylistManager.deletePlaylist(roadTrip.getId(), context);
        PlaylistManager.migratePlaylist(context);
        // Had the migration run again, the deleted Road trip playlist would be re-imported and the
        // count would be 2.
        assertEquals(1, PixelDAO.getPlaylists(context).size());
    }

    @Test
    public void playlistCreateRenameAddMoveRemoveDeleteAndFavourites() {
        List<AudioSong> songs = MusicLoader.getSongs(context.getContentResolver());
        long id = PlaylistManager.createPlaylist(context, "Mix");
        // Creating a name that already exists returns the existing id instead of a second
        // playlist.
        assertEquals(id, PlaylistManager.createPlaylist(context, "Mix"));
        PixelDAO.renamePlaylist(id, context, "Party");
        assertEquals("Party", PixelDAO.getPlaylist(context, id).getName());

        PlaylistManager.addTracksToPlaylist(songs.subList(0, 3), id, context);
        ServiceOperationEvent added = events.get(0);
        // The posted event carries the target playlist id as its value and the added songs in the
        // order given.
        assertEquals(21, added.getOperation());
        assertEquals(id, added.getValue());
        assertEquals(songs.get(2).getId(), added.getSongList().get(2).getId());
        List<Long> s = new ArrayList<>();
        for (AudioSong song : songs) s.add(song.getId());
        assertEquals(s.subList(0, 3), ids(id));
        // an entry moved onto another's place trades places with it, so it can be moved back
        PixelDAO.movePlaylistItem(context, id, 0, 1);
        assertEquals(asList(s.get(1), s.get(0), s.get(2)), ids(id));
        // Trace from [s0, s1, s2]: moving 0 to 1 gives [s1, s0, s2], and moving 1 to 0 restores
        // [s0, s1, s2].
        PixelDAO.movePlaylistItem(context, id, 1, 0);
        assertEquals(s.subList(0, 3), ids(id));

        // PlaylistManager.moveItem shifts rather than swaps. Moving 0 to 2 on [s0, s1, s2] gives
        // [s1, s2, s0], where a swap would give [s2, s1, s0].
        PlaylistManager.moveItem(context, id, 0, 2);
        assertEquals(asList(s.get(1), s.get(2), s.get(0)), ids(id));
        // Removes by position: index 1 of [s1, s2, s0] is s2. The call returns true here.
        assertTrue(PlaylistManager.removePlaylistMember(id, 1, context));
        assertEquals(asList(s.get(1), s.get(0)), ids(id));
        // New tracks are appended after the remaining entries: [s1, s0, s3].
        PlaylistManager.addTracksToPlaylist(songs.subList(3, 4), id, context);
        assertEquals(asList(s.get(1), s.get(0), s.get(3)), ids(id));
        // Moving 2 to 0 pushes the others down one place: [s3, s1, s0].
        PlaylistManager.moveItem(context, id, 2, 0);
        assertEquals(asList(s.get(3), s.get(1), s.get(0)), ids(id));

        PlaylistManager.deletePlaylist(id, context);
        assertNull(PixelDAO.getPlaylist(context, id));
        // Deleting the playlist also drops its entries, so the size for the old id is 0.
        assertEquals(0L, PixelDAO.getPlaylistSize(context, id));

        // The favourites playlist is created on first use, under the fixed PLAYLIST_FAVORITE_ID
        // and the name Favorites.
        assertTrue(PlaylistManager.addTracksToFavoritesInternal(songs.get(4), context));
        Playlist favorites = PixelDAO.getFavoritePlaylist(context);
        assertEquals(PixelDAO.PLAYLIST_FAVORITE_ID, favorites.getId());
        assertEquals("Favorites", favorites.getName());
        assertEquals(asList(s.get(4)), ids(favorites.getId()));
        // Saving the name FAVORITES returns the existing favourites id rather than creating a new
        // playlist.
        assertEquals(PixelDAO.PLAYLIST_FAVORITE_ID, PixelDAO.savePlaylist(context, "FAVORITES"));
    }
}
