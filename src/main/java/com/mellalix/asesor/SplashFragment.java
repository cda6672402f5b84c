/*
 * Shows the splash screen: the logo fades in over 800 ms, and 1000 ms after the view is created a
 * SplashNavigationRunnable built with that view runs on the handler. The host activity's action
 * bar is hidden while this fragment is resumed and shown again when it stops.
 */
package com.mellalix.asesor;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.ui.SplashNavigationRunnable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class SplashFragment extends Fragment
{
    public static final int NO_VALUE = 0;
    
    public final Handler handler = new Handler();
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending messages keeps the delayed navigation from running after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The cast and requireNonNull mean the host must be a MainActivity with a support action
        // bar, or this throws. onStop relies on the same thing.
        ActionBar actionBar =
                Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar());
        actionBar.hide();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        ActionBar actionBar =
                Objects.requireNonNull(((MainActivity) requireActivity()).getSupportActionBar());
        actionBar.show();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        
        CircleImageView logo = view.findViewById(R.id.logo);
        
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(800);
        logo.setAnimation(alphaAnimation);
        
        handler.postDelayed(
                new SplashNavigationRunnable(view),
                1000);
        
        return view;
    }
    
    
    
}
