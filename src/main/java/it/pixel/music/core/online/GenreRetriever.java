/*
 * Looks up an artist's top tags over the network, keeps the first one or two "name" values from
 * the XML reply, removes any that are in the caller's blacklist, and returns one of the rest at
 * random. urlBuilder makes the request URL, parseXML downloads and reads the reply, and
 * genreRetrivier joins the two, returning null whenever a step yields nothing.
 */
package it.pixel.music.core.online;

import it.pixel.music.configuration.Parameters;
import it.pixel.utils.utility.XMLParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Retrive the genre of an artist.
 * 
 */
public class GenreRetriever {

	private static final int MAX_TAG_TO_RETRIEVE = 2;

	private static final String URL_GENRE =
		"2.0/?method=artist.getTopTags&api_key=YOUR_API_KEY";

	/**
	 * Example: tags rock and pop with blacklist {pop} leave only rock, so rock is returned; with
	 * blacklist {rock, pop} the list ends up empty and the result is null.
	 */
	public static String genreRetrivier(String artistName, Set<String> genreBlackList, boolean firstTagAlwaysOnly) {

		String genreUrl = urlBuilder(artistName);

		if (genreUrl != null) {
			List<String> genres = parseXML(genreUrl, firstTagAlwaysOnly);
			if (genres != null && !genres.isEmpty()) {
				if (genreBlackList != null && !genreBlackList.isEmpty()) {
					for (String g : genreBlackList) {
						if (genres.contains(g)) {
							genres.remove(g);
						}
					}
				}
				if (!genres.isEmpty()) {
					// A new Random picks on each call, so repeated calls with two surviving tags
					// can return either one.
					return genres.get(new Random().nextInt(genres.size()));
				}

			}
		}
		return null;
	}

	/**
	 * With firstTagAlwaysOnly set, only the first "name" element is kept; otherwise up to
	 * MAX_TAG_TO_RETRIEVE, for example 2 of 5 tags.
	 */
	private static List<String> parseXML(String url, boolean firstTagAlwaysOnly) {
		int limit = 2;
		List<String> result = new ArrayList<String>();

		try {
			if (firstTagAlwaysOnly) {
				limit = 1;
			} else {
				limit = MAX_TAG_TO_RETRIEVE;
			}

			NodeList list = XMLParser.getDomElement(OnlineUtils.downloadUrl(url)).getElementsByTagName("name");
			if (list != null && list.getLength() > 0) {
				if (list.getLength() <= limit) {
					limit = list.getLength();
				}
				for (int i = 0; i < limit; i++) {
					result.add(XMLParser.getElementValue((Element) list.item(i)));
				}
			}
		} catch (Exception e) {
			// on failure, return whatever was collected so far
		}

		return result;
	}

	private static String urlBuilder(String artist) {
		StringBuilder sb = new StringBuilder(Parameters.LASTFM_HOST + URL_GENRE);

		try {
			// Encoding makes spaces and symbols in the name fit for a query parameter; any
			// exception here yields null, which the caller treats as no genre.
			sb.append("&artist=" + URLEncoder.encode(artist, "UTF-8"));
		} catch (Exception ex) {
			return null;
		}

		return sb.toString();
	}
}
