/*
 * A dialog fragment that shows and controls background music through the PlaybackManager
 * singleton: play and pause, previous and next, cycling the play mode, a mute toggle and a volume
 * seek bar. onViewCreated binds the views and registers the fragment as both playlist listener and
 * playback listener. It then calls onPlaylistChanged with the current playlist, so the first
 * drawing takes the same path as later updates. Playlist changes switch between an empty-state
 * layout and the player layout and hand the track and state to onTrackChanged, which updates the
 * title, volume row and play button via runOnUiThread. onDestroyView removes both listeners.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.frames.launguage.bach.sheltered.SelectBgmActivity;
import subarea.filepath.frames.launguage.bach.sheltered.HeyItemViewControllerDelegateActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Implements both PlaybackManager listener interfaces and handles its own clicks, so one instance
 * is registered with the manager and set as the click listener of every control.
 */
public class BgmPlayFragment extends BaseDialogFragment2 implements PlaybackManager.PlaylistListener, View.OnClickListener, PlaybackManager.PlaybackListener {
    public transient char reservedChar;
    public transient long reservedLong;
    /**
     * View references are assigned only in onViewCreated, so every callback that uses them depends
     * on that method having run first; onDestroyView does not clear them.
     */
    public TextView noMusicText;
    public TextView addMusicText;
    public TextView seekValueText;
    public FrameLayout noDataLayout;
    public TextView songNameText;
    public ImageView soundIcon;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView navButton;
    public ImageView playTypeButton;
    public LinearLayout playLayout;
    public LinearLayout volumeLayout;

