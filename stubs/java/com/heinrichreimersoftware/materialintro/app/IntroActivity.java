/*
 * In this stub, slides change one fragment at a time, only through the back, next and done buttons
 * and the back key, with no swiping, unlike the library's IntroActivity, which pages its slides in
 * a ViewPager.
 */
package com.heinrichreimersoftware.materialintro.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.heinrichreimersoftware.materialintro.slide.Slide;

import java.util.ArrayList;
import java.util.List;

import it.pixel.R;

/**
 * Stand-in for material-intro's IntroActivity (com.heinrichreimersoftware:material-intro, not served).
 * Shows the added slides one at a time with back, next and done; next on a slide whose permission is
 * missing asks for it (request code 34) and moves on once it is granted.
 */
public class IntroActivity extends AppCompatActivity {
    public static final int PERMISSIONS_REQUEST_CODE = 34;

    private final List<Slide> slides = new ArrayList<>();
    private boolean fullscreen;
    private int position;
    private View root, back, next, done;

    protected void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void addSlide(Slide slide) {
        slides.add(slide);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (fullscreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mi_activity_intro);
        if (savedInstanceState != null) position = savedInstanceState.getInt("position");
        root = findViewById(R.id.mi_root);
        back = findViewById(R.id.mi_button_back);
        next = findViewById(R.id.mi_button_next);
        done = findViewById(R.id.mi_button_done);
        back.setOnClickListener(v -> showSlide(position - 1));
        next.setOnClickListener(v -> nextSlide());
        done.setOnClickListener(v -> nextSlide());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showSlide(position);
    }

    private void showSlide(int index) {
        position = index;
        Slide slide = slides.get(index);
        root.setBackgroundColor(ContextCompat.getColor(this, slide.getBackground()));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, slide.getBackgroundDark()));
        getSupportFragmentManager().beginTransaction().replace(R.id.mi_frame, slide.getFragment()).commitNow();
        boolean last = index == slides.size() - 1;
        back.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    private void nextSlide() {
        String permission = slides.get(position).getPermission();
        if (permission != null
                && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSIONS_REQUEST_CODE);
        } else if (position < slides.size() - 1) {
            showSlide(position + 1);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (position > 0) showSlide(position - 1);
        else super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) nextSlide();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }
}
