/*
 * Dialog fragment base that hides the soft keyboard for the host activity when the view and then
 * the fragment are torn down.
 */
package com.prinetro.frames.photo.features.editor.common.helpers;

import androidx.fragment.app.DialogFragment;

import com.prinetro.frames.photo.core.common.utils.UiUtil;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onDestroy() {
        UiUtil.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        UiUtil.hideKeyboard(getActivity());
        super.onDestroyView();
    }
}
