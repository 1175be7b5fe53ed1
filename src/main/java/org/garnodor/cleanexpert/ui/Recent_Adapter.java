/*
 * Shows a list of recent documents in a RecyclerView grid and tracks which of them the user has
 * selected. Each bind picks a thumbnail from the lowercased file extension: album art for audio, a
 * video frame plus an overlay icon for video, padded placeholder drawables for documents, and the
 * content URI itself otherwise. Selection is held as adapter positions; toggling or clearing it
 * redraws the affected rows and reports the new count through the Listener, which also receives
 * the click and long-click positions forwarded by each holder.
 */
package org.garnodor.cleanexpert.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jabar.filemanagersmart.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class Recent_Adapter extends RecyclerView.Adapter<Recent_Adapter.MainViewHolder> {
    public static ArrayList<Document> mFragmentRecent_recent = new ArrayList<>();
    /**
     * Holds adapter positions rather than items, so the entries refer to places in the recent
     * list, and each position appears at most once because toggleSelected adds only when it is
     * absent.
     */
    private final List<Integer> selectedIndices = new ArrayList<>();
    private final Listener callback;
    private ArrayList<Document> recent;

    public Recent_Adapter(Listener callback, ArrayList<Document> recent) {
        this.callback = callback;
        this.recent = recent;
    }

    public List<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    public void toggleSelected(int pos) {
        if (selectedIndices.contains(pos)) {
            // The cast makes this remove the matching value; passing the bare int would call
            // remove(int index) and drop whatever entry sits at that index instead.
            selectedIndices.remove((Integer) pos);
        } else {
            selectedIndices.add(pos);
        }
        // Rebinds only this row, so onBindViewHolder redraws its alpha overlay and check-box
        // foreground from the updated list.
        notifyItemChanged(pos);

        if (callback != null) {
            callback.onSelectionChanged(selectedIndices.size());
        }
    }

    public void clearSelected() {
        // When nothing is selected, no redraw happens and the listener is not called.
        if (!selectedIndices.isEmpty()) {
            selectedIndices.clear();
            notifyDataSetChanged();

            if (callback != null) {
                callback.onSelectionChanged(0);
            }
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_grid_video, parent, false),
                callback
        );
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {

        // Builds a URI from the external files content URI and the document's id; both the video
        // branch and the default branch load this URI into the thumbnail.
        String path = MediaStore.Files.getContentUri("external") + "/" + recent.get(position).getDataId();
        String type = recent.get(position).getType();
        Context context = holder.itemView.getContext();
        // Reset on every bind because holders are recycled; only the video branch shows the icon
        // again, and only the document branches pad the image.
        holder.videoIcon.setVisibility(View.GONE);
        holder.imageView.setPadding(0, 0, 0, 0);
        // The extension strings include the leading dot and are matched lowercased, so ".MP4" and
        // ".mp4" take the same branch; any unmatched type falls to default.
        switch (type.toLowerCase()) {
            case ".mp3":
            case ".wav":
                // Album art is loaded through Universal Image Loader with the holder's options, so
                // a missing or failing cover shows the audio icon instead.
                holder.imageLoader.displayImage(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/" + recent.get(position).getDataId() + "/albumart", holder.imageView, holder.options);
                break;
            case ".mp4":
            case ".3gp":
            case ".avi":
            case ".flv":
            case ".mkv":
            case ".mov":
            case ".wmv":
            case ".divx":
                Glide.with(context).load(path).into(holder.imageView);
                holder.videoIcon.setVisibility(View.VISIBLE);
                break;
            case ".pdf":
                // Document types show a fixed drawable inset by 50 px on each side; the padding is
                // cleared at the start of each bind so it does not carry over to a reused holder.
                holder.imageView.setPadding(50, 50, 50, 50);
                try {
                    Glide.with(context).load(R.drawable.im_pdf).into(holder.imageView);
                } catch (Exception ignored) {

                }
                break;
            case ".doc":
            case ".docx":
                holder.imageView.setPadding(50, 50, 50, 50);
                try {
                    Glide.with(context).load(R.drawable.im_doc).into(holder.imageView);
                } catch (Exception ignored) {

                }
                break;
            case ".xls":
            case ".ppt":
            case ".pptx":
                holder.imageView.setPadding(50, 50, 50, 50);
                try {
                    Glide.with(context).load(R.drawable.im_txt).into(holder.imageView);
                } catch (Exception ignored) {

                }
                break;
            case ".txt":
                holder.imageView.setPadding(50, 50, 50, 50);
                try {
                    Glide.with(context).load(R.drawable.im_txt).into(holder.imageView);
                } catch (Exception ignored) {

                }
                break;
            case ".html":
                holder.imageView.setPadding(50, 50, 50, 50);
                try {
                    Glide.with(context).load(R.drawable.im_txt).into(holder.imageView);
                } catch (Exception ignored) {

                }
                break;

            default:
                Glide.with(context).load(path).into(holder.imageView);
                break;
        }
        holder.thumb_textview.setText(recent.get(position).getDataName());

        // The selection look is set in both branches so a recycled holder never keeps the overlay
        // from a row it showed earlier.
        if (selectedIndices.contains(position)) {
            holder.viewAlpha.setAlpha(.5f);
            holder.frameLayout.setForeground(ContextCompat.getDrawable(context, R.drawable.ic_check_box_black_24dp));
        } else {
            holder.viewAlpha.setAlpha(0);
            holder.frameLayout.setForeground(null);
        }
    }

    @Override
    public int getItemCount() {
        return recent.size();
    }

    /**
     * Implemented by the screen that owns the adapter; onSelectionChanged receives the total
     * number of selected positions after each change.
     */
    public interface Listener {

        void onClick(int pos);

        void onLongClick(int pos);

        void onSelectionChanged(int selectedCount);

    }

    static class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FrameLayout frameLayout;
        private final Listener callback;
        /**
         * Holds the shared ImageLoader singleton; it is only used after the constructor below has
         * called init on it.
         */
        private ImageLoader imageLoader = ImageLoader.getInstance();
        private ImageView imageView;
        private View viewAlpha;
        private TextView thumb_textview;
        private ImageView videoIcon;
        private DisplayImageOptions options;


        MainViewHolder(View itemView, Listener callback) {
            super(itemView);
            this.callback = callback;
            imageView = itemView.findViewById(R.id.thumb_image);
            frameLayout = itemView.findViewById(R.id.frameLayout);
            viewAlpha = itemView.findViewById(R.id.view_alpha);
            thumb_textview = itemView.findViewById(R.id.thumb_textview);
            thumb_textview.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            videoIcon = itemView.findViewById(R.id.iv_icon);

            // Audio thumbnails use the audio icon while loading, for an empty URI and on failure,
            // are cached in memory and on disk, and are decoded as RGB_565.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.audioicon)
                    .showImageForEmptyUri(R.drawable.audioicon)
                    .showImageOnFail(R.drawable.audioicon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            // Runs in every holder's constructor, so the loader is initialised before the first
            // onBindViewHolder calls displayImage.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(itemView.getContext()));
            videoIcon.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound to a row, and that value is passed through to the listener
                // unchanged.
                callback.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (callback != null) {

                callback.onLongClick(getAdapterPosition());
            }

            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire for the same touch.
            return true;
        }
    }
}
