package com.prinetro.frames.photo.features.editor.common.helpers;

/**
 * Presenter of a {@link BaseDialog}: bound to the dialog between its onStart and onStop.
 */
public abstract class BaseDialogPresenter {

    private BaseDialog view;

    public void attach(BaseDialog view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    protected BaseDialog getView() {
        return view;
    }
}
