/*
 * Lets the user choose tracks for one renderer of the player's DefaultTrackSelector. The renderer
 * is the first one with track groups, tried by type: video, then audio, then text. create stores
 * the selector and a dismiss callback in plain fields that no Bundle keeps. So a dialog the system
 * recreates finds them null and closes itself. The dialog itself comes from ExoPlayer's
 * TrackSelectionDialogBuilder, and dismissal is forwarded to the stored callback.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.weldatra.dh.android.googleplay.R;

/**
 * Lets the user pick the video track (or, for a stream without one, the audio or text track) the player uses.
 */
public class TrackSelectionDialog extends DialogFragment {

    public DefaultTrackSelector trackSelector;
    public DialogInterface.OnDismissListener onDismissListener;

    /** Whether the current stream has a track group the user can choose from. */
    public static boolean hasTracks(DefaultTrackSelector trackSelector) {
        return trackSelector != null && selectableRenderer(trackSelector) != C.INDEX_UNSET;
    }

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector,
                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * Returns C.INDEX_UNSET when no tracks are mapped yet or no renderer of the three types has a
     * group. For example, video with 0 groups and audio at index 1 with 2 groups gives 1.
     */
    public static int selectableRenderer(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return C.INDEX_UNSET;
        }
        for (int type : new int[]{C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}) {
            // Renderers of the same type are tried in index order, so the lowest index with groups
            // wins.
            for (int i = 0; i < info.getRendererCount(); i++) {
                if (info.getRendererType(i) == type && info.getTrackGroups(i).length > 0) {
                    return i;
                }
            }
        }
        return C.INDEX_UNSET;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The null check covers a fragment restored from saved state, where create was not used.
        if (trackSelector == null || !hasTracks(trackSelector)) {
            // recreated without its player: nothing to choose from
            dismissAllowingStateLoss();
            // A plain dialog is still returned because onCreateDialog must not give null.
            return super.onCreateDialog(savedInstanceState);
        }
        int rendererIndex = selectableRenderer(trackSelector);
        // getCurrentMappedTrackInfo is non-null here because hasTracks just passed.
        int rendererType = trackSelector.getCurrentMappedTrackInfo().getRendererType(rendererIndex);
        int title = rendererType == C.TRACK_TYPE_VIDEO ? R.string.exo_track_selection_title_video
                : rendererType == C.TRACK_TYPE_AUDIO ? R.string.exo_track_selection_title_audio
                : R.string.exo_track_selection_title_text;
        return new TrackSelectionDialogBuilder(requireContext(), getString(title), trackSelector, rendererIndex).build();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class finishes its own dismissal before the outside listener runs.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
