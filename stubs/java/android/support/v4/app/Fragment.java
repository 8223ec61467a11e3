package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment under its shortened lifecycle names: the platform's
 * Fragment, whose onCreateView, onAttach and onStart it routes to a(inflater, container),
 * a(activity) and d().
 */
public class Fragment extends android.app.Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return a(inflater, container);
    }

    public View a(LayoutInflater inflater, ViewGroup container)
    {
        return null;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        a(activity);
    }

    public void a(Activity activity)
    {
    }

    @Override
    public void onStart()
    {
        super.onStart();
        d();
    }

    public void d()
    {
    }

    public final Activity g()
    {
        return getActivity();
    }

    public final String a(int resId)
    {
        return getString(resId);
    }
}