    // Play modes: 0 = list loop, 1 = single cycle, 2 = shuffle
    public void updatePlayTypeIcon() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int iconResId;
        if (PlaybackManager.getInstance().getPlayMode() == 1) {
            iconResId = R.drawable.mihaa_kroom_bgm_play_single;
        } else if (PlaybackManager.getInstance().getPlayMode() == 2) {
            iconResId = R.drawable.mihaa_kroom_bgm_play_shuffle;
        } else {
            iconResId = R.drawable.mihaa_kroom_bgm_play_list;
        }
        this.playTypeButton.setImageResource(iconResId);
    }

    /**
     * Attaches an empty argument Bundle; the fragment takes no parameters and reads all of its
     * state from PlaybackManager.
     */
    public static BgmPlayFragment newInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Bundle args = new Bundle();
        BgmPlayFragment fragment = new BgmPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int reservedCharCheck(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int reservedRangeCheck(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int mode = 1;
        switch (v.getId()) {
            case R.id.mihaa_ivNav:
                HeyItemViewControllerDelegateActivity.launch(getContext());
                return;
            case R.id.mihaa_ivNext:
                PlaybackManager.getInstance().skipToNext();
                return;
            case R.id.mihaa_ivPlay:
                PlaybackManager.getInstance().togglePlay();
                return;
            case R.id.mihaa_ivPlayType:
                // Cycle list loop -> single cycle -> shuffle -> list loop
                int message;
                // The next mode is derived from the current one: 1 becomes 2, 0 becomes 1, and any
                // other value, 2 included, resets to 0. For example, in mode 1 the toast shows the
                // shuffle text and the mode becomes 2.
                if (PlaybackManager.getInstance().getPlayMode() == 1) {
                    mode = 2;
                    message = R.string.mihaa_shuffle_playback;
                } else if (PlaybackManager.getInstance().getPlayMode() == 0) {
                    mode = 1;
                    message = R.string.mihaa_single_cycle;
                } else {
                    mode = 0;
                    message = R.string.mihaa_list_loop;
                }
                // The toast takes the object returned by SnsCapaAlbumExport.requireInstance()
                // rather than this fragment's context.
                ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), message);
                PlaybackManager.getInstance().setPlayMode(mode);
                // Called after setPlayMode so that the icon reads the mode just set.
                updatePlayTypeIcon();
                return;
            case R.id.mihaa_ivPrevious:
                PlaybackManager.getInstance().skipToPrevious();
                return;
            case R.id.mihaa_ivSound:
                // The sound icon's selected state marks the muted state. When muted, a click sets
                // the seek bar and playback back to PlaybackManager's getVolume() and clears the
                // mark. Otherwise both are set to 0 and the icon is marked.
                if (this.soundIcon.isSelected()) {
                    this.seekBar.setProgress(PlaybackManager.getInstance().getVolume());
                    this.soundIcon.setSelected(false);
                    PlaybackManager.getInstance().setVolume(PlaybackManager.getInstance().getVolume());
                    return;
                }
                // setProgress(0) fires onProgressChanged with fromUser false, which updates the
                // label and selects the icon but skips setVolume. That is why setVolume(0) is
                // called explicitly below.
                this.seekBar.setProgress(0);
                this.soundIcon.setSelected(true);
                PlaybackManager.getInstance().setVolume(0);
                return;
            case R.id.mihaa_tvAdd:
                HeyItemViewControllerDelegateActivity.launch(getContext());
                SelectBgmActivity.start(getContext());
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_kroom_fragment_bgm_play, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so the manager stops calling this fragment
        // once its views are torn down.
        PlaybackManager.getInstance().addPlaylistListener(this);
        PlaybackManager.getInstance().addStateListener(this);
        this.noMusicText = (TextView) view.findViewById(R.id.mihaa_tvNoTitle);
        this.addMusicText = (TextView) view.findViewById(R.id.mihaa_tvAdd);
        this.noDataLayout = (FrameLayout) view.findViewById(R.id.mihaa_flNoData);
        this.songNameText = (TextView) view.findViewById(R.id.mihaa_songName);
        this.soundIcon = (ImageView) view.findViewById(R.id.mihaa_ivSound);
        this.seekBar = (SeekBar) view.findViewById(R.id.mihaa_seekBar);
        this.playButton = (ImageView) view.findViewById(R.id.mihaa_ivPlay);
        this.previousButton = (ImageView) view.findViewById(R.id.mihaa_ivPrevious);
        this.nextButton = (ImageView) view.findViewById(R.id.mihaa_ivNext);
        this.navButton = (ImageView) view.findViewById(R.id.mihaa_ivNav);
        this.playLayout = (LinearLayout) view.findViewById(R.id.mihaa_llPlay);
        this.volumeLayout = (LinearLayout) view.findViewById(R.id.mihaa_llVolume);
        this.playTypeButton = (ImageView) view.findViewById(R.id.mihaa_ivPlayType);
        this.seekValueText = (TextView) view.findViewById(R.id.mihaa_tvSeekValue);
        // Swap the arrow icons in right-to-left layouts
        if (UserBadgeUtils.isRtlLayout()) {
            this.previousButton.setImageResource(R.drawable.mihaa_kroom_bgm_next);
            this.nextButton.setImageResource(R.drawable.mihaa_kroom_bgm_previous);
        } else {
            this.previousButton.setImageResource(R.drawable.mihaa_kroom_bgm_previous);
            this.nextButton.setImageResource(R.drawable.mihaa_kroom_bgm_next);
        }
        this.noMusicText.setText(getResString(R.string.mihaa_kroom_bgm_not_music));
        this.addMusicText.setText(getResString(R.string.mihaa_add_music));
        // All controls share this fragment as click listener, and onClick tells them apart by view
        // id.
        this.addMusicText.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.navButton.setOnClickListener(this);
        this.soundIcon.setOnClickListener(this);
        this.playTypeButton.setOnClickListener(this);
        updatePlayTypeIcon();
        // With max 100 the SeekBar clamps progress to 0..100, and that clamped value is what
        // onProgressChanged later passes to setVolume.
        this.seekBar.setMax(100);
        this.seekBar.setProgress(PlaybackManager.getInstance().volume);
        // The label is formatted with the current volume as its single argument; onProgressChanged
        // reformats it the same way on every progress change.
        this.seekValueText.setText(UserBadgeUtils.formatSafe(StringDecoder.decode(""), Integer.valueOf(PlaybackManager.getInstance().volume)));
        // Reapplies the stored volume to playback each time the view is created.
        PlaybackManager.getInstance().setVolume(PlaybackManager.getInstance().volume);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public transient long reservedTime;
            public transient int reservedInt;
            public transient float reservedFloat;

            public float reservedScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public long reservedOffset(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long reservedDistance(float x, float y) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only user drags change the playback volume. Programmatic setProgress calls from
                // onClick and onViewCreated update only the label and the mute icon. The icon is
                // selected exactly when progress is 0, so dragging to 0 shows muted and dragging
                // up clears it.
                if (fromUser) {
                    PlaybackManager.getInstance().setVolume(progress);
                }
                BgmPlayFragment.this.seekValueText.setText(UserBadgeUtils.formatSafe(StringDecoder.decode(""), Integer.valueOf(progress)));
                BgmPlayFragment.this.soundIcon.setSelected(progress == 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
        // Draws the initial state from the current playlist; the list must be non-null because
        // onPlaylistChanged calls isEmpty on it directly.
        onPlaylistChanged(PlaybackManager.getInstance().getPlaylist());
    }

    @Override
    public void onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unregistered before super.onDestroyView so that no listener callback arrives while the
        // views are being torn down.
        PlaybackManager.getInstance().removePlaylistListener(this);
        PlaybackManager.getInstance().removeStateListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPlaylistLoaded(List<SongItem> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean onBackPressed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return super.onBackPressed();
    }

    @Override
    public void onPlaylistChanged(List<SongItem> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (list.isEmpty()) {
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.playLayout.setVisibility(View.GONE);
            return;
        }
        this.noDataLayout.setVisibility(View.GONE);
        this.playLayout.setVisibility(View.VISIBLE);
        SongItem song = PlaybackManager.getInstance().getCurrentTrack();
        if (PlaybackManager.getInstance().isPlaying()) {
            onTrackChanged(1, song);
        } else {
            onTrackChanged(0, list.get(0));
        }
    }

    // state 1 = playing, 2 = paused, anything else = stopped or idle
    @Override
    public void onTrackChanged(final int state, final SongItem song) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                public transient int reservedInt;
                public transient float reservedFloat;

                public float reservedScale(int value) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public void reservedMove(float x, float y) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                @Override
                public void run() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // State 1 reads song.title with no null check, so a playing state needs a
                    // non-null song. State 2 only clears the play button's selected flag and
                    // leaves the title and volume row as they were.
                    if (state == 1) {
                        BgmPlayFragment.this.songNameText.setText(song.title);
                        BgmPlayFragment.this.volumeLayout.setVisibility(View.VISIBLE);
                        BgmPlayFragment.this.playButton.setSelected(true);
                    } else if (state == 2) {
                        BgmPlayFragment.this.playButton.setSelected(false);
                    } else {
                        // In the stopped or idle case, a null song hides the volume row (INVISIBLE
                        // keeps its space in the layout) and clears the title.
                        if (song != null) {
                            BgmPlayFragment.this.volumeLayout.setVisibility(View.VISIBLE);
                            BgmPlayFragment.this.songNameText.setText(song.title);
                        } else {
                            BgmPlayFragment.this.volumeLayout.setVisibility(View.INVISIBLE);
                            BgmPlayFragment.this.songNameText.setText(null);
                        }
                        BgmPlayFragment.this.playButton.setSelected(false);
                    }
                }
            });
        }
    }
}
