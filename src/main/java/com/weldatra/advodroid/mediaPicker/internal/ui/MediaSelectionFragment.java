/*
 * Shows a dialog with a bar (album title, cancel, apply) above a grid whose first cell is a camera
 * tile and whose other cells are MediaStore rows, newest first. The selection is a
 * SelectedItemCollection: onCreate restores it, taps change it through onItemSelected, and
 * onSaveInstanceState writes it back. Apply calls the activity's ResultHost method and dismisses,
 * cancel only dismisses, and the camera tile dismisses and then calls the SelectionProvider. Span
 * count, selection limit, counters and thumbnail loading come from SelectionCreator.getCurrent(),
 * with defaults when it returns null.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.mediaPicker.SelectionCreator;
import com.weldatra.advodroid.mediaPicker.internal.entity.Album;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection;
import com.weldatra.advodroid.mediaPicker.listener.OnFragmentInteractionListener;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen grid of the device's pictures (the album given as {@code extra_album}) to pick from, with the
 * current selection passed in the arguments. "Apply" hands the selection to the host as the result of request 23
 * ({@code extra_result_apply}, {@code extra_result_bundle}); the camera tile hands over to
 * {@link SelectionProvider#onSelectionCancelled()}.
 */
public class MediaSelectionFragment extends DialogFragment implements OnFragmentInteractionListener {

    public static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * The one that opened the picker.
     */
    public interface SelectionProvider {
        void onSelectionCancelled();
    }

