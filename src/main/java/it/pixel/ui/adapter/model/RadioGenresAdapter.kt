package it.pixel.ui.adapter.model

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import it.pixel.R
import it.pixel.music.model.radio.MainRadioGenre
import it.pixel.music.model.radio.RadioGenre
import it.pixel.ui.fragment.detail.DetailRadioListFragment
import it.pixel.utils.SkinLibrary
import it.pixel.utils.library.Utils

/**
 * Expandable adapter of radio main genres and their subgenres.
 */
class RadioGenresAdapter(groups: List<ExpandableGroup<*>>, private val context: Context)
    : ExpandableRecyclerViewAdapter<RadioGenresAdapter.MainGenreHolder, RadioGenresAdapter.GenreHolder>(groups) {

    /**
     * Duration in milliseconds of the arrow rotation when a group expands.
     */
    private val animationDuration: Int = 300
    private val primaryColor = SkinLibrary.getPrimaryColor(context)

    /**
     * Holder of a main genre row.
     */
    inner class MainGenreHolder(itemView: View) : GroupViewHolder(itemView) {
        private val genreTitle: TextView = itemView.findViewById(R.id.title)
        private val genreSubtitle: TextView = itemView.findViewById(R.id.subtitle)
        private val mainLayout: View = itemView.findViewById(R.id.main_layout)
        private val expandImage: ImageView = itemView.findViewById(R.id.expand_imageview)

        private fun animateCollapse() {
            // Collapsing only clears the tint and the held rotation, so the arrow returns to its
            // resting angle immediately rather than animating back.
            expandImage.clearColorFilter()
            expandImage.clearAnimation()
        }

        private fun animateExpand(time: Int) {
            expandImage.setColorFilter(primaryColor)
            val rotate = RotateAnimation(0F, 90F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = time.toLong()
            // Keeps the arrow at 90 degrees after the animation ends; without it the view would
            // jump back to its unrotated state.
            rotate.fillAfter = true
            expandImage.animation = rotate
        }

        override fun collapse() {
            animateCollapse()
        }

        override fun expand() {
            animateExpand(animationDuration)
        }

        fun onBind(group: ExpandableGroup<*>) {
            genreTitle.text = group.title
            // Shows the subgenre count of the group, which may be zero for genres that open
            // directly.
            genreSubtitle.text = context.getString(R.string.subgenres_numbers, group.itemCount)
            setClickListenerStartFragment(mainLayout, group.title)
            if (isGroupExpanded(group)) {
                expandImage.setColorFilter(primaryColor)
                // Rebinding a recycled row must restore the rotated arrow without replaying the
                // full animation, so a 5 ms duration snaps it to 90 degrees almost at once.
                animateExpand(5)
            } else {
                expandImage.clearColorFilter()
                animateCollapse()
            }
        }
    }

    inner class GenreHolder(itemView: View) : ChildViewHolder(itemView) {
        private val genreTitle: TextView = itemView.findViewById(R.id.title)

        fun onBind(genre: RadioGenre) {
            genreTitle.text = genre.title
            setClickListenerStartFragment(itemView, genre.title)
        }
    }

    /**
     * On create group view holder main genre holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the main genre holder
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): MainGenreHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_genre_main, parent, false)
        return MainGenreHolder(view)
    }

    /**
     * On create child view holder genre holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the genre holder
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): GenreHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_genre_sub, parent, false)
        return GenreHolder(view)
    }

    /**
     * On bind child view holder.
     *
     * @param holder        the holder
     * @param flatPosition  the flat position
     * @param group         the group
     * @param childIndex    the child index
     */
    override fun onBindChildViewHolder(holder: GenreHolder, flatPosition: Int, group: ExpandableGroup<*>, childIndex: Int) {
        // Assumes every group handed to this adapter is a MainRadioGenre; any other
        // ExpandableGroup type throws ClassCastException here.
        val genre = (group as MainRadioGenre).items[childIndex]
        holder.onBind(genre)
    }

    /**
     * On bind group view holder.
     *
     * @param holder       the holder
     * @param flatPosition the flat position
     * @param group        the group
     */
    override fun onBindGroupViewHolder(holder: MainGenreHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.onBind(group)
    }

    private fun setClickListenerStartFragment(view : View, genre: String) {
        view.setOnClickListener {
            startFragment(genre)
        }
    }

    private fun startFragment(genre: String){
        // The detail list needs the network, so the user gets a short notice instead of an empty
        // screen when offline.
        if(!Utils.isConnectionAvailable(context)) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            return
        }
        // An empty title would open a detail list with no genre, so no fragment is added in that
        // case.
        if(!TextUtils.isEmpty(genre) ) {
            // The fragment is added on top of the container and pushed on the back stack, so Back
            // returns to this list with its expansion state intact.
            val currentFragment = DetailRadioListFragment.newInstance(genre)
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, currentFragment)
                    .addToBackStack("DetailRadioListFragment").commit()
        }
    }

    /**
     * Opens the genre directly when its group has no subgenres.
     *
     * @return true if the genre was opened instead of expanding
     */
    fun checkExpandLayout(position: Int) : Boolean {
        // The position is flat, counting both group rows and visible child rows, so it is mapped
        // back to a group index before reading groups.
        val groupPos = expandableList.getUnflattenedPosition(position).groupPos
        // A group with no subgenres has nothing to expand, so tapping it opens its detail list
        // directly; the caller gets true in that case.
        if (groups[groupPos].itemCount == 0){
            startFragment(groups[groupPos].title)
            return true
        }
        return false
    }
}
