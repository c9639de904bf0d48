package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * AndroidX's Fragment under the short member names the compiled code overrides and calls. Each
 * lifecycle callback hands on to its short name; Z records that an override reached the base.
 */
public class s_2 extends Fragment {
    public boolean Z;
    /** The inflater the code caches after its first E(null). */
    public LayoutInflater g0;

    @Override
    public void onAttach(Context context) {
        y(context);
    }

    public void y(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        z(savedInstanceState);
    }

    public void z(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container);
    }

    public View A(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K(view);
    }

    public void K(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        I();
    }

    public void I() {
    }

    @Override
    public void onResume() {
        super.onResume();
        G();
    }

    public void G() {
        Z = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        F();
    }

    public void F() {
        Z = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        J();
    }

    public void J() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        C();
    }

    public void C() {
        Z = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        B();
    }

    public void B() {
        Z = true;
    }

    public LayoutInflater E(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public final Context n() {
        return getContext();
    }

    public final FragmentActivity O() {
        return requireActivity();
    }

    public final Context P() {
        return requireContext();
    }

    public final Resources q() {
        return getResources();
    }

    public final String r(int resId) {
        return getString(resId);
    }

    public final <I, O> ActivityResultLauncher<I> N(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
