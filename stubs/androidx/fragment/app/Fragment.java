// Stand-in for androidx.fragment.app.Fragment: the platform android.app.Fragment under the
// library's name, with the shrunk lifecycle names that the app's fragments override or call
// mapped onto the platform's steps. A step overridden under either name runs.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** mCalled: set by the lifecycle steps that the app writes without calling super. */
    public boolean F;

    /** mArguments */
    public Bundle g;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        g = args;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Q(savedInstanceState);
    }

    /** onActivityCreated */
    public void Q(Bundle savedInstanceState) {
        F = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a0(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        R(requestCode, resultCode, data);
    }

    /** onActivityResult */
    public void R(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b0();
    }

    /** onDestroy */
    public void b0() {
        F = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        c0();
    }

    /** onDestroyView */
    public void c0() {
        F = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d0();
    }

    /** onDetach */
    public void d0() {
        F = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        q0();
    }

    /** onResume */
    public void q0() {
        F = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        r0(outState);
    }

    /** onSaveInstanceState */
    public void r0(Bundle outState) {
    }

    @Override
    public void onStop() {
        super.onStop();
        t0();
    }

    /** onStop */
    public void t0() {
        F = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Z(menu, inflater);
    }

    /** onCreateOptionsMenu */
    public void Z(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return j0(item);
    }

    /** onOptionsItemSelected */
    public boolean j0(MenuItem item) {
        return false;
    }

    /** setHasOptionsMenu */
    public final void F0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getResources */
    public final Resources E() {
        return getResources();
    }

    /** getString */
    public final String J(int resId) {
        return getString(resId);
    }

    /** getActivity */
    public final b.m.b.e_2 n() {
        return (b.m.b.e_2) getActivity();
    }

    /** getChildFragmentManager */
    public final b.m.b.q p() {
        return new b.m.b.q(getChildFragmentManager());
    }

    /** getViewLifecycleOwner: the fragment, while its view lives */
    public final Object K() {
        return this;
    }

    public final Object getViewLifecycleOwner() {
        return this;
    }

    /** requireActivity */
    public final Activity z0() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** requireContext */
    public final Context A0() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
