/*
 * Shows a transient message bar for a given view. It finds a parent to host the bar, inflates the
 * content layout that fits the current theme, fills in the message and optional action, and hands
 * the bar to the shared SnackbarQueue. The display time is adjusted for accessibility before
 * queueing. All queue state is read and changed under the queue's lock, so a bar already showing
 * gets its timeout restarted, while a new bar replaces any queued next record.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.SnackbarTarget;
import snackbar.BaseSnackbarLayout;
import snackbar.RecordActionListener;
import snackbar.CustomSnackbar;
import snackbar.WeakRefHolder;
import snackbar.SnackbarQueue;

import shaker.kecrekan.instrument.R;

public class SnackbarUtils {
    public static void show(
            View originalView,
            String message,
            int duration,
            String actionMessage,
            View.OnClickListener clickListener,
            BaseSnackbarLayout baseSnackbarLayout
    ) {
        // Walk up to a CoordinatorLayout, the content frame, or else the outermost FrameLayout
        ViewGroup content = null;
        // A null originalView ends the walk at once with content unset, which leads to the
        // IllegalArgumentException below.
        View view = originalView;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                content = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    content = (ViewGroup) view;
                    break;
                }
                // A FrameLayout that is not the content frame is kept as a fallback and
                // overwritten by each higher one, so the outermost wins if nothing better appears.
                content = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        if (content == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = content.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray array = context.obtainStyledAttributes(CustomSnackbar.STYLE_ATTRS);
            int resourceId = array.getResourceId(0, -1);
            int resourceId1 = array.getResourceId(1, -1);
            // The two ids are copied out first because the array can't be read after recycle.
            array.recycle();
            // Material themes define both attributes and get the mtrl layout
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                    ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, content, false);
            CustomSnackbar customSnackbar = new CustomSnackbar(context, content, layout, layout);
            ((SnackbarContentLayout) customSnackbar.snackbarView.getChildAt(0)).getMessageView().setText(message);
            customSnackbar.duration = duration;
            // The action is touched only when both text and listener are given; empty text then
            // hides the button and clears hasAction, which also drops the controls flag from the
            // timeout below.
            if (actionMessage != null && clickListener != null) {
                Button actionMessageView = ((SnackbarContentLayout) customSnackbar.snackbarView.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty(actionMessage)) {
                    actionMessageView.setVisibility(View.GONE);
                    actionMessageView.setOnClickListener(null);
                    customSnackbar.hasAction = false;
                } else {
                    customSnackbar.hasAction = true;
                    actionMessageView.setVisibility(View.VISIBLE);
                    actionMessageView.setText(actionMessage);
                    actionMessageView.setOnClickListener(new RecordActionListener(customSnackbar, 0, clickListener));
                }
            }

            SnackbarQueue manager = SnackbarQueue.getInstance();
            int snackbarDuration = customSnackbar.duration;

            // LENGTH_INDEFINITE passes through unchanged. Before API 29 it is also used when an
            // action is shown while touch exploration is on.
            int timeout = BaseTransientBottomBar.LENGTH_INDEFINITE;
            if(snackbarDuration != BaseTransientBottomBar.LENGTH_INDEFINITE) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The result is in milliseconds. The content is icons plus text; an action
                    // adds controls.
                    timeout = customSnackbar.accessibilityManager.getRecommendedTimeoutMillis(snackbarDuration,
                            (customSnackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                    | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else if (!customSnackbar.hasAction || !customSnackbar.accessibilityManager.isTouchExplorationEnabled()) {
                    // Before API 29, for example, a duration of 3000 with no action stays 3000;
                    // with an action and touch exploration on, timeout keeps LENGTH_INDEFINITE.
                    timeout = snackbarDuration;
                }
            }

            // This callback object identifies the bar in the queue, and records are compared
            // against it by reference.
            SnackbarTarget target = customSnackbar.managerCallback;
            synchronized (manager.lock) {
                // If the bar is already showing, the new timeout is stored, pending timeout
                // messages posted with this record as token are dropped, and a fresh one is
                // scheduled, which restarts the countdown.
                if (manager.isCurrent(target)) {
                    WeakRefHolder holder = manager.currentRecord;
                    holder.duration = timeout;
                    manager.handler.removeCallbacksAndMessages(holder);
                    manager.scheduleTimeout(manager.currentRecord);
                } else {
                    // If this same bar is already waiting, only its timeout is updated; any other
                    // waiting record is replaced, so at most one bar waits.
                    if (manager.nextRecord != null && target != null && manager.nextRecord.targetRef.get() == target) {
                        manager.nextRecord.duration = timeout;
                    } else {
                        manager.nextRecord = new WeakRefHolder(timeout, target);
                    }

                    WeakRefHolder holder = manager.currentRecord;
                    // With no current bar, or when cancelRecord returns false, the current record
                    // is cleared and the next is shown at once; when it returns true, nothing more
                    // is done here.
                    if (holder == null || !manager.cancelRecord(holder, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                        manager.currentRecord = null;
                        manager.showNextSnackbar();
                    }
                }
            }
        }
    }
}
