/*
 * Gives each fragment a shared setup. onCreateView inflates the subclass layout, creates
 * preferences and toaster, binds ButterKnife views, calls init(view) and then sets the host
 * activity title. Progress calls forward to the host, which must be a ParentActivity.
 */
package com.brareto.providerspare.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brareto.providerspare.Utils.GlobalPreferences;
import com.brareto.providerspare.Utils.Toaster;

/**
 * Base of the app's fragments: inflates getViewId(), binds its views, runs init(view), then shows
 * SetTitle() as the activity's title.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        globalPreferences = new GlobalPreferences(getActivity());
        // Both are ready before init(view), so subclasses can use them there.
        toaster = new Toaster(getActivity());
        ButterKnife.bind(this, view);
        init(view);
        // A null title leaves the activity's title as it was.
        if (SetTitle() != null) {
            getActivity().setTitle(SetTitle());
        }
        return view;
    }

    public void showProgress() {
        ((ParentActivity) getActivity()).showProgress();
    }

    public void hideProgress() {
        // Skips hiding when the fragment is detached, e.g. when a response arrives after the user
        // has left the screen.
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).hideProgress();
        }
    }

    protected abstract void init(View view);

    protected abstract int getViewId();

    protected abstract String SetTitle();

    protected abstract String Settitle();

    protected abstract AppCompatActivity ActivityType();
}
