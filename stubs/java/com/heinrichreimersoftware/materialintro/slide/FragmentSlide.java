/*
 * Unlike material-intro's FragmentSlide, this stub's builder has no canGoForward or canGoBackward
 * setting.
 */
package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro's FragmentSlide: a page showing the caller's fragment.
 */
public class FragmentSlide extends Slide {
    private final Fragment fragment;
    private final int background, backgroundDark;

    private FragmentSlide(Builder builder) {
        fragment = builder.fragment;
        background = builder.background;
        backgroundDark = builder.backgroundDark;
    }

    @Override
    public Fragment getFragment() {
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

    public static class Builder {
        private Fragment fragment;
        private int background, backgroundDark;

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder backgroundDark(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentSlide build() {
            return new FragmentSlide(this);
        }
    }
}
