/*
 * Builds a bottom-sheet view for picking media: a title over a three-column grid. The grid's tiles
 * are an optional camera tile, an optional picker tile, then up to maxItems of the newest images
 * or videos from MediaStore. Builder collects the options, create builds the view and fills the
 * tile list once, and TileAdapter renders that list. Tiles only report taps: drawing recent media
 * is left to the ImageProvider and the tap action to the OnTileSelectedListener. showSheet puts
 * the view into the BottomSheetLayout set on the builder.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a grid of tiles to pick content: a camera tile, a picker (files) tile and the most recent
 * images or videos on the device. Built with {@link Builder}; shown in the {@link BottomSheetLayout} given to it.
 */
public class ContentPickerSheetView extends LinearLayout {

    /**
     * Only PICKER_TYPE_VIDEO changes behaviour: queryRecent reads the video collection for it and
     * the image collection for any other value.
     */
    public static final int PICKER_TYPE_IMAGE = 101;
    public static final int PICKER_TYPE_VIDEO = 100;

    public interface ImageProvider {
        void onProvideImage(ImageView imageView, Uri imageUri, int position);
    }

    public interface OnTileSelectedListener {
        void onTileSelected(PickerTile tile);
    }

    /**
     * One tile of the sheet.
     */
    public static class PickerTile {
        /**
         * Tile kinds; IMAGE tiles carry the uri of a recent media item, camera and picker tiles
         * carry null.
         */
        public static final int IMAGE = 1;
        public static final int CAMERA = 2;
        public static final int PICKER = 3;

        public final int tileType;
        public final Uri imageUri;

        public PickerTile(int tileType, Uri imageUri) {
            this.tileType = tileType;
            this.imageUri = imageUri;
        }

        public boolean isCameraTile() {
            return tileType == CAMERA;
        }

        public boolean isPickerTile() {
            return tileType == PICKER;
        }

        public boolean isImageTile() {
            return tileType == IMAGE;
        }

        public Uri getImageUri() {
            return imageUri;
        }
    }

    /**
     * Resource-id fields left at 0 mean unset: dimen turns 0 into 0 pixels, and a 0 tile
     * background is not applied.
     */
    public static class Builder {
        public final Context context;
        /**
         * Defaults to images; the boolean options default to false, so without their setters the
         * grid holds only recent media.
         */
        public int pickerType = PICKER_TYPE_IMAGE;
        public boolean showCameraOption;
        public boolean showPickerOption;
        @DrawableRes
        public int cameraDrawable;
        @DrawableRes
        public int pickerDrawable;
        @ColorRes
        public int tileBackground;
        @DimenRes
        public int spacing;
        @DimenRes
        public int paddingLeft, paddingTop, paddingRight, paddingBottom;
        public ImageProvider imageProvider;
        public OnTileSelectedListener onTileSelectedListener;
        public String title;
        public BottomSheetLayout bottomSheetLayout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPickerType(int pickerType) {
            this.pickerType = pickerType;
            return this;
        }

        public Builder setShowCameraOption(boolean show) {
            this.showCameraOption = show;
            return this;
        }

        public Builder setShowPickerOption(boolean show) {
            this.showPickerOption = show;
            return this;
        }

        public Builder setCameraDrawable(@DrawableRes int drawable) {
            this.cameraDrawable = drawable;
            return this;
        }

        public Builder setPickerDrawable(@DrawableRes int drawable) {
            this.pickerDrawable = drawable;
            return this;
        }

        public Builder setTileBackground(@ColorRes int color) {
            this.tileBackground = color;
            return this;
        }

