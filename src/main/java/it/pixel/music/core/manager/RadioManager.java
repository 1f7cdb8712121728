/*
 * Converts radio stations between Radio, RadioFavorite, AudioRadio and QueueItem, and finds
 * stations over HTTP. fetchBySearch runs a by-name and a by-genre query through Retrofit with
 * Gson, merges them into a set and sorts by clicks. fetchRadios requests Shoutcast XML as a plain
 * string and parseShoutcastStations turns each station element into a Radio. Favorites are toggled
 * and read through RadioDAO, and getMainGenreList supplies a fixed genre list. Both fetch methods
 * call Retrofit's blocking execute(), so they must run off the Android main thread.
 */
package it.pixel.music.core.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pixel.music.configuration.Parameters;
import it.pixel.music.core.ApiRadio;
import it.pixel.music.core.podcast.RadioDAO;
import it.pixel.music.model.audio.AudioRadio;
import it.pixel.music.model.persist.QueueItem;
import it.pixel.music.model.persist.RadioFavorite;
import it.pixel.music.model.radio.Radio;
import it.pixel.utils.library.Utils;
import it.pixel.utils.utility.XMLParser;

import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RadioManager {

    /**
     * Passed as the hide-broken flag of both search queries; REVERSE below is bound to the same
     * Boolean, so both are true.
     */
    private static final Boolean HIDE_BROKEN = true;
    private static final Boolean REVERSE = HIDE_BROKEN;
    /**
     * Caps each of the two fetchBySearch queries, so a merged result holds at most 200 stations
     * before duplicates are removed.
     */
    private static final Integer LIMIT_RESULTS = 100;
    private static final String TAG = "RadioManager";
    private static final String SEARCH_STATION = "legacy/stationsearch?k=YOUR_SHOUTCAST_API_KEY&search=";
    private static final String TAG_STATION = "station";
    /**
     * A station id is appended to this path, after Parameters.SHOUTCAST_TUNEIN_HOST, to form the
     * station's stream URL.
     */
    private static final String BASE_M3U = "sbin/tunein-station.m3u?id=";
    private static final String ORDER_BY = "clickcount";
    /**
     * Upper bound on stations taken from one Shoutcast response; parsing stops once this many are
     * collected.
     */
    private static final int MAX_RESULT = 100;


    public static RadioFavorite convert(Radio radio) {
        RadioFavorite favorite = new RadioFavorite();
        favorite.setId(radio.getId());
        favorite.setUrl(radio.getUrl());
        favorite.setClicks(radio.getClicks());
        favorite.setImageUrl(radio.getImageUrl());
        favorite.setName(radio.getName());
        favorite.setTags(radio.getTags());
        favorite.setVotes(radio.getVotes());
        favorite.setShoutcast(radio.getShoutcast());
        return favorite;
    }

    /**
     * The AudioRadio's station id, not its own id, becomes the Radio id; country is not carried
     * over.
     */
    public static Radio convert(AudioRadio radio) {
        Radio r = new Radio();
        r.setId(radio.getStationId());
        r.setUrl(radio.getUrl());
        r.setClicks(radio.getClicks());
        r.setImageUrl(radio.getImageUrl());
        r.setName(radio.getName());
        r.setTags(radio.getTags());
        r.setVotes(radio.getVotes());
        r.setShoutcast(radio.getShoutcast());
        return r;
    }

    public static Radio convert(RadioFavorite favorite) {
        Radio radio = new Radio();
        radio.setId(favorite.getId());
        radio.setUrl(favorite.getUrl());
        radio.setClicks(favorite.getClicks());
        radio.setImageUrl(favorite.getImageUrl());
        radio.setName(favorite.getName());
        radio.setTags(favorite.getTags());
        radio.setVotes(favorite.getVotes());
        radio.setShoutcast(favorite.getShoutcast());
        return radio;
    }

    /**
     * A null or empty input gives a new empty list rather than null.
     */
    public static List<Radio> convert(List<RadioFavorite> radioList) {
        List<Radio> list = new ArrayList<>();
        if (Utils.isNotEmpty(radioList)) {
            for (RadioFavorite favorite : radioList)
                list.add(convert(favorite));
        }
        return list;
    }


    /**
     * Sets the station id from the Radio id but leaves the AudioRadio's own id and country unset.
     */
    public static AudioRadio convertRadio(Radio r) {
        AudioRadio radio = new AudioRadio();
        radio.setStationId(r.getId());
        radio.setUrl(r.getUrl());
        radio.setClicks(r.getClicks());
        radio.setImageUrl(r.getImageUrl());
        radio.setName(r.getName());
        radio.setTags(r.getTags());
        radio.setVotes(r.getVotes());
        radio.setShoutcast(r.getShoutcast());
        return radio;
    }

    public static List<AudioRadio> convertRadio(List<Radio> list) {
        List<AudioRadio> audioRadios = new ArrayList<>();
        for (Radio r : list)
            audioRadios.add(convertRadio(r));
        return audioRadios;
    }

    /**
     * Reads the QueueItem fields that convertToQueue fills: author holds the station id,
     * description the tags, podcast title the country, date the clicks, album id the votes and the
     * spreaker flag the shoutcast flag. Keeping both methods in step keeps a round trip lossless
     * for these fields.
     */
    public static AudioRadio convertToAudioRadio(QueueItem queueItem) {
        AudioRadio audio = new AudioRadio();
        audio.setName(queueItem.getTitle());
        audio.setUrl(queueItem.getUrl());
        audio.setImageUrl(queueItem.getImageUrl());
        audio.setId(queueItem.getId());
        audio.setStationId(queueItem.getAuthor());
        audio.setTags(queueItem.getDescription());
        audio.setCountry(queueItem.getPodcastTitle());
        audio.setClicks(queueItem.getDate());
        audio.setVotes(queueItem.getAlbumId());
        audio.setShoutcast(queueItem.isSpreaker());
        return audio;
    }

    public static QueueItem convertToQueue(AudioRadio audioRadio) {
        QueueItem item = new QueueItem();
        item.setId(audioRadio.getId());
        item.setUrl(audioRadio.getUrl());
        item.setTitle(audioRadio.getName());
        item.setImageUrl(audioRadio.getImageUrl());
        item.setPodcastTitle(audioRadio.getCountry());
        item.setDescription(audioRadio.getTags());
        item.setAuthor(audioRadio.getStationId());
        item.setDate(audioRadio.getClicks());
        item.setAlbumId(audioRadio.getVotes());
        // Queue items built here are marked with type -77; convertToAudioRadio does not read it
        // back.
        item.setType(-77);
        item.setSpreaker(audioRadio.getShoutcast());
        return item;
    }

    public static List<Radio> convertToRadio(List<? extends AudioRadio> audioRadioList) {
        return null;
    }


    /**
     * The genre response is added before the name response, and the HashSet drops a station only
     * where Radio's equals and hashCode call two entries equal. Any exception, including from
     * execute(), is logged and rethrown to the caller.
     */
    public static List<Radio> fetchBySearch(final String query) throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Parameters.RADIO_BROWSER_HOST)
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiRadio apiRadio = retrofit.create(ApiRadio.class);
        Call<List<Radio>> byName = apiRadio.getByName(query, HIDE_BROKEN, REVERSE, ORDER_BY, LIMIT_RESULTS);
        Call<List<Radio>> byGenre = apiRadio.getByGenre(query, HIDE_BROKEN, REVERSE, ORDER_BY, LIMIT_RESULTS);
        Set<Radio> listOfUnique = new HashSet<>();
        try {
            Response<List<Radio>> byNameResponse = byName.execute();
            Response<List<Radio>> byGenreResponse = byGenre.execute();
            if (Utils.isNotEmpty(byGenreResponse.body())) {
                Log.d(TAG, "adding to list: " + byGenreResponse.body().size());
                listOfUnique.addAll(byGenreResponse.body());
            }
            if (Utils.isNotEmpty(byNameResponse.body())) {
                Log.d(TAG, "adding to list: " + byNameResponse.body().size());
                listOfUnique.addAll(byNameResponse.body());
            }
            Log.d(TAG, "total list: " + listOfUnique.size());
            List<Radio> list = new ArrayList<>(listOfUnique);
            // Negating the comparison sorts by clicks in descending order: clicks 5, 20 and 12 end
            // up as 20, 12, 5.
            Collections.sort(list, (o1, o2) -> -o1.getClicks().compareTo(o2.getClicks()));
            return list;
        } catch (Exception e) {
            Log.e(TAG, "error during radio search", e);
            throw e;
        }
    }

    /**
     * Returns null when the response is not successful or when anything throws, since the error is
     * only logged; callers must handle null as well as an empty list.
     */
    public static List<Radio> fetchRadios(String query) {
        List<Radio> list = null;
        String url;
        try {
            // The query is URL-encoded as UTF-8, so "hard rock" is sent as "hard+rock".
            url = Parameters.SHOUTCAST_HOST + SEARCH_STATION + URLEncoder.encode(query, "UTF-8");
            // The scalars converter makes the body arrive as raw XML text for
            // parseShoutcastStations.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(Parameters.RADIO_BROWSER_HOST)
                    .addConverterFactory(ScalarsConverterFactory.create()).build();
            ApiRadio apiRadio = retrofit.create(ApiRadio.class);
            Call<String> stationList = apiRadio.searchStations(url);
            Response<String> response = stationList.execute();
            if (response.isSuccessful()) {
                list = parseShoutcastStations(response.body(), MAX_RESULT);
            }
        } catch (final Exception e) {
            Log.e("SHOUTCAST", "getStations error =" + e.getMessage());
        }
        return list;
    }


    /**
     * Collects favorite station ids into a set for quick membership checks; with no favorites the
     * set is empty.
     */
    public static Set<String> getFavoritesIdsList(Context ctx) {
        List<RadioFavorite> list = RadioDAO.getFavoriteList(ctx);
        Set<String> listIds = new HashSet<>();
        if (Utils.isNotEmpty(list)) {
            for (RadioFavorite f : list)
                listIds.add(f.getId());
        }
        return listIds;
    }

    public static List<Radio> getFavoritesList(Context ctx) {
        return RadioManager.convert(RadioDAO.getFavoriteList(ctx));
    }

    /**
     * The TreeSet sorts names in natural String order and drops duplicates, so digits come first
     * and "60s" precedes "Alternative".
     */
    public static List<String> getMainGenreList(Context ctx) {
        List<String> list = new ArrayList<>();
        Set<String> set = new TreeSet<>();
        set.add("Alternative");
        set.add("Indie Rock");
        set.add("Indie Pop");
        set.add("LoFi");
        set.add("Modern Rock");
        set.add("New Wave");
        set.add("Blues");
        set.add("Classical");
        set.add("Piano");
        set.add("Romantic");
        set.add("Country");
        set.add("60s");
        set.add("70s");
        set.add("80s");
        set.add("90s");
        set.add("Electronic");
        set.add("Dance");
        set.add("Disco");
        set.add("House");
        set.add("Techno");
        set.add("Folk");
        set.add("Gospel");
        set.add("Jazz");
        set.add("Fusion");
        set.add("Latin");
        set.add("Bossa Nova");
        set.add("Reggaeton");
        set.add("Salsa");
        set.add("Metal");
        set.add("Heavy Metal");
        set.add("Progressive Metal");
        set.add("New Age");
        set.add("Meditation");
        set.add("Spiritual");
        set.add("Pop");
        set.add("JPOP");
        set.add("KPOP");
        set.add("Idols");
        set.add("R&B");
        set.add("Rap");
        set.add("Hip Hop");
        set.add("Reggae");
        set.add("Rock");
        set.add("Hard Rock");
        set.add("Progressive Rock");
        set.add("Soundtracks");
        set.add("Video Game");
        set.add("Anime");
        list.addAll(set);
        return list;
    }

    /**
     * Converting first means the AudioRadio's station id is the key looked up in RadioDAO.
     */
    public static boolean manageFavorite(Context ctx, AudioRadio radio) {
        return manageFavorite(ctx, convert(radio));
    }

    /**
     * Toggles the favorite: an existing one is removed and false returned; otherwise the result of
     * saveFavorite is returned, so true means the station was saved.
     */
    public static boolean manageFavorite(Context ctx, Radio radio) {
        if (RadioDAO.getFavorite(ctx, radio.getId()) != null) {
            RadioDAO.removeFavorite(ctx, radio.getId());
            return false;
        } else {
            return RadioDAO.saveFavorite(ctx, RadioManager.convert(radio));
        }
    }


    /**
     * Only start tags named "station" produce a Radio; other events just advance the parser.
     * Returns an empty list when no parser is obtained, and null after recording any exception
     * with Crashlytics, so stations parsed before the exception are dropped.
     */
    private static List<Radio> parseShoutcastStations(String source, int maxResults) {
        long time = System.currentTimeMillis();
        List<Radio> list = new ArrayList<>();
        String tagName = null;
        try {
            XmlPullParser parser = XMLParser.getXmlParser(new StringReader(source));
            if (parser != null) {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    tagName = parser.getName();
                    if (eventType == XmlPullParser.START_TAG) {
                        if (TAG_STATION.equals(tagName)) {
                            Log.d("RadioRetriever", "Start tag " + parser.getAttributeValue(null, "id"));
                            Radio radio = new Radio();
                            radio.setId(parser.getAttributeValue(null, "id"));
                            radio.setUrl(Parameters.SHOUTCAST_TUNEIN_HOST + BASE_M3U + radio.getId());
                            radio.setName(parser.getAttributeValue(null, "name"));

                            // Up to five genre attributes are joined with commas, skipping empty
                            // ones: genre "Rock" and genre3 "Pop" give tags "Rock,Pop"; with none,
                            // tags stay unset.
                            List<String> genres = new ArrayList<>();
                            if (Utils.INSTANCE.isNotEmpty(parser.getAttributeValue(null, "genre")))
                                genres.add(parser.getAttributeValue(null, "genre"));
                            if (Utils.INSTANCE.isNotEmpty(parser.getAttributeValue(null, "genre2")))
                                genres.add(parser.getAttributeValue(null, "genre2"));
                            if (Utils.INSTANCE.isNotEmpty(parser.getAttributeValue(null, "genre3")))
                                genres.add(parser.getAttributeValue(null, "genre3"));
                            if (Utils.INSTANCE.isNotEmpty(parser.getAttributeValue(null, "genre4")))
                                genres.add(parser.getAttributeValue(null, "genre4"));
                            if (Utils.INSTANCE.isNotEmpty(parser.getAttributeValue(null, "genre5")))
                                genres.add(parser.getAttributeValue(null, "genre5"));

                            if (Utils.isNotEmpty(genres))
                                radio.setTags(TextUtils.join(",", genres));

                            radio.setImageUrl(parser.getAttributeValue(null, "logo"));
                            radio.setShoutcast(true);
                            list.add(radio);

                            // Breaking here ends the loop before END_DOCUMENT, so at most
                            // maxResults stations are returned and the rest of the XML is not
                            // read.
                            if (list.size() >= maxResults)
                                break;
                        }
                    }
                    eventType = parser.next();
                }
            }

            // Logs the elapsed parse time in milliseconds.
            Log.d("SHOUTCAST", "Total time to retrieve to execute parsing of XML =" + (System.currentTimeMillis() - time));
            return list;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }
}
