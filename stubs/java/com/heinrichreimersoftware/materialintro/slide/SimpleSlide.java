/*
 * Unlike material-intro's SimpleSlide, this stub takes one permission rather than a list, and its
 * builder has no canGoForward, canGoBackward, call-to-action button or layout setting, so its page
 * is always built in code.
 */
package com.heinrichreimersoftware.materialintro.slide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro's SimpleSlide: title, text, image, colours, optional permission.
 */
public class SimpleSlide extends Slide {
    private final Bundle args = new Bundle();
    private final int background, backgroundDark;
    private final String permission;

    private SimpleSlide(Builder builder) {
        args.putInt("title", builder.title);
        args.putInt("description", builder.description);
        args.putInt("image", builder.image);
        args.putBoolean("scrollable", builder.scrollable);
        background = builder.background;
        backgroundDark = builder.backgroundDark;
        permission = builder.permission;
    }

    @Override
    public Fragment getFragment() {
        SlideFragment fragment = new SlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBackground() {
        return background;
    }

    @Override
    public int getBackgroundDark() {
        return backgroundDark;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    public static class Builder {
        private int title, description, image, background, backgroundDark;
        private boolean scrollable;
        private String permission;

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder description(int description) {
            this.description = description;
            return this;
        }

        public Builder image(int image) {
            this.image = image;
            return this;
        }

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder backgroundDark(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder scrollable(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }

        public Builder permission(String permission) {
            this.permission = permission;
            return this;
        }

        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }

    /** The page: image, title and text, centred, in a ScrollView when the slide is scrollable. */
    public static class SlideFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            LinearLayout content = new LinearLayout(requireContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(48, 48, 48, 48);
            ImageView image = new ImageView(requireContext());
            image.setImageResource(args.getInt("image"));
            content.addView(image);
            content.addView(text(args.getInt("title"), 24));
            content.addView(text(args.getInt("description"), 16));
            if (!args.getBoolean("scrollable")) return content;
            ScrollView scroll = new ScrollView(requireContext());
            scroll.setFillViewport(true);
            scroll.addView(content);
            return scroll;
        }

        private TextView text(int resource, int size) {
            TextView text = new TextView(requireContext());
            text.setText(resource);
            text.setTextSize(size);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 24, 0, 0);
            return text;
        }
    }
}
