package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The room's background music: the local music library (scanned from the media store), the saved
 * playlist, the play mode (0 = list loop, 1 = single cycle, 2 = shuffle), the volume (0-100) and the
 * player itself. Listeners hear of playlist and library changes and of track state changes
 * (1 = playing, 2 = paused, anything else = stopped), always on the main thread.
 */
public final class PlaybackManager {

    /** Playlist and library changes; each screen overrides the ones it shows. */
    public interface PlaylistListener {
        default void onPlaylistChanged(List<SongItem> songs) {
        }

        default void onLibraryUpdated(List<SongItem> songs) {
        }

        default void onPlaylistLoaded(List<SongItem> songs) {
        }
    }

    /** The current track and its state: 1 = playing, 2 = paused, anything else = stopped. */
    public interface PlaybackListener {
        void onTrackChanged(int state, SongItem song);
    }

    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    private static final String PREFS = "bgm_playback";
    private static final String KEY_PLAYLIST = "playlist";
    private static final String KEY_MODE = "play_mode";
    private static final String KEY_VOLUME = "volume";

    private static volatile PlaybackManager instance;

    /** The user's music volume, 0-100; muting (setVolume(0)) keeps it for the unmute. */
    public int volume = 50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<PlaylistListener> playlistListeners = new CopyOnWriteArrayList<>();
    private final List<PlaybackListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<SongItem> playlist = new ArrayList<>();
    private final Random random = new Random();
    private MediaPlayer player;
    private SongItem currentTrack;
    private int state = STATE_STOPPED;
    private int playMode;
    private boolean loaded;
    private boolean muted;

    private PlaybackManager() {
    }

