/*
 * Runs under Robolectric, registering MediaStoreProvider before each test and querying it through
 * the application's ContentResolver or the context. Each test calls MusicLoader for songs, albums,
 * artists, folders or genres and compares names, ids and counts, usually as whole ordered lists.
 * The Preferences flags are static and set by the tests themselves; a flag set in one test stays
 * set for any test run after it.
 */
package it.pixel.music.core.manager;

import android.content.ContentResolver;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import it.pixel.music.configuration.Preferences;
import it.pixel.music.model.Album;
import it.pixel.music.model.FileMusic;
import it.pixel.music.model.Genre;
import it.pixel.music.model.audio.AudioSong;
import it.pixel.stubs.MediaStoreProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * MusicLoader's media library queries against the media store stand-in (stubs/data/mediastore.sql).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLoaderTest {

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registered before each test, before the resolver below is taken from the Robolectric
        // application.
        MediaStoreProvider.register();
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    /**
     * Reduces songs to their names so whole result lists, order included, can be compared in one
     * assertion.
     */
    private static List<String> titles(List<AudioSong> songs) {
        List<String> titles = new ArrayList<>();
        for (AudioSong song : songs) titles.add(song.getName());
        return titles;
    }

    @Test
    public void songsWithAndWithoutTheMusicFilter() {
        // With the filter on, six songs are expected in alphabetical title order; turning it off
        // later gives eight, so two rows are kept out only by the filter.
        Preferences.FILTER_SONG = true;
        List<AudioSong> songs = MusicLoader.getSongs(resolver);
        assertEquals(asList("Blue in Green", "Come Together", "Here Comes the Sun", "Let It Be", "So What", "Something"), titles(songs));
        // Index 4 is "So What" in the list above; its fields are then checked one by one.
        AudioSong soWhat = songs.get(4);
        assertEquals(5, soWhat.getId());
        assertEquals("Miles Davis", soWhat.getArtist());
        assertEquals(20, soWhat.getArtistId());
        assertEquals("Kind of Blue", soWhat.getAlbum());
        assertEquals(200L, (long) soWhat.getAlbumId());
        assertEquals(562000, soWhat.getDuration());
        assertEquals(1600000500, soWhat.getLastEdit());
        assertTrue(new File(soWhat.getUrl()).isFile());

        Preferences.FILTER_SONG = false;
        assertEquals(8, MusicLoader.getSongs(resolver).size());
        // "Ding" is not among the six filtered titles, so it is one of the two songs the filter
        // hides, and with the filter off it comes first by added date.
        assertEquals("Ding", MusicLoader.getSongsOrderByAddedDate(context).get(0).getName());
        assertEquals("Let It Be", MusicLoader.getSongsById(context, 4L).getName());
        assertNull(MusicLoader.getSongsById(context, 99L));
    }

    @Test
    public void albumsMergedOrNot() {
        // Unmerged, six albums come back and the first two both carry the name "Abbey Road";
        // merging joins them, leaving five in name order.
        Preferences.MERGE_ALBUMS = false;
        List<Album> albums = MusicLoader.getAlbums(resolver);
        assertEquals(6, albums.size());
        assertEquals("Abbey Road", albums.get(0).getName());
        assertEquals("Abbey Road", albums.get(1).getName());

        Preferences.MERGE_ALBUMS = true;
        albums = MusicLoader.getAlbums(resolver);
        assertEquals(5, albums.size());
        assertEquals(asList("Abbey Road", "Kind of Blue", "Let It Be", "Notifications", "Recordings"),
                asList(albums.get(0).getName(), albums.get(1).getName(), albums.get(2).getName(), albums.get(3).getName(), albums.get(4).getName()));
    }

    @Test
    public void artistAlbumsAndSongs() {
        // Artist 10 has three albums, ids 100 to 102, with 2, 1 and 1 songs.
        List<Album> albums = MusicLoader.getAlbumsByArtist(10L, resolver);
        assertEquals(3, albums.size());
        assertEquals(asList(100L, 101L, 102L), asList(albums.get(0).getId(), albums.get(1).getId(), albums.get(2).getId()));
        assertEquals(asList(2L, 1L, 1L), asList(albums.get(0).getNumberOfSongs(), albums.get(1).getNumberOfSongs(), albums.get(2).getNumberOfSongs()));
        // album descending, then title
        assertEquals(asList("Let It Be", "Come Together", "Here Comes the Sun", "Something"), titles(MusicLoader.getSongsByArtist(resolver, 10L)));
        // Looking the artist up by name must give the same songs, in the same order, as by id 10.
        assertEquals(titles(MusicLoader.getSongsByArtist(resolver, 10L)), titles(MusicLoader.getSongsByArtist("The Beatles", context)));
        // The album name is given in lower case, so the lookup must find the three songs
        // regardless of letter case.
        assertEquals(asList("Come Together", "Something", "Here Comes the Sun"), titles(MusicLoader.getSongsByAlbum(resolver, "abbey road", null)));
        assertEquals(3, MusicLoader.getArtists(resolver).get(2).getNumberOfAlbums());
        // the artist of most of the given songs
        assertEquals("Miles Davis", MusicLoader.getMostPlayedArtistByIds(new String[]{"1", "5", "6"}, new HashSet<>(), resolver));
    }

    @Test
    public void folderListedWithTheFilterOn() throws Exception {
        File music = new File(MediaStoreProvider.storageRoot(), "Music");
        // An empty folder and a text file are added beside the music folders, so the filter's
        // effect shows on both.
        assertTrue(new File(music, "Empty").mkdir());
        assertTrue(new File(music, "notes.txt").createNewFile());
        Preferences.FOLDER_SORT = 0;

        // With the folder filter on, only folders holding music are listed; with it off, "Empty"
        // appears too, while "notes.txt" is in neither list.
        Preferences.FOLDERS_FILTER = true;
        assertEquals(asList("Miles Davis", "The Beatles"), names(MusicLoader.getMusicFolderList(resolver, music)));
        assertEquals(asList("01 So What.mp3", "03 Blue in Green.mp3"),
                names(MusicLoader.getMusicFolderList(resolver, new File(music, "Miles Davis/Kind of Blue"))));

        Preferences.FOLDERS_FILTER = false;
        assertEquals(asList("Empty", "Miles Davis", "The Beatles"), names(MusicLoader.getMusicFolderList(resolver, music)));
        // a path that is no folder comes back alone
        assertEquals(asList("missing"), names(MusicLoader.getMusicFolderList(resolver, new File(music, "missing"))));
    }

    private static List<String> names(List<FileMusic> files) {
        List<String> names = new ArrayList<>();
        for (FileMusic file : files) names.add(file.getName());
        return names;
    }

    @Test
    public void genresAndTheirSongs() {
        List<Genre> genres = MusicLoader.getGenres(resolver);
        assertEquals(asList("Jazz", "Rock"), asList(genres.get(0).getName(), genres.get(1).getName()));
        assertEquals(asList("Come Together", "Here Comes the Sun", "Let It Be", "Something"),
                titles(MusicLoader.getSongsByGenreId(context, genres.get(1).getId())));
        assertEquals(2, MusicLoader.getSongsByGenreIdCount(context, genres.get(0).getId()));
    }
}
