/*
 * Shows a list of radio genre names in a fast-scroll RecyclerView, one single-line row per genre.
 * Each row opens a DetailRadioListFragment for its genre when tapped. getSectionName gives the
 * fast-scroll bubble the first letter of each genre, and the same list backs counting, binding and
 * section lookup.
 */
package it.pixel.ui.adapter.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import it.pixel.R;
import it.pixel.ui.activity.PixelMainActivity;
import it.pixel.ui.fragment.detail.DetailRadioListFragment;
import it.pixel.utils.library.Utils;

import java.util.List;

public class GenresRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final Context context;
    /**
     * Read by getItemCount, bindViewItem and getSectionName; a null list counts as zero items.
     */
    private List<String> genreList;

    public GenresRadioAdapter(List<String> genreList, Context context) {
        this.genreList = genreList;
        this.context = context;
    }

    private void bindViewItem(ViewItem viewItem, int position) {
        // Captured as final so the click listener below uses the genre of this bind call.
        final String genre = genreList.get(position);
        viewItem.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection a short toast is shown and nothing is opened.
                if (!Utils.isConnectionAvailable(context)) {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Empty or null genres open nothing, though the row is still shown.
                if (!TextUtils.isEmpty(genre)) {
                    Fragment detailRadioFragment = DetailRadioListFragment.Companion.newInstance(genre);
                    // The cast assumes the adapter was built with a PixelMainActivity as its
                    // context; any other context throws ClassCastException on click.
                    PixelMainActivity pixelMainActivity = (PixelMainActivity) context;
                    FragmentTransaction fragmentTransaction = pixelMainActivity.getSupportFragmentManager().beginTransaction();
                    // The fragment is added over fragment_container rather than replacing it, and
                    // the back stack entry lets Back remove it.
                    fragmentTransaction.add(R.id.fragment_container, detailRadioFragment).addToBackStack("DetailRadioListFragment").commit();
                }
            }
        });
        viewItem.textView.setText(genre);
        // Genre rows never show the overflow menu icon.
        viewItem.optionsMore.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return (genreList != null) ? genreList.size() : 0;
    }

    @Override
    public String getSectionName(int position) {
        String genre = genreList.get(position);
        if (!TextUtils.isEmpty(genre)) {
            // For example "Rock" yields "R" as the fast-scroll label; an empty genre yields "".
            return genre.substring(0, 1);
        } else
            return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        // Every holder comes from onCreateViewHolder, which builds only ViewItem, so this cast
        // holds.
        bindViewItem((ViewItem) genericHolder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_row_oneline, viewGroup, false);
        return new ViewItem(itemView);
    }

    private static class ViewItem extends RecyclerView.ViewHolder {

        protected TextView textView;
        protected ImageView optionsMore;

        /**
         * Looks up the title text and option icon once per holder so binding does not search the
         * view tree.
         */
        ViewItem(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.title);
            this.optionsMore = itemView.findViewById(R.id.option_more);
        }
    }

    private static class ViewAds extends RecyclerView.ViewHolder {

        ViewAds(View itemView) {
            super(itemView);

        }
    }


}
