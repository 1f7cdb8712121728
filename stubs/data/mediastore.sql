-- Data of it.pixel.stubs.MediaStoreProvider (stand-in for the Android MediaStore).
-- _data paths are relative to the shared storage root; the provider prefixes the root and creates the files.
CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER, album TEXT, album_id INTEGER,
  track INTEGER, _data TEXT, duration INTEGER, date_added INTEGER, date_modified INTEGER, is_music INTEGER);
CREATE VIEW songs AS SELECT *, lower(title) AS title_key, lower(artist) AS artist_key, lower(album) AS album_key FROM audio;
CREATE VIEW albums AS SELECT album_id AS _id, album_id, lower(album) AS album_key, album, NULL AS album_art, artist,
  COUNT(*) AS numsongs FROM audio GROUP BY album_id;
CREATE VIEW artists AS SELECT artist_id AS _id, artist, lower(artist) AS artist_key,
  COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id;
CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE genre_members (genre_id INTEGER, audio_id INTEGER);
CREATE VIEW genre_songs AS SELECT m.genre_id, s.* FROM genre_members m JOIN songs s ON s._id = m.audio_id;
CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER);
CREATE VIEW playlist_songs AS SELECT m._id, m.playlist_id, m.play_order, m.audio_id, s.title, s.artist, s.artist_id,
  s.album, s._data, s.album_id, s.duration, s.date_modified FROM playlist_members m JOIN songs s ON s._id = m.audio_id;
CREATE TABLE videos (_id INTEGER PRIMARY KEY, duration INTEGER, resolution TEXT, _data TEXT, _display_name TEXT, datetaken INTEGER);

INSERT INTO audio VALUES
 (1, 'Come Together', 'The Beatles', 10, 'Abbey Road', 100, 1, 'Music/The Beatles/Abbey Road/01 Come Together.mp3', 259000, 1600000100, 1600000100, 1),
 (2, 'Something', 'The Beatles', 10, 'Abbey Road', 100, 2, 'Music/The Beatles/Abbey Road/02 Something.mp3', 182000, 1600000200, 1600000200, 1),
 (3, 'Here Comes the Sun', 'The Beatles', 10, 'Abbey Road', 101, 7, 'Music/The Beatles/Abbey Road Side B/07 Here Comes the Sun.mp3', 185000, 1600000300, 1600000300, 1),
 (4, 'Let It Be', 'The Beatles', 10, 'Let It Be', 102, 6, 'Music/The Beatles/Let It Be/06 Let It Be.flac', 243000, 1600000400, 1600000400, 1),
 (5, 'So What', 'Miles Davis', 20, 'Kind of Blue', 200, 1, 'Music/Miles Davis/Kind of Blue/01 So What.mp3', 562000, 1600000500, 1600000500, 1),
 (6, 'Blue in Green', 'Miles Davis', 20, 'Kind of Blue', 200, 3, 'Music/Miles Davis/Kind of Blue/03 Blue in Green.mp3', 337000, 1600000600, 1600000600, 1),
 (7, 'Voice memo', '<unknown>', 30, 'Recordings', 300, 0, 'Recordings/Voice memo.m4a', 61000, 1600000700, 1600000700, 0),
 (8, 'Ding', '<unknown>', 30, 'Notifications', 301, 0, 'Notifications/Ding.ogg', 2000, 1600000800, 1600000800, 0);
INSERT INTO genres VALUES (1, 'Rock'), (2, 'Jazz');
INSERT INTO genre_members VALUES (1, 1), (1, 2), (1, 3), (1, 4), (2, 5), (2, 6);
INSERT INTO playlists VALUES (1, 'Road trip'), (2, 'Evening');
INSERT INTO playlist_members (playlist_id, audio_id, play_order) VALUES (1, 3, 1), (1, 1, 2), (1, 5, 3), (2, 6, 1);
INSERT INTO videos VALUES (1, 60000, '1920x1080', 'Movies/Holiday.mp4', 'Holiday.mp4', 1600000900000);