        public Builder setSpacing(@DimenRes int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setPadding(@DimenRes int left, @DimenRes int top, @DimenRes int right, @DimenRes int bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            return this;
        }

        public Builder setImageProvider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder setOnTileSelectedListener(OnTileSelectedListener listener) {
            this.onTileSelectedListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBottomSheetLayout(BottomSheetLayout bottomSheetLayout) {
            this.bottomSheetLayout = bottomSheetLayout;
            return this;
        }

        /**
         * @param maxItems how many of the most recent images or videos to offer
         */
        public ContentPickerSheetView create(int maxItems) {
            // The view keeps this builder, so changing its listener or image provider after create
            // still affects later binds and taps.
            return new ContentPickerSheetView(this, maxItems);
        }
    }

    public final Builder builder;
    public final List<PickerTile> tiles = new ArrayList<>();

    public ContentPickerSheetView(Builder builder, int maxItems) {
        super(builder.context);
        this.builder = builder;
        setOrientation(VERTICAL);
        // Opaque white, so whatever lies behind the sheet does not show through.
        setBackgroundColor(0xFFFFFFFF);

        // Order matters: camera first, then picker, then media, which fixes each tile's position
        // and the position passed to the ImageProvider.
        if (builder.showCameraOption) {
            tiles.add(new PickerTile(PickerTile.CAMERA, null));
        }
        if (builder.showPickerOption) {
            tiles.add(new PickerTile(PickerTile.PICKER, null));
        }
        // The tile list is filled only here; media added later appear only in a newly created
        // sheet.
        for (Uri uri : queryRecent(builder.context, builder.pickerType, maxItems)) {
            tiles.add(new PickerTile(PickerTile.IMAGE, uri));
        }

        int spacing = dimen(builder.spacing);
        setPadding(dimen(builder.paddingLeft), dimen(builder.paddingTop), dimen(builder.paddingRight), dimen(builder.paddingBottom));

        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.title);
        // The title gets the full spacing on each side, while tiles get half of it on each side.
        titleView.setPadding(spacing, spacing, spacing, spacing);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView grid = new RecyclerView(builder.context);
        // Three columns, matching the width / 3 tile height set in TileAdapter.
        grid.setLayoutManager(new GridLayoutManager(builder.context, 3));
        grid.setAdapter(new TileAdapter(spacing));
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final int dimen(@DimenRes int res) {
        // 0 is treated as no resource; any other id must name a dimension, or
        // getDimensionPixelSize throws.
        return res == 0 ? 0 : getResources().getDimensionPixelSize(res);
    }

    public static List<Uri> queryRecent(Context context, int pickerType, int maxItems) {
        List<Uri> result = new ArrayList<>();
        Uri collection = pickerType == PICKER_TYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is read, newest DATE_ADDED first; each id is appended to the
        // collection uri to form the item uri.
        try (Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // Stops at maxItems, so a limit of 0 or below yields an empty list; a null cursor also
            // yields an empty list.
            while (cursor != null && cursor.moveToNext() && result.size() < maxItems) {
                result.add(Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))));
            }
        } catch (RuntimeException e) {
            // no media access: the camera and picker tiles remain
        }
        // May be shorter than maxItems when the device holds fewer items or the query failed
        // partway or at once.
        return result;
    }

    public void showSheet() {
        // Without a BottomSheetLayout nothing is shown.
        if (builder.bottomSheetLayout != null) {
            // A view can have only one parent, so it is detached from any earlier one before being
            // handed to the sheet again.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            builder.bottomSheetLayout.showWithSheetView(this);
        }
    }

    public class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int spacing;

        public TileAdapter(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            // Tile height is one third of the screen width, e.g. 1080 pixels gives 360-pixel rows,
            // roughly square tiles in the three-column grid.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            // Half the spacing on every side of each tile adds up to the full spacing between
            // neighbours: spacing 16 gives 8 per side and 16 between tiles.
            frame.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // ViewHolder is abstract, hence the empty anonymous subclass; onBindViewHolder later
            // finds the ImageView as the frame's first child.
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PickerTile tile = tiles.get(position);
            ImageView image = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
            if (builder.tileBackground != 0) {
                holder.itemView.setBackgroundResource(builder.tileBackground);
            }
            if (tile.isCameraTile()) {
                // Scale type is set on every bind because holders are reused across camera, picker
                // and media tiles; icons stay centred and unscaled, while media are cropped to
                // fill.
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(builder.cameraDrawable);
            } else if (tile.isPickerTile()) {
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(builder.pickerDrawable);
            } else if (builder.imageProvider != null) {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                builder.imageProvider.onProvideImage(image, tile.getImageUri(), position);
            }
            // The listener is replaced on each bind so it holds the tile now shown at this
            // position; with no listener set, a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (builder.onTileSelectedListener != null) {
                    builder.onTileSelectedListener.onTileSelected(tile);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tiles.size();
        }
    }
}
