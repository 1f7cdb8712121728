package com.heinrichreimersoftware.materialintro.b;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for material-intro's FragmentSlide (a page showing the caller's fragment), under the
 * shortened names its caller uses: Builder a_2 with a(int) background, b(int) backgroundDark,
 * a(Fragment) fragment and a() build.
 */
public class b_2 extends Slide {
    private final Fragment fragment;
    private final int background, backgroundDark;

    private b_2(a_2 builder) {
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

    public static class a_2 {
        private Fragment fragment;
        private int background, backgroundDark;

        public a_2 a(int background) {
            this.background = background;
            return this;
        }

        public a_2 b(int backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public a_2 a(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