    public static PlaybackManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackManager.class) {
                if (instance == null) {
                    instance = new PlaybackManager();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        return SnsCapaAlbumExport.requireInstance();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void addPlaylistListener(PlaylistListener listener) {
        if (listener != null && !playlistListeners.contains(listener)) {
            playlistListeners.add(listener);
        }
    }

    public void removePlaylistListener(PlaylistListener listener) {
        playlistListeners.remove(listener);
    }

    public void addStateListener(PlaybackListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(PlaybackListener listener) {
        stateListeners.remove(listener);
    }

    /** Loads the saved playlist, play mode and volume once; listeners get onPlaylistLoaded. */
    public synchronized void prepare() {
        if (!loaded) {
            loaded = true;
            SharedPreferences prefs = prefs();
            playMode = prefs.getInt(KEY_MODE, 0);
            volume = prefs.getInt(KEY_VOLUME, volume);
            playlist.clear();
            try {
                JSONArray array = new JSONArray(prefs.getString(KEY_PLAYLIST, "[]"));
                for (int i = 0; i < array.length(); i++) {
                    playlist.add(fromJson(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                playlist.clear();
            }
        }
        final List<SongItem> songs = getPlaylist();
        post(() -> {
            for (PlaylistListener l : playlistListeners) l.onPlaylistLoaded(songs);
        });
    }

    public synchronized List<SongItem> getPlaylist() {
        if (!loaded) {
            prepare();
        }
        return new ArrayList<>(playlist);
    }

    public synchronized void addTracks(List<SongItem> songs) {
        if (!loaded) prepare();
        if (songs == null || songs.isEmpty()) return;
        for (SongItem song : songs) {
            if (song != null && indexOf(playlist, song) < 0) {
                playlist.add(song);
            }
        }
        savePlaylist();
        notifyPlaylistChanged();
    }

    public synchronized void removeTracks(List<SongItem> songs) {
        if (!loaded) prepare();
        if (songs == null || songs.isEmpty()) return;
        for (SongItem song : songs) {
            int i = indexOf(playlist, song);
            if (i >= 0) playlist.remove(i);
        }
        if (currentTrack != null && indexOf(playlist, currentTrack) < 0) {
            stop();
            currentTrack = null;
        }
        savePlaylist();
        notifyPlaylistChanged();
    }

    public synchronized SongItem getCurrentTrack() {
        return currentTrack;
    }

    public synchronized boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public synchronized int getPlayMode() {
        return playMode;
    }

    public synchronized void setPlayMode(int mode) {
        playMode = mode;
        prefs().edit().putInt(KEY_MODE, mode).apply();
    }

    public synchronized int getVolume() {
        return volume;
    }

    /** Sets the player's volume (0-100); a non-zero value is also kept as the user's volume. */
    public synchronized void setVolume(int value) {
        int v = Math.max(0, Math.min(100, value));
        muted = v == 0;
        if (v > 0) {
            volume = v;
            prefs().edit().putInt(KEY_VOLUME, v).apply();
        }
        if (player != null) {
            player.setVolume(v / 100f, v / 100f);
        }
    }

    /**
     * Plays the track. With restart false, the current track keeps playing (or resumes when paused);
     * with restart true, or for another track, it starts from the beginning.
     */
    public synchronized void playTrack(SongItem track, boolean restart) {
        if (track == null) return;
        if (!restart && currentTrack != null && same(currentTrack, track) && player != null) {
            if (state == STATE_PAUSED) {
                player.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        releasePlayer();
        currentTrack = track;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            if (track.uri != null) {
                mp.setDataSource(context(), track.uri);
            } else {
                mp.setDataSource(track.path);
            }
            mp.setOnCompletionListener(done -> onCompletion());
            mp.prepare();
            float level = muted ? 0f : volume / 100f;
            mp.setVolume(level, level);
            mp.start();
            player = mp;
            setState(STATE_PLAYING);
        } catch (Exception e) {
            mp.release();
            player = null;
            setState(STATE_STOPPED);
        }
    }

    /** Pauses a playing track, resumes a paused one, or starts the current (else the first) track. */
    public synchronized void togglePlay() {
        if (state == STATE_PLAYING && player != null) {
            player.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_PAUSED && player != null) {
            player.start();
            setState(STATE_PLAYING);
        } else {
            List<SongItem> songs = getPlaylist();
            SongItem track = currentTrack != null ? currentTrack : (songs.isEmpty() ? null : songs.get(0));
            playTrack(track, true);
        }
    }

    public synchronized void skipToNext() {
        playTrack(neighbour(1), true);
    }

    public synchronized void skipToPrevious() {
        playTrack(neighbour(-1), true);
    }

    public synchronized void stop() {
        releasePlayer();
        setState(STATE_STOPPED);
    }

    /** Stops the music when the room is left; the playlist stays saved. */
    public synchronized void clear() {
        stop();
        currentTrack = null;
    }

    /** Reads the local music library from the media store off the main thread; onLibraryUpdated. */
    public void scanStorage() {
        new Thread(() -> {
            final List<SongItem> songs = new ArrayList<>();
            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION};
            try (Cursor c = context().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
                while (c != null && c.moveToNext()) {
                    SongItem song = new SongItem();
                    song.id = c.getLong(0);
                    song.path = c.getString(1);
                    song.title = c.getString(2);
                    song.album = c.getString(3);
                    song.duration = c.getLong(4);
                    song.uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id);
                    songs.add(song);
                }
            } catch (Exception ignored) {
                // No permission or no media store: an empty library.
            }
            post(() -> {
                for (PlaylistListener l : playlistListeners) l.onLibraryUpdated(songs);
            });
        }).start();
    }

    private void onCompletion() {
        synchronized (this) {
            if (playMode == 1 && currentTrack != null) {
                playTrack(currentTrack, true);
            } else {
                SongItem next = neighbour(1);
                if (next != null) {
                    playTrack(next, true);
                } else {
                    stop();
                }
            }
        }
    }

    /** The track before/after the current one; in shuffle mode a random one. */
    private SongItem neighbour(int step) {
        List<SongItem> songs = getPlaylist();
        if (songs.isEmpty()) return null;
        if (playMode == 2 && songs.size() > 1) {
            return songs.get(random.nextInt(songs.size()));
        }
        int i = currentTrack == null ? -1 : indexOf(songs, currentTrack);
        if (i < 0) return songs.get(0);
        return songs.get(((i + step) % songs.size() + songs.size()) % songs.size());
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    private void setState(int newState) {
        state = newState;
        final SongItem song = currentTrack;
        post(() -> {
            for (PlaybackListener l : stateListeners) l.onTrackChanged(newState, song);
        });
    }

    private void notifyPlaylistChanged() {
        final List<SongItem> songs = new ArrayList<>(playlist);
        post(() -> {
            for (PlaylistListener l : playlistListeners) l.onPlaylistChanged(songs);
        });
    }

    private void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    private void savePlaylist() {
        JSONArray array = new JSONArray();
        try {
            for (SongItem song : playlist) {
                array.put(new JSONObject().put("id", song.id).put("path", song.path).put("title", song.title)
                        .put("album", song.album).put("duration", song.duration)
                        .put("uri", song.uri == null ? null : song.uri.toString()));
            }
        } catch (Exception ignored) {
        }
        prefs().edit().putString(KEY_PLAYLIST, array.toString()).apply();
    }

    private static SongItem fromJson(JSONObject o) {
        SongItem song = new SongItem();
        song.id = o.optLong("id");
        song.path = o.optString("path", null);
        song.title = o.optString("title", null);
        song.album = o.optString("album", null);
        song.duration = o.optLong("duration");
        String uri = o.optString("uri", null);
        song.uri = uri == null ? null : Uri.parse(uri);
        return song;
    }

    private static boolean same(SongItem a, SongItem b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (a.path != null) return a.path.equals(b.path);
        return a.id == b.id;
    }

    private static int indexOf(List<SongItem> songs, SongItem song) {
        for (int i = 0; i < songs.size(); i++) {
            if (same(songs.get(i), song)) return i;
        }
        return -1;
    }
}