    /**
     * An activity that takes the picker's result as an activity result.
     */
    public interface ResultHost {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Only the setter fills this field; it is not part of the arguments. After the framework
     * recreates the fragment it stays null until set again, and the camera tile then only
     * dismisses.
     */
    public SelectionProvider selectionProvider;
    public SelectedItemCollection selectedCollection;
    /**
     * Holds the rows from the last loadItems. Grid position p above 0 shows items.get(p - 1),
     * because position 0 is the camera tile.
     */
    public final List<Item> items = new ArrayList<>();
    public Album album;
    public Button applyButton;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static MediaSelectionFragment newInstance(Bundle args) {
        MediaSelectionFragment fragment = new MediaSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MediaSelectionFragment setSelectionProvider(SelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
        return this;
    }

    /**
     * Can return null; each caller here checks for that and falls back to a default.
     */
    public SelectionCreator spec() {
        return SelectionCreator.getCurrent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
        selectedCollection = new SelectedItemCollection(requireContext());
        // Saved state wins over the arguments, so picks survive recreation. On first creation the
        // arguments carry the caller's selection under the same keys that toBundle writes.
        selectedCollection.restore(savedInstanceState != null ? savedInstanceState : getArguments());
        // A null album shows Album.ALBUM_NAME_ALL as the title and makes loadItems query without a
        // bucket filter.
        album = getArguments() != null ? getArguments().getParcelable("extra_album") : null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putAll writes the two keys that restore reads, so onCreate can restore straight from
        // this bundle.
        outState.putAll(selectedCollection.toBundle());
    }

    /**
     * The dialog's content, which DialogFragment sets on the dialog after it has asked for STYLE_NO_TITLE's window
     * feature (content set in onCreateDialog would come first, and the request would then fail).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView();
    }

    public View createContentView() {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(album != null ? album.getDisplayName() : Album.ALBUM_NAME_ALL);
        // Zero width with weight 1 gives the title all remaining width and pushes both buttons to
        // the end of the bar.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button cancel = new Button(requireContext());
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> onDismiss());
        bar.addView(cancel);
        applyButton = new Button(requireContext());
        applyButton.setOnClickListener(v -> applySelection());
        bar.addView(applyButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs synchronously on each view creation, before the adapter exists, so the first layout
        // already has the rows.
        loadItems();
        RecyclerView grid = new RecyclerView(requireContext());
        // At least three columns: a spanCount of 2 becomes 3, while 4 stays 4. The same count goes
        // to the adapter to size the cells.
        int spanCount = spec() != null ? Math.max(3, spec().spanCount) : 3;
        grid.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        adapter = new ItemAdapter(spanCount);
        grid.setAdapter(adapter);
        // Zero height with weight 1 lets the grid fill the space below the bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Sets the initial label and enabled state for a restored selection.
        updateApplyButton();
        return root;
    }

    public void loadItems() {
        items.clear();
        // Queries images when imageMode is true or no spec exists, otherwise videos; one query
        // never mixes both kinds.
        boolean images = spec() == null || spec().imageMode;
        android.net.Uri collection = images ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        String selection = null;
        String[] selectionArgs = null;
        // Filters by bucket id with a bound argument only for a specific album; a null or all
        // album lists the whole collection.
        if (album != null && !album.isAll()) {
            selection = "bucket_id=?";
            selectionArgs = new String[]{album.getId()};
        }
        try (Cursor cursor = requireContext().getContentResolver().query(collection, projection, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once. try-with-resources closes the cursor even when
            // Item.valueOf throws.
            while (cursor != null && cursor.moveToNext()) {
                items.add(Item.valueOf(cursor));
            }
        } catch (RuntimeException e) {
            // no media access: only the camera tile remains
        }
    }

    public void updateApplyButton() {
        if (applyButton != null) {
            int count = selectedCollection.count();
            // With two picks the label is the apply string followed by " (2)". At zero the button
            // is disabled, so an empty selection cannot be applied.
            applyButton.setText(count > 0 ? getString(R.string.media_picker_apply) + " (" + count + ")" : getString(R.string.media_picker_apply));
            applyButton.setEnabled(count > 0);
        }
    }

    @Override
    public void onItemSelected(Item item) {
        if (selectedCollection.isSelected(item)) {
            selectedCollection.remove(item);
        } else {
            // Without a spec the limit is 1.
            int max = spec() != null ? spec().maxSelectable : 1;
            // In single-select mode a new tap replaces the current pick. Otherwise a tap past the
            // limit returns early, with no refresh and no analytics: with max 3 and three picked,
            // the fourth tap is ignored. Tapping a picked item always removes it.
            if (max == 1) {
                selectedCollection.overwrite(new ArrayList<>(), SelectedItemCollection.COLLECTION_UNDEFINED);
            } else if (selectedCollection.count() >= max) {
                return;
            }
            selectedCollection.add(item);
            if (spec() != null && spec().analytics != null) {
                spec().analytics.trackPhotoSelected();
            }
        }
        // Rebinds the whole grid, because removing one pick renumbers the counters of later picks.
        adapter.notifyDataSetChanged();
        updateApplyButton();
    }

    @Override
    public void onDismiss() {
        // The state-loss variant does not throw when it runs after the fragment's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    public void applySelection() {
        if (spec() != null && spec().analytics != null) {
            spec().analytics.trackAlbumSelected(selectedCollection.count());
        }
        Intent result = new Intent();
        // Sends a bundle with the same keys toBundle uses plus an apply flag. It goes through a
        // direct call on the host, not setResult, and nothing is delivered when the activity is
        // not a ResultHost.
        result.putExtra("extra_result_bundle", selectedCollection.toBundle());
        result.putExtra("extra_result_apply", true);
        Activity host = getActivity();
        if (host instanceof ResultHost) {
            ((ResultHost) host).onActivityResult(REQUEST_CODE_CHOOSE, Activity.RESULT_OK, result);
        }
        dismissAllowingStateLoss();
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int spanCount;

        public ItemAdapter(int spanCount) {
            this.spanCount = spanCount;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cell height is the screen width divided by the span count, so full-width cells are
            // square: 1080 px over 3 columns gives 360.
            int size = parent.getResources().getDisplayMetrics().widthPixels / spanCount;
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(parent.getContext());
            check.setGravity(Gravity.CENTER);
            frame.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) frame.getChildAt(0);
            TextView check = (TextView) frame.getChildAt(1);
            // Holders are recycled between the camera tile and media cells, so each branch sets
            // the scale type, check text and click listener again.
            if (position == 0) {
                // the camera tile
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check.setText(null);
                frame.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (selectionProvider != null) {
                        selectionProvider.onSelectionCancelled();
                    }
                });
                return;
            }
            Item item = items.get(position - 1);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            SelectionCreator spec = spec();
            if (spec != null && spec.imageEngine != null) {
                // Divides first, as an integer, then scales by thumbnailScale; 1080 / 3 = 360, and
                // a scale of 0.5 gives 180.
                int size = (int) (frame.getResources().getDisplayMetrics().widthPixels / spanCount * spec.thumbnailScale);
                spec.imageEngine.loadThumbnail(frame.getContext(), size, image, item.getContentUri());
            }
            int num = selectedCollection.checkedNumOf(item);
            // Shows the pick number when countable, otherwise a check mark, and nothing for an
            // unpicked item. Picked items are dimmed to 0.7 alpha.
            check.setText(num > 0 ? (spec != null && spec.countable ? String.valueOf(num) : "\u2713") : null);
            image.setAlpha(num > 0 ? 0.7f : 1f);
            // The listener is set on every bind so it refers to the item now at this position.
            frame.setOnClickListener(v -> onItemSelected(item));
        }

        @Override
        public int getItemCount() {
            // The extra cell is the camera tile, so even with no media access the grid has one
            // cell.
            return items.size() + 1;
        }
    }
}
